/*
 * Builds the portals_full_dialog binding by mapping six slots and giving the root and the five
 * views to a SurveyDialogBinder, which performs the view updates. setVm sets bit 0x2 and
 * setImageLoader sets 0x4, and each requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, then passes them and the current image loader to binder.bind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.BR;
import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyViewModel;

/**
 * Binding of portals_full_dialog: the survey contest of the view model's state shown as the portals full-screen dialog; the binding pass and
 * the clicks are SurveyDialogBinder's (shared with the other survey dialogs).
 */
public class PortalsFullDialogBindingImpl extends PortalsFullDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final SurveyDialogBinder binder;
    private long mDirtyFlags = -1L;

    public PortalsFullDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PortalsFullDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that onFieldChange matches as
        // id 0. Slot 4 is the button, 1 the image, 5 the negative text, and 2 and 3 the two text
        // views.
        super(bindingComponent, root, 1, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3]);
        // The binder is built after super() so that it receives the stored view fields. Slot 0 is
        // the root ConstraintLayout.
        this.binder = new SurveyDialogBinder((androidx.constraintlayout.widget.ConstraintLayout) bindings[0], this.button2,
                this.surveyFullImage, this.surveyNegativeBtn, this.textView12, this.textView13);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 replaces all other bits, so the first pass after construction gets 0x8 unless a
            // setter ORs in more bits before it runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setVm(@Nullable SurveyViewModel viewModel) {
        this.mVm = viewModel;
        // The binder reads its own viewModel field, so both references are updated together here.
        this.binder.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setImageLoader(@Nullable BaseImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageLoader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on local field 0 sets 0x1 and returns true. Any
        // specific property id returns false, which schedules no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mImageLoader is read when the pass runs, so the binder always gets the current loader
        // rather than the one present when the setter was called.
        binder.bind(this, mImageLoader, dirtyFlags);
    }
}
