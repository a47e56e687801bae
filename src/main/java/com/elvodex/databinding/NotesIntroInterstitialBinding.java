/*
 * Binds an intro interstitial, made of a Lottie animation, a call-to-action button and a tappable
 * image, to a view model that exposes a StateFlow of state. The flow is observed in local field
 * slot 0: a new value sets bit 0x1 through onFieldChange, setViewModel sets 0x2 and invalidateAll
 * sets 0x4. executeBindings re-reads the animation resource from the current state on any of these
 * bits. Debounced click listeners are attached only on a full rebind, and both taps come back
 * through onClick to dispatch an action to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialAction;
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialState;
import com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.airbnb.lottie.LottieAnimationView;

import bindings.LottieBindings;
import kotlinx.coroutines.flow.StateFlow;

public class NotesIntroInterstitialBinding extends NotesIntroBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is listed by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    /**
     * Both listeners are created once in the constructor, with source id 1 for the image and 2 for
     * the button; onClick switches on these ids.
     */
    private final View.OnClickListener mBoundView1Callback;
    private final View.OnClickListener mCtaCallback;
    /**
     * Dirty bits: 0x1 means the state stream changed, 0x2 means the view model was replaced, and
     * 0x4 means invalidateAll() asked for a full rebind. The constructor's invalidateAll() call replaces the initial -1
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public NotesIntroInterstitialBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotesIntroInterstitialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LottieAnimationView) bindings[2], (Button) bindings[3]);
        // Fails early unless the component passed in supplies LottieBindings, which
        // executeBindings calls through mBindingComponent on every state pass.
        ensureBindingComponentIsNotNull(LottieBindings.class);
        animation.setTag(null);
        cta.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(root);
        mBoundView1Callback = new ClickCallback(this, 1);
        mCtaCallback = new ClickCallback(this, 2);
        // Comes after the callbacks are built, because the first pass hands them to the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. 0x4 alone
            // still passes every 0x7 test in executeBindings(), so the state is re-read anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((StateFlow<NotesIntroInterstitialState>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(StateFlow<NotesIntroInterstitialState> mState, int fieldId) {
        // Only a change to the whole value, field id 0, marks the state dirty; returning true lets
        // the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NotesIntroInterstitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORed so that pending bits from a state change or a full rebind survive the swap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Both source ids dispatch CtaTapped, so a tap on the image and a tap on the button
            // reach the view model as the same action; with no view model set, the tap is dropped.
            case 1: {
                MviViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.dispatch(NotesIntroInterstitialAction.CtaTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    ViewModel.dispatch(NotesIntroInterstitialAction.CtaTapped.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int lottieRes = 0;
        MviViewModel ViewModel = this.mViewModel; // 7
        StateFlow mState = null; // 7
        NotesIntroInterstitialState mState1 = null; // 7

        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {
                // read mViewModel.state
                mState = ViewModel.getState();
            }
            // Runs even when mState is null, so slot 0 tracks the current view model's flow and a
            // previous view model's stream no longer marks this binding dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mState);
            if (mState != null) {
                // read mViewModel.state.getValue()
                mState1 = (NotesIntroInterstitialState) mState.getValue();
            }
            // With no view model or no state value, lottieRes stays 0 and that 0 is still passed
            // to setLottieAnimation below.
            if (mState1 != null) {
                // read mViewModel.state.getValue().getLottieRes()
                lottieRes = mState1.getLottieRes();
            }
        }
        // Example: a new emission sets only 0x1, so this block re-applies the animation while the
        // 0x4 block below is skipped and the click listeners stay as first attached.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mBindingComponent.getLottieBindings().setLottieAnimation(this.animation, lottieRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.cta, this.mCtaCallback);
            ViewExtensionsKt.setDebouncedClickListener(this.imageView, this.mBoundView1Callback);
        }
    }

}
