/*
 * Hands the player layout's views to PlayerFragmentBinding through its constructor. The public
 * constructor has mapBindings walk the inflated tree into a 21-slot array, placing each id-bearing
 * view at the slot given in sViewsWithIds, and the private constructor casts each slot for the
 * superclass. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each under synchronized(this). No
 * variables or observable fields are bound, so a rebind changes no view.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class PlayerLayoutBinding extends PlayerFragmentBinding {
    /**
     * No included layouts, so no slot holds a child binding.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so the ids use 1 to 20; R.id.play_button maps to 15, and bindings[15] is
     * cast to ImageView.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_motion_layout, 1);
        sViewsWithIds.put(R.id.mini_player_container, 2);
        sViewsWithIds.put(R.id.video_container, 3);
        sViewsWithIds.put(R.id.video_overlay, 4);
        sViewsWithIds.put(R.id.thumbnail_image, 5);
        sViewsWithIds.put(R.id.player_view, 6);
        sViewsWithIds.put(R.id.rewind_animation, 7);
        sViewsWithIds.put(R.id.rewind_icon, 8);
        sViewsWithIds.put(R.id.rewind_interval, 9);
        sViewsWithIds.put(R.id.forward_animation, 10);
        sViewsWithIds.put(R.id.forward_icon, 11);
        sViewsWithIds.put(R.id.forward_interval, 12);
        sViewsWithIds.put(R.id.title_text, 13);
        sViewsWithIds.put(R.id.playback_button_container, 14);
        sViewsWithIds.put(R.id.play_button, 15);
        sViewsWithIds.put(R.id.pause_button, 16);
        sViewsWithIds.put(R.id.close_button, 17);
        sViewsWithIds.put(R.id.player_progress, 18);
        sViewsWithIds.put(R.id.bottom_inset_guideline, 19);
        sViewsWithIds.put(R.id.player_controls, 20);
    }

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public PlayerLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty mapped ids.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    private PlayerLayoutBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and each cast assumes
        // the view at that slot has that type; changing a view's type or id in the layout must be
        // mirrored here.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.Guideline) bindings[19],
                (android.widget.ImageView) bindings[17],
                (android.widget.FrameLayout) bindings[0],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (androidx.cardview.widget.CardView) bindings[2],
                (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[15],
                (android.widget.FrameLayout) bindings[14],
                (com.quasabex.tingles.main.player.SimplifiedPlayerControlView) bindings[20],
                (com.quasabex.tingles.main.home.SingleViewTouchableMotionLayout) bindings[1],
                (com.quasabex.tingles.player.views.SimplePlayerProgressBar) bindings[18],
                (com.quasabex.tingles.player.views.ZoomableExoPlayerView) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.view.View) bindings[4]);
        // Clears container's view tag and tags the root with this binding so it can be looked up
        // from the root view; invalidateAll then queues the first bind.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change requests a rebind.
        return false;
    }
}
