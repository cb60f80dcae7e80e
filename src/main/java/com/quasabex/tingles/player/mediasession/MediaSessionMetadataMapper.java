/*
 * Supplies the media session with a MediaMetadataCompat for the current player state. An empty
 * timeline returns either metadata kept by the PlaybackQueue or a shared empty instance. Otherwise
 * each call builds fresh metadata: an ad flag, the duration, and then the extras and description
 * fields of the queue item the controller reports as active. The mapper never changes its own
 * fields; it reads the player and the controller on every call.
 */
package com.quasabex.tingles.player.mediasession;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.quasabex.tingles.player.service.PlaybackQueue;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import java.util.List;

public final class MediaSessionMetadataMapper implements MediaSessionConnector.MediaMetadataProvider {

  /**
   * Built once and shared by every mapper instance, then returned whenever the timeline is empty
   * and the queue has nothing to offer.
   */
  private static final MediaMetadataCompat EMPTY_METADATA = new MediaMetadataCompat.Builder().build();

  private final MediaControllerCompat mediaController;
  private final String metadataPrefix;
  private final PlaybackQueue playbackInfo;

  /** @param mediaController The {@link MediaControllerCompat}.
   * @param metadataPrefix   A metadata prefix.*/
  public MediaSessionMetadataMapper(MediaControllerCompat mediaController, String metadataPrefix, PlaybackQueue playbackInfo) {
    this.mediaController = mediaController;
    // A null prefix becomes empty because string concatenation would otherwise turn the extra key
    // "artist" into "nullartist".
    this.metadataPrefix = metadataPrefix == null ? "" : metadataPrefix;
    this.playbackInfo = playbackInfo;
  }

  /** См описание аргументов и допустимых значений в {@link MediaMetadataCompat}.
   * @param player The {@link Player}.
   */
  @Override
  public MediaMetadataCompat getMetadata(Player player) {
    // With no timeline there is nothing to describe from the player, so the method returns before
    // the duration or queue lookup runs.
    if (player.getCurrentTimeline().isEmpty()) {
      // Returns playbackInfo.getMetadata() only when a bit of mask 6 is set in player.getPlaybackState() and getMetadata() is
      // non-null; otherwise it returns the shared empty metadata. The single ampersand evaluates
      // both sides, so getMetadata() is called even when the mask test fails.
      return ((player.getPlaybackState() & 6) != 0) & playbackInfo.getMetadata() != null ? playbackInfo.getMetadata() : EMPTY_METADATA;
    }

    MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();

    // When no ad is playing the key is left out entirely rather than set to 0.
    if (player.isPlayingAd()) {
      metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1);
    }

    // METADATA_KEY_DURATION, -1 если длительность не задана.
    long durationMs = player.getDuration() == C.TIME_UNSET ? -1 : player.getDuration();
    // The sentinel from player.getDuration() becomes -1. Every other value passes through unchanged.
    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs);

    // When the playback state reports UNKNOWN_ID there is no active item, so the result carries
    // only the ad flag and the duration.
    long activeQueueItemId = mediaController.getPlaybackState().getActiveQueueItemId();
    if (activeQueueItemId != MediaSessionCompat.QueueItem.UNKNOWN_ID) {
      List<MediaSessionCompat.QueueItem> queue = mediaController.getQueue();
      if (queue != null) {
        // A linear scan of the queue. The first item whose id matches wins, and the break after it
        // ends the search.
        for (int i = 0; i < queue.size(); i++) {
          MediaSessionCompat.QueueItem queueItem = queue.get(i);
          if (queueItem.getQueueId() == activeQueueItemId) {
            MediaDescriptionCompat description = queueItem.getDescription();

            // Расширения среди начальных метаданных.
            Bundle descriptionBundleExtras = description.getExtras();
            if (descriptionBundleExtras != null) {
              for (String key : descriptionBundleExtras.keySet()) {
                Object extra = descriptionBundleExtras.get(key);
                // The String test has to come before the CharSequence test because every String is
                // a CharSequence, and putText would otherwise take it. Types not listed here, such
                // as Boolean or Double, are silently dropped.
                if (extra instanceof String) {
                  // With the prefix "x." the extra "artist" is stored under "x.artist".
                  metadataBuilder.putString(metadataPrefix + key, (String) extra);
                } else if (extra instanceof CharSequence) {
                  metadataBuilder.putText(metadataPrefix + key, (CharSequence) extra);
                } else if (extra instanceof Long) {
                  metadataBuilder.putLong(metadataPrefix + key, (Long) extra);
                } else if (extra instanceof Integer) {
                  // An Integer extra is widened and stored as a long, because the builder has no
                  // int setter.
                  metadataBuilder.putLong(metadataPrefix + key, (Integer) extra);
                } else if (extra instanceof Bitmap) {
                  metadataBuilder.putBitmap(metadataPrefix + key, (Bitmap) extra);
                } else if (extra instanceof RatingCompat) {
                  metadataBuilder.putRating(metadataPrefix + key, (RatingCompat) extra);
                }
              }
            }

            // Поля описания активного элемента очереди.
            if (description.getTitle() != null) {
              // String.valueOf flattens any styled CharSequence to plain text, and the title is
              // stored under both the title and display-title keys.
              String currentTitle = String.valueOf(description.getTitle());
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTitle);
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentTitle);
            }
            if (description.getSubtitle() != null) {
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(description.getSubtitle()));
            }
            if (description.getDescription() != null) {
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, String.valueOf(description.getDescription()));
            }
            if (description.getIconBitmap() != null) {
              metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.getIconBitmap());
            }
            if (description.getIconUri() != null) {
              // The icon Uri is stored as its string form, not as a Uri object.
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, String.valueOf(description.getIconUri()));
            }
            if (description.getMediaId() != null) {
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId());
            }
            if (description.getMediaUri() != null) {
              metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, String.valueOf(description.getMediaUri()));
            }
            break;
          }
        }
      }
    }

    return metadataBuilder.build();
  }

}
