/*
 * Shows one profile setting option as a single radio button whose text is the option's name.
 * setOption stores the option, sets bit 0x1 and requests a rebind; executeBindings then takes and
 * clears the bits and copies the name into the button, and invalidateAll forces the same update
 * through bit 0x2. Nothing is observed, so onFieldChange never triggers a rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;

public class ProfileSettingRadioBinding extends ProfileSettingOptionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ProfileSettingRadioBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One binding slot: the root itself, which is the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProfileSettingRadioBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // No observed local fields; slot 0 is the root cast to RadioButton.
        super(bindingComponent, root, 0, (RadioButton) bindings[0]);
        this.singleRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 0x2, the full-invalidation bit; it lies in mask 0x3, so the text is reapplied
            // on the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOption(@Nullable ProfileSettingOption Option) {
        this.mOption = Option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 81 is the binding-property id for option, so property observers of this binding are told
        // about the change.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock so a setter racing this pass sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileSettingOption option = mOption;
        java.lang.String optionGetName = null;

        // Mask 0x3: a new option or full invalidation; a null option leaves the name null, so the
        // button text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read option.getName()
                if (option != null) {
                    optionGetName = option.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.singleRadioButton, optionGetName);
        }
    }
}
