/*
 * Binds one consent-partner row. setPartner sets dirty bit 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots and clears these bits, then pushes the
 * partner's name, allowed state and configurable flag into the views. Two ClickCallback listeners
 * with ids 1 and 2 route clicks to onClick, which reads the current view model and partner at
 * click time and forwards the event to the view model. The dirty flag is read and written under
 * this object's monitor.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ViewConsentPartnerBindingImpl extends ConsentPartnerBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Both listeners are built once in the constructor and reused on every pass; the id given to
     * each ClickCallback arrives in onClick as sourceId.
     */
    private final android.view.View.OnClickListener mCallback278;
    private final android.view.View.OnClickListener mCallback277;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewConsentPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4 slots are the root LinearLayout at 0, TextViews at 1 and 2, and the SwitchCompat
        // at 3; no id map is used.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewConsentPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.allowPartner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.partnerSwitch.setTag(null);
        setRootTag(root);
        mCallback278 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback277 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 falls inside both the 0x5 and 0x4 masks in executeBindings. For example, 0x4
            // & 0x5 = 0x4, so a full invalidate binds the partner views and also attaches the text
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flag under the lock means a setter that runs during
            // this pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        consentpartner.ConsentPartner partner = mPartner;
        boolean partnerConfigurable = false;
        java.lang.String partnerName = null;
        boolean partnerValue = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null partner leaves the name null, the switch unchecked and
                // partnerConfigurable false, so the switch gets no click handling through the
                // adapter below.
                if (partner != null) {
                    partnerValue = partner.isAllowed();
                    partnerName = partner.getName();
                    partnerConfigurable = partner.isConfigurable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowPartner, partnerName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partnerSwitch, partnerValue);
            // The adapter attaches the listener and makes the switch clickable only when the
            // partner is configurable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.partnerSwitch, this.mCallback278, partnerConfigurable);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This listener never changes, so it is set only on a full invalidate, which the
            // constructor triggers.
            this.mboundView2.setOnClickListener(this.mCallback277);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time, so a view model set after the last bind is still used
        // even though bit 0x2 triggers no view update.
        com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel viewModel = mViewModel;
        consentpartner.ConsentPartner partner = mPartner;

        // 1: the partner text was clicked, 2: the partner switch was clicked
        if (sourceId == 1) {
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click that arrives before a view model is set is dropped, while a null partner is
            // passed through unchanged.
            if (viewModelJavaLangObjectNull) {
                viewModel.submitPartner(partner);
            }
        }
        else if (sourceId == 2) {
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The switch view itself is passed along with the partner.
                viewModel.onPartnerSwitchChanged(partner, partnerSwitch);
            }
        }
    }
    @Override
    public void setPartner(consentpartner.ConsentPartner Partner) {
        this.mPartner = Partner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind, and the rebind runs the 0x5 block because bit
        // 0x1 is set.
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so changing only the view model
            // rebinds no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
