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
public class ConsentCategoryBinding4 extends ConsentCategoryBinding3 implements CheckedChangeCallback.CheckedChangeListener, ClickCallback.ClickListener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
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

    private ConsentCategoryBinding4(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order: 1 allowCategory, 3 categorySwitch, 8 divider, 6 personalizeText. Slots 0, 2,
        // 4, 5 and 7 are the unnamed bound views below.
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (SwitchCompat) objArr[3], (ImageView) objArr[8], (TextView) objArr[6]);
        this.mDirtyFlags = -1L;
        this.allowCategory.setTag(null);
        this.categorySwitch.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        View view2 = (View) objArr[4];
        this.mboundView4 = view2;
        view2.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[5];
        this.mboundView5 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView2 = (TextView) objArr[7];
        this.mboundView7 = textView2;
        textView2.setTag(null);
        this.personalizeText.setTag(null);
        setRootTag(view);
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

    public ConsentCategoryBinding4(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // com.elvodex.databinding.ConsentCategoryBinding3
    public void setCategory(ConsentCategory consentCategory) {
        this.mCategory = consentCategory;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // com.elvodex.databinding.ConsentCategoryBinding3
    public void setCategoryList(List<ConsentCategory> list) {
        this.mCategoryList = list;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // com.elvodex.databinding.ConsentCategoryBinding3
    public void setConsentViewModel(ConsentMainViewModel consentMainViewModel) {
        this.mConsentViewModel = consentMainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // com.elvodex.databinding.ConsentCategoryBinding3
    public void setContext(Context context) {
        this.mContext = context;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        ConsentCategory consentCategory = this.mCategory;
        MviViewModel mviViewModel = this.mViewModel;
        if (mviViewModel != null) {
            // Uses mCategory as it is at click time. If setCategory has not been called, that
            // value is null.
            mviViewModel.dispatch(new ConsentSettingsAction.PersonalizeCategory(consentCategory));
        }
    }

    @Override // com.elvodex.databinding.ConsentCategoryBinding3
    public void setViewModel(ConsentSettingsViewModel consentSettingsViewModel) {
        this.mViewModel = consentSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        ConsentCategory consentCategory = this.mCategory;
        MviViewModel mviViewModel = this.mViewModel;
        if (mviViewModel != null) {
            // Passes the switch itself rather than the new checked value z.
            mviViewModel.dispatch(new ConsentSettingsAction.ToggleCategory(consentCategory, this.categorySwitch));
        }
    }

    @Override
    public void executeBindings() {
        long j;
        boolean highlighted;
        int i2;
        String str;
        String str2;
        boolean checked;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConsentCategory consentCategory = this.mCategory;
        ConsentMainViewModel consentMainViewModel = this.mConsentViewModel;
        Context context = this.mContext;
        List<ConsentCategory> list = this.mCategoryList;
        int i = 0;
        // Mask 47 is every input bit except the settings view model (16).
        if ((j & 47) != 0) {
            long j2 = j & 35;
            if (j2 != 0) {
                highlighted = consentCategory != null ? consentCategory.isHighlighted() : false;
                if (j2 != 0) {
                    j |= highlighted ? 32768L : 16384L;
                }
                if ((j & 33) != 0) {
                    j |= highlighted ? 131072L : 65536L;
                }
                // mboundView7 is hidden (8 = GONE) for highlighted categories and visible
                // otherwise.
                i2 = ((j & 33) != 0 && highlighted) ? View.GONE : View.VISIBLE;
            } else {
                i2 = 0;
                highlighted = false;
            }
            if ((j & 33) != 0) {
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
                str = String.format(this.allowCategory.getResources().getString(2131951801), title);
                str2 = String.format(this.personalizeText.getResources().getString(2131952811), title);
            } else {
                checked = false;
                str = null;
                str2 = null;
            }
        } else {
            i2 = 0;
            checked = false;
            highlighted = false;
            str = null;
            str2 = null;
        }
        long j3 = j & 35;
        boolean editingEnabled;
        if (j3 != 0) {
            editingEnabled = consentMainViewModel != null ? consentMainViewModel.isEditingEnabled() : false;
            if (j3 != 0) {
                j |= editingEnabled ? 8192L : 4096L;
            }
        } else {
            editingEnabled = false;
        }
        int i3;
        String statusText;
        if ((j & 45) != 0) {
            i3 = ((j & 37) != 0 && consentCategory != null) ? consentCategory.getStatusColor(context) : 0;
            // Status text depends on the category, the context and the whole category list, hence
            // mask 45.
            statusText = consentCategory != null ? consentCategory.getStatusText(context, list) : null;
        } else {
            i3 = 0;
            statusText = null;
        }
        long j4 = j & 35;
        boolean showStatus;
        if (j4 != 0) {
            // Status is shown only when the category is highlighted and editing is enabled.
            showStatus = highlighted ? editingEnabled : false;
            if (j4 != 0) {
                j |= showStatus ? 512L : 256L;
            }
        } else {
            showStatus = false;
        }
        boolean editable;
        // isEditable is read only on the editing-enabled branch (bit 8192). Otherwise it counts as
        // false.
        if ((j & 8192) != 0 && consentCategory != null) {
            editable = consentCategory.isEditable();
        } else {
            editable = false;
        }
        long j5 = j & 35;
        boolean switchClickable;
        int i4;
        if (j5 != 0) {
            // Example: editing enabled but category not editable gives a non-clickable switch, and
            // slots 4 and 5 are GONE.
            switchClickable = editingEnabled ? editable : false;
            if (j5 != 0) {
                j |= switchClickable ? 128L : 64L;
            }
            i4 = switchClickable ? View.VISIBLE : View.GONE;
        } else {
            switchClickable = false;
            i4 = 0;
        }
        // Re-reads isEditable when status is shown. The net result is that editable equals
        // showStatus and isEditable together.
        if ((j & 512) != 0 && consentCategory != null) {
            editable = consentCategory.isEditable();
        }
        long j6 = j & 35;
        if (j6 != 0) {
            if (!showStatus) {
                editable = false;
            }
            if (j6 != 0) {
                j |= editable ? 2048L : 1024L;
            }
            // mboundView2 is visible only for a highlighted, editable category while editing is
            // enabled.
            if (!editable) {
                i = View.GONE;
            }
        }
        if ((j & 33) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowCategory, str);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categorySwitch, checked);
            this.mboundView7.setVisibility(i2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalizeText, str2);
        }
        if ((j & 35) != 0) {
            this.categorySwitch.setClickable(switchClickable);
            this.mboundView2.setVisibility(i);
            this.mboundView4.setVisibility(i4);
            this.mboundView5.setVisibility(i4);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((j & 32) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.categorySwitch, this.mCallback6, null);
            this.mboundView5.setOnClickListener(this.mCallback7);
        }
        // Both status views get the same text. Their visibility rules decide which one shows.
        if ((j & 45) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, statusText);
        }
        if ((j & 37) != 0) {
            this.mboundView2.setTextColor(i3);
        }
    }
}
