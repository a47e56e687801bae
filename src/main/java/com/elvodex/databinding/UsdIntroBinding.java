/*
 * Binds an intro layout whose only dynamic behaviour is a debounced click listener on the continue
 * button. Each click dispatches a CTA-selected action to the attached view model. setViewModel
 * sets bit 1, but executeBindings only reads bit 2, which invalidateAll sets. The listener is
 * therefore attached once on the first pass, and each click finds the model that is current at
 * that moment.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.upwardslowdown.intro.model.USDIntroAction;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel;

public class UsdIntroBinding extends ProfileQualitySunriseBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 12; slot 1, the continue button, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click source 1; onClick handles it whatever the id, since this is the only callback.
     */
    private final View.OnClickListener mCallback407;
    /**
     * Bit 1 means a new view model was set, and bit 2 means a full rebind was requested.
     */
    private long mDirtyFlags;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock keeps a rebind request that arrives during
        // the pass from being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The callback never changes, so it is attached only when invalidateAll has set bit 2.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.continueBtn, this.mCallback407);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the -1 set in the constructor.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(USDIntroViewModel qualitySunriseViewModel) {
        this.mViewmodel = qualitySunriseViewModel;
        synchronized (this) {
            // Bit 1 is outside the executeBindings mask, so setting a model changes no views; the
            // listener reads the field again at click time.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read at click time, so a model set after the first pass is still used; with no model the
        // click is ignored.
        USDIntroViewModel qualitySunriseViewModel = this.mViewmodel;
        if (qualitySunriseViewModel != null) {
            qualitySunriseViewModel.dispatch(USDIntroAction.CTASelected.INSTANCE);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362570, 2);
        sparseIntArray.put(2131362574, 3);
        sparseIntArray.put(2131362573, 4);
        sparseIntArray.put(2131363212, 5);
        sparseIntArray.put(2131363213, 6);
        sparseIntArray.put(2131363214, 7);
        sparseIntArray.put(2131363215, 8);
        sparseIntArray.put(2131363596, 9);
        sparseIntArray.put(2131363597, 10);
        sparseIntArray.put(2131363598, 11);
        sparseIntArray.put(2131363599, 12);
    }

    private UsdIntroBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super constructor gets slot 4 before slot 3 for its two text views, so the order
        // here follows the superclass parameters, not the slot numbers.
        super(bindingComponent, view, 0, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        // Every bit is set here, but invalidateAll below replaces this value with 2.
        this.mDirtyFlags = -1;
        this.continueBtn.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll, so the first pass attaches a non-null listener.
        this.mCallback407 = new ClickCallback(this, 1);
        invalidateAll();
    }

    public UsdIntroBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Thirteen slots: the root at 0, the tagged button at 1 and eleven views found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
}
