/*
 * Binds a single radio button to one ProfileSettingOption; a subclass implements setOption, and
 * getOption returns the protected mOption field it fills.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;

public abstract class ProfileSettingOptionBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton singleRadioButton;
    protected ProfileSettingOption mOption;
    /**
     * Keeps the radio button passed by the subclass and hands localFieldCount to ViewDataBinding
     * unchanged.
     */
    public ProfileSettingOptionBinding(Object component, View root, int localFieldCount
        , RadioButton singleRadioButton
    ) {
        super(component, root, localFieldCount);
        this.singleRadioButton = singleRadioButton;
    }
    public abstract void setOption(ProfileSettingOption Option);

    public ProfileSettingOption getOption() {
        return mOption;
    }
}
