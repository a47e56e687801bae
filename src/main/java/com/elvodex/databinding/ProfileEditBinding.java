/*
 * Maps the views of a profile edit screen into the fields of BaseProfileSectionsBinding. It keeps
 * the two outer ConstraintLayouts, in slots 0 and 1, as private fields. The binding has no
 * variables and observes nothing, so executeBindings only clears the dirty flags and never touches
 * a view. Any change to these views has to come from code holding the binding's fields.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ProfileEditBinding extends BaseProfileSectionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fifteen IDs map to slots 2 to 16; with the tagged slots 0 and 1 this gives the 17 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.toolbarProfileMode, 2);
        sViewsWithIds.put(R.id.ivCancel, 3);
        sViewsWithIds.put(R.id.tvProfileModeLabel, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.components, 7);
        sViewsWithIds.put(R.id.ethnicity_container, 8);
        sViewsWithIds.put(R.id.tvEthnicities, 9);
        sViewsWithIds.put(R.id.location_container, 10);
        sViewsWithIds.put(R.id.tvLocation, 11);
        sViewsWithIds.put(R.id.name_container, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.toolbarTitle, 14);
        sViewsWithIds.put(R.id.ivClose, 15);
        sViewsWithIds.put(R.id.ivSendPreview, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;
    public ProfileEditBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 2,
        // toolbarProfileMode, is an included layout, wrapped with IntroEliteBinding.bind when
        // present and null otherwise. The ninth argument is always null because no slot supplies
        // it.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (Button) bindings[15]
            , (TextView) bindings[16]
            , bindings[2] != null ? IntroEliteBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , null
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after one pass; there are no
        // bindings to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
