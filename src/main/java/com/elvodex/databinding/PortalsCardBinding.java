/*
 * Binds the portals card layout, whose views have no bound expressions: onFieldChange never
 * reports a change and executeBindings only clears the dirty flag. Its real work is construction.
 * mapBindings fills 19 slots, and the private constructor passes those views, plus an optional
 * TopTextBinding built from slot 2, to the ItemPortalsBinding fields. invalidateAll and
 * hasPendingBindings keep the usual flag cycle, so each rebind request sets a flag and ends with
 * it cleared.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;

public class PortalsCardBinding extends ItemPortalsBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags;

    public PortalsCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so there is no field id to handle and every
        // call returns false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True only from invalidateAll until the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is only one kind of pending work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flag ends the pending state that
        // invalidateAll started.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private PortalsCardBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // If slot 2 is empty, the top-text binding passed to super is null; otherwise
        // TopTextBinding.bind wraps that view.
        super(dataBindingComponent, view, 0, (View) objects[4], (Guideline) objects[6], (LottieAnimationView) objects[18], (ImageView) objects[10], (ImageView) objects[9], (TextView) objects[13], (WaveformSeekBar) objects[8], (ImageView) objects[15], (CardView) objects[0], (View) objects[5], (TextView) objects[14], (ShapeableImageView) objects[11], (ImageView) objects[3], (TextView) objects[12], (TextView) objects[7], objects[2] != null ? TopTextBinding.bind((View) objects[2]) : null, (LinearLayout) objects[17], (TextView) objects[16]);
        // invalidateAll below overwrites this with 1.
        this.mDirtyFlags = -1;
        this.mboundView1 = (ConstraintLayout) objects[1];
        this.mboundView1.setTag(null);
        this.portalsCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Seventeen id-to-slot entries cover slots 2 to 18. Slots 0 and 1 are not listed here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363141, 2);
        sViewsWithIds.put(2131363136, 3);
        sViewsWithIds.put(2131361992, 4);
        sViewsWithIds.put(2131363131, 5);
        sViewsWithIds.put(2131362587, 6);
        sViewsWithIds.put(2131363139, 7);
        sViewsWithIds.put(2131363128, 8);
        sViewsWithIds.put(2131363115, 9);
        sViewsWithIds.put(2131363082, 10);
        sViewsWithIds.put(2131363135, 11);
        sViewsWithIds.put(2131363137, 12);
        sViewsWithIds.put(2131363127, 13);
        sViewsWithIds.put(2131363132, 14);
        sViewsWithIds.put(2131363129, 15);
        sViewsWithIds.put(2131363433, 16);
        sViewsWithIds.put(2131363236, 17);
        sViewsWithIds.put(2131362805, 18);
    }
}
