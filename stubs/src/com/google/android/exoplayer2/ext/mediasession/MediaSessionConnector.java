// Stand-in for ExoPlayer's MediaSessionConnector: joins a MediaSessionCompat to a Player. The session's transport
// controls (play, pause, seek, stop, skip, prepare/play from media id, search or uri, custom actions, commands) act
// on the player through the control dispatcher, the playback preparer and the queue navigator; the player's state,
// the metadata provider's metadata and the custom actions are published to the session whenever the player changes.
package com.google.android.exoplayer2.ext.mediasession;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import java.util.HashMap;

public final class MediaSessionConnector {
  /**
   * Fast-forward, rewind, repeat and shuffle actions never appear here; ExoPlayer's connector can
   * publish them and handle the matching session commands.
   */
  private static final long BASE_ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
      | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP;

  public interface CommandReceiver {
    boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras, ResultReceiver cb);
  }

  public interface PlaybackPreparer extends CommandReceiver {
    long getSupportedPrepareActions();

    void onPrepare(boolean playWhenReady);

    void onPrepareFromMediaId(String mediaId, boolean playWhenReady, Bundle extras);

    void onPrepareFromSearch(String query, boolean playWhenReady, Bundle extras);

    void onPrepareFromUri(Uri uri, boolean playWhenReady, Bundle extras);
  }

  public interface QueueNavigator extends CommandReceiver {
    long getSupportedQueueNavigatorActions(Player player);

    void onTimelineChanged(Player player);

    void onCurrentWindowIndexChanged(Player player);

    long getActiveQueueItemId(Player player);

    void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

    void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id);

    void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
  }

  public interface CustomActionProvider {
    void onCustomAction(Player player, ControlDispatcher controlDispatcher, String action, Bundle extras);

    PlaybackStateCompat.CustomAction getCustomAction(Player player);
  }

  public interface MediaMetadataProvider {
    MediaMetadataCompat getMetadata(Player player);
  }

  public final MediaSessionCompat mediaSession;

  private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
  private final PlayerListener playerListener = new PlayerListener();
  private final SessionCallback sessionCallback = new SessionCallback();
  private final HashMap<String, CustomActionProvider> customActionMap = new HashMap<>();
  private Player player;
  private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
  private PlaybackPreparer playbackPreparer;
  private QueueNavigator queueNavigator;
  private MediaMetadataProvider mediaMetadataProvider;
  private CustomActionProvider[] customActionProviders = new CustomActionProvider[0];
  private CharSequence customErrorMessage;

  public MediaSessionConnector(MediaSessionCompat mediaSession) {
    this.mediaSession = mediaSession;
  }

  /**
   * No looper check here; ExoPlayer's connector rejects a player whose application looper differs
   * from its own.
   */
  public void setPlayer(Player player) {
    if (this.player != null) {
      this.player.removeListener(playerListener);
    }
    this.player = player;
    if (player != null) {
      player.addListener(playerListener);
      mediaSession.setCallback(sessionCallback, handler);
    } else {
      mediaSession.setCallback(null);
    }
    invalidateMediaSessionQueue();
    invalidateMediaSessionMetadata();
    invalidateMediaSessionPlaybackState();
  }

  public void setControlDispatcher(ControlDispatcher controlDispatcher) {
    this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
  }

  public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
    this.playbackPreparer = playbackPreparer;
    invalidateMediaSessionPlaybackState();
  }

  public void setQueueNavigator(QueueNavigator queueNavigator) {
    this.queueNavigator = queueNavigator;
    invalidateMediaSessionQueue();
    invalidateMediaSessionPlaybackState();
  }

  public void setMediaMetadataProvider(MediaMetadataProvider mediaMetadataProvider) {
    this.mediaMetadataProvider = mediaMetadataProvider;
    invalidateMediaSessionMetadata();
  }

  public void setCustomActionProviders(CustomActionProvider... customActionProviders) {
    this.customActionProviders = customActionProviders == null ? new CustomActionProvider[0] : customActionProviders;
    invalidateMediaSessionPlaybackState();
  }

  /** An error message shown in the session's state (STATE_ERROR) until it is set to null. */
  public void setCustomErrorMessage(CharSequence message) {
    customErrorMessage = message;
    invalidateMediaSessionPlaybackState();
  }

  public void invalidateMediaSessionQueue() {
    if (player != null && queueNavigator != null) {
      queueNavigator.onTimelineChanged(player);
    }
  }

  public void invalidateMediaSessionMetadata() {
    mediaSession.setMetadata(player != null && mediaMetadataProvider != null ? mediaMetadataProvider.getMetadata(player) : null);
  }

  public void invalidateMediaSessionPlaybackState() {
    PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
    customActionMap.clear();
    if (player == null) {
      mediaSession.setPlaybackState(builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0,
          SystemClock.elapsedRealtime()).build());
      return;
    }
    for (CustomActionProvider provider : customActionProviders) {
      PlaybackStateCompat.CustomAction action = provider.getCustomAction(player);
      if (action != null) {
        customActionMap.put(action.getAction(), provider);
        builder.addCustomAction(action);
      }
    }
    ExoPlaybackException error = player.getPlaybackError();
    int state = error != null || customErrorMessage != null ? PlaybackStateCompat.STATE_ERROR : sessionState();
    if (customErrorMessage != null) {
      builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, customErrorMessage);
    } else if (error != null) {
      // The exception's own message is used here; ExoPlayer's connector sets a message for a
      // player error only through an ErrorMessageProvider, which this stub lacks.
      builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, String.valueOf(error.getMessage()));
    }
    long actions = BASE_ACTIONS | (player.isCurrentWindowSeekable() ? PlaybackStateCompat.ACTION_SEEK_TO : 0);
    if (playbackPreparer != null) {
      actions |= playbackPreparer.getSupportedPrepareActions();
    }
    if (queueNavigator != null) {
      actions |= queueNavigator.getSupportedQueueNavigatorActions(player);
    }
    builder.setActions(actions)
        .setActiveQueueItemId(queueNavigator != null ? queueNavigator.getActiveQueueItemId(player)
            : MediaSessionCompat.QueueItem.UNKNOWN_ID)
        .setBufferedPosition(player.getBufferedPosition())
        .setState(state, player.getCurrentPosition(), player.isPlaying() ? 1f : 0f, SystemClock.elapsedRealtime());
    mediaSession.setPlaybackState(builder.build());
  }

  private int sessionState() {
    switch (player.getPlaybackState()) {
      case Player.STATE_BUFFERING:
        return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
      case Player.STATE_READY:
        return player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
      case Player.STATE_ENDED:
        return PlaybackStateCompat.STATE_STOPPED;
      default:
        return PlaybackStateCompat.STATE_NONE;
    }
  }

  /**
   * Repeat mode, shuffle and playback-speed changes do not refresh the session here, unlike in
   * ExoPlayer's connector.
   */
  private final class PlayerListener implements Player.EventListener {
    private int windowIndex = -1;

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
      windowIndex = player.getCurrentWindowIndex();
      invalidateMediaSessionQueue();
      invalidateMediaSessionMetadata();
      invalidateMediaSessionPlaybackState();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
      if (windowIndex != player.getCurrentWindowIndex()) {
        windowIndex = player.getCurrentWindowIndex();
        if (queueNavigator != null) {
          queueNavigator.onCurrentWindowIndexChanged(player);
        }
        invalidateMediaSessionMetadata();
      }
      invalidateMediaSessionPlaybackState();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      invalidateMediaSessionPlaybackState();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
      invalidateMediaSessionPlaybackState();
    }
  }

  private final class SessionCallback extends MediaSessionCompat.Callback {
    @Override
    public void onPlay() {
      // Only a null player blocks a command here; ExoPlayer's connector also drops commands whose
      // playback action is not among its enabled actions.
      if (player == null) {
        return;
      }
      if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null) {
        playbackPreparer.onPrepare(true);
      } else if (player.getPlaybackState() == Player.STATE_ENDED) {
        controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), 0);
      }
      controlDispatcher.dispatchSetPlayWhenReady(player, true);
    }

    @Override
    public void onPause() {
      if (player != null) {
        controlDispatcher.dispatchSetPlayWhenReady(player, false);
      }
    }

    @Override
    public void onSeekTo(long positionMs) {
      if (player != null) {
        // The position goes to the player unchanged; ExoPlayer's connector first clamps it between
        // zero and the known duration.
        controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), positionMs);
      }
    }

    @Override
    public void onStop() {
      if (player != null) {
        controlDispatcher.dispatchStop(player, true);
      }
    }

    @Override
    public void onSkipToNext() {
      if (player != null && queueNavigator != null) {
        queueNavigator.onSkipToNext(player, controlDispatcher);
      }
    }

    @Override
    public void onSkipToPrevious() {
      if (player != null && queueNavigator != null) {
        queueNavigator.onSkipToPrevious(player, controlDispatcher);
      }
    }

    @Override
    public void onSkipToQueueItem(long id) {
      if (player != null && queueNavigator != null) {
        queueNavigator.onSkipToQueueItem(player, controlDispatcher, id);
      }
    }

    @Override
    public void onPrepare() {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepare(false);
      }
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepareFromMediaId(mediaId, false, extras);
      }
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepareFromMediaId(mediaId, true, extras);
      }
    }

    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepareFromSearch(query, false, extras);
      }
    }

    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepareFromSearch(query, true, extras);
      }
    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepareFromUri(uri, false, extras);
      }
    }

    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
      if (playbackPreparer != null) {
        playbackPreparer.onPrepareFromUri(uri, true, extras);
      }
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
      CustomActionProvider provider = customActionMap.get(action);
      if (player != null && provider != null) {
        provider.onCustomAction(player, controlDispatcher, action, extras);
        invalidateMediaSessionPlaybackState();
      }
    }

    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver cb) {
      if (player == null) {
        return;
      }
      if (playbackPreparer == null || !playbackPreparer.onCommand(player, controlDispatcher, command, extras, cb)) {
        if (queueNavigator != null) {
          queueNavigator.onCommand(player, controlDispatcher, command, extras, cb);
        }
      }
    }
  }
}
