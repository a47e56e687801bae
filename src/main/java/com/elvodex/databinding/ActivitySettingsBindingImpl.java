/*
 * Binds the settings screen to a SettingsViewModel, a DeveloperSettingsViewModel, a
 * ShowProfileFiltersViewModel and a BoostTimerViewModel, and drives three included bindings:
 * toolbar, rate-card buttons and show-me section. Each setter stores its model and sets a dirty
 * bit. executeBindings snapshots the bits, re-reads and re-registers only the flows and LiveData
 * behind them, and writes visibilities, texts and checked state under matching masks. Observed
 * sources report back through onFieldChange, local ids 0 to 10. Row clicks and the ads switch go
 * through onClick and onCheckedChanged as SettingsAction dispatches, while lifecycle owner,
 * pending checks, invalidation and execution are forwarded to the included bindings.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.core.configuration.AppBehavior;
import com.aa.swipe.core.configuration.AppBehaviorProvider;
import com.aa.swipe.generated.callback.CheckedChangeCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.VersionInfo;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel;
import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.settings.DeveloperSettingsViewModel;
import com.aa.swipe.settings.search.SearchPreferencesView;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.model.SettingsState;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.BoostTimerViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import visibility.ProfileVisibility;
import app.ui.SocialViewStyler;

public class ActivitySettingsBindingImpl extends SettingsBinding implements ClickCallback.ClickListener, CheckedChangeCallback.CheckedChangeListener {

    /**
     * Both tables are filled by the static block at the end of the class, which runs at class
     * initialization, before any constructor can pass them to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The id each callback receives is its field suffix minus 331; for example, mCallback332 is id
     * 1 (email notifications) and mCallback350 is id 19 (delete account). Id 4, mCallback335, is
     * the ads switch's checked-change callback.
     */
    private final View.OnClickListener mCallback338;
    private final View.OnClickListener mCallback342;
    private final View.OnClickListener mCallback343;
    private final View.OnClickListener mCallback339;
    private final View.OnClickListener mCallback336;
    private final View.OnClickListener mCallback348;
    private final View.OnClickListener mCallback340;
    private final View.OnClickListener mCallback349;
    private final View.OnClickListener mCallback337;
    private final View.OnClickListener mCallback341;
    private final View.OnClickListener mCallback346;
    private final View.OnClickListener mCallback334;
    private final View.OnClickListener mCallback350;
    private final View.OnClickListener mCallback347;
    private final CompoundButton.OnCheckedChangeListener mCallback335;
    private final View.OnClickListener mCallback332;
    private final View.OnClickListener mCallback344;
    private final View.OnClickListener mCallback345;
    private final View.OnClickListener mCallback333;
    /**
     * Bits: 1 state, 2 rate-card binding, 4 profile visibility, 8 profile-filters LiveData, 16
     * member-info model, 32 show-ads, 64 personalize badge, 128 dev settings, 256 toolbar, 512
     * show-me section, 1024 live-stream opt-out, 2048 filters model set, 8192 developer model set,
     * 16384 settings model set, 32768 full invalidation. Bits above 32768 are set only on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each mboundView number is that view's slot in the bindings array; these views have binding
     * expressions but no field in the superclass.
     */
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final FrameLayout mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final Switch mboundView23;
    @NonNull
    private final FrameLayout mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final FrameLayout mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final ImageView mboundView29;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final ImageView mboundView32;
    @NonNull
    private final FrameLayout mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final ImageView mboundView35;
    @NonNull
    private final FrameLayout mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final ImageView mboundView38;
    @NonNull
    private final FrameLayout mboundView39;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final ImageView mboundView41;
    @NonNull
    private final FrameLayout mboundView42;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final ImageView mboundView44;
    @NonNull
    private final FrameLayout mboundView45;
    @NonNull
    private final TextView mboundView46;
    @NonNull
    private final ImageView mboundView47;
    @NonNull
    private final View mboundView48;
    @NonNull
    private final FrameLayout mboundView49;
    @NonNull
    private final TextView mboundView50;
    @NonNull
    private final TextView mboundView52;
    @NonNull
    private final ImageView mboundView53;
    @NonNull
    private final View mboundView54;
    @NonNull
    private final FrameLayout mboundView55;
    @NonNull
    private final TextView mboundView56;
    @NonNull
    private final ImageView mboundView57;
    @NonNull
    private final View mboundView58;
    @NonNull
    private final FrameLayout mboundView59;
    @NonNull
    private final TextView mboundView60;
    @NonNull
    private final View mboundView61;
    @NonNull
    private final FrameLayout mboundView62;
    @NonNull
    private final View mboundView65;
    @NonNull
    private final TextView mboundView68;

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 85 slots, 0 to 84; 84 is the highest index and belongs to the toast container in the
        // static id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 observed local fields, ids 0 to 10, matching the cases of onFieldChange. Slots 70, 71
        // and 72 hold the included toolbar, rate-card and show-me bindings, matching the static
        // includes table.
        super(bindingComponent, view, 11, (TextView) bindings[69], (LinearLayout) bindings[83], (FrameLayout) bindings[21], (ConstraintLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[0], (SearchPreferencesView) bindings[73], (SearchPreferencesView) bindings[5], (Button) bindings[67], (FrameLayout) bindings[12], (LinearLayout) bindings[77], (TextView) bindings[75], (TextView) bindings[74], (ImageView) bindings[82], (Button) bindings[66], (FrameLayout) bindings[51], (LinearLayout) bindings[10], (LinearLayout) bindings[79], (View) bindings[76], (ImageView) bindings[64], (ImageView) bindings[81], (TextView) bindings[63], (LinearLayout) bindings[80], (LinearLayout) bindings[11], (FrameLayout) bindings[15], (RtnToastView) bindings[84], (View) bindings[6], (SettingsTiersBinding) bindings[71], (LinearLayout) bindings[78], (ShowMeSection) bindings[72], (View) bindings[4], (ScrollView) bindings[2], (ToolbarBinding) bindings[70]);
        // Fails when no binding component was passed, since executeBindings reaches its social
        // styler and view styler through mBindingComponent.
        this.ensureBindingComponentIsNotNull(SocialViewStyler.class);

        this.account.setTag(null);
        this.adsContainer.setTag(null);
        this.advancedPreferences.setTag(null);
        this.advancedPreferencesDescription.setTag(null);
        this.advancedPreferencesLabel.setTag(null);
        this.content.setTag(null);
        this.contentSearchPreferencesViewSocial.setTag(null);
        this.deleteCta.setTag(null);
        this.emailNotificationsContainer.setTag(null);
        this.logoutCta.setTag(null);
        this.manageSubContainer.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (Switch) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (FrameLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (FrameLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (FrameLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (FrameLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (FrameLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (FrameLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (ImageView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (FrameLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (ImageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (FrameLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (ImageView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (View) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (FrameLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (ImageView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (View) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (FrameLayout) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (ImageView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (View) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (FrameLayout) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView60 = (TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (View) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (FrameLayout) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView65 = (View) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView68 = (TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.oldAdvancedPreferences.setTag(null);
        this.personalizeBadge.setTag(null);
        this.personalizeText.setTag(null);
        this.profileFilters.setTag(null);
        this.pushNotificationsContainer.setTag(null);
        this.searchPreferencesDatingDivider.setTag(null);
        // Makes this binding the container of the included rate-card, show-me and toolbar
        // bindings; onFieldChange cases 1, 9 and 8 receive those bindings as the changed object.
        this.setContainedBinding(this.settingsRatecardButtons);
        this.setContainedBinding(this.showMeSection);
        this.socialSectionDivider.setTag(null);
        this.sv.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        // Callback objects are created once per binding and attached to views only in the
        // full-invalidation pass of executeBindings.
        this.mCallback338 = new ClickCallback(this, 7);
        this.mCallback342 = new ClickCallback(this, 11);
        this.mCallback343 = new ClickCallback(this, 12);
        this.mCallback339 = new ClickCallback(this, 8);
        this.mCallback336 = new ClickCallback(this, 5);
        this.mCallback348 = new ClickCallback(this, 17);
        this.mCallback340 = new ClickCallback(this, 9);
        this.mCallback349 = new ClickCallback(this, 18);
        this.mCallback337 = new ClickCallback(this, 6);
        this.mCallback341 = new ClickCallback(this, 10);
        this.mCallback346 = new ClickCallback(this, 15);
        this.mCallback334 = new ClickCallback(this, 3);
        this.mCallback350 = new ClickCallback(this, 19);
        this.mCallback347 = new ClickCallback(this, 16);
        this.mCallback335 = new CheckedChangeCallback(this, 4);
        this.mCallback332 = new ClickCallback(this, 1);
        this.mCallback344 = new ClickCallback(this, 13);
        this.mCallback345 = new ClickCallback(this, 14);
        this.mCallback333 = new ClickCallback(this, 2);
        // Starts with only bit 32768. Every mask tested in executeBindings contains it, so the
        // first bind reads all four models and attaches every listener.
        this.invalidateAll();
    }

    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<SettingsState> stateFlow, int fieldId) {
        // Only field id 0 sets bit 1 and returns true so that the base class schedules a rebind.
        // The other onChange methods follow the same pattern, each with its own bit.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Bit 2, like 256 from the toolbar and 512 from the show-me section, keeps hasPendingBindings
     * true until the next executeBindings clears mDirtyFlags; the included binding itself is
     * executed at the end of every pass.
     */
    public final boolean onChangeSettingsRatecardButtons(SettingsTiersBinding tiers, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Bit 4 re-reads the profile-visibility flow and passes the result to the rate-card binding
     * (mask 49156).
     */
    public final boolean onChangeViewModelProfileVisibility(kotlinx.coroutines.flow.MutableStateFlow<ProfileVisibility> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Bit 8 re-reads the filters LiveData and refreshes the three filter views (mask 34824).
     */
    public final boolean onChangeProfileFiltersVisible(LiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Bit 16 is also set by setMemberInfoViewModel; either way, mask 32784 passes the model to the
     * rate-card binding again.
     */
    private boolean onChangeMemberInfoViewModel(BoostTimerViewModel boostTimerViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 32 re-reads the show-ads flow and re-applies the switch's checked state (mask 49184).
     */
    public final boolean onChangeViewModelShowAds(kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Bit 64 re-reads the badge flow and updates personalizeBadge (mask 49216).
     */
    public final boolean onChangeViewModelPersonalizeBadgeVisible(kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    /**
     * Bit 128 refreshes the two developer-settings views, mboundView59 and mboundView61 (mask
     * 41088).
     */
    public final boolean onChangeDevSettingsVisible(kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        }
    }

    public final boolean onChangeShowMeSection(ShowMeSection searchPreferencesShowMeView, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        }
    }

    /**
     * Bit 1024 refreshes mboundView48 and mboundView49, the row wired to callback 13 (mask 50176).
     */
    public final boolean onChangeViewModelLiveStreamOptOutVisible(kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        }
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecyleOwner) {
        // Included bindings get the same owner, which LiveData-based bindings inside them need in
        // order to observe.
        super.setLifecycleOwner(lifecyleOwner);
        this.toolbar.setLifecycleOwner(lifecyleOwner);
        this.settingsRatecardButtons.setLifecycleOwner(lifecyleOwner);
        this.showMeSection.setLifecycleOwner(lifecyleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<SettingsState>) object, fieldId);
            case 1:
                return this.onChangeSettingsRatecardButtons((SettingsTiersBinding) object, fieldId);
            case 2:
                return this.onChangeViewModelProfileVisibility((kotlinx.coroutines.flow.MutableStateFlow<ProfileVisibility>) object, fieldId);
            case 3:
                return this.onChangeProfileFiltersVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return this.onChangeMemberInfoViewModel((BoostTimerViewModel) object, fieldId);
            case 5:
                return this.onChangeViewModelShowAds((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 6:
                return this.onChangeViewModelPersonalizeBadgeVisible((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 7:
                return this.onChangeDevSettingsVisible((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 8:
                return this.onChangeToolbar((ToolbarBinding) object, fieldId);
            case 9:
                return this.onChangeShowMeSection((ShowMeSection) object, fieldId);
            case 10:
                return this.onChangeViewModelLiveStreamOptOutVisible((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setDeveloperViewModel(@Nullable DeveloperSettingsViewModel developerViewModel) {
        this.mDeveloperViewModel = developerViewModel;
        synchronized(this) {
            // 8192 appears only in mask 41088, so a new developer model refreshes just the
            // developer-settings flow registration and its two views.
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setMemberInfoViewModel(@Nullable BoostTimerViewModel memberInfoViewModel) {
        // Registers the model as observed field 4 before storing it, so its own change
        // notifications arrive as onFieldChange case 4; passing null drops the previous
        // registration.
        this.updateRegistration(4, memberInfoViewModel);
        this.mMemberInfoViewModel = memberInfoViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setShowProfileFiltersViewModel(@Nullable ShowProfileFiltersViewModel showProfileFiltersViewModel) {
        this.mShowProfileFiltersViewModel = showProfileFiltersViewModel;
        synchronized(this) {
            // 2048 is in masks 34824 and 34816, so the filters LiveData is re-read and
            // re-observed, and the model is passed on to the show-me section.
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 16384 is in every mask built on 49152, so a new settings model re-reads all of its
            // values and moves each of its five flow registrations to it.
            this.mDirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so a caller that waits on this binding
        // also waits for the included ones.
        return this.toolbar.hasPendingBindings() || this.settingsRatecardButtons.hasPendingBindings() || this.showMeSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 32768, which every mask in executeBindings contains. The included bindings
            // are invalidated too, so they rebind fully when executeBindings runs them.
            this.mDirtyFlags = 32768L;
        }

        this.toolbar.invalidateAll();
        this.settingsRatecardButtons.invalidateAll();
        this.showMeSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        MviViewModel viewModel;
        // callbackId is the id given to each ClickCallback in the constructor. Each handled id
        // dispatches one SettingsAction to the settings model; with no model set, the click is
        // dropped.
        switch(callbackId) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.EmailClicked.INSTANCE);
                }
                break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.PushNotificationsClicked.INSTANCE);
                }
                break;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.ShareAppClicked.INSTANCE);
                }
                break;
            // Id 4 is the ads switch's CheckedChangeCallback, whose events arrive through
            // onCheckedChanged instead, so here it breaks like any unknown id.
            case 4:
            default:
                break;
            case 5:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.FaqClicked.INSTANCE);
                }
                break;
            case 6:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.FromMatchGroupClicked.INSTANCE);
                }
                break;
            case 7:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.ContactUsClicked.INSTANCE);
                }
                break;
            case 8:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.TermsOfUseClicked.INSTANCE);
                }
                break;
            case 9:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.PrivacyPolicyClicked.INSTANCE);
                }
                break;
            case 10:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.CommunityGuidelinesClicked.INSTANCE);
                }
                break;
            case 11:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.SafetyTipsClicked.INSTANCE);
                }
                break;
            case 12:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.CookiePolicyClicked.INSTANCE);
                }
                break;
            case 13:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.LiveStreamOptOutClicked.INSTANCE);
                }
                break;
            case 14:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.ManageSubscriptionClicked.INSTANCE);
                }
                break;
            case 15:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.RestorePurchasesClicked.INSTANCE);
                }
                break;
            case 16:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.DevSettingsClicked.INSTANCE);
                }
                break;
            case 17:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.CMPSettingsClicked.INSTANCE);
                }
                break;
            case 18:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.LogoutClicked.INSTANCE);
                }
                break;
            case 19:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SettingsAction.OnDeleteAccountClicked.INSTANCE);
                }
        }

    }

    @Override
    public final void onCheckedChanged(int callbackId, CompoundButton button, boolean checked) {
        // Only one checked-change callback exists, so callbackId and button are not consulted; the
        // new checked value goes into the ShowAdsToggleChanged action for the settings model.
        MviViewModel viewModel = mViewModel;
        if (viewModel != null) {
            SettingsAction.ShowAdsToggleChanged.updateShowAdsToggleChanged(checked);
            viewModel.dispatch(SettingsAction.ShowAdsToggleChanged.updateShowAdsToggleChanged(checked));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter or emission during this pass
            // adds bits that trigger another pass rather than being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each model is read once into a local, so a single pass binds from one consistent set of
        // models even if a setter runs meanwhile.
        BoostTimerViewModel memberInfoViewModel = mMemberInfoViewModel;
        ShowProfileFiltersViewModel showProfileFiltersViewModel = mShowProfileFiltersViewModel;
        DeveloperSettingsViewModel developerViewModel = mDeveloperViewModel;
        SettingsViewModel viewModel = mViewModel;
        boolean profileFiltersVisible;
        // 34824 = 32768 invalidation + 2048 filters model set + 8 LiveData emitted.
        if ((dirtyFlags & 34824L) != 0L) {
            LiveData<Boolean> profileFiltersVisibleData;
            if (showProfileFiltersViewModel != null) {
                profileFiltersVisibleData = showProfileFiltersViewModel.getProfileFiltersVisible();
            } else {
                profileFiltersVisibleData = null;
            }

            // Re-registering at field 3 moves observation to the current model's LiveData, or
            // drops it when there is none; safeUnbox turns a null value into false, hiding the
            // filter views.
            this.updateLiveDataRegistration(3, profileFiltersVisibleData);
            profileFiltersVisible = safeUnbox(profileFiltersVisibleData != null ? profileFiltersVisibleData.getValue() : null);
        } else {
            profileFiltersVisible = false;
        }

        boolean devSettingsVisible;
        // 41088 = 32768 + 8192 developer model set + 128 flow emitted; a missing model, flow or
        // value gives false.
        if ((dirtyFlags & 41088L) != 0L) {
            kotlinx.coroutines.flow.StateFlow<Boolean> devSettingsVisibleFlow;
            if (developerViewModel != null) {
                devSettingsVisibleFlow = developerViewModel.getDevSettingsVisible();
            } else {
                devSettingsVisibleFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, devSettingsVisibleFlow);
            devSettingsVisible = safeUnbox(devSettingsVisibleFlow != null ? devSettingsVisibleFlow.getValue() : null);
        } else {
            devSettingsVisible = false;
        }

        int cmpSettingsVisibility;
        boolean subscribed;
        boolean adsToggleAvailable;
        String accountText;
        boolean restorePurchasesVisible;
        boolean personalizeBadgeVisible;
        boolean cmpSettingsVisible;
        boolean shareVisibility;
        int loadingVisibility;
        boolean profileVisible;
        String versionText;
        int contentVisibility;
        boolean showAdsChecked;
        boolean liveStreamOptOutVisible;
        // 50277 is the union of the settings-model bits used below: 1, 4, 32, 64, 1024, 16384 and
        // 32768. Each inner block tests its own subset and otherwise leaves defaults that are
        // never written, because every apply step later uses the same mask as its computation.
        if ((dirtyFlags & 50277L) != 0L) {
            // 49153 = state emitted (1) + model set + invalidation. With no state, both booleans
            // are false and both visibility ints are 0, which is View.VISIBLE.
            if ((dirtyFlags & 49153L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<SettingsState> stateFlow;
                if (viewModel != null) {
                    stateFlow = viewModel.getState();
                } else {
                    stateFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                SettingsState state;
                if (stateFlow != null) {
                    state = stateFlow.getValue();
                } else {
                    state = null;
                }

                if (state != null) {
                    cmpSettingsVisible = state.getCmpSettingsVisible();
                    contentVisibility = state.getContentVisibility();
                    loadingVisibility = state.getLoadingVisibility();
                    shareVisibility = state.getShareVisibility();
                } else {
                    shareVisibility = false;
                    cmpSettingsVisible = false;
                    contentVisibility = 0;
                    loadingVisibility = 0;
                }

                if ((dirtyFlags & 49153L) != 0L) {
                    if (cmpSettingsVisible) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }

                // Example: cmpSettingsVisible true gives View.VISIBLE for mboundView65 and false
                // gives View.GONE; the same boolean drives mboundView62, the callback-17 row,
                // through setVisibleOrGone.
                cmpSettingsVisibility = cmpSettingsVisible ? View.VISIBLE : View.GONE;
            } else {
                shareVisibility = false;
                cmpSettingsVisible = false;
                cmpSettingsVisibility = 0;
                contentVisibility = 0;
                loadingVisibility = 0;
            }

            // 49152 covers values read directly from the model rather than observed, so they
            // refresh only when the model is set or everything is invalidated; emissions from the
            // model's flows do not re-read them.
            if ((dirtyFlags & 49152L) != 0L) {
                VersionInfo versionInfo;
                if (viewModel != null) {
                    versionInfo = viewModel.getVersionInfo();
                    accountText = viewModel.getUserId();
                    subscribed = viewModel.isSubscribed();
                    restorePurchasesVisible = viewModel.isMonetizationEligible();
                    adsToggleAvailable = viewModel.isAdToggleVisible();
                } else {
                    subscribed = false;
                    restorePurchasesVisible = false;
                    adsToggleAvailable = false;
                    versionInfo = null;
                    accountText = null;
                }

                if ((dirtyFlags & 49152L) != 0L) {
                    // The subscribed and ads-toggle results are recorded as extra bits on the
                    // local copy (1048576 or 2097152, and 65536 or 131072), and later steps read
                    // those bits to decide the ads and manage-subscription rows.
                    if (subscribed) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }

                if ((dirtyFlags & 49152L) != 0L) {
                    if (adsToggleAvailable) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                String versionName;
                String versionCode;
                String debugBuild;
                String environment;
                // Missing version info leaves all four parts null before they are formatted.
                if (versionInfo != null) {
                    versionName = versionInfo.getVersionName();
                    debugBuild = versionInfo.getDebugBuild();
                    environment = versionInfo.getEnvironment();
                    versionCode = versionInfo.getVersionCode();
                } else {
                    environment = null;
                    versionName = null;
                    debugBuild = null;
                    versionCode = null;
                }

                // Fills a string resource with four values in the order name, debug build, code,
                // environment; the result becomes mboundView68's text.
                versionText = String.format(this.mboundView68.getResources().getString(2131953472), versionName, debugBuild, versionCode, environment);
            } else {
                versionText = null;
                accountText = null;
                subscribed = false;
                restorePurchasesVisible = false;
                adsToggleAvailable = false;
            }

            // 49156 adds the profile-visibility flow (bit 4). A null model, flow or value gives
            // false, which is passed to the rate-card binding.
            if ((dirtyFlags & 49156L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<ProfileVisibility> profileVisibilityFlow;
                if (viewModel != null) {
                    profileVisibilityFlow = viewModel.getUserVisibility();
                } else {
                    profileVisibilityFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, profileVisibilityFlow);
                ProfileVisibility profileVisibility;
                if (profileVisibilityFlow != null) {
                    profileVisibility = profileVisibilityFlow.getValue();
                } else {
                    profileVisibility = null;
                }

                if (profileVisibility != null) {
                    profileVisible = profileVisibility.isVisible();
                } else {
                    profileVisible = false;
                }
            } else {
                profileVisible = false;
            }

            // 49184 adds the show-ads flow (bit 32), whose value sets the ads switch's checked
            // state.
            if ((dirtyFlags & 49184L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> showAdsFlow;
                if (viewModel != null) {
                    showAdsFlow = viewModel.getAdsEnabled();
                } else {
                    showAdsFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, showAdsFlow);
                showAdsChecked = safeUnbox(showAdsFlow != null ? showAdsFlow.getValue() : null);
            } else {
                showAdsChecked = false;
            }

            // 49216 adds the badge flow (bit 64); a null anywhere hides personalizeBadge.
            if ((dirtyFlags & 49216L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> personalizeBadgeFlow;
                if (viewModel != null) {
                    personalizeBadgeFlow = viewModel.getCmpBadgeVisible();
                } else {
                    personalizeBadgeFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, personalizeBadgeFlow);
                personalizeBadgeVisible = safeUnbox(personalizeBadgeFlow != null ? personalizeBadgeFlow.getValue() : null);
            } else {
                personalizeBadgeVisible = false;
            }

            // 50176 adds the opt-out flow (bit 1024), which shows or hides mboundView48 and
            // mboundView49 together.
            if ((dirtyFlags & 50176L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> liveStreamOptOutFlow;
                if (viewModel != null) {
                    liveStreamOptOutFlow = viewModel.getStopLiveSettingVisible();
                } else {
                    liveStreamOptOutFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, liveStreamOptOutFlow);
                liveStreamOptOutVisible = safeUnbox(liveStreamOptOutFlow != null ? liveStreamOptOutFlow.getValue() : null);
            } else {
                liveStreamOptOutVisible = false;
            }
        } else {
            // None of the settings-model bits are set, so these defaults are never written to
            // views.
            restorePurchasesVisible = false;
            liveStreamOptOutVisible = false;
            versionText = null;
            contentVisibility = 0;
            loadingVisibility = 0;
            shareVisibility = false;
            cmpSettingsVisible = false;
            showAdsChecked = false;
            accountText = null;
            cmpSettingsVisibility = 0;
            profileVisible = false;
            subscribed = false;
            personalizeBadgeVisible = false;
            adsToggleAvailable = false;
        }

        // The remaining flags decide the manage subscription and ads rows
        boolean subscriptionManageable;
        // Bit 1048576 means the user is not subscribed; then a monetization-eligible user still
        // counts as having a manageable subscription.
        if ((dirtyFlags & 1048576L) != 0L && viewModel != null) {
            subscriptionManageable = viewModel.isMonetizationEligible();
        } else {
            subscriptionManageable = false;
        }

        AppBehavior appBehavior;
        boolean adsVisible;
        // Bit 131072 means the ads toggle is available; the ads row then follows the app-wide
        // AppBehavior setting, and stays hidden when no AppBehavior is provided.
        if ((dirtyFlags & 131072L) != 0L && (appBehavior = AppBehaviorProvider.INSTANCE.getAppBehavior()) != null) {
            adsVisible = appBehavior.isAdsEnabled();
        } else {
            adsVisible = false;
        }

        // Example: subscribed true makes manageable true; subscribed false with eligible true also
        // gives true; both false give false and set bit 4194304. For ads, an unavailable toggle
        // forces adsVisible false whatever AppBehavior says.
        if ((dirtyFlags & 49152L) != 0L) {
            if (!adsToggleAvailable) {
                adsVisible = false;
            }

            if (subscribed) {
                subscriptionManageable = true;
            }

            if ((dirtyFlags & 49152L) != 0L) {
                if (subscriptionManageable) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }
        } else {
            adsVisible = false;
            subscriptionManageable = false;
        }

        // Under bit 4194304 eligibility is checked again, but manageable was false only when
        // eligibility was false, so in effect the row shows when the user is subscribed or
        // eligible.
        boolean canManageSubscription = (dirtyFlags & 4194304L) != 0L && viewModel != null ? viewModel.isMonetizationEligible() : false;

        boolean manageSubscriptionVisible;
        if ((dirtyFlags & 49152L) != 0L) {
            manageSubscriptionVisible = subscriptionManageable ? true : canManageSubscription;
        } else {
            manageSubscriptionVisible = false;
        }

        // manageSubContainer and mboundView54 share one visibility, and mboundView55 (callback 15)
        // and mboundView58 share another. The settings model is also pushed into both included
        // sections here.
        if ((dirtyFlags & 49152L) != 0L) {
            TextViewBindingAdapter.setText(this.account, accountText);
            ViewExtensionsKt.setVisibleOrGone(this.adsContainer, adsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.manageSubContainer, manageSubscriptionVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView54, manageSubscriptionVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView55, restorePurchasesVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView58, restorePurchasesVisible);
            TextViewBindingAdapter.setText(this.mboundView68, versionText);
            this.settingsRatecardButtons.setSettingsViewModel(viewModel);
            this.showMeSection.setViewModel(viewModel);
        }

        // Runs only on full invalidation: attaches every row's click callback and the switch's
        // checked listener, and applies styling through the binding component's stylers.
        if ((dirtyFlags & 32768L) != 0L) {
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.advancedPreferences, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.contentSearchPreferencesViewSocial, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForNonSocial(this.contentSearchPreferencesViewSocial, false);
            this.deleteCta.setOnClickListener(this.mCallback350);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.deleteCta, true);
            this.emailNotificationsContainer.setOnClickListener(this.mCallback332);
            this.logoutCta.setOnClickListener(this.mCallback349);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.logoutCta, true);
            this.manageSubContainer.setOnClickListener(this.mCallback345);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView13, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView14, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView16, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView17, false);
            this.mboundView18.setOnClickListener(this.mCallback334);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView19, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView20, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView22, true);
            // Attaches the switch's checked-change callback; its checked value is set separately
            // under mask 49184.
            CompoundButtonBindingAdapter.setListeners(this.mboundView23, this.mCallback335, null);
            this.mboundView24.setOnClickListener(this.mCallback336);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView25, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView26, false);
            this.mboundView27.setOnClickListener(this.mCallback337);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView28, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView29, false);
            this.mboundView30.setOnClickListener(this.mCallback338);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView31, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView32, false);
            this.mboundView33.setOnClickListener(this.mCallback339);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView34, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView35, false);
            this.mboundView36.setOnClickListener(this.mCallback340);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView37, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView38, false);
            this.mboundView39.setOnClickListener(this.mCallback341);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView40, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView41, false);
            this.mboundView42.setOnClickListener(this.mCallback342);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView43, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView44, false);
            this.mboundView45.setOnClickListener(this.mCallback343);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView46, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView47, false);
            this.mboundView49.setOnClickListener(this.mCallback344);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView50, true);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView52, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView53, false);
            this.mboundView55.setOnClickListener(this.mCallback346);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView56, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView57, false);
            this.mboundView59.setOnClickListener(this.mCallback347);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView60, true);
            this.mboundView62.setOnClickListener(this.mCallback348);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.oldAdvancedPreferences, false);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.personalizeText, true);
            this.pushNotificationsContainer.setOnClickListener(this.mCallback333);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocialOrEmpty(this.searchPreferencesDatingDivider, false);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.socialSectionDivider, true);
        }

        if ((dirtyFlags & 34824L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.advancedPreferencesDescription, profileFiltersVisible);
            ViewExtensionsKt.setVisibleOrGone(this.advancedPreferencesLabel, profileFiltersVisible);
            ViewExtensionsKt.setVisibleOrGone(this.profileFilters, profileFiltersVisible);
        }

        // State-driven views: the progress indicator, the share row mboundView18 (callback 3),
        // mboundView62 (callback 17), mboundView65, and the scroll view sv.
        if ((dirtyFlags & 49153L) != 0L) {
            this.mboundView1.setVisibility(loadingVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView18, shareVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView62, cmpSettingsVisible);
            this.mboundView65.setVisibility(cmpSettingsVisibility);
            this.sv.setVisibility(contentVisibility);
        }

        if ((dirtyFlags & 49184L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView23, showAdsChecked);
        }

        if ((dirtyFlags & 50176L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView48, liveStreamOptOutVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView49, liveStreamOptOutVisible);
        }

        // mboundView59 is the row wired to callback 16; it and mboundView61 follow the developer
        // model's flag.
        if ((dirtyFlags & 41088L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView59, devSettingsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView61, devSettingsVisible);
        }

        if ((dirtyFlags & 49216L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.personalizeBadge, personalizeBadgeVisible);
        }

        // 32784 = invalidation + bit 16; the member-info model reaches the rate-card binding only
        // through this step.
        if ((dirtyFlags & 32784L) != 0L) {
            this.settingsRatecardButtons.setMemberInfoViewModel(memberInfoViewModel);
        }

        if ((dirtyFlags & 49156L) != 0L) {
            this.settingsRatecardButtons.setUserVisibility(profileVisible);
        }

        // 34816 = invalidation + 2048, so the show-me section always holds the current filters
        // model.
        if ((dirtyFlags & 34816L) != 0L) {
            this.showMeSection.setShowProfileFiltersViewModel(showProfileFiltersViewModel);
        }

        // Included bindings run last, after their inputs above were set, so they bind with this
        // pass's values.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.settingsRatecardButtons);
        executeBindingsOn(this.showMeSection);
    }

    // Included layouts and the ids of views that are looked up but not bound
    static {
        // 85 matches the bindings array size. Index 0, the root, includes the toolbar at slot 70;
        // index 3, mboundView3, includes the rate-card buttons at 71 and the visibility item at
        // 72.
        IncludedLayouts includes = new IncludedLayouts(85);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{70}, new int[]{R.layout.toolbar});
        includes.setIncludes(3, new String[]{"settings_ratecard_buttons", "settings_visibility_item"}, new int[]{71, 72}, new int[]{R.layout.settings_ratecard_buttons, R.layout.settings_visibility_item});
        // Views with ids but no expressions take slots 73 to 84, and the constructor passes each
        // one to the superclass by that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseAmount, 73);
        sViewsWithIds.put(R.id.strongerHasShuffle, 74);
        sViewsWithIds.put(R.id.strongerIsPaidOn, 75);
        sViewsWithIds.put(R.id.tv_today_remaining, 76);
        sViewsWithIds.put(R.id.strongerHasShuffleOff, 77);
        sViewsWithIds.put(R.id.strongerShuffleBottom, 78);
        sViewsWithIds.put(R.id.tv_expired, 79);
        sViewsWithIds.put(R.id.strongerBoostInfo, 80);
        sViewsWithIds.put(R.id.strongerInfoIcon, 81);
        sViewsWithIds.put(R.id.strongerSFF, 82);
        sViewsWithIds.put(R.id.adMonetizationContainer, 83);
        sViewsWithIds.put(R.id.toastContainer, 84);
    }
}
