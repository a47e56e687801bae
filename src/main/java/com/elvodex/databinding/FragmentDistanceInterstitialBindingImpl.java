/*
 * Binds the distance interstitial layout to a DistanceInterstitialViewModel that exposes LiveData
 * of DistanceInterstitialState. The main button's enabled state follows the current state's
 * isButtonEnabled, and two buttons send clicks to the view model. The LiveData is watched as local
 * field 0. executeBindings registers it with updateLiveDataRegistration, and later value changes
 * come back through onFieldChange and onDataChanged, which set bit 0x1. Any bit in 0x7 makes
 * executeBindings read the LiveData again, while only 0x4, set by invalidateAll, attaches the
 * click listeners.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;

import app.distance.model.DistanceInterstitialState;
import app.distance.viewmodel.DistanceInterstitialViewModel;

public class FragmentDistanceInterstitialBindingImpl extends DistanceInterstitialBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids of views with no binding expressions, mapped to slots 3 to 5; slot 0 is the root and
        // slots 1 and 2 are the two buttons.
        sViewsWithIds.put(R.id.headline, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.body, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback241;
    /**
     * The ids 1 and 2 passed here pick the branch in onClick: 1 for the main button, 2 for the
     * no-thanks button.
     */
    private final android.view.View.OnClickListener mCallback242;

    public FragmentDistanceInterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDistanceInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the LiveData state that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.distanceButton.setTag(null);
        this.distanceNoThanks.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback241 = new ClickCallback(this, 1);
        mCallback242 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the listeners, and it also falls inside 0x7,
                // so the enabled state is worked out again on the same pass.
                mDirtyFlags = 0x4L;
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
        // Only field 0, the state LiveData, is watched; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<DistanceInterstitialState>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(LiveData<DistanceInterstitialState> Data, int fieldId) {
        // Only fieldId 0 marks the state dirty. Returning true lets the base class schedule a
        // rebind.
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

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 opens distance settings and source 2 dismisses the interstitial. Both ignore
        // the click while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DistanceInterstitialViewModel viewModel = mDistanceInterstitialViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDistanceSettings(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DistanceInterstitialViewModel viewModel = mDistanceInterstitialViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismissDistanceInterstitial(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes arriving during this pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults leave the button disabled when there is no view model, no LiveData or no
        // current value.
        boolean dataValEnable = false;
        DistanceInterstitialViewModel viewModel = mDistanceInterstitialViewModel;
        DistanceInterstitialState dataVal = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.getDistanceInterstitialState()
                LiveData<DistanceInterstitialState> data = null;

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    data = viewModel.getDistanceInterstitialState();
                }

                // Registering on every pass, even with null, moves observation to the current view
                // model's LiveData and drops the old one. Without this, a replaced view model
                // would still trigger rebinds.
                updateLiveDataRegistration(0, data);

                if ((data) != (null)) {
                    // getValue may be null before any value is set; dataValEnable then stays
                    // false.
                    dataVal = data.getValue();
                }


                if ((dataVal) != (null)) {
                    // read dataVal.isButtonEnabled()
                    dataValEnable = dataVal.isButtonEnabled();
                }
        }
        // Example: a LiveData change sets 0x1; 0x1 & 0x7 is nonzero, so setEnabled runs again, but
        // 0x1 & 0x4 is zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {

            this.distanceButton.setEnabled(dataValEnable);
        }
        // Listeners are attached only on a pass after invalidateAll; each one reads the view model
        // when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.distanceButton.setOnClickListener(mCallback241);
            this.distanceNoThanks.setOnClickListener(mCallback242);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
