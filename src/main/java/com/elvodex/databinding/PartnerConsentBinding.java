/*
 * Abstract base binding for a partner-consent details layout with a root linear layout and a
 * switch. It also holds a PartnerViewModel variable that subclasses set through setViewModel and
 * that getViewModel exposes. inflate creates it from its layout resource with the default or a
 * given binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.consent.partner.viewmodel.PartnerViewModel;

public abstract class PartnerConsentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout partnerDetailsRoot;

  @NonNull
  public final SwitchCompat partnerSwitch;

  /**
   * Stays null until setViewModel stores a model, so getViewModel can return null.
   */
  protected PartnerViewModel mViewModel;

  public PartnerConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout partnerDetailsRoot, SwitchCompat partnerSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerDetailsRoot = partnerDetailsRoot;
    this.partnerSwitch = partnerSwitch;
  }

  public abstract void setViewModel(PartnerViewModel viewModel);

  public PartnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartnerConsentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerConsentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // When attachToParent is true the inflated root is added to container; the result is cast to
    // this base type.
    return (PartnerConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent_partner_details, container, attachToParent, component);
  }

}
