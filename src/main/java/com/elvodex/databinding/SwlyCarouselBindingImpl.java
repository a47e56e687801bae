/*
 * Binds a carousel layout to a view model whose state is a StateFlow, and to a User that only
 * affects how the game pad's search mode is applied. The constructor locates eight views, and
 * rebinds turn state fields into visibility of the close button, matches button, game pad and
 * progress indicator, the page indicator text, and the game pad's search mode. The setters and
 * flow emissions OR bits into mDirtyFlags, and executeBindings uses different masks so that a user
 * change alone does only the work that depends on the user. The two buttons report clicks through
 * onClick, which dispatches actions to the view model.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.aa.swipe.R;

public class SwlyCarouselBindingImpl extends CarouselBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the placeholder pager (slot 6) and the notification badge (slot 7) are found by id;
        // slots 0 to 5 come from binding tags, giving eight slots in all.
        sViewsWithIds.put(R.id.pagerCarouselPlaceholderImages, 6);
        sViewsWithIds.put(R.id.carouselInAppNotificationBadge, 7);
    }
    @androidx.annotation.NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public SwlyCarouselBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SwlyCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the view model's state flow.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.aa.swipe.ui.CarouselGamePad) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.close.setTag(null);
        this.container.setTag(null);
        this.ctaMatches.setTag(null);
        this.gamepad.setTag(null);
        this.mboundView5 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5];
        this.mboundView5.setTag(null);
        this.pageIndicator.setTag(null);
        setRootTag(root);
        mCallback85 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback86 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setUser(@androidx.annotation.Nullable com.aa.swipe.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 and asks for a rebind only when field id is 0.
     */
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState> ViewModelState, int fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so bits that setters add during the pass survive for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateShowGamPad = false;
        com.aa.swipe.model.User user = mUser;
        java.lang.String viewModelStateCurrentPage = null;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState> viewModelState = null;
        com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel viewModel = mViewModel;
        boolean viewModelStateShowAdditionalCta = false;
        boolean viewModelStateLoading = false;
        search.SearchMode viewModelStateSearchMode = null;
        com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState viewModelStateValue = null;

        // Under 0xf even a new user alone re-reads the state, because the search mode is paired
        // with the user in applySearchMode.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateValue = viewModelState.getValue();
            }


            if (viewModelStateValue != null) {
                // read viewModel.state.getValue().getSearchMode()
                viewModelStateSearchMode = viewModelStateValue.getSearchMode();
            }
        }
        // 0xd leaves out the user bit. Example: setUser alone leaves flags at 0x2, and 0x2 & 0xd
        // is 0, so these reads and the visibility updates are skipped. 0x2 & 0xf is nonzero, so
        // the search mode is still reapplied.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().getShowGamePad()
                    viewModelStateShowGamPad = viewModelStateValue.getShowGamePad();
                    // read viewModel.state.getValue().getCurrentPage()
                    viewModelStateCurrentPage = viewModelStateValue.getCurrentPage();
                    // read viewModel.state.getValue().getShowAdditionalCta()
                    viewModelStateShowAdditionalCta = viewModelStateValue.getShowAdditionalCta();
                    // read viewModel.state.getValue().getLoading()
                    viewModelStateLoading = viewModelStateValue.getLoading();
                }
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.close, mCallback86);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.ctaMatches, mCallback85);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Close and the matches button share the showAdditionalCta flag, so they are always
            // shown or hidden together.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.close, viewModelStateShowAdditionalCta);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.ctaMatches, viewModelStateShowAdditionalCta);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.gamepad, viewModelStateShowGamPad);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.mboundView5, viewModelStateLoading);
            // With no state value the page string stays null and is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, viewModelStateCurrentPage);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs with a null search mode whenever the state is missing, and with whatever user
            // is set, null included.
            com.aa.swipe.ui.CarouselGamePadUtilsKt.applySearchMode(this.gamepad, viewModelStateSearchMode, user);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction.GoToMatchesClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction.CloseClicked.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
