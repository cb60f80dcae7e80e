package com.quasabex.tingles.preview.artist;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for artist preview activity.
 */
public interface ArtistPreviewActivitySubcomponent
    extends AndroidInjector<ArtistPreviewActivity> {
  interface Factory extends AndroidInjector.Factory<ArtistPreviewActivity> {}
}
