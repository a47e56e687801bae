/*
 * Binds a developer-settings dialog to a DeveloperSettingsViewModel in both directions. The
 * constructor maps the inflated layout into a 35-slot array, hands the named views to the
 * superclass and keeps five unnamed controls locally. It builds inverse listeners and click
 * callbacks before calling invalidateAll. Changes arrive through onFieldChange, which sets bits in
 * mDirtyFlags under the object lock; executeBindings then takes and clears those bits and writes
 * only the views whose bits are set. Spinner, checkbox and text edits flow back to the view model
 * through the inverse listeners, and the ad status StateFlow is re-registered on each status or
 * full pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.adstatus.AdStatus;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.settings.DeveloperSettingsViewModel;
import com.aa.swipe.settings.SpinnerBindingAdapters;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;

public class DialogDevSettingsBindingImpl extends DeveloperSettingsBinding implements ClickCallback.ClickListener {

    /**
     * Describes the one included layout: slot 3 holds an include tagged
     * item_user_full_screen_photo whose binding goes to slot 18, inflated from swipe_card_overlay.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 19 through 34 for views that mapBindings locates by
     * id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Controls held only in this class rather than in the superclass: the scroll root, plus the
     * four spinners and the checkbox whose values are two-way bound.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final Spinner mboundView10;
    @NonNull
    private final Spinner mboundView11;
    @NonNull
    private final Spinner mboundView12;
    @NonNull
    private final CheckBox mboundView13;
    @NonNull
    private final Spinner mboundView9;
    /**
     * Each callback is built with this binding as listener and a fixed id from 1 to 8;
     * executeBindings attaches them to buttons only on a full pass.
     */
    private final View.OnClickListener mCallback322;
    private final View.OnClickListener mCallback318;
    private final View.OnClickListener mCallback315;
    private final View.OnClickListener mCallback319;
    private final View.OnClickListener mCallback316;
    private final View.OnClickListener mCallback320;
    private final View.OnClickListener mCallback321;
    private final View.OnClickListener mCallback317;
    /**
     * Inverse listeners, one per two-way bound control; each reads the control's current value and
     * writes it into the view model, doing nothing while the view model is null.
     */
    private InverseBindingListener developerSettingsHashedTrailEdittextandroidTextAttrChanged;
    private InverseBindingListener mboundView10selectedValueAttrChanged;
    private InverseBindingListener mboundView11selectedValueAttrChanged;
    private InverseBindingListener mboundView12selectedValueAttrChanged;
    private InverseBindingListener mboundView13androidCheckedAttrChanged;
    private InverseBindingListener mboundView9selectedValueAttrChanged;
    /**
     * Pending-change bits, guarded by the object lock: 0x1 for the included photo binding, 0x2 for
     * the ad status flow, 0x10 for a full invalidation. executeBindings also treats 0x8 like 0x10
     * when re-reading view-model values.
     */
    private long mDirtyFlags;

    public DialogDevSettingsBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree and returns 35 views indexed by binding slot, using
        // sIncludes and sViewsWithIds to place them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, DialogDevSettingsBindingImpl.sViewsWithIds));
    }

    private DialogDevSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 reserves observed local fields 0 (photo binding) and 1 (status flow), matching the
        // cases in onFieldChange; each array index must match the slot mapBindings assigned.
        super(bindingComponent, root, 2, (TextView) bindings[31], (TextView) bindings[29], (TextView) bindings[8],
                (TextView) bindings[28], (TextView) bindings[7], (TextView) bindings[27], (EditText) bindings[6],
                (TextView) bindings[22], (ImageView) bindings[21], (LinearLayout) bindings[1], (TextView) bindings[2],
                (RecyclerView) bindings[24], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[19], (TextView) bindings[23], (RelativeLayout) bindings[20],
                (TextView) bindings[33], (Button) bindings[15], (Button) bindings[4], (EditText) bindings[25],
                (Button) bindings[5], (TextView) bindings[30], (TextView) bindings[32], (Button) bindings[14],
                (Button) bindings[16], (SwipeCardOverlayBinding) bindings[18], (TextView) bindings[34],
                (Button) bindings[17]);
        // Created before invalidateAll so the first pass can attach it as a text watcher; each
        // text edit stores the string as the view model's trailing salt.
        developerSettingsHashedTrailEdittextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(DialogDevSettingsBindingImpl.this.developerSettingsHashedTrailEdittext);
                final DeveloperSettingsViewModel mDeveloperViewModel = DialogDevSettingsBindingImpl.this.mDeveloperViewModel;
                if (mDeveloperViewModel != null) {
                    mDeveloperViewModel.setTrailingSalt(textString);
                }
            }
        };
        mboundView10selectedValueAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the selection through the static accessor and stores it as the
                // monetization level, which executeBindings also reads back into this spinner.
                final String spinnerSelection = SpinnerBindingAdapters.getSpinnerSelection(DialogDevSettingsBindingImpl.getMboundView10(DialogDevSettingsBindingImpl.this));
                final DeveloperSettingsViewModel mDeveloperViewModel = DialogDevSettingsBindingImpl.this.mDeveloperViewModel;
                if (mDeveloperViewModel != null) {
                    mDeveloperViewModel.setMonetizationLevel(spinnerSelection);
                }
            }
        };
        mboundView11selectedValueAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String spinnerSelection = SpinnerBindingAdapters.getSpinnerSelection(DialogDevSettingsBindingImpl.getMboundView11(DialogDevSettingsBindingImpl.this));
                final DeveloperSettingsViewModel mDeveloperViewModel = DialogDevSettingsBindingImpl.this.mDeveloperViewModel;
                if (mDeveloperViewModel != null) {
                    mDeveloperViewModel.setPaymentPreferenceOverride(spinnerSelection);
                }
            }
        };
        mboundView12selectedValueAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String spinnerSelection = SpinnerBindingAdapters.getSpinnerSelection(DialogDevSettingsBindingImpl.getMboundView12(DialogDevSettingsBindingImpl.this));
                final DeveloperSettingsViewModel mDeveloperViewModel = DialogDevSettingsBindingImpl.this.mDeveloperViewModel;
                if (mDeveloperViewModel != null) {
                    mDeveloperViewModel.setSwipeNum(spinnerSelection);
                }
            }
        };
        // Pushes the checkbox state into setIndicator; on rebinding, getIndicatorFlow supplies the
        // value shown.
        mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean checked = DialogDevSettingsBindingImpl.getMboundView13(DialogDevSettingsBindingImpl.this).isChecked();
                final DeveloperSettingsViewModel mDeveloperViewModel = DialogDevSettingsBindingImpl.this.mDeveloperViewModel;
                if (mDeveloperViewModel != null) {
                    mDeveloperViewModel.setIndicator(checked);
                }
            }
        };
        mboundView9selectedValueAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String spinnerSelection = SpinnerBindingAdapters.getSpinnerSelection(DialogDevSettingsBindingImpl.getMboundView9(DialogDevSettingsBindingImpl.this));
                final DeveloperSettingsViewModel mDeveloperViewModel = DialogDevSettingsBindingImpl.this.mDeveloperViewModel;
                if (mDeveloperViewModel != null) {
                    mDeveloperViewModel.setDfpAdSource(spinnerSelection);
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites it
        // with 0x10.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        adStatusValue.setTag((Object) null);
        developerSettingsHashedIdValue.setTag((Object) null);
        developerSettingsHashedTrailEdittext.setTag((Object) null);
        dialogDevSettingsClearBackRoot.setTag((Object) null);
        dialogDevSettingsDone.setTag((Object) null);
        dialogDevSettingsInjectUserRoot.setTag((Object) null);
        hide.setTag((Object) null);
        injectUserCheckCta.setTag((Object) null);
        injectUserRemoveCta.setTag((Object) null);
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag((Object) null);
        mboundView10 = (Spinner) bindings[10];
        mboundView10.setTag((Object) null);
        mboundView11 = (Spinner) bindings[11];
        mboundView11.setTag((Object) null);
        mboundView12 = (Spinner) bindings[12];
        mboundView12.setTag((Object) null);
        mboundView13 = (CheckBox) bindings[13];
        mboundView13.setTag((Object) null);
        mboundView9 = (Spinner) bindings[9];
        mboundView9.setTag((Object) null);
        reset.setTag((Object) null);
        showFeatureFlags.setTag((Object) null);
        // Registers the included photo binding as a child of this one.
        setContainedBinding(singleUserPhoto);
        userInjectCta.setTag((Object) null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Ids map to views in executeBindings: 1 clear-back root, 2 done, 3 inject check, 4 inject
        // remove, 5 reset, 6 hide, 7 show feature flags, 8 user inject.
        mCallback322 = new ClickCallback((ClickCallback.ClickListener) this, 8);
        mCallback318 = new ClickCallback((ClickCallback.ClickListener) this, 4);
        mCallback315 = new ClickCallback((ClickCallback.ClickListener) this, 1);
        mCallback319 = new ClickCallback((ClickCallback.ClickListener) this, 5);
        mCallback316 = new ClickCallback((ClickCallback.ClickListener) this, 2);
        mCallback320 = new ClickCallback((ClickCallback.ClickListener) this, 6);
        mCallback321 = new ClickCallback((ClickCallback.ClickListener) this, 7);
        mCallback317 = new ClickCallback((ClickCallback.ClickListener) this, 3);
        // Runs last so every field the first pass reads is already set; it schedules that pass
        // rather than running it inline.
        invalidateAll();
    }

    /**
     * These static accessors let the anonymous inverse listeners read the private spinner and
     * checkbox fields.
     */
    public static Spinner getMboundView10(final DialogDevSettingsBindingImpl developerSettingsBinding2) {
        return developerSettingsBinding2.mboundView10;
    }

    public static Spinner getMboundView11(final DialogDevSettingsBindingImpl developerSettingsBinding2) {
        return developerSettingsBinding2.mboundView11;
    }

    public static Spinner getMboundView12(final DialogDevSettingsBindingImpl developerSettingsBinding2) {
        return developerSettingsBinding2.mboundView12;
    }

    public static CheckBox getMboundView13(final DialogDevSettingsBindingImpl developerSettingsBinding2) {
        return developerSettingsBinding2.mboundView13;
    }

    public static Spinner getMboundView9(final DialogDevSettingsBindingImpl developerSettingsBinding2) {
        return developerSettingsBinding2.mboundView9;
    }

    static {
        (sIncludes = new IncludedLayouts(35)).setIncludes(3, new String[]{"item_user_full_screen_photo"}, new int[]{18}, new int[]{R.layout.swipe_card_overlay});
        // Keys are resource ids of views located by id, and values are their slots in the bindings
        // array; for example, the first entry goes to slot 19.
        sViewsWithIds = new SparseIntArray();
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362311, 19);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362313, 20);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362305, 21);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362304, 22);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362312, 23);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362308, 24);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362662, 25);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362309, 26);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362301, 27);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362299, 28);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131361898, 29);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131363001, 30);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131361895, 31);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131363084, 32);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131362445, 33);
        DialogDevSettingsBindingImpl.sViewsWithIds.put(2131363632, 34);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the check on this binding's own flags is locked; the included binding is asked
        // afterwards, and pending work in either one returns true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (singleUserPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any partial bits are replaced by 0x10, which falls inside all
            // three masks in executeBindings and so triggers value writes and listener wiring.
            mDirtyFlags = 16L;
        }
        // The included binding is invalidated separately because its state is not tracked by this
        // binding's flags.
        singleUserPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the photo binding and 1 the ad status flow; any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return onChangeViewModelStatus((StateFlow<AdStatus>) object, fieldId);
            }
            case 0: {
                return onChangeUserPhoto((SwipeCardOverlayBinding) object, fieldId);
            }
        }
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default:
                return;
        }
    }

    public final boolean onChangeViewModelStatus(final StateFlow<AdStatus> stateFlow, final int fieldId) {
        // Field id 0 is the whole-object change; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the bit that executeBindings tests for the status text; returning true asks
                // for a rebind to be scheduled.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeUserPhoto(final SwipeCardOverlayBinding swipeCardOverlayBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is outside every mask tested in executeBindings, so the pass it triggers
                // only reaches the final executeBindingsOn call for the photo binding.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DeveloperSettingsViewModel mDeveloperViewModel = this.mDeveloperViewModel;
        // Mask 0x1A combines 0x2, 0x8 and 0x10. Example: a status emission leaves flags at 0x2, so
        // 0x1A & 0x2 is nonzero and the status text is refreshed, but 0x18 & 0x2 is 0, so the
        // spinners, checkbox and text fields are left untouched.
        final long adStatusDirtyFlags = 0x1AL & mDirtyFlags;
        String secondSpinnerValue;
        String fourthSpinnerValue;
        String hashedId;
        String firstSpinnerValue;
        String thirdSpinnerValue;
        boolean checkBoxChecked;
        String adStatusName;
        String hashedTrail;
        if (adStatusDirtyFlags != 0x0L) {
            // View-model values are read only on a 0x8 or 0x10 pass when a view model exists;
            // otherwise they default to null and false, and those defaults reach the views only
            // when 0x18 is set without a view model.
            if ((mDirtyFlags & 0x18L) != 0x0L && mDeveloperViewModel != null) {
                secondSpinnerValue = mDeveloperViewModel.getMonetizationLevel();
                fourthSpinnerValue = mDeveloperViewModel.getSwipeNumFlow();
                hashedId = mDeveloperViewModel.computeSignature();
                firstSpinnerValue = mDeveloperViewModel.getDfpAdSourceFlow();
                thirdSpinnerValue = mDeveloperViewModel.getPaymentPreferenceOverrideFlow();
                checkBoxChecked = mDeveloperViewModel.getIndicatorFlow();
                hashedTrail = mDeveloperViewModel.getTrailingSaltFlow();
            }
            else {
                checkBoxChecked = false;
                secondSpinnerValue = null;
                fourthSpinnerValue = null;
                hashedId = null;
                firstSpinnerValue = null;
                thirdSpinnerValue = null;
                hashedTrail = null;
            }
            StateFlow<AdStatus> m2;
            if (mDeveloperViewModel != null) {
                m2 = mDeveloperViewModel.getAdsConfigFlow();
            }
            else {
                m2 = null;
            }
            // Binds whatever flow the view model exposes to local field 1, replacing any earlier
            // registration, so emissions come back through onFieldChange; a null flow drops the
            // registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, m2);
            AdStatus value = null;
            if (m2 != null) {
                value = m2.getValue();
            }
            String name = null;
            // The status text is the constant's name, or null when there is no view model, no flow
            // or no value.
            if (value != null) {
                name = value.name();
            }
            adStatusName = name;
        }
        else {
            // These defaults are never written, because reaching here means 0x1A & flags is zero,
            // so the 0x18 and 0x10 masks below are zero too.
            checkBoxChecked = false;
            hashedTrail = null;
            adStatusName = null;
            secondSpinnerValue = null;
            fourthSpinnerValue = null;
            hashedId = null;
            firstSpinnerValue = null;
            thirdSpinnerValue = null;
        }
        if (adStatusDirtyFlags != 0x0L) {
            TextViewBindingAdapter.setText(adStatusValue, adStatusName);
        }
        // Each spinner is bound with its value and its inverse listener together, so user
        // selections flow back into the matching view-model setter.
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            TextViewBindingAdapter.setText(developerSettingsHashedIdValue, hashedId);
            TextViewBindingAdapter.setText(developerSettingsHashedTrailEdittext, hashedTrail);
            SpinnerBindingAdapters.bindSpinnerSelection(mboundView10, secondSpinnerValue, mboundView10selectedValueAttrChanged);
            SpinnerBindingAdapters.bindSpinnerSelection(mboundView11, thirdSpinnerValue, mboundView11selectedValueAttrChanged);
            SpinnerBindingAdapters.bindSpinnerSelection(mboundView12, fourthSpinnerValue, mboundView12selectedValueAttrChanged);
            CompoundButtonBindingAdapter.setChecked(mboundView13, checkBoxChecked);
            SpinnerBindingAdapters.bindSpinnerSelection(mboundView9, firstSpinnerValue, mboundView9selectedValueAttrChanged);
        }
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // Listener wiring runs only on the 0x10 pass, so it happens once per invalidation
            // rather than on every value change.
            TextViewBindingAdapter.setTextWatcher(developerSettingsHashedTrailEdittext, null, null, null, developerSettingsHashedTrailEdittextandroidTextAttrChanged);
            // The clear-back, done, show-feature-flags and user-inject views use the debounced
            // helper; hide, the inject check and remove buttons and reset get plain click
            // listeners.
            ViewExtensionsKt.setDebouncedClickListener(dialogDevSettingsClearBackRoot, mCallback315);
            ViewExtensionsKt.setDebouncedClickListener(dialogDevSettingsDone, mCallback316);
            hide.setOnClickListener(mCallback320);
            injectUserCheckCta.setOnClickListener(mCallback317);
            injectUserRemoveCta.setOnClickListener(mCallback318);
            CompoundButtonBindingAdapter.setListeners(mboundView13, null, mboundView13androidCheckedAttrChanged);
            reset.setOnClickListener(mCallback319);
            ViewExtensionsKt.setDebouncedClickListener(showFeatureFlags, mCallback321);
            ViewExtensionsKt.setDebouncedClickListener(userInjectCta, mCallback322);
        }
        // Runs on every pass, so the included photo binding applies its own pending changes even
        // when none of this binding's masks matched.
        ViewDataBinding.executeBindingsOn(singleUserPhoto);
    }
}
