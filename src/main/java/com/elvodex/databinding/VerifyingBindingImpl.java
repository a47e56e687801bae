/*
 * Binds a verifying indicator layout that has no variables or observables. It applies a fixed
 * progress-dot value and text styling through ProgressBindingAdapters and the component's
 * ViewStyler, only on a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import progress.ProgressBindingAdapters;
import app.ui.ViewStyler;

public class VerifyingBindingImpl extends VerifyingIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no expressions; mapBindings puts them in slots 4, 5 and 6,
        // which the constructor passes to the superclass.
        sViewsWithIds.put(2131363898, 4);
        sViewsWithIds.put(2131363169, 5);
        sViewsWithIds.put(2131363181, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Only bit 0x1 (full rebind) is used. The field starts as all ones until invalidateAll in the
     * constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public VerifyingBindingImpl(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private VerifyingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[2], (ConstraintLayout) bindings[4], (TextView) bindings[1]);
        // executeBindings calls getViewStyler on the binding component, so construction fails
        // early without one.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressDot.setTag(null);
        this.successText.setTag(null);
        this.verifyingText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock; after the first pass only invalidateAll sets
        // the bit again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ProgressBindingAdapters.bindProgressDot(this.progressDot, 45);
            // Both texts are styled through the component's ViewStyler with fixed flags.
            this.mBindingComponent.getViewStyler().setAllCapsIfEnabled(this.successText, true);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.successText, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.verifyingText, false);
        }
    }
}
