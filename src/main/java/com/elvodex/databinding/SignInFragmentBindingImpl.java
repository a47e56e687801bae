/*
 * Binds a sign-in layout to a sign-in view model whose state flow drives one button's visibility
 * and the other button's text resource. Two views, clearCache and environmentOverride, are hidden,
 * disabled and made unclickable on the first pass. Setters and flow emissions set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits and runs only
 * the blocks whose masks match. Both sign-in buttons get debounced click callbacks into onClick,
 * which dispatches a tap action chosen by the callback's source id.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;

public class SignInFragmentBindingImpl extends SignInBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each pair maps a view id to the bindings[] index where mapBindings places the view
        // carrying it, filling slots 5 to 9. These five views are passed to the superclass but
        // never bound here.
        sViewsWithIds.put(2131361941, 5);
        sViewsWithIds.put(2131363573, 6);
        sViewsWithIds.put(2131362076, 7);
        sViewsWithIds.put(2131363675, 8);
        sViewsWithIds.put(2131362077, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback220;
    private final View.OnClickListener mCallback219;

    public SignInFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped: 0 is the root, 1 to 4 are the bound views whose tags are cleared
        // below, and 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, and slot 0 is the only id used with
        // updateStateFlowRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.clearCache.setTag(null);
        this.environmentOverride.setTag(null);
        this.googleSigninButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsSigninButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onClick's switch. Callback 1 goes on smsSigninButton
        // and dispatches SmsSignInTapped, and callback 2 goes on the other sign-in button.
        mCallback220 = new ClickCallback(this, 2);
        mCallback219 = new ClickCallback(this, 1);
        // Last step. It sets 0x4, so the first executeBindings() pass runs both the one-time block and the 0x7
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeSignInState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.auth.model.SignInState>) object, fieldId);
        }
        return false;
    }
    /**
     * A state emission sets 0x1 only, so the next pass reruns the 0x7 block and skips the one-time
     * 0x4 block.
     */
    public final boolean onChangeSignInState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.auth.model.SignInState> SignInState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSignInViewModel(@Nullable com.aa.swipe.auth.viewmodel.SignInViewModel SignInViewModel) {
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            // 0x2 also falls in the 0x7 mask, so a new view model gets its state flow registered
            // and read on the next pass. Called before the first pass, this leaves 0x6, which runs
            // both blocks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInStateIsGoogleSignInVisible = false;
        com.aa.swipe.auth.model.SignInState androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState = null;
        int androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInStateSmsButtonText = 0;
        com.aa.swipe.auth.viewmodel.SignInViewModel signInViewModel = mSignInViewModel;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.auth.model.SignInState> androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState0 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (signInViewModel != null) {
                    androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState0 = signInViewModel.getState();
                }
                // Registering under slot 0 routes later emissions back to onFieldChange, and with
                // no view model null is registered.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState0);

                if (androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState0 != null) {
                    androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState = androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState0.getValue();
                }


                // With no view model or no state value, both results keep their defaults. false
                // hides the button through setVisibleOrGone, and 0 is passed as the text resource.
                if (androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState != null) {
                    androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInStateSmsButtonText = androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState.getSmsButtonText();
                    androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInStateIsGoogleSignInVisible = androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInState.isGoogleSignInVisible();
                }

        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the pass after invalidateAll. Both views are hidden and made
            // non-interactive, and nothing in this class turns them back on.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.clearCache, false);
            this.clearCache.setEnabled(false);
            this.clearCache.setClickable(false);
            this.environmentOverride.setEnabled(false);
            this.environmentOverride.setClickable(false);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.environmentOverride, false);
            // Listeners are attached once and read mSignInViewModel at click time, so swapping the
            // view model needs no re-wiring.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.googleSigninButton, mCallback220);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.smsSigninButton, mCallback219);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.googleSigninButton, androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInStateIsGoogleSignInVisible);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextRes(this.smsSigninButton, androidxDatabindingViewDataBindingGlobalUtilConstraintViewModelSignInStateSmsButtonText);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {

        com.aa.swipe.auth.viewmodel.SignInViewModel androidxDatabindingViewDataBindingSignInViewModel = mSignInViewModel;

        // A click before any view model is set is dropped, and source ids other than 1 and 2 fall
        // through without action.
        switch(sourceId) {
            case 2: {
                if (androidxDatabindingViewDataBindingSignInViewModel != null) {
                    androidxDatabindingViewDataBindingSignInViewModel.dispatch(com.aa.swipe.auth.model.SignInAction.GoogleSignInTapped.INSTANCE);
                }
                break;
            }
            case 1: {
                if (androidxDatabindingViewDataBindingSignInViewModel != null) {
                    androidxDatabindingViewDataBindingSignInViewModel.dispatch(com.aa.swipe.auth.model.SignInAction.SmsSignInTapped.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInState
        flag 1 (0x2L): signInViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
