/*
 * Declares the view fields and bindable variables of a settings rate-card block with tier buttons,
 * boost and super-like sections and an advanced-filters upsell view. Subclasses implement the four
 * abstract setters, and each getter returns the protected field of the same name. The static
 * inflate methods create the binding from R.layout.settings_ratecard_buttons; the one-argument
 * form uses no parent and the default component.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.settings.ui.AdvancedFiltersUpsellView;

public abstract class SettingsTiersBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final AdvancedFiltersUpsellView advancedFiltersUpsell;
  public final android.widget.ImageView boostIcon;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout boostLayout;
  @NonNull
  public final android.widget.TextView boostsTitle;
  /**
   * The Guideline here and the Barrier below are ConstraintLayout helpers with no content of their
   * own; they only position other views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline centerVertical;
  @NonNull
  public final android.widget.Button eliteBtn;
  @NonNull
  public final android.widget.LinearLayout eliteText;
  @NonNull
  public final android.widget.Button premiumBtn;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout settingsRateCardContainer;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout superLike;
  public final android.widget.ImageView superlikeIcon;
  public final android.widget.TextView textView4;
  @NonNull
  public final androidx.constraintlayout.widget.Barrier tierThree;
  @NonNull
  public final android.widget.Button tierThreeBtn;
  @NonNull
  public final android.widget.LinearLayout tierThreeText;
  // variables
  @Nullable
  protected Boolean mShowAdvancedFiltersUpsellDivider;
  @Nullable
  protected com.aa.swipe.settings2.vm.SettingsViewModel mSettingsViewModel;
  /**
   * This is a boxed Boolean, so besides true and false it is null until a value is set.
   */
  @Nullable
  protected Boolean mUserVisibility;
  @Nullable
  protected com.aa.swipe.user.BoostTimerViewModel mMemberInfoViewModel;
  /**
   * The field is protected, so only subclasses and classes in the same package can reach it.
   */
  @Nullable
  protected com.aa.swipe.settings.SettingsInteractor mInteractor;

  public SettingsTiersBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , AdvancedFiltersUpsellView advancedFiltersUpsell
      , android.widget.ImageView boostIcon
      , androidx.constraintlayout.widget.ConstraintLayout boostLayout
      , android.widget.TextView boostsTitle
      , androidx.constraintlayout.widget.Guideline centerVertical
      , android.widget.Button eliteBtn
      , android.widget.LinearLayout eliteText
      , android.widget.Button premiumBtn
      , androidx.constraintlayout.widget.ConstraintLayout settingsRateCardContainer
      , androidx.constraintlayout.widget.ConstraintLayout superLike
      , android.widget.ImageView superlikeIcon
      , android.widget.TextView textView4
      , androidx.constraintlayout.widget.Barrier tierThree
      , android.widget.Button tierThreeBtn
      , android.widget.LinearLayout tierThreeText
      ) {
    // Fifteen view references are stored exactly as passed; the base class receives only the
    // component, root and field count.
    super(bindingComponent, root, localFieldCount);
    this.advancedFiltersUpsell = advancedFiltersUpsell;
    this.boostIcon = boostIcon;
    this.boostLayout = boostLayout;
    this.boostsTitle = boostsTitle;
    this.centerVertical = centerVertical;
    this.eliteBtn = eliteBtn;
    this.eliteText = eliteText;
    this.premiumBtn = premiumBtn;
    this.settingsRateCardContainer = settingsRateCardContainer;
    this.superLike = superLike;
    this.superlikeIcon = superlikeIcon;
    this.textView4 = textView4;
    this.tierThree = tierThree;
    this.tierThreeBtn = tierThreeBtn;
    this.tierThreeText = tierThreeText;
  }

  /**
   * The parameter is boxed, so null is accepted and is distinct from false.
   */
  public abstract void setShowAdvancedFiltersUpsellDivider(@Nullable Boolean ShowAdvancedFiltersUpsellDivider);

  public Boolean getShowAdvancedFiltersUpsellDivider() {
    return mShowAdvancedFiltersUpsellDivider;
  }

  public abstract void setSettingsViewModel(@Nullable com.aa.swipe.settings2.vm.SettingsViewModel SettingsViewModel);

  public com.aa.swipe.settings2.vm.SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  public abstract void setUserVisibility(@Nullable Boolean UserVisibility);

  public Boolean getUserVisibility() {
    return mUserVisibility;
  }

  public abstract void setMemberInfoViewModel(@Nullable com.aa.swipe.user.BoostTimerViewModel MemberInfoViewModel);

  public com.aa.swipe.user.BoostTimerViewModel getMemberInfoViewModel() {
    return mMemberInfoViewModel;
  }

  @NonNull
  public static SettingsTiersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The method passes null as parent and false for attachToRoot, so the returned root view is
    // not attached to anything and the caller must add it.
    return inflate(inflater, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTiersBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the binding typed as this class, with no separate cast.
    return androidx.databinding.ViewDataBinding.<SettingsTiersBinding>inflateInternal(inflater, R.layout.settings_ratecard_buttons, root,
        attachToRoot, component);
  }
}
