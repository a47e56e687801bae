/*
 * Wires the tryAgain and later views of a selfie verification status screen to a view model,
 * dispatching one action per view. Two ClickCallback objects carry source ids 1 and 2 into the
 * single onClick, which switches on the id. A binding pass only attaches the listeners, and only
 * on the full-refresh bit 0x2. Setting the view model marks bit 0x1 and leaves the views
 * untouched, because each tap reads the current view model.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelfieVerificationStatusBindingImpl extends SelfieStatusBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(com.aa.swipe.R.id.backgroundOverlay, 3);
        viewsWithIds.put(com.aa.swipe.R.id.title, 4);
        viewsWithIds.put(com.aa.swipe.R.id.description, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener tryAgainCallback;
    private final android.view.View.OnClickListener laterCallback;

    public SelfieVerificationStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 and 2 hold the tagged clickable views, and 3 to 5
        // come from the id map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SelfieVerificationStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order, so slot 5 is passed first. Each
        // cast must stay aligned with that constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        this.later.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgain.setTag(null);
        setRootTag(root);
        // listeners
        tryAgainCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // The id given here is the sourceId that onClick receives for this callback.
        laterCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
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
                // A full refresh only needs the listener bit, since nothing else is bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel viewModel = mViewModel;


                // If there is no view model, the tap is dropped rather than held for later.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction.TryAgainAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The same null rule applies here, but LaterAction is dispatched instead.
                    viewModel.dispatch(com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction.LaterAction.INSTANCE);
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
        // setViewModel never sets 0x2, so a later view-model change does not reattach listeners.
        // The callbacks look up the model when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.later.setOnClickListener(laterCallback);
            this.tryAgain.setOnClickListener(tryAgainCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
