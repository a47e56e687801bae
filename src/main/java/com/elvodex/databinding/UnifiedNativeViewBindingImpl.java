/*
 * Binds a native-ad layout that has a ConstraintLayout root and no variables. A static id map
 * places four views at slots 1–4 of a five-slot array, and mapBindings fills that array. The
 * private constructor casts those slots to a MediaView, a NativeAdView and two AdImageViews for
 * the superclass, and keeps slot 0 as the root. The dirty flag only records whether the pass
 * requested by invalidateAll has run, and executeBindings just clears it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.ads.view.AdImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class UnifiedNativeViewBindingImpl extends NativeAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; the slot numbers must agree with the
     * casts in the private constructor, or a ClassCastException or a wrong view results.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.ad_app_icon, 2);
        sViewsWithIds.put(R.id.ad_call_to_action, 3);
        sViewsWithIds.put(R.id.ad_sponsor_image, 4);
    }

    public UnifiedNativeViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, and executeBindings resets the whole flag to 0, so the bit
                // value itself is never inspected.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    private UnifiedNativeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MediaView) bindings[1]
            , (NativeAdView) bindings[2]
            , (AdImageView) bindings[3]
            , (AdImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because mboundView0 and the superclass fields must already be assigned when
        // the rebind runs.
        invalidateAll();
    }
}
