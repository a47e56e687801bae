/*
 * Binds one message moderation category row. The text view shows the category's name, and the
 * radio button is checked when the view model's selected category is this same category object.
 * Clicking either the row or the radio button dispatches a category-selected action to the view
 * model. Setters and state flow emissions mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, adds local bits that decide whether the state must be read,
 * and updates only the affected views. The state flow is observed as field 0, and the two click
 * callbacks route back into onClick with ids 1 and 2.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.community2.MessageCategory;

import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationAction;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationState;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class ReportCategoryBindingImpl extends MessageModerationItemLayoutBinding  implements ClickCallback.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Routes clicks on the root layout to onClick with sourceId 1.
     */
    private final android.view.View.OnClickListener mCallback394;
    /**
     * Routes clicks on the radio button to onClick with sourceId 2.
     */
    private final android.view.View.OnClickListener mCallback395;

    /**
     * Bits: 0x1 is a state flow emission, 0x2 a new category, 0x4 a new view model and 0x8 the
     * full pass set by invalidateAll. Bits 0x10 and 0x20 are only ever set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    };

    public ReportCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the text view and 2 the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ReportCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed field: slot 0 is the view model's state flow, registered in executeBindings().
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        // listeners
        mCallback394 = new ClickCallback(this, 1);
        mCallback395 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedCategoryChanged((StateFlow<MessageModerationState>) object, fieldId);
        }
        return false;
    }


    private boolean onSelectedCategoryChanged(StateFlow<MessageModerationState> stateLiveData, int fieldId) {
        // Only a whole-value change (BR._all) of the state flow marks bit 0x1. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessageCategory(MessageCategory messageCategory) {
        // The category is stored before the flag is set, so the rebind reads it. Bit 0x2 refreshes
        // both the label and the checked state.
        this.mMessageCategory = messageCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setReportMessageViewModel(MessageModerationViewModel reportMessageViewModel) {
        // Bit 0x4 makes the next pass read the new view model's state. onClick reads this field
        // directly, so click handling does not wait for a rebind.
        this.mReportMessageViewModel = reportMessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        MessageModerationState reportMessageViewModelStateLiveDataGetValue = null;
        String messageCategoryLabel = null;
        MessageCategory messageCategory = mMessageCategory;
        MviViewModel reportMessageViewModel = mReportMessageViewModel;
        boolean messageCategoryNotNull = false;
        StateFlow reportMessageViewModelStateLiveData = null;
        boolean selectedCategoryEqualsMessageCategory = false;
        boolean radioButtonChecked = false;
        MessageCategory reportMessageViewModelStateLiveDataGetValueSelectedCategory = null;

        // bind logic
        if ((dirtyFlags & 0xfL) != 0) {

            // The label is refreshed only for a new category (0x2) or the full pass (0x8), which
            // together give mask 0xa. A null category leaves the label as null text.
            if ((dirtyFlags & 0xaL) != 0) {
                if (messageCategory != null) {
                    // read messageCategory.label
                    messageCategoryLabel = messageCategory.getName();
                }
            }

            // Chooses the branch below: a non-null category adds local bit 0x20 so the state is
            // read, and a null one adds 0x10 so the state is skipped.
            messageCategoryNotNull = (messageCategory) != (null);
            if((dirtyFlags & 0xfL) != 0) {
                // the selected state is only read when a category is bound
                if(messageCategoryNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: with category A bound and the state's selected category being that same A
        // object, the comparison below is true and the radio button is checked; with category B
        // selected it is false. The comparison uses == (reference identity), not equals.
        if ((dirtyFlags & 0x20L) != 0) {
                if (reportMessageViewModel != null) {
                    // read kotlinx.coroutines.flow.StateFlow
                    reportMessageViewModelStateLiveData = reportMessageViewModel.getState();
                }

                // Registers the state flow as observed field 0. This runs only when a category is
                // bound, so with a null category the earlier registration is left as it was.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, reportMessageViewModelStateLiveData);


                if (reportMessageViewModelStateLiveData != null) {
                    // read reportMessageViewModel.StateLiveData.getValue()
                    reportMessageViewModelStateLiveDataGetValue = (MessageModerationState) reportMessageViewModelStateLiveData.getValue();
                }


                // With a null state or a null selected category this value stays null. Because
                // this block only runs with a non-null category, the comparison below is then
                // false.
                if (reportMessageViewModelStateLiveDataGetValue != null) {
                    // read reportMessageViewModel.StateLiveData.getValue().selectedCategory
                    reportMessageViewModelStateLiveDataGetValueSelectedCategory = reportMessageViewModelStateLiveDataGetValue.getSelectedCategory();
                }


                // read (reportMessageViewModel.StateLiveData.getValue().selectedCategory) == (messageCategory)
                selectedCategoryEqualsMessageCategory = (reportMessageViewModelStateLiveDataGetValueSelectedCategory) == (messageCategory);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // A null category always gives an unchecked radio button, whatever the state
                // holds.
                radioButtonChecked = messageCategoryNotNull ? selectedCategoryEqualsMessageCategory : false;
        }
        // The click listeners, button drawable and text appearance depend on no bound data, so
        // they are set only on the invalidateAll pass, using fixed resource ids.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback394);
            this.radioButton.setOnClickListener(mCallback395);
            ViewExtensionsKt.setButtonDrawableRes(this.radioButton, 2130969327);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView25, 2130969328);
        }
        // setChecked runs on any of the four bits, so the checked state follows every state
        // emission as well as every setter call.
        if ((dirtyFlags & 0xfL) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.radioButton, radioButtonChecked);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                TextViewBindingAdapter.setText(this.textView25, messageCategoryLabel);
        }
    }

    /**
     * Both fields are read into locals once, so each click works with a single view model and
     * category pair.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reportMessageViewModel
        MviViewModel reportMessageViewModel = mReportMessageViewModel;
        // messageCategory
        MessageCategory messageCategory = mMessageCategory;
        // reportMessageViewModel != null
        boolean reportMessageViewModelJavaLangObjectNull = false;

        MessageModerationAction reportMessageViewModelCreateCategorySelectedMessageCategory = null;


        // Both sources dispatch the same category-selected action. With no view model the click is
        // ignored, and a null category is still passed to createCategorySelected.
        switch(sourceId) {
            case 1: {

                reportMessageViewModelJavaLangObjectNull = (reportMessageViewModel) != (null);
                if (reportMessageViewModelJavaLangObjectNull) {

                    reportMessageViewModelCreateCategorySelectedMessageCategory = MessageModerationAction.createCategorySelected(messageCategory);

                    reportMessageViewModel.dispatch(reportMessageViewModelCreateCategorySelectedMessageCategory);
                }
                break;
            }
            case 2: {

                reportMessageViewModelJavaLangObjectNull = (reportMessageViewModel) != (null);
                if (reportMessageViewModelJavaLangObjectNull) {

                    reportMessageViewModelCreateCategorySelectedMessageCategory = MessageModerationAction.createCategorySelected(messageCategory);

                    reportMessageViewModel.dispatch(reportMessageViewModelCreateCategorySelectedMessageCategory);
                }
                break;
            }
        }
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
            // This replaces pending bits with 0x8. The label mask 0xa and the checked-state mask
            // 0xf both include 0x8, so the full pass still refreshes everything the dropped bits
            // would have.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
