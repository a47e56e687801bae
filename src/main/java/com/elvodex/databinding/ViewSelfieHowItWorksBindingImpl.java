/*
 * Binds the selfie interstitial layout: a ConstraintLayout root plus an image and two text views
 * that are found by id and handed to the superclass. The constructor maps four slots from the
 * root, clears the root's tag, stores the binding on the root and marks everything dirty. Dirty
 * bits only track whether a pass is pending. invalidateAll sets bit 0x2 and requests a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears them, since no
 * view takes a value from the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;

public class ViewSelfieHowItWorksBindingImpl extends SelfieInterstitialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is always the root, so these ids take
     * slots 1 to 3, which is why mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfie_interstitial_image, 1);
        sViewsWithIds.put(R.id.selfie_interstitial_title, 2);
        sViewsWithIds.put(R.id.selfie_interstitial_content, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSelfieHowItWorksBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSelfieHowItWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. The image is slot 1, then the content view (slot 3)
        // comes before the title (slot 2). The casts must stay paired with the ids in
        // sViewsWithIds, or the text views would be swapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll at the end of
     * the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 only marks a pending pass; executeBindings() clears it without touching any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The binding registers no observable fields (local field count 0), so there is never
            // a change to handle.
            return false;
    }


    @Override
    public void setViewModel(SelfieInterstitialViewModel ViewModel) {
        // Stored without setting a dirty bit, since executeBindings() reads no variable.
        this.mViewModel = ViewModel;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
