package com.quasabex.tingles.player.mediasession;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.quasabex.tingles.player.service.PlaybackQueue;
import com.google.android.exoplayer2.o0;

import java.util.List;

public final class MediaSessionMetadataMapper implements com.google.android.exoplayer2.ext.mediasession.a.h_2 {

  /**
   * One shared instance, built once and returned whenever there is nothing to map.
   */
  private static final MediaMetadataCompat EMPTY_METADATA = new MediaMetadataCompat.b().a();

  private final MediaControllerCompat mediaController;
  private final String metadataPrefix;
  private final PlaybackQueue playbackInfo;

  /** @param mediaController The {@link MediaControllerCompat}.
   * @param metadataPrefix   A metadata prefix.*/
  public MediaSessionMetadataMapper(MediaControllerCompat mediaController, String metadataPrefix, PlaybackQueue playbackInfo) {
    this.mediaController = mediaController;
    // A null prefix becomes empty. Otherwise string concatenation would put the text "null" in
    // front of every copied key.
    this.metadataPrefix = metadataPrefix == null ? "" : metadataPrefix;
    this.playbackInfo = playbackInfo;
  }

  /** См описание аргументов и допустимых значений в {@link MediaMetadataCompat}.
   * @param player The {@link o0}.
   */
  @Override
  public MediaMetadataCompat a(o0 player) {
    if (player.R().q()) {
      // Returns playbackInfo.f() only when a bit of mask 6 is set in player.d() and f() is
      // non-null; otherwise it returns the shared empty metadata. The single ampersand evaluates
      // both sides, so f() is called even when the mask test fails.
      return ((player.d() & 6) != 0) & playbackInfo.f() != null ? playbackInfo.f() : EMPTY_METADATA;
    }

    MediaMetadataCompat.b metadataBuilder = new MediaMetadataCompat.b();

    if (player.f()) {
      metadataBuilder.c(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1);
    }

    // METADATA_KEY_DURATION, -1 если длительность не задана.
    long durationMs = player.Q() == -9223372036854775807L ? -1 : player.Q();
    // The sentinel from player.Q() becomes -1. Every other value passes through unchanged.
    metadataBuilder.c(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs);

    // With an unknown active id, the result holds only the ad flag and the duration.
    long activeQueueItemId = mediaController.c().c();
    if (activeQueueItemId != MediaSessionCompat.QueueItem.UNKNOWN_ID) {
      List<MediaSessionCompat.QueueItem> queue = mediaController.d();
      if (queue != null) {
        // This is a linear scan. The first item whose id matches wins, and the break below ends
        // the loop.
        for (int i = 0; i < queue.size(); i++) {
          MediaSessionCompat.QueueItem queueItem = queue.get(i);
          if (queueItem.d() == activeQueueItemId) {
            MediaDescriptionCompat description = queueItem.c();

            // Расширения среди начальных метаданных.
            Bundle descriptionBundleExtras = description.c();
            if (descriptionBundleExtras != null) {
              // Each extra is copied under metadataPrefix + key, so prefix "p." with key "k" gives
              // "p.k". String is tested before CharSequence because a String is also a
              // CharSequence. Values of other types are skipped.
              for (String key : descriptionBundleExtras.keySet()) {
                Object extra = descriptionBundleExtras.get(key);
                if (extra instanceof String) {
                  metadataBuilder.e(metadataPrefix + key, (String) extra);
                } else if (extra instanceof CharSequence) {
                  metadataBuilder.f(metadataPrefix + key, (CharSequence) extra);
                } else if (extra instanceof Long) {
                  metadataBuilder.c(metadataPrefix + key, (Long) extra);
                } else if (extra instanceof Integer) {
                  metadataBuilder.c(metadataPrefix + key, (Integer) extra);
                } else if (extra instanceof Bitmap) {
                  metadataBuilder.b(metadataPrefix + key, (Bitmap) extra);
                } else if (extra instanceof RatingCompat) {
                  metadataBuilder.d(metadataPrefix + key, (RatingCompat) extra);
                }
              }
            }

            // Поля описания активного элемента очереди.
            if (description.j() != null) {
              // Description fields are written after the extras, and only when non-null. The title
              // fills both TITLE and DISPLAY_TITLE.
              String currentTitle = String.valueOf(description.j());
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_TITLE, currentTitle);
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentTitle);
            }
            if (description.i() != null) {
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(description.i()));
            }
            if (description.b() != null) {
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, String.valueOf(description.b()));
            }
            if (description.d() != null) {
              metadataBuilder.b(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.d());
            }
            if (description.e() != null) {
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, String.valueOf(description.e()));
            }
            if (description.g() != null) {
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.g());
            }
            if (description.h() != null) {
              metadataBuilder.e(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, String.valueOf(description.h()));
            }
            break;
          }
        }
      }
    }

    return metadataBuilder.a();
  }

}
