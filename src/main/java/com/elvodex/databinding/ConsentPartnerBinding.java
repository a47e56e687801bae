/*
 * Exposes a layout's text view and switch as final fields and holds two bindable variables for
 * data binding: a partner and a category view model. Concrete subclasses supply the setters. The
 * getters only read back the protected fields, so they return null until a setter has stored a
 * value.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;
import consentpartner.ConsentPartner;

public abstract class ConsentPartnerBinding extends ViewDataBinding {

    @NonNull
    public final TextView allowPartner;

    @NonNull
    public final SwitchCompat partnerSwitch;

    @Bindable
    protected ConsentPartner mPartner;
    @Bindable
    protected ConsentCategoryViewModel mViewModel;
    public ConsentPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView allowPartner
        , SwitchCompat partnerSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowPartner = allowPartner;
        this.partnerSwitch = partnerSwitch;
    }
    public abstract void setPartner(@Nullable ConsentPartner partner);
    public ConsentPartner getPartner() {
        return mPartner;
    }
    public abstract void setViewModel(@Nullable ConsentCategoryViewModel viewModel);

    public ConsentCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
