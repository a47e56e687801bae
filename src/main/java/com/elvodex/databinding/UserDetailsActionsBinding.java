/*
 * Binds a row of block and report buttons to a communities user details view model. The
 * constructor finds the root, both buttons and a divider, creates one callback per button and
 * forces a full rebind. executeBindings then applies a text appearance to each button and attaches
 * the callbacks. onClick reads the view model at tap time and dispatches a block or report action
 * to it, doing nothing while it is null. Bit 0x1 marks the view model and bit 0x2 a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsAction;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class UserDetailsActionsBinding extends UserDetailsBinding
    implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mReportCallback;
    private final View.OnClickListener mBlockCallback;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The divider has an id but no binding expression, so it is looked up by id and placed in
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_conten_divider, 3);
    }

    public UserDetailsActionsBinding(DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Four slots: 0 is the root, 1 and 2 are the buttons, and 3 is the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserDetailsActionsBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // No observed fields exist, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (View) bindings[3]
            , (AppCompatButton) bindings[2]
        );
        this.blockUserBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.reportUserBtn.setTag(null);
        setRootTag(root);
        // listeners
        mReportCallback = new ClickCallback(this, 2);
        mBlockCallback = new ClickCallback(this, 1);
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
                // Only 0x2 triggers the button setup in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUserDetailsViewModel(
        CommunitiesUserDetailsViewModel userDetailsViewModel) {
        this.mUserDetailsViewModel = userDetailsViewModel;
        synchronized(this) {
            // Bit 0x1 matches no branch in executeBindings, so assigning a view model changes no
            // view; clicks read the model directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Unknown source ids fall through and do nothing.
        switch(sourceId) {
            case 1: {
                MviViewModel editableViewModel = mUserDetailsViewModel;
                // userDetailsViewModel != null
                boolean userDetailsViewModelJavaLangObjectNull = false;

                userDetailsViewModelJavaLangObjectNull = (editableViewModel) != (null);
                if (userDetailsViewModelJavaLangObjectNull) {

                    editableViewModel.dispatch(CommunitiesUserDetailsAction.BlockPressed.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel editableViewModel1 = mUserDetailsViewModel;
                // userDetailsViewModel != null
                boolean userDetailsViewModel1JavaLangObjectNull = false;

                userDetailsViewModel1JavaLangObjectNull = (editableViewModel1) != (null);
                if (userDetailsViewModel1JavaLangObjectNull) {

                    editableViewModel1.dispatch(CommunitiesUserDetailsAction.ReportPressed.INSTANCE);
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
        // On a full rebind both buttons get the same text appearance resource and their listeners;
        // setting the view model alone never repeats this.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setTextAppearanceIfValid(this.blockUserBtn, 2130969355);
            this.blockUserBtn.setOnClickListener(mBlockCallback);
            this.reportUserBtn.setOnClickListener(mReportCallback);
            ViewExtensionsKt.setTextAppearanceIfValid(this.reportUserBtn, 2130969355);
        }
    }
    // flag mapping
        // flag 0 (0x1L): userDetailsViewModel
}
