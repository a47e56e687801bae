/*
 * Concrete binding that maps a five-slot view array into the ProfileAttributeBinding fields and
 * tracks changed variables in a bit mask. Each setter stores its value, sets its own dirty bit,
 * notifies observers with its BR id and requests a rebind. invalidateAll resets the mask to 0x8.
 * executeBindings only clears the mask, so no view is written from the variables, and
 * hasPendingBindings reports whether any bit is set.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.BR;

/**
 * Binding of view_looking_for_attribute: one attribute row of the profile settings (title, arrow, divider), with the attribute and
 * the two view models its list sets.
 */
public class ViewLookingForAttributeBinding extends ProfileAttributeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting with every bit set makes hasPendingBindings true even before the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewLookingForAttributeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id map, mapBindings fills the five slots from tagged views, and
        // the constructor treats slot 0 as the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewLookingForAttributeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields matches onFieldChange, which never has a field to react to.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]);
        this.attributeContainer.setTag(null);
        this.divider.setTag(null);
        this.grayArrow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This schedules the first pass, which clears the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, one place above the three setter bits 0x1, 0x2 and 0x4.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfileAttribute(@Nullable com.aa.swipe.network.domains.profile.model.setting.ProfileSetting value) {
        this.mProfileAttribute = value;
        synchronized (this) {
            // Bits are ORed, so setter calls before a pass accumulate. For example, setting the
            // profile attribute and then the view model gives 0x1 | 0x4 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profileAttribute);
        super.requestRebind();
    }

    @Override
    public void setShowUserAttributesViewModel(@Nullable com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel value) {
        this.mShowUserAttributesViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showUserAttributesViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.profile.settings.ProfileSettingDetailViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is tested, so a mask such as 0x5 from two setters is simply dropped here
            // without touching any view.
            mDirtyFlags = 0;
        }
    }
}
