/*
 * Abstract data-binding base for a consent settings layout: the subclass constructor hands in the
 * permission switch, and two bindable variables, a consent category and a view model, are stored
 * in protected fields. Subclasses implement the setters, while the getters here simply return
 * whatever the subclass last stored.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

import consentcategory.ConsentCategory;

public abstract class ConsentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat strictlyPermissionToggle;
    protected ConsentCategory mCategory;
    protected ConsentSettingsViewModel mViewModel;

    public abstract void setCategory(ConsentCategory consentCategory);

    public ConsentCategory getCategory() {
        return mCategory;
    }

    public abstract void setViewModel(ConsentSettingsViewModel consentSettingsViewModel);

    public ConsentSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public ConsentSettingsBinding(Object bindingComponent, View view, int localFieldCount, SwitchCompat switchCompat) {
        super(bindingComponent, view, localFieldCount);
        this.strictlyPermissionToggle = switchCompat;
    }
}
