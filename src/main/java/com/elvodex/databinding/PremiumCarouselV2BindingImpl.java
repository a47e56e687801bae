/*
 * Binds an account view model to a carousel layout with three purchase buttons and a gradient
 * frame. The view model's StateFlow is observed as local field 0. A new emission, a new view model
 * or invalidateAll() each set a bit in dirtyFlags and request a rebind. executeBindings() later
 * reads the current AccountState and sets the buttons' text and visibility and the frame's
 * visibility and gradient. Button clicks arrive through ClickCallback ids 1 to 3 and become
 * AccountAction dispatches on whichever view model is set at click time; dirtyFlags is shared
 * between the setters and the binding pass and is only read or written under the instance lock.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import gradient.GradientAdapter;
import com.aa.swipe.R;
import com.aa.swipe.account.model.AccountAction;
import com.aa.swipe.account.model.AccountState;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.ui.gradient.GradientFrameLayout;
import com.google.android.material.tabs.TabLayout;

public class PremiumCarouselV2BindingImpl extends PremiumFeaturesBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views at indices 4 to 6 are located by these resource ids; the other indices, 0 to 3,
        // are resolved by mapBindings through their layout tags, which the constructor then clears
        // with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carouselBarrier, 4);
        sViewsWithIds.put(R.id.featureInformationCarouselPager, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
    }

    @NonNull
    private final GradientFrameLayout gradientFrame;

    private final View.OnClickListener tierThreeCallback;

    private final View.OnClickListener premiumCallback;

    private final View.OnClickListener eliteCallback;

    /**
     * Bit 0x1 marks a new StateFlow value, 0x2 a new view model and 0x4 a full invalidation; 0x8
     * and 0x10 are only ever set on the local copy inside executeBindings. The -1 start is
     * replaced by invalidateAll() at the end of the constructor.
     */
    private long dirtyFlags = -1;

    public PremiumCarouselV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Seven views are mapped in total, with the root GradientFrameLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PremiumCarouselV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Local field count 1: field 0 is the observed StateFlow.
        super(bindingComponent, root, 1
                        , (Button) bindings[2]
                        , (Button) bindings[1]
                        , (ViewPager) bindings[5]
                        , (Barrier) bindings[4]
                        , (Button) bindings[3]
                        , (TabLayout) bindings[6]
        );
        this.accountMeBecomeEliteBtn.setTag(null);
        this.gradientFrame = (GradientFrameLayout) bindings[0];
        this.gradientFrame.setTag(null);
        this.premiumBtn.setTag(null);
        this.tierThreeBtn.setTag(null);
        setRootTag(root);
        // listeners
        this.tierThreeCallback = new ClickCallback(this, 3);
        this.premiumCallback = new ClickCallback(this, 1);
        this.eliteCallback = new ClickCallback(this, 2);
        // Leaves only bit 0x4 set, so the first pass both binds the state and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the -1 start value before invalidateAll()
        // runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, keeping only 0x4; because executeBindings tests mask 0x7,
            // this still triggers a full data pass as well as the listener setup.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onStateChanged((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(StateFlow<AccountState> state, int fieldId) {
        // fieldId 0 is the flow's value change; returning true makes the framework schedule a
        // rebind for bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Announces the variable change to property-change listeners before scheduling the rebind
        // that switches observation to the new view model's flow.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every branch reads mViewModel at click time and drops the click when it is null, so
        // replacing the view model redirects clicks without reattaching listeners.
        switch (sourceId) {
            case 1: {
                // viewModel
                AccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(AccountAction.PremiumAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel
                AccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(AccountAction.EliteAction.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel
                AccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(AccountAction.TierThreeAction.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock before any work, so a change arriving during
     * this pass sets fresh bits and causes another rebind instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        MviViewModel viewModel = this.mViewModel;
        // state stays null when no data bit is set, or when there is no view model or no flow.
        AccountState state = null;
        // visibility of the gradient frame
        int carouselVisibility = 0;
        // state.getPremiumFeaturesGradientBG()
        int[] statePremiumFeaturesGradientBG;
        // state.getEliteButtonVisibility()
        int stateEliteButtonVisibility;
        // state.getPremiumButtonVisibility()
        int statePremiumButtonVisibility;
        // state.getShowPremiumFeaturesSimplifiedCarousel()
        boolean stateShowPremiumFeaturesSimplifiedCarousel;
        // state.getPremiumFeaturesButtonCtaText()
        java.lang.String statePremiumFeaturesButtonCtaText;
        // state.getTierThreeButtonVisibility()
        int stateTierThreeButtonVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.getState()
            StateFlow viewModelGetStateLiveData;
            if (viewModel != null) {
                viewModelGetStateLiveData = viewModel.getState();
            } else {
                viewModelGetStateLiveData = null;
            }
            // Re-registers local field 0 to the current flow on every data pass, so a swapped view
            // model moves the observation to its own flow; a null flow drops the registration.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetStateLiveData);
            if (viewModelGetStateLiveData != null) {
                state = (AccountState) viewModelGetStateLiveData.getValue();
            } else {
                state = null;
            }
            if (state != null) {
                stateTierThreeButtonVisibility = state.getTierThreeButtonVisibility();
                statePremiumFeaturesGradientBG = state.getPremiumFeaturesGradientBG();
                stateEliteButtonVisibility = state.getEliteButtonVisibility();
                statePremiumButtonVisibility = state.getPremiumButtonVisibility();
                statePremiumFeaturesButtonCtaText = state.getPremiumFeaturesButtonCtaText();
                stateShowPremiumFeaturesSimplifiedCarousel = state.getShowPremiumFeaturesSimplifiedCarousel();
            } else {
                // Without a state every visibility falls back to 0, which equals View.VISIBLE, and
                // the text and gradient fall back to null.
                statePremiumFeaturesGradientBG = null;
                statePremiumFeaturesButtonCtaText = null;
                stateTierThreeButtonVisibility = 0;
                stateEliteButtonVisibility = 0;
                statePremiumButtonVisibility = 0;
                stateShowPremiumFeaturesSimplifiedCarousel = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // flag 0x10 selects the carousel visibility, flag 0x8 hides the frame
                if (stateShowPremiumFeaturesSimplifiedCarousel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            statePremiumFeaturesButtonCtaText = null;
            statePremiumFeaturesGradientBG = null;
            stateTierThreeButtonVisibility = 0;
            stateEliteButtonVisibility = 0;
            statePremiumButtonVisibility = 0;
            stateShowPremiumFeaturesSimplifiedCarousel = false;
        }
        // state != null ? state.getCarouselVisibility() : 0
        int stateCarouselVisibility = (dirtyFlags & 0x10L) != 0 && state != null ? state.getCarouselVisibility() : 0;
        // Example: dirty 0x1 with the simplified flag false adds 0x8 and leaves 0x10 clear, so
        // stateCarouselVisibility is 0 and the frame gets View.GONE; with the flag true, 0x10 is
        // set and the frame takes state.getCarouselVisibility().
        if ((dirtyFlags & 0x7L) != 0) {
            carouselVisibility = stateShowPremiumFeaturesSimplifiedCarousel ? stateCarouselVisibility : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One CTA string is set on all three buttons; each button's visibility comes from its
            // own state getter.
            TextViewBindingAdapter.setText(this.accountMeBecomeEliteBtn, statePremiumFeaturesButtonCtaText);
            this.accountMeBecomeEliteBtn.setVisibility(stateEliteButtonVisibility);
            this.gradientFrame.setVisibility(carouselVisibility);
            // The gradient animation is started on every data pass, even when only the flow value
            // changed.
            GradientAdapter.animate(this.gradientFrame, statePremiumFeaturesGradientBG, 0x1f4L);
            TextViewBindingAdapter.setText(this.premiumBtn, statePremiumFeaturesButtonCtaText);
            this.premiumBtn.setVisibility(statePremiumButtonVisibility);
            TextViewBindingAdapter.setText(this.tierThreeBtn, statePremiumFeaturesButtonCtaText);
            this.tierThreeBtn.setVisibility(stateTierThreeButtonVisibility);
        }
        // Listeners are attached only after a full invalidation (0x4); the callback objects are
        // final, so later passes need not touch them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.accountMeBecomeEliteBtn.setOnClickListener(this.eliteCallback);
            this.premiumBtn.setOnClickListener(this.premiumCallback);
            this.tierThreeBtn.setOnClickListener(this.tierThreeCallback);
        }
    }
}
