/*
 * Binds the onboarding pager layout. The public constructor maps the inflated tree into five
 * slots. The private constructor passes four of those slots to OnboardingPagerBinding and keeps
 * slot 0 as the root. No observed fields are registered, so mDirtyFlags only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.ui.pager.CircleIndicator;

/**
 * Only exposes the onboarding pager views; no variables are bound.
 */
public class ActivityTutorialBindingImpl extends OnboardingPagerBinding {

    /**
     * No included layouts need their own bindings, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0; no bound value is written to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Any nonzero value means a rebind is pending. The constructor sets it to -1, invalidateAll
     * sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 are found by view id; slot 0 is the root.
        sparseIntArray.put(2131362656, 1);
        sViewsWithIds.put(2131362955, 2);
        sViewsWithIds.put(2131363924, 3);
        sViewsWithIds.put(2131362161, 4);
    }

    public ActivityTutorialBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 is the slot count: the root plus four views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write it, so
            // no write is half-seen.
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the scheduled executeBindings can take the lock
        // itself.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed change exists that could
        // call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags ends any pending rebind.
            this.mDirtyFlags = 0L;
        }
    }

    private ActivityTutorialBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass parameters, so slots are read as 4, 1, 2, 3.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[4], (CircleIndicator) bindings[1], (Button) bindings[2], (ViewPager2) bindings[3]);
        // All bits set marks the binding dirty from the start; invalidateAll below replaces it
        // with 1, which is still pending.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }
}
