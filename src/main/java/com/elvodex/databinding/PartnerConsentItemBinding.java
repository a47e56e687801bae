/*
 * Binds a PartnerItem to a row: name, description and logo fill three text views, and a tap on the
 * third view hands the current item to the view model. Setters store the variable, set a dirty bit
 * and request a rebind. executeBindings() then snapshots and clears the bits under the object lock
 * and writes only what they call for. Bit 0x1 tracks the item, 0x2 the view model and 0x4 a full
 * reset, which the constructor sets through invalidateAll().
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.partner.viewmodel.PartnerViewModel;
import com.aa.swipe.generated.callback.ClickCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import consentpartner.PartnerItem;

@SuppressWarnings("unchecked")
public class PartnerConsentItemBinding extends PartnerItemBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives these view ids slots 4 to 6 of the seven-slot array from mapBindings; slots 0 to 3 are
     * the tagged views stored below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362925, 4);
        sViewsWithIds.put(2131362288, 5);
        sViewsWithIds.put(2131363861, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private final View.OnClickListener mCallback19;

    public PartnerConsentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartnerConsentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4 and 6 go to the superclass in that order, and 0 observable fields are
        // declared.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Resets all pending bits to just 0x4. That bit alone makes executeBindings() apply the texts and attach the
     * click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
        , @Nullable Object object
        , int fieldId) {
        // With 0 observable fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setItem(@Nullable PartnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item. executeBindings() rereads name, description and logo when 0x1 or 0x4 is
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PartnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings(). onClick reads mViewModel at tap time, so a new view
            // model needs no rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both values are read at tap time: a null item is passed on as is, and a null view model
        // makes the tap do nothing.
        PartnerItem item = mItem;
        PartnerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPartnerItemSelected(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter running during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        PartnerItem item = mItem;
        // item.name
        java.lang.String itemName = null;
        // item.description
        java.lang.String itemDescription = null;
        // item.logo
        java.lang.String itemLogo = null;

        // 0x5 is the item bit plus the reset bit. Example: setItem on a bound row leaves 0x1, so
        // the texts are rewritten but the listener is not re-attached. A null item leaves all
        // three strings null and clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.logo
                itemLogo = item.getLogo();
                // read item.description
                itemDescription = item.getDescription();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
            TextViewBindingAdapter.setText(this.mboundView3, itemLogo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback19);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
