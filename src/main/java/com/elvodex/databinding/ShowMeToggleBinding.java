/*
 * Binds a section layout to a SettingsViewModel. A text view, a switch, an icon and two
 * description texts change with the private-mode feature flow, and the switch's checked state
 * follows whether the user-visibility flow equals ProfileVisibility.Visible. Flow emissions reach
 * onFieldChange, and setViewModel goes through its setter; both set bits in mDirtyFlags and lead
 * to executeBindings. executeBindings takes and clears those bits, then updates only the views
 * whose bits were set. Taps on the section and switch changes come back through onClick and
 * onCheckedChanged, which dispatch SettingsAction values to the current view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.base.BaseViewModel;
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import visibility.ProfileVisibility;
import app.ui.ViewStyler;

public class ShowMeToggleBinding extends ShowMeSection implements com.aa.swipe.generated.callback.ClickCallback.ClickListener , com.aa.swipe.generated.callback.CheckedChangeCallback.CheckedChangeListener {

    /**
     * Both are null, so mapBindings finds all six views by binding tags alone, with no included
     * layouts and no id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Switch mboundView4;
    @NonNull
    private final ImageView mboundView5;
    // callback impls
    private final View.OnClickListener mCallback267;
    private final CompoundButton.OnCheckedChangeListener mCallback268;
    // dirty flag
    private  long mDirtyFlags  = -1L;

    public ShowMeToggleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShowMeToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two flow registration slots used in
        // executeBindings: 0 for private mode and 1 for user visibility.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // executeBindings calls mBindingComponent.getViewStyler(), so construction fails at once
        // when no binding component was supplied.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.sectionLayout.setTag(null);
        this.showMeSectionDescription.setTag(null);
        this.showMeSectionValue.setTag(null);

        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback267 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Source ids 1 (section layout click) and 2 (switch change) are what onClick and
        // onCheckedChanged receive as sourceId.
        mCallback268 = new com.aa.swipe.generated.callback.CheckedChangeCallback(this, 2);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the private-mode flow emitted, 0x2 means the visibility flow emitted,
     * 0x8 means the view model was replaced, and 0x10 means a full refresh, which also runs the
     * one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x10. Because 0x10 lies in the 0x19, 0x1a and 0x10 masks,
            // the next pass refreshes every view and installs the listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrivateModeEnabledChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 1 :
                return onStatusChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        return false;
    }
    public final boolean onPrivateModeEnabledChanged(kotlinx.coroutines.flow.MutableStateFlow<Boolean> PrivateModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(kotlinx.coroutines.flow.MutableStateFlow<ProfileVisibility> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which falls in both 0x19 and 0x1a, so the next pass re-reads both flows from the
     * new model and moves both registrations onto them.
     */
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
            this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
        @Override
        public void setShowProfileFiltersViewModel(ShowProfileFiltersViewModel ShowProfileFiltersViewModel) {
            this.mShowProfileFiltersViewModel = ShowProfileFiltersViewModel;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that lands during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsViewModel viewModel = mViewModel;
        boolean privateModeEnabled;
        String sectionText;
        boolean privateModeDisabled;
        boolean profileVisible;
        // 0x1b is the union of the private-mode mask 0x19 and the visibility mask 0x1a. When
        // neither is dirty, the values below default to false or null, but nothing applies them,
        // because each write block is guarded by the same masks.
        if ((dirtyFlags & 0x1bL) != 0L) {
            long privateModeDirty = dirtyFlags & 0x19L;
            if (privateModeDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> viewModelPrivateModeEnabled;
                if (viewModel != null) {
                    viewModelPrivateModeEnabled = viewModel.isPrivateModeFeatureEnabled();
                } else {
                    viewModelPrivateModeEnabled = null;
                }
                // Moves slot 0 onto the current flow, or clears it when the model or flow is null,
                // so later emissions reach onPrivateModeEnabledChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPrivateModeEnabled);
                // safeUnbox turns a null Boolean into false, so a missing view model or flow reads
                // as private mode off.
                privateModeEnabled = ViewDataBinding.safeUnbox(viewModelPrivateModeEnabled != null ? viewModelPrivateModeEnabled.getValue() : null);
                if (privateModeDirty != 0L) {
                    dirtyFlags |= privateModeEnabled ? 0x40L : 0x20L;
                }
                // Uses the first string resource when private mode is on and the second when it is
                // off.
                sectionText = this.mboundView1.getResources().getString(privateModeEnabled ? 2131952865 : 2131953190);
                privateModeDisabled = ViewDataBinding.safeUnbox(!privateModeEnabled);
            } else {
                sectionText = null;
                privateModeEnabled = false;
                privateModeDisabled = false;
            }
            // The visibility flow is re-read only for bits 0x2, 0x8 or 0x10. A change to private
            // mode alone (0x1) leaves profileVisible false, and it is not applied.
            if ((dirtyFlags & 0x1aL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<ProfileVisibility> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getUserVisibility();
                } else {
                    viewModelStatus = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStatus);
                // Only ProfileVisibility.Visible checks the switch. Any other value, or a null
                // model, flow or value, leaves it unchecked.
                if ((viewModelStatus != null ? (ProfileVisibility) viewModelStatus.getValue() : null) == ProfileVisibility.Visible) {
                    profileVisible = true;
                } else {
                    profileVisible = false;
                }
            } else {
                profileVisible = false;
            }
        } else {
            sectionText = null;
            privateModeEnabled = false;
            privateModeDisabled = false;
            profileVisible = false;
        }
        // With private mode on, the switch and description are gone while the icon and value text
        // are visible. With it off, those four views swap.
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionText);
                ViewExtensionsKt.setVisibleOrGone(this.mboundView4, privateModeDisabled);
                ViewExtensionsKt.setVisibleOrGone(this.mboundView5, privateModeEnabled);
                ViewExtensionsKt.setVisibleOrGone(this.showMeSectionDescription, privateModeDisabled);
                ViewExtensionsKt.setVisibleOrGone(this.showMeSectionValue, privateModeEnabled);
        }
        // Runs only on a full refresh (0x10). A later setViewModel (0x8) does not reattach these
        // listeners or restyle the text.
        if ((dirtyFlags & 0x10L) != 0) {
                mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView1, false);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, mCallback268, null);
                mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView5, false);
                this.sectionLayout.setOnClickListener(mCallback267);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, profileVisible);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since mCallback267 is attached only to the section layout. The
        // tap does nothing when no view model is set.
        SettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.dispatch(SettingsAction.ProfileVisibilityClicked.INSTANCE);
        }
    }
    /**
     * callbackArg_1 is the switch's new checked state, which is wrapped in a ShowMeToggleChanged
     * action for the view model. With no view model, the change is dropped.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        SettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            SettingsAction.ShowMeToggleChanged.updateShowMeToggleChanged(callbackArg_1);
            viewModel.dispatch(SettingsAction.ShowMeToggleChanged.updateShowMeToggleChanged(callbackArg_1));
        }
    }
}
