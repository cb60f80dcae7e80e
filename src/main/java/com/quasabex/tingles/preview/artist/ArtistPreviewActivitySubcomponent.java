/*
 * Declares the Dagger Android injector for ArtistPreviewActivity, together with the
 * @Subcomponent.Factory that builds it.
 */
package com.quasabex.tingles.preview.artist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for artist preview activity.
 */
@Subcomponent
public interface ArtistPreviewActivitySubcomponent
    extends AndroidInjector<ArtistPreviewActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ArtistPreviewActivity> {}
}
