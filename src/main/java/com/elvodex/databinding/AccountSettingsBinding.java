/*
 * Gives typed access to the views of the fragment_account layout and to two view-model slots for
 * that layout. The constructor receives each view, plus two nested bindings for included layouts,
 * and stores them in final fields after the base class is tied to the root view. The static
 * inflate methods build an instance by inflating that layout through
 * ViewDataBinding.inflateInternal. Callers then hand in view models through the abstract setters,
 * which concrete subclasses implement.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;
import com.aa.swipe.ui.AccountView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AccountSettingsBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel. Nothing in this class assigns it, so it stays null until a subclass
   * setter stores a value.
   */
  protected AccountViewModel mViewModel;

  /**
   * No getter exists here, and the matching setter is named setSelfieStatusViewModel, not after
   * this field.
   */
  protected SelfieVerificationStatusViewModel mSelfieVerificationStatusViewModel;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final ConstraintLayout boostLayout;

  @NonNull
  public final TextView boostsTitle;

  @NonNull
  public final FloatingActionButton edit;

  @NonNull
  public final LinearLayout getVerifiedLayout;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final TextView notesTitle;

  /**
   * Unlike the plain view fields, this and premiumCarouselV2 hold bindings of included layouts, so
   * their own views are reached through them.
   */
  @NonNull
  public final PremiumBinding premiumCarousel;

  @NonNull
  public final PremiumFeaturesBinding premiumCarouselV2;

  @NonNull
  public final FloatingActionButton settings;

  @NonNull
  public final ConstraintLayout stickerLayout;

  @NonNull
  public final ImageView stickerPlaceholder;

  @NonNull
  public final TextView stickersPrefsTitle;

  @NonNull
  public final ImageView superLikesIcon;

  @NonNull
  public final ConstraintLayout superLikesLayout;

  @NonNull
  public final TextView superLikesTitle;

  @NonNull
  public final AccountView userAccountView;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ImageView userSticker;

  @NonNull
  public final TextView userSubheading;

  @NonNull
  public final LinearLayout userSubtitleLayout;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged. _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  public AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boostIcon, ConstraintLayout boostLayout, TextView boostsTitle,
      FloatingActionButton edit, LinearLayout getVerifiedLayout, LinearLayout nameContainer,
      ImageView notesIcon, ConstraintLayout notesLayout, TextView notesTitle,
      PremiumBinding premiumCarousel, PremiumFeaturesBinding premiumCarouselV2,
      FloatingActionButton settings, ConstraintLayout stickerLayout, ImageView stickerPlaceholder,
      TextView stickersPrefsTitle, ImageView superLikesIcon, ConstraintLayout superLikesLayout,
      TextView superLikesTitle, AccountView userAccountView, LinearLayout userInfoLayout,
      ImageView userSticker, TextView userSubheading, LinearLayout userSubtitleLayout,
      Guideline verticalGuideline) {
    // Java requires the super call first, so the base binding exists before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostIcon = boostIcon;
    this.boostLayout = boostLayout;
    this.boostsTitle = boostsTitle;
    this.edit = edit;
    this.getVerifiedLayout = getVerifiedLayout;
    this.nameContainer = nameContainer;
    this.notesIcon = notesIcon;
    this.notesLayout = notesLayout;
    this.notesTitle = notesTitle;
    this.premiumCarousel = premiumCarousel;
    this.premiumCarouselV2 = premiumCarouselV2;
    this.settings = settings;
    this.stickerLayout = stickerLayout;
    this.stickerPlaceholder = stickerPlaceholder;
    this.stickersPrefsTitle = stickersPrefsTitle;
    this.superLikesIcon = superLikesIcon;
    this.superLikesLayout = superLikesLayout;
    this.superLikesTitle = superLikesTitle;
    this.userAccountView = userAccountView;
    this.userInfoLayout = userInfoLayout;
    this.userSticker = userSticker;
    this.userSubheading = userSubheading;
    this.userSubtitleLayout = userSubtitleLayout;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Left to the concrete subclass. getViewModel only reflects the new value if that implementation
   * writes mViewModel.
   */
  public abstract void setViewModel(AccountViewModel viewModel);

  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSelfieStatusViewModel(
      SelfieVerificationStatusViewModel selfieStatusViewModel);

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component, so both paths
    // end in the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if inflating fragment_account yields an AccountSettingsBinding; any
   * other binding type throws ClassCastException here. When attachToParent is true, the inflated
   * root is added to parent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // layout resource id
    return (AccountSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, parent, attachToParent, component);
  }
}
