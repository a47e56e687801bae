/*
 * Binds a layout with a CoordinatorLayout root, a start-swiping button and a preview-profile
 * button to an account view model. Each button gets a ClickCallback listener that calls back into
 * onClick with source id 1 or 2. onClick then dispatches the matching account action to the
 * current view model, if one is set. A dirty mask records what needs rebinding: 0x1 when the view
 * model changes and 0x2 for a full invalidation. executeBindings takes and clears that mask under
 * the lock, and attaches the listeners only when 0x2 is set.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class AccountBoostBinding extends AccountFragmentBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon is located by id, at slot 3; slots 0 to 2 are found through view tags, so
        // mapBindings is asked for 4 entries.
        sViewsWithIds.put(com.aa.swipe.R.id.account_boost_icon, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public AccountBoostBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views in the slot order that the
        // private constructor casts and unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountBoostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.previewProfileButton.setTag(null);
        this.startSwipingButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback6 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Sets the mask to 0x2, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already drives every step in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.account.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is raised, and executeBindings has no step for it; a new view model
            // takes effect because onClick reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;

                // A click that arrives before setViewModel, or after the view model is set to
                // null, is dropped.
                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.BottomSheetStartBoostAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.account.model.AccountAction.BottomSheetBoostRateCardAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag raised during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone the mask is 0x1, so the listeners are not
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.previewProfileButton.setOnClickListener(mCallback6);
            this.startSwipingButton.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
