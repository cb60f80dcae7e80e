/*
 * Builds the downloaded-video row binding: mapBindings fills a 12-slot array, slot 0 being the
 * FrameLayout root and slots 1 to 11 the ids below, and the private constructor casts each slot
 * into the base class's fields. No variables are stored and no observable fields are tracked, so
 * the only state is mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it, each under synchronized(this).
 */
package com.quasabex.tingles.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;

public class VideoDownloadItemBinding extends VideoDownloadItemBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.container takes slot 1, so the base class's container field is an inner view, not
        // the root at slot 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.video_thumbnail, 2);
        sViewsWithIds.put(R.id.lock_icon, 3);
        sViewsWithIds.put(R.id.originals_icon, 4);
        sViewsWithIds.put(R.id.video_badge, 5);
        sViewsWithIds.put(R.id.video_title, 6);
        sViewsWithIds.put(R.id.download_state, 7);
        sViewsWithIds.put(R.id.download_state_icon, 8);
        sViewsWithIds.put(R.id.download_progress, 9);
        sViewsWithIds.put(R.id.video_duration, 10);
        sViewsWithIds.put(R.id.more_button, 11);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout root;

    public VideoDownloadItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }
    private VideoDownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order; for example slot
        // 9, download_progress, is cast to MaterialProgressBar and passed second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The FrameLayout root is kept privately here; the base class never receives it.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first bind, replacing the all-bits value -1 with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
