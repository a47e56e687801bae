/*
 * Binds a swipe overlay to a SwiperViewModel. Three StateFlows (search mode, swiper state, layout
 * version) drive two images, button enabled state and visibility, and the recycler's layout
 * choice, while five click listeners send SwiperAction values back. Each flow is registered under
 * its own local field id (0, 1, 2) during executeBindings, so an update sets only its own dirty
 * bit and the next pass reruns only the blocks that read that flow. Setting the view model or
 * calling invalidateAll sets a bit found in all three flow masks. The recycler step goes through
 * the binding component, which the constructor requires.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Passes nine child views to ActivitySingleUserBinding, keeps seven more as private fields, and
 * implements ClickListener so the five ClickCallback objects route taps into onClick.
 */
public class SwiperOverlayBindingImpl extends ActivitySingleUserBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.rtn_view, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback194;
    private final android.view.View.OnClickListener mCallback192;
    private final android.view.View.OnClickListener mCallback195;
    private final android.view.View.OnClickListener mCallback193;
    /**
     * Ids are 1 close, 2 no, 3 super like, 4 yes and 5 gem, matching the cases in onClick; close
     * is attached on full invalidation only, and the other four are reattached with the clickable
     * flag on every swiper state pass.
     */
    private final android.view.View.OnClickListener mCallback191;

    public SwiperOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: index 0 is the root FrameLayout, 1 to 14 are bound views and 15 is the id-only
        // rtn_view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SwiperOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, one for each watched StateFlow.
        super(bindingComponent, root, 3
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.aa.swipe.rtn.RtnToastView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Throws here if no binding component was supplied, instead of failing later when executeBindings()
        // reaches mBindingComponent for the layout-version step.
        ensureBindingComponentIsNotNull(bindingadapters.SwiperBindingAdapters.class);
        // Tags are cleared once mapBindings has placed each view in bindings.
        this.card.setTag(null);
        this.closeButton.setTag(null);
        this.fabNoNew.setTag(null);
        this.fabSuperLikeNew.setTag(null);
        this.fabYesNew.setTag(null);
        this.gem.setTag(null);
        this.gemSpinBackground.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.userRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        mCallback192 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback195 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        mCallback193 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback191 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Runs last, after every view and listener field is set, so the first executeBindings() can bind all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in all four masks (0x31, 0x32, 0x34, 0x20), so the next pass re-reads every
            // flow and also attaches the close listener, which no other bit does.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a flow, the view model setter or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateStateFlowRegistration calls: 0 search mode, 1 swiper
        // state, 2 layout version; an unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onCardStateChanged((kotlinx.coroutines.flow.StateFlow<search.SearchMode>) object, fieldId);
            case 1 :
                return onSwiperStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.SwiperState>) object, fieldId);
            case 2 :
                return onLayoutVersionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onCardStateChanged(kotlinx.coroutines.flow.StateFlow<search.SearchMode> ViewModelCardState, int fieldId) {
        // Example: a new search mode sets 0x1, which matches only mask 0x31, so the next pass
        // reloads just the two images.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwiperStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.SwiperState> ViewModelSwiperState, int fieldId) {
        // 0x2 matches only mask 0x32: button states, visibilities and the progress bar are
        // reapplied, while the images and the layout choice are not.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLayoutVersionChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelLayoutVersion, int fieldId) {
        // 0x4 matches only mask 0x34, which reruns the layout version comparison and the binding
        // component call.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel Variable) {
        // 0x10 is in masks 0x31, 0x32 and 0x34 but not 0x20, so a new view model has all three
        // flows re-read and re-registered without rebinding the close listener, which reads
        // mViewModel at tap time anyway.
        this.mViewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an update that lands during this pass sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
        // LayoutVersionTwo is fetched only when the layout block will run; otherwise the local
        // stays 0 and is not read.
        int layoutVersionTwo = (dirtyFlags & 0x34L) != 0 ? layout.LayoutTypes.LayoutVersionTwo.getValue() : 0;
        int viewModelCardStateFirstImage = 0;
        int viewModelCardStateSecondImage = 0;
        search.SearchMode viewModelCardStateValue = null;
        kotlinx.coroutines.flow.StateFlow<search.SearchMode> ViewModelCardState = null;
        boolean viewModelSwiperStateButtonVisibility = false;
        boolean viewModelSwiperStateSpotlight = false;
        boolean viewModelSwiperStateNotSpotlight = false;
        int viewModelSwiperStateLoadingVisibility = 0;
        int viewModelSwiperStateSuperLikeVisibility = 0;
        int viewModelSwiperStateSingleUserVisibility = 0;
        boolean viewModelSwiperStateButtonsEnabled = false;
        boolean viewModelSwiperStateUserHasNotes = false;
        int viewModelSwiperStateButtonVisibilityViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.SwiperState> ViewModelSwiperState = null;
        com.aa.swipe.swiper.model.SwiperState viewModelSwiperStateValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelLayoutVersion = null;
        boolean layoutManagerIsLayoutTwoBoolean = false;

        // 0x37 is the union of the three masks below, so each inner block still checks its own
        // mask.
        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardState
                            ViewModelCardState = viewModel.getSearchMode();
                        }
                        // Registers even a null flow, so local field 0 always matches the current
                        // view model.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelCardState);


                        if (ViewModelCardState != null) {
                            // read viewModel.cardState.value
                            viewModelCardStateValue = ViewModelCardState.getValue();
                        }


                        // A null view model, flow or value leaves both image ids at 0, and that 0
                        // is what setImageResIfPositive receives below.
                        if (viewModelCardStateValue != null) {
                            viewModelCardStateFirstImage = viewModelCardStateValue.getFirstImageRes();
                            viewModelCardStateSecondImage = viewModelCardStateValue.getSecondImageRes();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.state
                            ViewModelSwiperState = viewModel.getState();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelSwiperState);


                        if (ViewModelSwiperState != null) {
                            // read viewModel.state.value
                            viewModelSwiperStateValue = ViewModelSwiperState.getValue();
                        }


                        // Without a state value the flags stay false and the int visibilities stay
                        // 0, which is View.VISIBLE. The card, super like button, progress bar and
                        // yes button then show, the buttons are disabled, and the button row is
                        // GONE.
                        if (viewModelSwiperStateValue != null) {
                            // read viewModel.state.value.loadingVisibility
                            viewModelSwiperStateLoadingVisibility = viewModelSwiperStateValue.getLoadingVisibility();
                            // read viewModel.state.value.spotlight
                            viewModelSwiperStateSpotlight = viewModelSwiperStateValue.isSpotlight();
                            // read viewModel.state.value.userHasNotes
                            viewModelSwiperStateUserHasNotes = viewModelSwiperStateValue.getUserHasNotes();
                            // read viewModel.state.value.buttonsEnabled
                            viewModelSwiperStateButtonsEnabled = viewModelSwiperStateValue.getButtonsEnabled();
                            // read viewModel.state.value.superLikeVisibility
                            viewModelSwiperStateSuperLikeVisibility = viewModelSwiperStateValue.getSuperLikeVisibility();
                            // read viewModel.state.value.buttonVisibility
                            viewModelSwiperStateButtonVisibility = viewModelSwiperStateValue.getButtonVisibility();
                            // read viewModel.state.value.singleUserVisibility
                            viewModelSwiperStateSingleUserVisibility = viewModelSwiperStateValue.getSingleUserVisibility();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelSwiperStateButtonVisibility) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read !viewModel.state.value.spotlight
                        viewModelSwiperStateNotSpotlight = !viewModelSwiperStateSpotlight;
                        // read viewModel.state.value.buttonVisibility ? View.VISIBLE : View.GONE
                        viewModelSwiperStateButtonVisibilityViewVISIBLEViewGONE = viewModelSwiperStateButtonVisibility ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.layoutVersion
                            ViewModelLayoutVersion = viewModel.getLayoutVersion();
                        }
                        // safeUnbox turns a missing flow or a null value into 0 before the
                        // comparison with LayoutVersionTwo.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelLayoutVersion);


                        // read viewModel.layoutVersion.value == LayoutVersionTwo
                        layoutManagerIsLayoutTwoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLayoutVersion != null ? ViewModelLayoutVersion.getValue() : null) == layoutVersionTwo;
                }
        }
        // Enabled state and clickability both follow buttonsEnabled, because setOnClick takes the
        // listener and the clickable flag together. Spotlight shows the gem and its background and
        // hides yes; no spotlight does the reverse. The two notes views follow userHasNotes.
        if ((dirtyFlags & 0x32L) != 0) {
            this.card.setVisibility(viewModelSwiperStateSingleUserVisibility);
            this.fabNoNew.setEnabled(viewModelSwiperStateButtonsEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.fabNoNew, mCallback192, viewModelSwiperStateButtonsEnabled);
            this.fabSuperLikeNew.setEnabled(viewModelSwiperStateButtonsEnabled);
            this.fabSuperLikeNew.setVisibility(viewModelSwiperStateSuperLikeVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.fabSuperLikeNew, mCallback193, viewModelSwiperStateButtonsEnabled);
            this.fabYesNew.setEnabled(viewModelSwiperStateButtonsEnabled);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.fabYesNew, viewModelSwiperStateNotSpotlight);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.fabYesNew, mCallback194, viewModelSwiperStateButtonsEnabled);
            this.gem.setEnabled(viewModelSwiperStateButtonsEnabled);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.gem, viewModelSwiperStateSpotlight);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.gem, mCallback195, viewModelSwiperStateButtonsEnabled);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.gemSpinBackground, viewModelSwiperStateSpotlight);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.mboundView14, viewModelSwiperStateUserHasNotes);
            this.mboundView2.setVisibility(viewModelSwiperStateLoadingVisibility);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.mboundView4, viewModelSwiperStateUserHasNotes);
            this.mboundView6.setVisibility(viewModelSwiperStateButtonVisibilityViewVISIBLEViewGONE);
        }
        // Set only on full invalidation; unlike the other buttons, its clickability is not tied to
        // buttonsEnabled.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeButton.setOnClickListener(mCallback191);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both images refresh together whenever the search mode, the view model or the full
            // invalidation bit changes.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setImageResIfPositive(this.mboundView10, viewModelCardStateFirstImage);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setImageResIfPositive(this.mboundView11, viewModelCardStateSecondImage);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Relies on mBindingComponent, whose presence the constructor checks, and passes the
            // boolean from the layout version comparison.
            this.mBindingComponent.getSwiperBindingAdapters().setLayoutVersionTwo(this.userRecycler, layoutManagerIsLayoutTwoBoolean);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the ClickCallback constructors. Each case reads mViewModel at tap
        // time and drops the tap when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.swiper.model.SwiperAction.CloseTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.swiper.model.SwiperAction.NoTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.swiper.model.SwiperAction.SuperLikeTapped.INSTANCE);
                }
                break;
            }
            case 4: {
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.swiper.model.SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
            case 5: {
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(com.aa.swipe.swiper.model.SwiperAction.NoteTapped.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardState
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.layoutVersion
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.state.value.buttonVisibility ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.state.value.buttonVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
