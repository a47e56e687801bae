/*
 * Keeps a three-button account upgrade panel (premium, elite and tier three), a view pager, a tab
 * layout and the root container in step with the account view model's state flow. It also turns
 * button taps into account actions dispatched to that view model. Setting the view model, a state
 * flow emission or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock, reads the current
 * state and pushes text and visibility onto the views. Click listeners are attached only on the
 * full rebind that invalidateAll starts, which the constructor calls once.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.account.model.AccountAction;
import com.aa.swipe.account.model.AccountState;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.google.android.material.tabs.TabLayout;
import kotlinx.coroutines.flow.StateFlow;

public class AccountTierBinding extends PremiumBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by resource id rather than by tag to slots 4 and 5 of the array
     * that mapBindings fills. Slots 0 to 3 hold the tagged root and the three buttons.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363148, 4);
        sViewsWithIds.put(2131363926, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    /**
     * Bit 0x1 means the observed state flow emitted, 0x2 means a new view model was set, and 0x4
     * means everything must be rebound. The starting value is replaced by the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public AccountTierBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots match the root, the three buttons, the view pager and the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccountTierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the single state flow registered as field 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ViewPager) bindings[4]
            , (Button) bindings[3]
            , (TabLayout) bindings[5]
            );
        // Tags are cleared after mapping, so the views no longer carry the markers used to find
        // them.
        this.accountMeBecomeEliteBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumBtn.setTag(null);
        this.tierThreeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickCallback(this, 3);
        // Source ids 1, 2 and 3 select the premium, elite and tier three branches in onClick.
        mCallback14 = new ClickCallback(this, 1);
        mCallback15 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending bits; the 0x4 bit already forces
            // every view to be rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 bit that only triggers listener
            // setup.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: 
                return onStateChanged((StateFlow<AccountState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<AccountState> ModelObj, int fieldId) {
        // Field id 0 is the change reported for the flow itself. Marking 0x1 makes the next
        // executeBindings reread the state.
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
    public void setViewModel(AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting the view model, even to null, forces the state to be reread and the flow
            // registration to be swapped at the next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Each case reads mViewModel once into a local and does nothing if it is null. A tap
            // before setViewModel, or after the model is cleared, is therefore ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatch(AccountAction.PremiumAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatch(AccountAction.EliteAction.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set while this pass runs
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MviViewModel viewModel = mViewModel;
        AccountState stateGetValue = null;
        int carouselContainerVisibility = 0;
        int tierThreeButtonVisibility;
        String premiumFeaturesButtonCtaText;
        int eliteButtonVisibility;
        boolean showCarousel;
        int premiumButtonVisibility;
        StateFlow<AccountState> viewModelState1 = null;

        // Mask 0x7 covers all three dirty reasons, so any one of them causes the state to be
        // reread.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.getState()
                viewModelState1 = viewModel.getState();
            }
            // Re-registers local field 0 against the current flow, or unregisters it when the view
            // model or its flow is null, so that later emissions reach onStateChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState1);

            if (viewModelState1 != null) {
                // read viewModel.getState().getValue()
                stateGetValue = viewModelState1.getValue();
            }

            boolean showPremiumFeaturesSimplifiedCarousel;
            if (stateGetValue != null) {
                premiumButtonVisibility = stateGetValue.getPremiumButtonVisibility();
                tierThreeButtonVisibility = stateGetValue.getTierThreeButtonVisibility();
                premiumFeaturesButtonCtaText = stateGetValue.getPremiumFeaturesButtonCtaText();
                eliteButtonVisibility = stateGetValue.getEliteButtonVisibility();
                showPremiumFeaturesSimplifiedCarousel = stateGetValue.getShowPremiumFeaturesSimplifiedCarousel();
            }
            else {
                // With no state, every visibility falls back to 0, which equals View.VISIBLE, and
                // the button text is null.
                premiumFeaturesButtonCtaText = null;
                premiumButtonVisibility = 0;
                tierThreeButtonVisibility = 0;
                eliteButtonVisibility = 0;
                showPremiumFeaturesSimplifiedCarousel = false;
            }
            // For example, a state with the simplified carousel turned on gives showCarousel
            // false. That marks bit 0x8, leaves carouselVisibility at 0 and hides the root
            // container with View.GONE.
            showCarousel = !showPremiumFeaturesSimplifiedCarousel;

            // Bits 0x8 and 0x10 live only in the local copy and record which branch of
            // showCarousel was taken. They are never stored back into mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (showCarousel) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            premiumFeaturesButtonCtaText = null;
            premiumButtonVisibility = 0;
            tierThreeButtonVisibility = 0;
            eliteButtonVisibility = 0;
            showCarousel = false;
        }
        // the carousel visibility is only read when the simplified carousel is off
        int carouselVisibility = (dirtyFlags & 0x10L) != 0 && stateGetValue != null ? stateGetValue.getCarouselVisibility() : 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // With no state, showCarousel is true but carouselVisibility stays 0, so the container
            // is shown.
            carouselContainerVisibility = showCarousel ? carouselVisibility : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // All three buttons get the same call-to-action text from the state.
            TextViewBindingAdapter.setText(this.accountMeBecomeEliteBtn, premiumFeaturesButtonCtaText);
            this.accountMeBecomeEliteBtn.setVisibility(eliteButtonVisibility);
            this.mboundView0.setVisibility(carouselContainerVisibility);
            TextViewBindingAdapter.setText(this.premiumBtn, premiumFeaturesButtonCtaText);
            this.premiumBtn.setVisibility(premiumButtonVisibility);
            TextViewBindingAdapter.setText(this.tierThreeBtn, premiumFeaturesButtonCtaText);
            this.tierThreeBtn.setVisibility(tierThreeButtonVisibility);
        }
        // Only the 0x4 bit from invalidateAll attaches the listeners; state and view model changes
        // leave them in place. The premium button is wired to source id 1, the elite button to 2
        // and the tier three button to 3.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accountMeBecomeEliteBtn.setOnClickListener(mCallback15);
            this.premiumBtn.setOnClickListener(mCallback14);
            this.tierThreeBtn.setOnClickListener(mCallback16);
        }
    }

}
