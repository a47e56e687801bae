/*
 * Concrete binding for a layout whose root ConstraintLayout holds a Lottie animation, a
 * LinearLayout and two text views. mapBindings fills a five-slot array, with slot 0 for the root
 * and slots 1 to 4 from the ID table. The private constructor hands slots 1 to 4 to
 * RewardsToastBinding and keeps the root here. No binding expressions run, and the dirty flags
 * only mark a pending rebind.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

public class StreakToastBinding extends RewardsToastBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.streakFlames, 1);
        sViewsWithIds.put(com.aa.swipe.R.id.streakLayoutContainer, 2);
        sViewsWithIds.put(2131363319, 3);
        sViewsWithIds.put(com.aa.swipe.R.id.streakMessage, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StreakToastBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StreakToastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3 because the superclass parameter order differs from the
        // ID table order, so the streakMessage view goes in third position.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The superclass takes no root parameter, so the root is kept here and its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, keeping hasPendingBindings true until executeBindings clears
                // it.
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
    public void setStreaksViewModel(@androidx.annotation.Nullable StreaksToastsViewModel StreaksViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind, so no view changes
        // at this call.
        this.mStreaksViewModel = StreaksViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
