/*
 * Abstract binding for a consent partner row: three text labels plus an item and a view model
 * variable. A generated subclass implements the setters. The static inflate methods create the
 * binding for the consent_partner_details_item layout.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.consent.partner.viewmodel.PartnerViewModel;
import consentpartner.PartnerItem;

public abstract class PartnerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView urlLabel;

    /**
     * Protected so the subclass setters can store values here; the getters read them back
     * unchanged.
     */
    protected PartnerItem mItem;

    protected PartnerViewModel mViewModel;

    public PartnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView descriptionLabel, TextView nameLabel, TextView urlLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionLabel = descriptionLabel;
        this.nameLabel = nameLabel;
        this.urlLabel = urlLabel;
    }

    /**
     * Abstract: the concrete binding decides how storing an item updates the labels.
     */
    public abstract void setItem(PartnerItem partnerItem);

    public PartnerItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(PartnerViewModel partnerViewModel);

    public PartnerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The concrete binding returned is whatever the data binding mapper registers for this
        // layout, and attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.consent_partner_details_item, root, attachToRoot, component);
    }
}
