/*
 * Drives an interstitial from a SwlyALCInterstitialViewModel: a title, a subtitle, the yes button
 * text, a progress bar and a no button. setViewModel stores the model and sets dirty bit 0x2.
 * executeBindings registers the model's StateFlow as local field 0, so a new emission reaches
 * onFieldChange and sets bit 0x1, and it then copies the current state value onto the views. Bit
 * 0x4 comes only from invalidateAll and also attaches the debounced click listener to the no
 * button. That button's onClick dispatches a dismiss action to the view model. The flags are read
 * and written under the object lock.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction;
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel;

public class SwlyAlcInterstitialBinding extends BaseSwlyAlcInterstitialBinding implements ClickCallback.ClickListener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the animation bubble has an id without a binding expression, and it lands in slot 6
        // of the bindings array.
        sViewsWithIds.put(R.id.swly_buble, 6);
    }
    /**
     * This starts with all bits set until the constructor's invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ProgressBar progressBar;

    public SwlyAlcInterstitialBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private SwlyAlcInterstitialBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passing 1 reserves one observable local field, which is used for the view model's state
        // flow.
        super(component, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.aa.swipe.ui.GlowButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.ctaNo.setTag(null);
        this.ctaYes.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.swlyAlcContainer.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The callback is created once with source id 1, before invalidateAll sets bit 0x4, so the
        // first executeBindings can attach it to ctaNo.
        mCallback37 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced. Because
                // 0x4 still falls inside the 0x7 mask, every view is rebound anyway.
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
            return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) marks the state dirty; any other field id returns
        // false and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SwlyALCInterstitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * sourceId is not checked because the one ClickCallback created in this class, with id 1, is
     * the only one routed here.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            SwlyALCInterstitialAction.getDismissClickedAction(false);
            viewModel.dispatch(SwlyALCInterstitialAction.getDismissClickedAction(false));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelJavaLangObjectNull = false;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState> viewModelState = null;
        com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel viewModel = mViewModel;
        java.lang.String viewModelStateSubTitle = null;
        java.lang.String viewModelStateTitle = null;
        java.lang.String viewModelStateCta = null;
        boolean viewModelStateLoading = false;
        com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState viewModelStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.State
                    viewModelState = viewModel.getState();
                }


                // The registration is refreshed on every rebind, so local field 0 follows the flow
                // of the view model that is current at that moment.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.State.value
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // With no view model, no flow or a null state value, all three texts are bound as
                // null and the progress bar receives false.
                if (viewModelStateGetValue != null) {
                    // read viewModel.State.value.subTitle
                    viewModelStateSubTitle = viewModelStateGetValue.getSubTitle();
                    // read viewModel.State.value.title
                    viewModelStateTitle = viewModelStateGetValue.getTitle();
                    // read viewModel.State.value.loading
                    viewModelStateLoading = viewModelStateGetValue.isLoading();
                    // read viewModel.State.value.cta
                    viewModelStateCta = viewModelStateGetValue.getCta();
                }
            }
        }
        // For example, setViewModel alone leaves the flags at 0x2, which passes the 0x7 checks but
        // not this one. So the click listener is attached only on a pass that follows
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.ctaNo, mCallback37);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaYes, viewModelStateCta);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.progressBar, viewModelStateLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelStateSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelStateTitle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback37;
}
