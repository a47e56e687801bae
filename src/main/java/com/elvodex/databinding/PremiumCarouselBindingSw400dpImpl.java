/*
 * Binds the premium upsell carousel of an account screen to an AccountViewModel's state. Setting
 * the model marks bit 0x2. executeBindings then reads the model's StateFlow, observes it in local
 * slot 0 so each new state sets bit 0x1, and copies the button texts and visibilities and the root
 * visibility from the current AccountState. Three click callbacks, attached only on a full
 * refresh, send premium, elite or tier-three actions to the model set at click time. Bits 0x8 and
 * 0x10 are set only inside executeBindings, to record which branch of the root visibility is used.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.account.model.AccountAction;
import com.aa.swipe.account.model.AccountState;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings("unchecked")
public class PremiumCarouselBindingSw400dpImpl extends PremiumBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values 4 and 5 are the bindings indexes for the pager and the tab layout. Indexes 0 to 3
        // come from tags.
        sViewsWithIds.put(2131363148, 4);
        sViewsWithIds.put(2131363926, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback354;
    private final View.OnClickListener mCallback356;
    private final View.OnClickListener mCallback355;

    public PremiumCarouselBindingSw400dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PremiumCarouselBindingSw400dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed state, the same slot used by ViewDataBindingKtx.updateStateFlowRegistration
        // in executeBindings() and by case 0 in J. The arguments are positional for the superclass constructor,
        // so the slot numbers do not follow their order.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ViewPager) bindings[4]
            , (Button) bindings[3]
            , (TabLayout) bindings[5]
            );
        // Clears the lookup tags on the four tagged views once they are mapped.
        this.accountMeBecomeEliteBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumBtn.setTag(null);
        this.tierThreeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback354 = new ClickCallback(this, 1);
        mCallback356 = new ClickCallback(this, 3);
        mCallback355 = new ClickCallback(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It is inside the 0x7 mask, and it is the only bit that
            // attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
        , @Nullable Object object
        , int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only local field 0 exists. The cast assumes slot 0 always holds a
            // StateFlow<AccountState>.
            return onChangeViewModelState((StateFlow<AccountState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(StateFlow<AccountState> ViewModelState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model changes which state object is read, so 0x2 is in the 0x7 mask and
            // executeBindings() passes the new state to ViewDataBindingKtx.updateStateFlowRegistration for slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at click time, so a model set after the listeners were
        // attached is used. With no model set, the tap is ignored.
        switch(sourceId) {
            case 1:
            {
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Example: a premiumBtn tap arrives with sourceId 1 and dispatches
                    // PremiumAction.
                    viewModel.dispatch(AccountAction.PremiumAction.INSTANCE);
                }
                break;
            }
            case 2:
            {
                // viewModel
                MviViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel1.dispatch(AccountAction.EliteAction.INSTANCE);
                }
                break;
            }
            case 3:
            {
                // viewModel
                MviViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel2.dispatch(AccountAction.TierThreeAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        StateFlow<AccountState> viewModelState = null;
        MviViewModel viewModel = mViewModel;
        // state
        AccountState state = null;
        // visibility of the root layout
        int mboundView0Visibility = 0;
        // state.getPremiumButtonVisibility()
        int statePremiumButtonVisibility = 0;
        // state.getTierThreeButtonVisibility()
        int stateTierThreeButtonVisibility = 0;
        // state.getPremiumFeaturesButtonCtaText()
        java.lang.String statePremiumFeaturesButtonCtaText = null;
        // state.getEliteButtonVisibility()
        int stateEliteButtonVisibility = 0;
        // state.getShowPremiumFeaturesSimplifiedCarousel()
        boolean stateShowPremiumFeaturesSimplifiedCarousel = false;
        // !state.getShowPremiumFeaturesSimplifiedCarousel()
        boolean showFullCarousel = false;
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel != null ? viewModel.getState() : null
            if (viewModel != null) {
                // With no view model, null is still passed to ViewDataBindingKtx.updateStateFlowRegistration for slot 0, and state stays
                // null.
                viewModelState = viewModel.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            // read viewModel.state.getValue()
            if (viewModelState != null) {
                // The cast assumes the state flow carries AccountState values.
                state = (AccountState) viewModelState.getValue();
            }

            // With no state, every visibility stays 0, which is View.VISIBLE, and the texts stay
            // null.
            if (state != null) {
                statePremiumButtonVisibility = state.getPremiumButtonVisibility();
                stateTierThreeButtonVisibility = state.getTierThreeButtonVisibility();
                statePremiumFeaturesButtonCtaText = state.getPremiumFeaturesButtonCtaText();
                stateEliteButtonVisibility = state.getEliteButtonVisibility();
                stateShowPremiumFeaturesSimplifiedCarousel = state.getShowPremiumFeaturesSimplifiedCarousel();
            }
            // With no state the simplified flag is false, so showFullCarousel is true.
            showFullCarousel = !stateShowPremiumFeaturesSimplifiedCarousel;
            if ((dirtyFlags & 0x7L) != 0) {
                // marks which branch of the root visibility expression is read below
                if (showFullCarousel) {
                    // Set on the local copy only, for the carousel-visibility read just below.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // read state.getCarouselVisibility() only for the full carousel
        int stateCarouselVisibility = (((dirtyFlags & 0x10L) != 0) && ((state) != (null))) ? (state.getCarouselVisibility()) : (0);
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with the simplified carousel on, the root is GONE. With it off, the root
            // takes the state's carousel visibility, or 0 when there is no state.
            mboundView0Visibility = showFullCarousel ? stateCarouselVisibility : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same CTA text goes on all three buttons; only their visibilities differ.
            TextViewBindingAdapter.setText(this.accountMeBecomeEliteBtn, statePremiumFeaturesButtonCtaText);
            this.accountMeBecomeEliteBtn.setVisibility(stateEliteButtonVisibility);
            this.mboundView0.setVisibility(mboundView0Visibility);
            TextViewBindingAdapter.setText(this.premiumBtn, statePremiumFeaturesButtonCtaText);
            this.premiumBtn.setVisibility(statePremiumButtonVisibility);
            TextViewBindingAdapter.setText(this.tierThreeBtn, statePremiumFeaturesButtonCtaText);
            this.tierThreeBtn.setVisibility(stateTierThreeButtonVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners depend on no data, so they are attached only on a full refresh, which
            // includes the first pass after construction.
            this.accountMeBecomeEliteBtn.setOnClickListener(mCallback355);
            this.premiumBtn.setOnClickListener(mCallback354);
            this.tierThreeBtn.setOnClickListener(mCallback356);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
