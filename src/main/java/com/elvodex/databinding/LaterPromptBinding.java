/*
 * Binds a two-button prompt layout to a ProfileAttributesViewModel: one button calls
 * onUpdateClicked and btnLater calls dismissDialog. It observes nothing, so executeBindings only
 * attaches the two click listeners during an invalidate-all pass. Each click reads the current
 * view model when it fires and does nothing while that model is null.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import profileattributes.ProfileAttributesViewModel;

import com.aa.swipe.generated.callback.ClickCallback;

public class LaterPromptBinding extends LaterBannerBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Button at bindings slot 1, held here rather than in the base class; its clicks arrive as
     * source id 1.
     */
    @NonNull
    private final Button mboundView1;
    /**
     * Click handlers with source ids 1 and 2; onClick switches on that id to choose the view-model
     * call.
     */
    private final android.view.View.OnClickListener mCallback261;
    private final android.view.View.OnClickListener mCallback262;

    /**
     * Bit 0x1 marks a new view model and 0x2 marks invalidate-all; only 0x2 changes any view in
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public LaterPromptBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the three views, slots 0 to 2, of the inflated layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LaterPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 0 means nothing is observed, which is why onFieldChange never
            // reports a change.
            super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2],
        (android.widget.LinearLayout) bindings[0]
        );
        this.btnLater.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback261 = new ClickCallback(this, 1);
        mCallback262 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x2 alone, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@androidx.annotation.Nullable ProfileAttributesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting the view model changes no view; the click handlers read mViewModel when they
            // fire, so the new model takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback261 on mboundView1 and id 2 from mCallback262 on
        // btnLater; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ProfileAttributesViewModel viewModel = mViewModel;
                // viewModel.onUpdateClicked()
                boolean viewModelOnUpdateClicked = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Set only for a non-null model, so the call below never runs on null.
                    viewModelOnUpdateClicked = true;
                }
                if (viewModelOnUpdateClicked) {
                    viewModel.onUpdateClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ProfileAttributesViewModel viewModel = mViewModel;
                // viewModel.dismissDialog()
                boolean viewModelDismissDialog = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same guard as the first case, so dismissDialog never runs on a null model.
                    viewModelDismissDialog = true;
                }
                if (viewModelDismissDialog) {
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes flagged during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches the listeners only on invalidate-all (0x2); a pass started by setViewModel
        // alone (0x1) leaves them as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnLater.setOnClickListener(mCallback262);
            this.mboundView1.setOnClickListener(mCallback261);
        }
    }
}
