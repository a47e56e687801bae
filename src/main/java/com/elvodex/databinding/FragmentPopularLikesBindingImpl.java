/*
 * Binds a layout with a FennoLiaClusterView and three clickable views whose clicks go to a
 * FennoLiaViewModel. The first pass after invalidateAll attaches all three listeners through
 * setDebouncedClickListener. Later passes caused only by setViewModel attach nothing. Each click
 * reads the view model at that moment, so replacing it needs no rebind for clicks to reach the new
 * one.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fennolia.FennoLiaViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

/**
 * Binds FennoLiaViewModel clicks only. No fields are observed (count 0, J always false). Bit
 * 0x1 means the view model was set and 0x2 is the first pass.
 */
public class FragmentPopularLikesBindingImpl extends FennoLiaBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids of views with no binding expressions, mapped to slots 4 to 6; slots 0 to 3 come from
        // binding tags.
        sViewsWithIds.put(2131363121, 4);
        sViewsWithIds.put(2131363124, 5);
        sViewsWithIds.put(2131363123, 6);
    }

    /**
     * -1 sets every bit, so a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPopularLikesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root FrameLayout at 0, tagged children at 1 to 3 and id-mapped views at
        // 4 to 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPopularLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.aa.swipe.swly.fennolia.view.FennoLiaClusterView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fennoLiaBtn.setTag(null);
        this.fennoLiaClose.setTag(null);
        this.fennoLiaNoThanks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback6 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback7 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 so the next executeBindings() attaches the click listeners.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setViewModel(@Nullable FennoLiaViewModel ViewModel) {
        // Stored without any registration, so changes inside the view model never mark this
        // binding dirty.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the view model's bindable property, then schedules a pass that
        // finds only 0x1 and so does nothing.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so bits set during this pass schedule another one.
            mDirtyFlags = 0;
        }
        // Example: after setViewModel alone the mask is 0x1, and 0x1 & 0x2 is zero, so the
        // listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Routing: fennoLiaBtn gets id 2 (onTapped), fennoLiaClose gets id 1 (onDismiss), and
            // fennoLiaNoThanks gets id 3 (onDismiss).
            ViewExtensionsKt.setDebouncedClickListener(this.fennoLiaBtn, mCallback7);
            ViewExtensionsKt.setDebouncedClickListener(this.fennoLiaClose, mCallback6);
            ViewExtensionsKt.setDebouncedClickListener(this.fennoLiaNoThanks, mCallback8);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 and 3 both call onDismiss and id 2 calls onTapped; every case ignores the click
        // while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                FennoLiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                FennoLiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTapped();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                FennoLiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDismiss();
                }
                break;
            }
        }
    }
}
