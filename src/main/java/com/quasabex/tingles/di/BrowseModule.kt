/*
 * Registers nine fragment injectors in the dagger.android map of AndroidInjector.Factory, keyed by
 * class. Listing each subcomponent on the module makes it a child of the including component. Each
 * @Binds @IntoMap @ClassKey method then puts that subcomponent's Factory under one fragment class.
 * Injection looks up the fragment's exact class in this map and throws if no entry exists. Each
 * key may appear only once across the component's modules, or Dagger reports a duplicate map key.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.main.ArtistProfileFragmentSubcomponent
import com.quasabex.tingles.main.ExploreArtistSubcomponent
import com.quasabex.tingles.main.ExploreDetailSubcomponent
import com.quasabex.tingles.main.ExploreFragmentSubcomponent
import com.quasabex.tingles.main.ExploreItemSubcomponent
import com.quasabex.tingles.main.GenericBrowseFragmentSubcomponent
import com.quasabex.tingles.main.MeTopArtistFragmentSubcomponent
import com.quasabex.tingles.main.PlaylistFragmentSubcomponent
import com.quasabex.tingles.main.SearchFragmentSubcomponent
import com.quasabex.tingles.main.artist.ArtistProfileFragment
import com.quasabex.tingles.main.artist.top.MeTopArtistFragment
import com.quasabex.tingles.main.generic.GenericBrowseFragment
import com.quasabex.tingles.main.home.explore.ExploreFragment
import com.quasabex.tingles.main.home.explore.albums.ExploreGenresFragment
import com.quasabex.tingles.main.home.explore.artist.ExploreListFragment
import com.quasabex.tingles.main.home.explore.playlists.ExploreSeriesFragment
import com.quasabex.tingles.main.playlist.PlaylistFragment
import com.quasabex.tingles.main.search.SearchFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the explore, search, "more", top artist, artist profile and playlist screens.
 */
@Module(
    subcomponents = [
        ExploreFragmentSubcomponent::class, ExploreArtistSubcomponent::class, ExploreDetailSubcomponent::class,
        ExploreItemSubcomponent::class, SearchFragmentSubcomponent::class, GenericBrowseFragmentSubcomponent::class,
        MeTopArtistFragmentSubcomponent::class, ArtistProfileFragmentSubcomponent::class, PlaylistFragmentSubcomponent::class
    ]
)
abstract class BrowseModule {

    /**
     * A Factory can be injected only because its subcomponent is listed above; a factory bound
     * here without that listing would have no binding.
     */
    @Binds @IntoMap @ClassKey(ExploreFragment::class)
    abstract fun exploreFragment(factory: ExploreFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The key, not the factory's name, picks the fragment: ExploreSeriesFragment is injected by
     * ExploreArtistSubcomponent. The next two pairs are keyed the same way, with differing names.
     */
    @Binds @IntoMap @ClassKey(ExploreSeriesFragment::class)
    abstract fun exploreSeriesFragment(factory: ExploreArtistSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ExploreGenresFragment::class)
    abstract fun exploreGenresFragment(factory: ExploreDetailSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ExploreListFragment::class)
    abstract fun exploreListFragment(factory: ExploreItemSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(SearchFragment::class)
    abstract fun searchFragment(factory: SearchFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(GenericBrowseFragment::class)
    abstract fun genericBrowseFragment(factory: GenericBrowseFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(MeTopArtistFragment::class)
    abstract fun meTopArtistFragment(factory: MeTopArtistFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ArtistProfileFragment::class)
    abstract fun artistProfileFragment(factory: ArtistProfileFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The same key-to-factory pairing holds for every entry: whatever factory sits under
     * PlaylistFragment's key runs when a PlaylistFragment is injected.
     */
    @Binds @IntoMap @ClassKey(PlaylistFragment::class)
    abstract fun playlistFragment(factory: PlaylistFragmentSubcomponent.Factory): AndroidInjector.Factory<*>
}
