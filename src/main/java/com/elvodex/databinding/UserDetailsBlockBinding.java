/*
 * Drives a block-user confirmation panel. It shows a heading built from the name in the
 * communities user-details state and sends block or cancel actions to the user-details view model.
 * The view model, the id of the user to block, a state flow emission and invalidateAll each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings clears the bits under the
 * lock, rereads the state when needed and sets the heading. Listeners and text appearances are
 * applied only on the full rebind from invalidateAll, and the block id is read at tap time rather
 * than bound to any view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsAction;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsState;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;

public class UserDetailsBlockBinding extends BlockUserBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361997, 5);
        // Slots 5 and 6, the linear layout and the plain view, are found by resource id. Slots 0
        // to 4 hold the root, two text views and two buttons, all found by tag.
        sViewsWithIds.put(2131362340, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback247;
    private final View.OnClickListener mCallback246;
    /**
     * Bit 0x1 marks a state emission, 0x2 a new view model, 0x4 a new block user id and 0x8 a full
     * rebind. The constructor's invalidateAll replaces the starting value.
     */
    private long mDirtyFlags = -1L;

    public UserDetailsBlockBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserDetailsBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the state flow registered as local field 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.blockBtn.setTag(null);
        this.blockCancelBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView19.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback247 = new ClickCallback(this, 2);
        // Source id 1, on blockBtn, confirms the block; source id 2, on blockCancelBtn, cancels
        // it.
        mCallback246 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
            case 0: 
                return onStateChanged((StateFlow<CommunitiesUserDetailsState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<CommunitiesUserDetailsState> ModelObj, int fieldId) {
        // Field id 0 marks the whole flow as changed, so the next pass rereads its value.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBlockUserId(String blockUserId) {
        this.mBlockUserId = blockUserId;
        synchronized(this) {
            // No view shows this id, so the bit only requests a rebind; the heading mask 0xb
            // leaves it out.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setUserDetailsViewModel(CommunitiesUserDetailsViewModel userDetailsViewModel) {
        this.mUserDetailsViewModel = userDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // userDetailsViewModel
                MviViewModel userDetailsViewModel = mUserDetailsViewModel;
                // blockUserId
                String blockUserId = mBlockUserId;
                // userDetailsViewModel != null
                boolean userDetailsViewModelJavaLangObjectNull = false;
                userDetailsViewModelJavaLangObjectNull = (userDetailsViewModel) != (null);
                if (userDetailsViewModelJavaLangObjectNull) {
                    // blockUserId was captured at tap time, so the id most recently set is sent
                    // even if no rebind has run since. A null id is passed through as it is.
                    userDetailsViewModel.dispatch(CommunitiesUserDetailsAction.createConfirmBlockPressed(blockUserId));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // userDetailsViewModel
                MviViewModel userDetailsViewModel = mUserDetailsViewModel;
                // userDetailsViewModel != null
                boolean userDetailsViewModelJavaLangObjectNull = false;
                userDetailsViewModelJavaLangObjectNull = (userDetailsViewModel) != (null);
                if (userDetailsViewModelJavaLangObjectNull) {
                    userDetailsViewModel.dispatch(CommunitiesUserDetailsAction.CancelBlockPressed.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userNameText = null;
        MviViewModel userDetailsViewModel = mUserDetailsViewModel;
        String stateGetValueName = null;
        StateFlow<CommunitiesUserDetailsState> userDetailsViewModelState = null;
        CommunitiesUserDetailsState stateGetValue = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8, so a state emission, a new view model or a full rebind
        // rereads the name, but a new block id on its own does not.
        if ((dirtyFlags & 0xbL) != 0) {

            if (userDetailsViewModel != null) {
                // read userDetailsViewModel.getState()
                userDetailsViewModelState = userDetailsViewModel.getState();
            }
            // Swaps the observed flow for the current one, or drops observation when the view
            // model or its flow is null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userDetailsViewModelState);

            if (userDetailsViewModelState != null) {
                // read userDetailsViewModel.getState().getValue()
                stateGetValue = userDetailsViewModelState.getValue();
            }

            // With no state, the name stays null, but the heading string is still formatted with
            // it and set on userName.
            if (stateGetValue != null) {
                // read userDetailsViewModel.getState().getValue().getName()
                stateGetValueName = stateGetValue.getName();
            }

            // format the heading string with the user's name
            userNameText = this.userName.getResources().getString(2131952063, stateGetValueName);
        }
        // Listeners and text appearances change only on the 0x8 bit, so state and view model
        // updates do not reapply them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.blockBtn.setOnClickListener(mCallback246);
            ViewExtensionsKt.setTextAppearanceIfValid(this.blockBtn, 2130969359);
            this.blockCancelBtn.setOnClickListener(mCallback247);
            ViewExtensionsKt.setTextAppearanceIfValid(this.blockCancelBtn, 2130969358);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView19, 2130969357);
            ViewExtensionsKt.setTextAppearanceIfValid(this.userName, 2130969360);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.userName, userNameText);
        }
    }

}
