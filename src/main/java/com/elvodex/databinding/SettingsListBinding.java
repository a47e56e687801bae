/*
 * Binds a settings list layout that has no variables. It only finds its twelve child views through
 * the id table and passes them to the PickerSheetBinding parent. A rebind therefore does nothing
 * but clear the dirty flag.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsListBinding extends PickerSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        // Maps each layout view id to its slot in the bindings array; slots 1 to 12 are filled
        // through this table, and slot 0 holds the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363755, 1);
        sViewsWithIds.put(2131363759, 2);
        sViewsWithIds.put(2131363762, 3);
        sViewsWithIds.put(2131363760, 4);
        sViewsWithIds.put(2131362358, 5);
        sViewsWithIds.put(2131363756, 6);
        sViewsWithIds.put(2131362569, 7);
        sViewsWithIds.put(2131361971, 8);
        sViewsWithIds.put(2131363757, 9);
        sViewsWithIds.put(2131363574, 10);
        sViewsWithIds.put(2131363112, 11);
        sViewsWithIds.put(2131362497, 12);
    }

    public SettingsListBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 slots: the root plus the twelve ids listed above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Bit 1, a full rebind, is the only flag; executeBindings has no views to update for
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag so hasPendingBindings returns false; nothing is bound.
            this.mDirtyFlags = 0L;
        }
    }

    private SettingsListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent's parameters don't follow slot order, so each slot is cast to the type its
        // parameter expects; a layout whose views don't match these types fails here with a
        // ClassCastException.
        super(dataBindingComponent, view, 0, (TextView) bindings[8], (TextView) bindings[5], (FrameLayout) bindings[12], (LinearLayout) bindings[7], (RecyclerView) bindings[11], (TextView) bindings[10], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[9], (LinearLayout) bindings[2], (TextView) bindings[4], (Toolbar) bindings[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
