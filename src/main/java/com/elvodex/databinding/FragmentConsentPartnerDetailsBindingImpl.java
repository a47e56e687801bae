/*
 * Mirrors a partner consent state LiveData into a text view and a switch, and passes switch taps
 * to PartnerViewModel.onConsentSwitchToggled. setViewModel, LiveData changes and invalidateAll
 * mark dirty bits. executeBindings reads those bits once under the lock, re-registers the LiveData
 * observer for the current view model, and writes the text, the checked state and the click
 * handling. The view model is copied into a local both when binding and on click, so a null model
 * leaves the defaults in place and makes taps do nothing.
 */
package com.elvodex.databinding;

import android.view.View;

/**
 * Binds the partner consent screen to a PartnerViewModel. Dirty bits: 0x1 is the partner state
 * LiveData, 0x2 the view model and 0x4 a full rebind. The mask 0x7 in executeBindings() covers all three, so any
 * change rewrites every bound view.
 */
public class FragmentConsentPartnerDetailsBindingImpl extends com.elvodex.databinding.PartnerConsentBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id-mapped view lands at index 3 and is passed to the superclass as its
        // LinearLayout.
        sViewsWithIds.put(2131363074, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView boundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView boundView1;
    // listeners
    private final android.view.View.OnClickListener clickListener178;

    public FragmentConsentPartnerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 is the root scroll view, 1 the text, 2 the switch and 3 the id-mapped
        // layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConsentPartnerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the partner state LiveData at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        this.partnerSwitch.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener178 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any 0x1 or 0x2 bits; 0x4 alone still passes the 0x7 mask, so nothing
            // is skipped.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final boolean markPartnerStateDirty(androidx.lifecycle.LiveData<consentpartner.ConsentPartnerState> PartnerState, int fieldId) {
        // Only fieldId 0, the LiveData's value, marks the binding dirty; returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markPartnerStateDirty((androidx.lifecycle.LiveData<consentpartner.ConsentPartnerState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.aa.swipe.consent.partner.viewmodel.PartnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that the view model variable changed before the
        // rebind is requested.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so an update that arrives
        // mid-bind sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.consent.partner.viewmodel.PartnerViewModel ViewModel = mViewModel;
        boolean partnerSwitchChecked = false;
        java.lang.String partnerText = null;
        boolean partnerSwitchClickable = false;
        androidx.lifecycle.LiveData<consentpartner.ConsentPartnerState> PartnerStatePartnerState = null;


        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    PartnerStatePartnerState = ViewModel.getConsentPartnerState();
                }
            // Called even with null, so the observer on an old model's LiveData is removed when
            // the model is replaced or cleared.
            updateLiveDataRegistration(0, PartnerStatePartnerState);


                if (PartnerStatePartnerState != null) {
                    consentpartner.ConsentPartnerState partnerStatePartnerStateValue = PartnerStatePartnerState.getValue();


                    // A null LiveData or a null value leaves the defaults: null text, switch
                    // unchecked and not clickable.
                    if (partnerStatePartnerStateValue != null) {
                        partnerSwitchChecked = partnerStatePartnerStateValue.isChecked();
                        partnerSwitchClickable = partnerStatePartnerStateValue.isClickable();
                        partnerText = partnerStatePartnerStateValue.getText();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, partnerText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partnerSwitch, partnerSwitchChecked);
            // When clickable is false the switch is made unclickable, so taps do not reach
            // onClick.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.partnerSwitch, clickListener178, partnerSwitchClickable);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.aa.swipe.consent.partner.viewmodel.PartnerViewModel ViewModel = mViewModel;
        // The view model is read into a local so it cannot change between the null check and the
        // call.
        boolean ViewModelNull = (ViewModel) != (null);
        if (ViewModelNull) {

            ViewModel.onConsentSwitchToggled(this.partnerSwitch);
        }
    }
}
