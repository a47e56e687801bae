/*
 * Abstract holder for a profile visibility settings row: a category label and a switch, plus a
 * profile visibility view model that subclasses assign.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.profile.settings.ProfileVisibilityViewModel;

public abstract class ShowOnProfileSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView allowCategory;
    @NonNull
    public final SwitchCompat showOnMyProfileSwitch;
    protected ProfileVisibilityViewModel mViewModel;

    public ShowOnProfileSettingsBinding (Object _bindingComponent, View _root, int _localFieldCount,
        TextView allowCategory, SwitchCompat showOnMyProfileSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowCategory = allowCategory;
        this.showOnMyProfileSwitch = showOnMyProfileSwitch;
    }

    public abstract void setViewModel(ProfileVisibilityViewModel viewModel);

    /**
     * Null until a subclass stores a view model.
     */
    public ProfileVisibilityViewModel getViewModel() {
        return mViewModel;
    }
}
