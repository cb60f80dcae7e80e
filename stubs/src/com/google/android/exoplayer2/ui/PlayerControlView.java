// Stand-in for ExoPlayer's PlayerControlView: a plain FrameLayout holding the player, control dispatcher and playback
// preparer it is given; of its controls it only shows the one of exo_play and exo_pause that fits the player's state,
// keeping the other invisible rather than gone, so that both stay measured and laid out.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;

public class PlayerControlView extends FrameLayout {
  private Player player;
  private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
  private PlaybackPreparer playbackPreparer;
  private final Player.EventListener componentListener = new Player.EventListener() {
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      updatePlayPauseButton();
    }
  };

  public PlayerControlView(Context context) {
    this(context, null);
  }

  public PlayerControlView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setPlayer(Player player) {
    if (this.player == player) return;
    if (this.player != null) this.player.removeListener(componentListener);
    this.player = player;
    if (player != null) player.addListener(componentListener);
    updatePlayPauseButton();
  }

  public Player getPlayer() {
    return player;
  }

  public void setControlDispatcher(ControlDispatcher controlDispatcher) {
    this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
  }

  public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
    this.playbackPreparer = playbackPreparer;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    updatePlayPauseButton();
  }

  /**
   * As the library's: pause shows while the player is set to play and neither idle nor ended, play otherwise. The
   * hidden one is invisible, not gone: the main screen's MotionLayout lays the player out as it draws, the player's
   * own MotionLayout then finishes expanding inside that layout and its listener shows these controls, and that
   * layout request stops at them; a button coming back from gone would then never be measured and stay 0x0.
   */
  private void updatePlayPauseButton() {
    boolean showPause = player != null && player.getPlaybackState() != Player.STATE_ENDED
        && player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady();
    View play = findControl("exo_play");
    View pause = findControl("exo_pause");
    if (play != null) play.setVisibility(showPause ? INVISIBLE : VISIBLE);
    if (pause != null) pause.setVisibility(showPause ? VISIBLE : INVISIBLE);
  }

  /** The library finds its controls by its own ids; the stand-in has no resources of its own. */
  private View findControl(String name) {
    int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
    return id == 0 ? null : findViewById(id);
  }
}
