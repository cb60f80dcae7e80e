package com.quasabex.tingles.preview.artist.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.preview.artist.R;

public class ArtistPreviewBindingImpl extends ArtistPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed; the constructor
     * reads it as the drag-dismiss layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.top_inset_guideline, 3);
        sViewsWithIds.put(R.id.no_internet_banner, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.artist_container, 6);
        sViewsWithIds.put(R.id.artist_image, 7);
        sViewsWithIds.put(R.id.artist_name, 8);
        sViewsWithIds.put(R.id.open_profile_button, 9);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() or invalidateAll() overwrites it.
     */
    private long mDirtyFlags = -1;

    public ArtistPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 covers slots 0 to 9 read below. A new id in the table needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArtistPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.quasabex.common.ui.widgets.ElasticDragDismissFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Runs after super(), so the field is already assigned here. invalidateAll() comes last so every field
        // is set before requestRebind() is reached.
        this.dragDismissLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locks on this, the same monitor as hasPendingBindings() and invalidateAll(), so a reset never interleaves with a read
        // or a mark.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0, which is enough for hasPendingBindings() to return true. requestRebind() is then called outside
            // the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
