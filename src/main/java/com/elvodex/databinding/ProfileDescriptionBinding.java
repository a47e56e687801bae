/*
 * Binds a profile summary block with a nickname, a description and an edit icon. It has no
 * variables and observes nothing, so the only work happens on full invalidation. There,
 * executeBindings applies a fixed text appearance to each text view, first after the constructor's
 * invalidateAll.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ProfileDescriptionBinding extends ProfileSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the edit icon is found by ID, in slot 3. The root in slot 0 and the text views in
        // slots 1 and 2 are found by their tags.
        sViewsWithIds.put(R.id.ivEditProfile, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ProfileDescriptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are only needed to locate views during mapBindings and are cleared afterwards.
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNickname.setTag(null);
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
                // 0x1 is the only flag this binding uses, and it means full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The style resource IDs are fixed, so they are applied once per invalidateAll. A style
        // set on these views elsewhere stays in place until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextViewAppearance(tvDescription, 2132017748);

            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextViewAppearance(tvNickname, 2132017770);
        }
    }
}
