/*
 * Binds the account tiers layout: a LinearLayout root with three tier buttons, a ViewPager and a
 * TabLayout, whose fields live in PremiumBinding. The bound AccountViewModel's state flow is
 * observed as local field 0, and each change marks a dirty bit. executeBindings then rereads
 * AccountState and pushes the shared call-to-action text and per-button visibilities to the
 * buttons, and the carousel visibility to the root. Clicks reach onClick through three
 * ClickCallback listeners, which turn them into AccountAction dispatches on the view model. Dirty
 * bits are read and cleared under the object's lock, so updates from other threads schedule a
 * fresh pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import kotlinx.coroutines.flow.StateFlow;

public class AccountTiersBinding extends PremiumBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slots 4 and 5, the
     * ViewPager and TabLayout, are found by id and not through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363148, 4);
        sViewsWithIds.put(2131363926, 5);
    }


    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 means the state flow emitted, 0x2 means a new view model was set, and 0x4 means
     * everything is invalidated, including the click listeners. Starting at -1 sets every bit, so
     * the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each listener is a ClickCallback built with a source id from 1 to 3, which onClick uses to
     * pick the action.
     */
    private final View.OnClickListener mCallback162;

    private final View.OnClickListener mCallback160;

    private final View.OnClickListener mCallback161;

    public AccountTiersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three buttons at 1 to 3, and the pager and tabs at 4 and
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the state dirty and returns true; any other id returns false, so the
     * framework does not schedule a rebind for it.
     */
    private boolean onStateChanged(StateFlow<AccountState> stateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4 rather than adding to them; 0x4 lies inside the
            // 0x7 mask, so the next pass rereads state and also reattaches the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the state flow registered in executeBindings.
        if (localFieldId != 0)
            return false;
        return onStateChanged((StateFlow)object, fieldId);
    }

    @Override
    public void setViewModel(AccountViewModel accountViewModel) {
        this.mViewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 136 is the generated property id of the view model variable
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1 dispatches PremiumAction, 2 dispatches EliteAction and 3 dispatches
        // TierThreeAction, matching the ids given in the constructor; with no view model the click
        // is dropped.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    MviViewModel viewModel = this.mViewModel;
                    if (viewModel != null)
                        viewModel.dispatch(AccountAction.TierThreeAction.INSTANCE);
                }
            } else {
                MviViewModel viewModel = this.mViewModel;
                if (viewModel != null)
                    viewModel.dispatch(AccountAction.EliteAction.INSTANCE);
            }
        } else {
            MviViewModel viewModel = this.mViewModel;
            if (viewModel != null)
                viewModel.dispatch(AccountAction.PremiumAction.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MviViewModel viewModel = this.mViewModel;
        // Any of the bits 0x1, 0x2 or 0x4 means the state must be read again.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        AccountState accountState = null;
        int rootVisibility = 0;
        int tierThreeButtonVisibility;
        String premiumFeaturesButtonCtaText;
        int eliteButtonVisibility;
        boolean showCarousel;
        int premiumButtonVisibility;
        if (stateDirtyFlags != 0L) {
            StateFlow stateLiveData;
            if (viewModel != null) {
                stateLiveData = viewModel.getState();
            } else {
                stateLiveData = null;
            }
            // Points observation slot 0 at the current view model's state flow, so its later
            // emissions reach onFieldChange; with no view model the flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateLiveData);
            if (stateLiveData != null) {
                accountState = (AccountState)stateLiveData.getValue();
            } else {
                accountState = null;
            }
            boolean showPremiumFeaturesSimplifiedCarousel;
            if (accountState != null) {
                premiumButtonVisibility = accountState.getPremiumButtonVisibility();
                tierThreeButtonVisibility = accountState.getTierThreeButtonVisibility();
                premiumFeaturesButtonCtaText = accountState.getPremiumFeaturesButtonCtaText();
                eliteButtonVisibility = accountState.getEliteButtonVisibility();
                showPremiumFeaturesSimplifiedCarousel = accountState.getShowPremiumFeaturesSimplifiedCarousel();
            } else {
                // With no state, the text is null, every button visibility is 0 (View.VISIBLE) and
                // the simplified-carousel flag is false.
                premiumFeaturesButtonCtaText = null;
                premiumButtonVisibility = 0;
                tierThreeButtonVisibility = 0;
                eliteButtonVisibility = 0;
                showPremiumFeaturesSimplifiedCarousel = false;
            }
            showCarousel = !showPremiumFeaturesSimplifiedCarousel;
            if (stateDirtyFlags != 0L) {
                // 0x10: root follows the carousel visibility, 0x8: root is hidden
                if (showCarousel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            premiumFeaturesButtonCtaText = null;
            premiumButtonVisibility = 0;
            tierThreeButtonVisibility = 0;
            eliteButtonVisibility = 0;
            showCarousel = false;
        }
        // The carousel visibility is read only when 0x10 was chosen and state exists. Example:
        // with a view model whose state is null, showCarousel is true, 0x10 is set,
        // carouselVisibility falls to 0, and the root ends up VISIBLE.
        int carouselVisibility = (dirtyFlags & 0x10L) != 0L && accountState != null ? accountState.getCarouselVisibility() : 0;
        long bindingDirtyFlags = 0x7L & dirtyFlags;
        if (bindingDirtyFlags != 0L) {
            // When the simplified carousel is shown, the root is GONE whatever the carousel
            // visibility is.
            rootVisibility = showCarousel ? carouselVisibility : View.GONE;
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidate, such as the one the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.accountMeBecomeEliteBtn.setOnClickListener(this.mCallback161);
            this.premiumBtn.setOnClickListener(this.mCallback160);
            this.tierThreeBtn.setOnClickListener(this.mCallback162);
        }
        if (bindingDirtyFlags != 0L) {
            // All three buttons get the same call-to-action text; their visibilities decide which
            // ones appear.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountMeBecomeEliteBtn, premiumFeaturesButtonCtaText);
            this.accountMeBecomeEliteBtn.setVisibility(eliteButtonVisibility);
            this.mboundView0.setVisibility(rootVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premiumBtn, premiumFeaturesButtonCtaText);
            this.premiumBtn.setVisibility(premiumButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierThreeBtn, premiumFeaturesButtonCtaText);
            this.tierThreeBtn.setVisibility(tierThreeButtonVisibility);
        }
    }

    private AccountTiersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observation slot used for the state flow; the
        // slots are cast and handed to PremiumBinding in its parameter order.
        super(bindingComponent, root, 1, (Button)bindings[2], (Button)bindings[1], (ViewPager)bindings[4], (Button)bindings[3], (TabLayout)bindings[5]);
        // Clears the tags that mapBindings used to locate these views.
        this.accountMeBecomeEliteBtn.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.premiumBtn.setTag(null);
        this.tierThreeBtn.setTag(null);
        setRootTag(root);
        this.mCallback162 = new ClickCallback(this, 3);
        this.mCallback160 = new ClickCallback(this, 1);
        this.mCallback161 = new ClickCallback(this, 2);
        // Triggers the first full pass, so the listeners and the state are bound before the view
        // is shown.
        invalidateAll();
    }
}
