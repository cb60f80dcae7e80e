// Stand-in for ExoPlayer's PlayerView: a plain FrameLayout with a TextureView as its video surface, holding the
// player and control dispatcher it is given. Nothing is drawn: the stand-in player decodes no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
  private final TextureView surfaceView;
  private Player player;
  private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();

  public PlayerView(Context context) {
    this(context, null);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    surfaceView = new TextureView(context);
    addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  private int showBuffering;

  public void setPlayer(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }

  public void setControlDispatcher(ControlDispatcher controlDispatcher) {
    this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
  }

  public ControlDispatcher getControlDispatcher() {
    return controlDispatcher;
  }

  public View getVideoSurfaceView() {
    return surfaceView;
  }

  /** When to show a buffering spinner (ExoPlayer's SHOW_BUFFERING_* modes); this stand-in shows none. */
  public void setShowBuffering(int showBuffering) {
    this.showBuffering = showBuffering;
  }
}
