/*
 * Binds an interstitial card to a SwlyALCInterstitialViewModel whose state StateFlow supplies a
 * title, subtitle, call-to-action text and a loading flag. executeBindings writes these into text
 * views and a progress bar. mDirtyFlags records a state emission (1), a new view model (2) or a
 * full invalidation (4); each requests a rebind, and executeBindings consumes them in one pass.
 * ctaNo gets a debounced click listener on full invalidation, and its taps reach onClick, which
 * dispatches a dismiss action to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.BR;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction;
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState;
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel;
import com.aa.swipe.ui.GlowButton;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;

public class SwlyALCInterstitialBinding extends SwiperInterstitialBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ProgressBar boundView5;
    @NonNull
    private final CardView boundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener ctaNoCallback;

    static {
        // Slots 6 and 7 are looked up by resource id, and the constructor casts by slot number, so
        // both must change together.
        sViewsWithIds.put(2131363643, 6);
        sViewsWithIds.put(2131361934, 7);
    }

    public SwlyALCInterstitialBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        // Eight slots: 0 is the CardView root and 5 the progress bar kept in this class; the rest
        // go to superclass fields.
        this(bindingComp, root, mapBindings(bindingComp, root, 8, sIncludes,
                sViewsWithIds));
    }

    private SwlyALCInterstitialBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The 1 registers one observed field, slot 0, which holds the state flow.
        super(bindingComponent, root, 1, (LottieAnimationView) bindings[7], (TextView) bindings[4],
                (GlowButton) bindings[3], (ConstraintLayout) bindings[6], (TextView) bindings[2],
                (TextView) bindings[1]);

        this.ctaNo.setTag(null);
        this.ctaYes.setTag(null);
        this.boundView0 = (CardView) bindings[0];
        this.boundView0.setTag(null);
        this.boundView5 = (ProgressBar) bindings[5];
        this.boundView5.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Only one callback is created, so onClick does not need to tell sources apart.
        this.ctaNoCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    private boolean onChangeState(StateFlow<SwlyALCInterstitialState> stateLiveData, int fieldId) {
        // Only BR._all sets bit 1; other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assignment, not OR: bit 4 alone passes both masks in executeBindings.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeState((StateFlow<SwlyALCInterstitialState>) object, fieldId);
            }
        }
        return false;
    }


    @Override
    public void setViewModel(SwlyALCInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 2 makes the next bind call getState again on the new view model.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(136);

        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceInt, View callbackArg_0) {
        // The view model is read at tap time, so a tap before setViewModel does nothing.
        MviViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            SwlyALCInterstitialAction.getDismissClickedAction(true);
            viewModel.dispatch(SwlyALCInterstitialAction.getDismissClickedAction(true));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps flags set during the bind for the
            // following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        String ctaText = null;
        String subTitle = null;

        SwlyALCInterstitialViewModel viewModel = this.mViewModel;

        boolean showLoader = false;

        StateFlow<SwlyALCInterstitialState> stateLiveData = null;
        SwlyALCInterstitialState data = null;


        // Any of bits 1, 2 or 4 re-reads the state. With no view model or no value, the texts stay
        // null and showLoader stays false.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                stateLiveData = viewModel.getState();
            }
            // Re-registers slot 0 against the current flow, replacing the previous one after a
            // view model change.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateLiveData);
            if (stateLiveData != null) {
                data = stateLiveData.getValue();
            }
            if (data != null) {
                subTitle = data.getSubTitle();
                title = data.getTitle();
                showLoader = data.isLoading();
                ctaText = data.getCta();
            }
        }


        if ((dirtyFlags & 4L) != 0L) {
            // Set only on full invalidation, so state emissions do not replace the listener.
            ViewExtensionsKt.setDebouncedClickListener(ctaNo, ctaNoCallback);
        }
        if ((dirtyFlags & 7L) != 0L) {

            TextViewBindingAdapter.setText(ctaYes, ctaText);
            ViewExtensionsKt.setVisibleOrGone(boundView5, showLoader);
            TextViewBindingAdapter.setText(tvSubtitle, subTitle);
            TextViewBindingAdapter.setText(tvTitle, title);
        }
    }
}
