/*
 * Declares the abstract binding for the settings screen: public final references to the layout's
 * views and nested objects, plus protected slots for four view models and a visibility flag. A
 * subclass calls the long constructor with the views already located and implements the abstract
 * setters, and the getters return the protected fields those setters are meant to fill.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.BoostTimerViewModel;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The NonNull annotations on these fields only document intent; the constructor assigns
     * whatever it receives without a null check.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView account;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout accountRoot;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout adsContainer;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout advancedPreferences;
    @androidx.annotation.NonNull
    public final android.widget.TextView advancedPreferencesDescription;
    @androidx.annotation.NonNull
    public final android.widget.TextView advancedPreferencesLabel;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @androidx.annotation.NonNull
    public final com.aa.swipe.settings.search.SearchPreferencesView contentSearchPreferencesViewDating;
    @androidx.annotation.NonNull
    public final com.aa.swipe.settings.search.SearchPreferencesView contentSearchPreferencesViewSocial;
    @androidx.annotation.NonNull
    public final android.widget.Button deleteCta;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout emailNotificationsContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout emailPushSection;
    @androidx.annotation.NonNull
    public final android.widget.TextView filterSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView filterTitle;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;
    /**
     * deleteCta and logoutCta are exposed as plain Buttons, so click handling is attached by
     * callers; this class contains no binding expressions for them.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button logoutCta;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout manageSubContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout oldAdvancedPreferences;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout othersSection;
    /**
     * The divider fields are typed as View rather than a widget subclass, so without a cast only
     * generic View methods such as visibility changes apply to them.
     */
    @androidx.annotation.NonNull
    public final android.view.View othersSectionDivider;
    @androidx.annotation.NonNull
    public final android.widget.ImageView personalizeBadge;
    @androidx.annotation.NonNull
    public final android.widget.ImageView personalizeBadgeIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView personalizeText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout privacySection;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout profileFilters;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout pushNotificationsContainer;
    /**
     * rtnToastLayout and the two SearchPreferencesView fields are custom view classes, so their
     * behaviour lives in those classes rather than in this binding.
     */
    @androidx.annotation.NonNull
    public final com.aa.swipe.rtn.RtnToastView rtnToastLayout;
    @androidx.annotation.NonNull
    public final android.view.View searchPreferencesDatingDivider;
    /**
     * This field, showMeSection and toolbar are typed as classes from this same databinding
     * package rather than as views, so the views inside them are reached through those objects.
     */
    @androidx.annotation.NonNull
    public final com.elvodex.databinding.SettingsTiersBinding settingsRatecardButtons;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout shareSection;
    @androidx.annotation.NonNull
    public final com.elvodex.databinding.ShowMeSection showMeSection;
    @androidx.annotation.NonNull
    public final android.view.View socialSectionDivider;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView sv;
    @androidx.annotation.NonNull
    public final com.elvodex.databinding.ToolbarBinding toolbar;
    // variables
    protected BoostTimerViewModel mMemberInfoViewModel;
    protected SettingsViewModel mViewModel;
    protected com.aa.swipe.settings.DeveloperSettingsViewModel mDeveloperViewModel;
    /**
     * No accessor for mUserVisibility is declared here, so it stays null unless a subclass or
     * other code in the package assigns it.
     */
    protected java.lang.Boolean mUserVisibility;
    protected com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel mShowProfileFiltersViewModel;

    /**
     * Every view parameter is positional; a subclass must pass them in exactly this order, because
     * many share a type such as TextView or LinearLayout and a swap would still compile.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount
                , android.widget.TextView Account
                , android.widget.LinearLayout AccountRoot
                , android.widget.FrameLayout AdsContainer
                , androidx.constraintlayout.widget.ConstraintLayout AdvancedPreferences
                , android.widget.TextView AdvancedPreferencesDescription
                , android.widget.TextView AdvancedPreferencesLabel
                , androidx.constraintlayout.widget.ConstraintLayout Content
                , com.aa.swipe.settings.search.SearchPreferencesView ContentSearchPreferencesViewDating
                , com.aa.swipe.settings.search.SearchPreferencesView ContentSearchPreferencesViewSocial
                , android.widget.Button DeleteCta
                , android.widget.FrameLayout EmailNotificationsContainer
                , android.widget.LinearLayout EmailPushSection
                , android.widget.TextView FilterSubtitle
                , android.widget.TextView FilterTitle
                , android.widget.ImageView Logo
                , android.widget.Button LogoutCta
                , android.widget.FrameLayout ManageSubContainer
                , android.widget.LinearLayout OldAdvancedPreferences
                , android.widget.LinearLayout OthersSection
                , android.view.View OthersSectionDivider
                , android.widget.ImageView PersonalizeBadge
                , android.widget.ImageView PersonalizeBadgeIcon
                , android.widget.TextView PersonalizeText
                , android.widget.LinearLayout PrivacySection
                , android.widget.LinearLayout ProfileFilters
                , android.widget.FrameLayout PushNotificationsContainer
                , com.aa.swipe.rtn.RtnToastView RtnToastLayout
                , android.view.View SearchPreferencesDatingDivider
                , com.elvodex.databinding.SettingsTiersBinding settingsRatecardButtons
                , android.widget.LinearLayout shareSection
                , com.elvodex.databinding.ShowMeSection ShowMeSection
                , android.view.View SocialSectionDivider
                , android.widget.ScrollView Sv
                , com.elvodex.databinding.ToolbarBinding toolbar
        ) {
            // localFieldCount is forwarded unchanged to the base class, which sizes its table of
            // observed fields from it.
            super(bindingComponent, root, localFieldCount);
            // Each parameter is stored as-is into the field of the same name; these are references
            // to views in the inflated tree, not copies of them.
            this.account = Account;
            this.accountRoot = AccountRoot;
            this.adsContainer = AdsContainer;
            this.advancedPreferences = AdvancedPreferences;
            this.advancedPreferencesDescription = AdvancedPreferencesDescription;
            this.advancedPreferencesLabel = AdvancedPreferencesLabel;
            this.content = Content;
            this.contentSearchPreferencesViewDating = ContentSearchPreferencesViewDating;
            this.contentSearchPreferencesViewSocial = ContentSearchPreferencesViewSocial;
            this.deleteCta = DeleteCta;
            this.emailNotificationsContainer = EmailNotificationsContainer;
            this.emailPushSection = EmailPushSection;
            this.filterSubtitle = FilterSubtitle;
            this.filterTitle = FilterTitle;
            this.logo = Logo;
            this.logoutCta = LogoutCta;
            this.manageSubContainer = ManageSubContainer;
            this.oldAdvancedPreferences = OldAdvancedPreferences;
            this.othersSection = OthersSection;
            this.othersSectionDivider = OthersSectionDivider;
            this.personalizeBadge = PersonalizeBadge;
            this.personalizeBadgeIcon = PersonalizeBadgeIcon;
            this.personalizeText = PersonalizeText;
            this.privacySection = PrivacySection;
            this.profileFilters = ProfileFilters;
            this.pushNotificationsContainer = PushNotificationsContainer;
            this.rtnToastLayout = RtnToastLayout;
            this.searchPreferencesDatingDivider = SearchPreferencesDatingDivider;
            this.settingsRatecardButtons = settingsRatecardButtons;
            this.shareSection = shareSection;
            this.showMeSection = ShowMeSection;
            this.socialSectionDivider = SocialSectionDivider;
            this.sv = Sv;
            this.toolbar = toolbar;
        }

        /**
         * Abstract so the concrete binding can store the model and decide which dirty bits and
         * rebinds follow; the base class declares only the contract.
         */
        public abstract void setMemberInfoViewModel(BoostTimerViewModel MemberInfoViewModel);

        /**
         * Returns the last model stored, or null before any call to setMemberInfoViewModel.
         */
        public BoostTimerViewModel getMemberInfoViewModel() {
            return mMemberInfoViewModel;
        }

        /**
         * The settings view model follows the same pattern: the subclass implements the setter and
         * this getter reads mViewModel back.
         */
        public abstract void setViewModel(SettingsViewModel ViewModel);

        public SettingsViewModel getViewModel() {
            return mViewModel;
        }

        /**
         * The developer model setter is likewise left to the subclass; getDeveloperViewModel
         * returns null until a model is stored.
         */
        public abstract void setDeveloperViewModel(com.aa.swipe.settings.DeveloperSettingsViewModel DeveloperViewModel);

        public com.aa.swipe.settings.DeveloperSettingsViewModel getDeveloperViewModel() {
                return mDeveloperViewModel;
        }

    /**
     * Like the other setters, the implementation lives in a subclass; the getter below returns
     * mShowProfileFiltersViewModel directly.
     */
    public abstract void setShowProfileFiltersViewModel(com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel showProfileFiltersViewModel);

    public com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel getShowProfileFiltersViewModel() {
        return mShowProfileFiltersViewModel;
    }
}
