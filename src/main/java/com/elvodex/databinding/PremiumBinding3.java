/*
 * Binds a layout of two buttons, a view pager and a tab layout by attaching a click callback to
 * each button. Construction maps five views, passes four to the parent and schedules a bind with
 * invalidateAll. No variables are stored and onFieldChange reports no changes, so invalidateAll is
 * what marks the binding dirty, after which executeBindings sets both listeners. onClick has an
 * empty body, so clicks on either button end there without further effect.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class PremiumBinding3 extends PremiumBinding2 implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4, filled from these ids, are passed to the parent as the view pager and tab
        // layout.
        sViewsWithIds.put(2131363148, 3);
        sViewsWithIds.put(2131363926, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback363;
    private final android.view.View.OnClickListener mCallback362;
    private long mDirtyFlags = -1L;

    public PremiumBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PremiumBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
        );
        this.accountMeBecomeEliteBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback363 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback362 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which here happens through
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.accountMeBecomeEliteBtn.setOnClickListener(mCallback363);
            this.premiumBtn.setOnClickListener(mCallback362);
        }
    }
}
