/*
 * Holds typed references to a screen with three buttons, a ViewPager and a TabLayout, plus the
 * AccountViewModel that a concrete subclass binds through setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class PremiumBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button accountMeBecomeEliteBtn;
  @NonNull
  public final Button premiumBtn;
  @NonNull
  public final ViewPager premiumFeaturesPager;
  @NonNull
  public final Button tierThreeBtn;
  @NonNull
  public final TabLayout viewPageIndicator;
  /**
   * Null until a subclass's setViewModel runs; getViewModel simply returns whatever was last
   * stored here.
   */
  protected AccountViewModel mViewModel;
  
  public PremiumBinding(Object bindingComponent, View root, int localFieldCount, Button accountMeBecomeEliteBtn, Button premiumBtn, ViewPager premiumFeaturesPager, Button tierThreeBtn, TabLayout viewPageIndicator)
  {
    // Only the component, the root and the observed-field count go to ViewDataBinding; each view
    // is kept as given.
    super(bindingComponent, root, localFieldCount);
    this.accountMeBecomeEliteBtn = accountMeBecomeEliteBtn;
    this.premiumBtn = premiumBtn;
    this.premiumFeaturesPager = premiumFeaturesPager;
    this.tierThreeBtn = tierThreeBtn;
    this.viewPageIndicator = viewPageIndicator;
  }
  
  public abstract void setViewModel(AccountViewModel viewModel);

  public AccountViewModel getViewModel() {
    return mViewModel;
  }
}
