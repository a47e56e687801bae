/*
 * Maps a link-preview layout of nine views into the base binding's fields and applies nothing at
 * bind time. The root ConstraintLayout is index 0, and indices 1 to 8 are found by the ids in the
 * static block. The constructor hands the typed views to the superclass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.space.CommunitiesLinkedMessageImageView;

/**
 * Binds no variables and observes nothing, so the dirty flags only hold the value invalidateAll() sets. executeBindings()
 * has nothing to update.
 */
public class SbViewOgtagBindingImpl extends LinkPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by invalidateAll() and back to 0 by executeBindings(); after construction nothing
     * else writes it.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.domain, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.messageImage, 4);
        sViewsWithIds.put(R.id.description_end, 5);
        sViewsWithIds.put(R.id.domain_end, 6);
        sViewsWithIds.put(R.id.messageImage_end, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }

    public SbViewOgtagBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only between an invalidateAll(), including the one in the constructor, and
            // the next executeBindings() pass.
            if (mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings() returns false once it has
        // run.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    private SbViewOgtagBindingImpl(
            DataBindingComponent binding,
            View root,
            Object[] objects) {
        // The superclass takes views in its own parameter order, so the array indices follow the
        // id map, not argument position: objects[8] is the barrier and objects[4] the message
        // image.
        super(binding, root, 0,
                (Barrier) objects[8],
                (CommunitiesLinkedMessageImageView) objects[4],
                (AppCompatImageView) objects[7],
                (Placeholder) objects[6],
                (Placeholder) objects[5],
                (AppCompatTextView) objects[3],
                (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[1]);

        // invalidateAll() below overwrites this with 1.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (ConstraintLayout) objects[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();

    }
}
