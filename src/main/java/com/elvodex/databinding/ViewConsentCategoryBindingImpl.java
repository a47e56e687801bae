/*
 * Binds one consent category row. Setters store a variable and set its dirty bit, and
 * executeBindings takes and clears all bits at once, then recomputes only the values whose inputs
 * changed. The texts, checked state and highlight come from the category. Switch clickability and
 * the visibility of the status and switch views combine highlight, the category's editable flag
 * and the consent view model's editing-enabled flag, while the status text and color also use the
 * context and the category list. Taps on the switch and on mboundView5 reach onCheckedChanged and
 * onClick, which read mCategory and mViewModel at event time and dispatch an action.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel;
import com.aa.swipe.consent.settings.model.ConsentSettingsAction;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;
import com.aa.swipe.generated.callback.CheckedChangeCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;

import consentcategory.ConsentCategory;

import java.util.List;

/**
 * Binding for one consent category row. Dirty bits: 1 = category, 2 = consent view model, 4 =
 * context, 8 = category list, 16 = settings view model, 32 = full rebind. Bit 16 is in no binding
 * mask because only the callbacks read mViewModel, at event time.
 */
public class ViewConsentCategoryBindingImpl extends ViewConsentCategoryBinding implements CheckedChangeCallback.CheckedChangeListener, ClickCallback.ClickListener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both callbacks are built once in the constructor and attached only under bit 32. Neither
     * handler reads the source id it receives.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback6;
    private final View.OnClickListener mCallback7;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final View mboundView4;

    @NonNull
    private final ConstraintLayout mboundView5;

    @NonNull
    private final TextView mboundView7;

    private ViewConsentCategoryBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order: 1 allowCategory, 3 categorySwitch, 8 divider, 6 personalizeText. Slots 0, 2,
        // 4, 5 and 7 are the unnamed bound views below.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (SwitchCompat) bindings[3], (ImageView) bindings[8], (TextView) bindings[6]);
        // All bits are set until invalidateAll below narrows the flags to 32, the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.allowCategory.setTag(null);
        this.categorySwitch.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        View view2 = (View) bindings[4];
        this.mboundView4 = view2;
        view2.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        this.mboundView5 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView2 = (TextView) bindings[7];
        this.mboundView7 = textView2;
        textView2.setTag(null);
        this.personalizeText.setTag(null);
        setRootTag(view);
        // The callbacks must exist before the first pass, because that pass attaches them under
        // bit 32.
        this.mCallback6 = new CheckedChangeCallback(this, 1);
        this.mCallback7 = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The divider is the only unbound view with an id. It takes slot 8 of the 9 slots.
        sparseIntArray.put(R.id.divider, 8);
    }

    public ViewConsentCategoryBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 16 counts here too, so setting only the settings view model reports pending work
            // even though executeBindings applies nothing for it.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them, but no pending bit is lost in
            // effect: bit 32 is in every binding mask (33, 35, 37, 45 and 47), so the full pass
            // recomputes every value.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.elvodex.databinding.ViewConsentCategoryBinding
    public void setCategory(ConsentCategory consentCategory) {
        this.mCategory = consentCategory;
        synchronized (this) {
            // The bits OR together, so any setter calls made before the pass are all handled when
            // executeBindings reads and clears them in one step.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // com.elvodex.databinding.ViewConsentCategoryBinding
    public void setCategoryList(List<ConsentCategory> list) {
        this.mCategoryList = list;
        synchronized (this) {
            // Bit 8 appears only in masks 45 and 47, so a new list refreshes the status text on
            // mboundView2 and mboundView7 and nothing else.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // com.elvodex.databinding.ViewConsentCategoryBinding
    public void setConsentViewModel(ConsentMainViewModel consentMainViewModel) {
        this.mConsentViewModel = consentMainViewModel;
        synchronized (this) {
            // Bit 2 is in mask 35 but not 33. A new consent view model re-derives editing-enabled,
            // switch clickability and the visibility of mboundView2, 4 and 5, and leaves the texts
            // and checked state alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // com.elvodex.databinding.ViewConsentCategoryBinding
    public void setContext(Context context) {
        this.mContext = context;
        synchronized (this) {
            // Bit 4 is only in masks 37, 45 and 47. Example: with dirty flags of 4, the highlight,
            // text and editing blocks are skipped, and only the status text and the status color
            // are recomputed and applied.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ConsentCategory consentCategory = this.mCategory;
        MviViewModel mviViewModel = this.mViewModel;
        // While the settings view model is unset, the tap is dropped and no action is sent.
        if (mviViewModel != null) {
            // Uses mCategory as it is at click time. If setCategory has not been called, that
            // value is null.
            mviViewModel.dispatch(new ConsentSettingsAction.PersonalizeCategory(consentCategory));
        }
    }

    @Override // com.elvodex.databinding.ViewConsentCategoryBinding
    public void setViewModel(ConsentSettingsViewModel consentSettingsViewModel) {
        this.mViewModel = consentSettingsViewModel;
        synchronized (this) {
            // This still schedules a pass and makes hasPendingBindings true, though that pass
            // applies nothing, because the handlers read mViewModel themselves.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton compoundButton, boolean isChecked) {
        ConsentCategory consentCategory = this.mCategory;
        MviViewModel mviViewModel = this.mViewModel;
        // With no settings view model the toggle is dropped. The next pass under mask 33 then
        // resets the switch from the category's isChecked.
        if (mviViewModel != null) {
            // Passes the switch itself rather than the new checked value isChecked.
            mviViewModel.dispatch(new ConsentSettingsAction.ToggleCategory(consentCategory, this.categorySwitch));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean highlighted;
        int mboundView7Visibility;
        String allowCategoryText;
        String personalizeDescription;
        boolean checked;
        // Reading and zeroing the flags in one locked step means that a setter running during this
        // pass sets fresh bits and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConsentCategory consentCategory = this.mCategory;
        ConsentMainViewModel consentMainViewModel = this.mConsentViewModel;
        Context context = this.mContext;
        List<ConsentCategory> list = this.mCategoryList;
        // 0 is VISIBLE. The value only becomes GONE inside the mask-35 block and is applied under
        // that same mask.
        int mboundView2Visibility = 0;
        // Mask 47 is every input bit except the settings view model (16).
        if ((dirtyFlags & 47) != 0) {
            // Highlight is needed under mask 35, not just 33, because showStatus depends on it
            // even when only the consent view model changed.
            long highlightedDirty = dirtyFlags & 35;
            if (highlightedDirty != 0) {
                highlighted = consentCategory != null ? consentCategory.isHighlighted() : false;
                if (highlightedDirty != 0) {
                    // The high bits ORed into the local dirtyFlags record which way a boolean
                    // went. Of these, only 8192 (editing enabled) and 512 (status shown) are
                    // tested later.
                    dirtyFlags |= highlighted ? 32768L : 16384L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= highlighted ? 131072L : 65536L;
                }
                // mboundView7 is hidden (8 = GONE) for highlighted categories and visible
                // otherwise.
                mboundView7Visibility = ((dirtyFlags & 33) != 0 && highlighted) ? View.GONE : View.VISIBLE;
            } else {
                // This default is never applied: if mask 35 is clear, mask 33 is clear too.
                mboundView7Visibility = 0;
                highlighted = false;
            }
            if ((dirtyFlags & 33) != 0) {
                String title;
                if (consentCategory != null) {
                    title = consentCategory.getTitle();
                    checked = consentCategory.isChecked();
                } else {
                    checked = false;
                    title = null;
                }
                // Both texts come from string resources formatted with the category title. A null
                // category passes a null title.
                allowCategoryText = String.format(this.allowCategory.getResources().getString(2131951801), title);
                personalizeDescription = String.format(this.personalizeText.getResources().getString(2131952811), title);
            } else {
                checked = false;
                allowCategoryText = null;
                personalizeDescription = null;
            }
        } else {
            mboundView7Visibility = 0;
            checked = false;
            highlighted = false;
            allowCategoryText = null;
            personalizeDescription = null;
        }
        // No view takes editingEnabled directly. It feeds showStatus and switchClickable, which
        // drive clickability and three visibilities.
        long editingEnabledDirty = dirtyFlags & 35;
        boolean editingEnabled;
        if (editingEnabledDirty != 0) {
            // A null consent view model counts as editing disabled. The switch is then not
            // clickable, mboundView4 and mboundView5 are GONE, and mboundView2 is GONE because
            // showStatus is false.
            editingEnabled = consentMainViewModel != null ? consentMainViewModel.isEditingEnabled() : false;
            if (editingEnabledDirty != 0) {
                dirtyFlags |= editingEnabled ? 8192L : 4096L;
            }
        } else {
            editingEnabled = false;
        }
        int statusColor;
        String statusText;
        if ((dirtyFlags & 45) != 0) {
            // The color needs bit 1, 4 or 32. A list-only change (bit 8) enters this block and
            // leaves the color at 0, but that value is not applied, because setTextColor runs only
            // under mask 37.
            statusColor = ((dirtyFlags & 37) != 0 && consentCategory != null) ? consentCategory.getStatusColor(context) : 0;
            // Status text depends on the category, the context and the whole category list, hence
            // mask 45.
            statusText = consentCategory != null ? consentCategory.getStatusText(context, list) : null;
        } else {
            statusColor = 0;
            statusText = null;
        }
        long showStatusDirty = dirtyFlags & 35;
        boolean showStatus;
        if (showStatusDirty != 0) {
            // Status is shown only when the category is highlighted and editing is enabled.
            showStatus = highlighted ? editingEnabled : false;
            if (showStatusDirty != 0) {
                dirtyFlags |= showStatus ? 512L : 256L;
            }
        } else {
            showStatus = false;
        }
        boolean editable;
        // isEditable is read only on the editing-enabled branch (bit 8192). Otherwise it counts as
        // false.
        if ((dirtyFlags & 8192) != 0 && consentCategory != null) {
            editable = consentCategory.isEditable();
        } else {
            editable = false;
        }
        long switchClickableDirty = dirtyFlags & 35;
        boolean switchClickable;
        int switchVisibility;
        if (switchClickableDirty != 0) {
            // Example: editing enabled but category not editable gives a non-clickable switch, and
            // slots 4 and 5 are GONE.
            switchClickable = editingEnabled ? editable : false;
            if (switchClickableDirty != 0) {
                dirtyFlags |= switchClickable ? 128L : 64L;
            }
            switchVisibility = switchClickable ? View.VISIBLE : View.GONE;
        } else {
            switchClickable = false;
            switchVisibility = 0;
        }
        // Re-reads isEditable when status is shown. The net result is that editable equals
        // showStatus and isEditable together.
        if ((dirtyFlags & 512) != 0 && consentCategory != null) {
            editable = consentCategory.isEditable();
        }
        long editableDirty = dirtyFlags & 35;
        if (editableDirty != 0) {
            if (!showStatus) {
                editable = false;
            }
            if (editableDirty != 0) {
                dirtyFlags |= editable ? 2048L : 1024L;
            }
            // mboundView2 is visible only for a highlighted, editable category while editing is
            // enabled.
            if (!editable) {
                mboundView2Visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 33) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowCategory, allowCategoryText);
            // Rebinding the category overwrites any state the user gave the switch with the
            // category's isChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categorySwitch, checked);
            this.mboundView7.setVisibility(mboundView7Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalizeText, personalizeDescription);
        }
        if ((dirtyFlags & 35) != 0) {
            // mboundView4 and mboundView5 share switchVisibility, so both hide together whenever
            // the switch is not clickable.
            this.categorySwitch.setClickable(switchClickable);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(switchVisibility);
            this.mboundView5.setVisibility(switchVisibility);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 32) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.categorySwitch, this.mCallback6, null);
            this.mboundView5.setOnClickListener(this.mCallback7);
        }
        // Both status views get the same text. Their visibility rules decide which one shows.
        if ((dirtyFlags & 45) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, statusText);
        }
        if ((dirtyFlags & 37) != 0) {
            // Only mboundView2 gets the status color. This method never sets mboundView7's text
            // color.
            this.mboundView2.setTextColor(statusColor);
        }
    }
}
