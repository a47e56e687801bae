/*
 * Binds the account page's root layout, three upgrade buttons, a pager and a tab strip to an
 * AccountViewModel whose state arrives through a StateFlow. Setting the view model or a new state
 * value sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the latest
 * AccountState and writes visibility and button text onto the views. Button taps come back through
 * ClickCallback instances into onClick, which turns the source id into an AccountAction and
 * dispatches it to the view model.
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

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.account.model.AccountAction;
import com.aa.swipe.account.model.AccountState;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implementing ClickCallback.ClickListener lets one onClick method serve all three buttons, told
 * apart by the id each callback was built with.
 */
public class AccountPageBinding extends PremiumBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 4 and 5 of the bindings array to the pager and tab views by resource id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout boundView0;
    /**
     * Bit 1 means the state flow emitted, 2 means the view model was replaced and 4 means a full
     * invalidation. executeBindings adds 8 or 0x10 to its local copy to record the carousel
     * branch. Guarded by this.
     */
    private long mDirtyFlags;
    @NonNull
    private final View.OnClickListener tierThreeCallback;
    @NonNull
    private final View.OnClickListener premiumCallback;
    @NonNull
    private final View.OnClickListener eliteCallback;

    public AccountPageBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the buttons, 4 the pager and 5 the tabs.
        this(bindingComp, root, mapBindings(bindingComp, root, 6, sIncludes,
                sViewsWithIds));
    }

    private AccountPageBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the state StateFlow registered in
        // executeBindings.
        super(bindingComponent, root, 1, (Button) bindings[2], (Button) bindings[1],
                (ViewPager) bindings[4], (Button) bindings[3], (TabLayout) bindings[5]);
        // Every bit is set here until invalidateAll below overwrites the value with 4.
        this.mDirtyFlags = -1L;
        this.accountMeBecomeEliteBtn.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.premiumBtn.setTag(null);
        this.tierThreeBtn.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 must match the cases in onClick, or a tap would dispatch another button's
        // action.
        this.tierThreeCallback = new ClickCallback(this, 3);
        this.premiumCallback = new ClickCallback(this, 1);
        this.eliteCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) sets bit 1; any other field id is ignored and returns
     * false, so no rebind follows.
     */
    private boolean onChangeState(StateFlow<AccountState> stateLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        return true;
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

            // Assigns rather than ORs, because bit 4 alone passes every mask tested in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the StateFlow registered under the same index in
                // executeBindings.
                return onChangeState((StateFlow<AccountState>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 2 makes the next bind call getState again on the new view model.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(136);

        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MviViewModel viewModel;

        // A tap while no view model is set is dropped without error.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(AccountAction.PremiumAction.INSTANCE);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(AccountAction.EliteAction.INSTANCE);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(AccountAction.TierThreeAction.INSTANCE);
                }
                break;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps flags set during the bind for the
            // next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int bindView0Visibility = 0;

        AccountViewModel viewModel = this.mViewModel;

        int carouselVisibility;

        int premiumBtnVisibility = 0;
        int eliteBtnVisibility = 0;
        int tierThreeBtnVisibility = 0;

        boolean showRegularCarousel = false;
        boolean premiumFeaturesSimplifiedCarousel = false;
        String cta = null;
        StateFlow<AccountState> stateLiveData = null;
        AccountState data = null;

        // Mask 7 covers a state emission, a view model change and a full invalidation; any of them
        // re-reads the state.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                stateLiveData = viewModel.getState();
            }
            // Re-registers slot 0 against the current flow, which replaces the old flow after a
            // view model change; a null flow leaves nothing observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateLiveData);
            if (stateLiveData != null) {
                data = stateLiveData.getValue();
            }
            if (data != null) {
                premiumBtnVisibility = data.getPremiumButtonVisibility();
                tierThreeBtnVisibility = data.getTierThreeButtonVisibility();
                cta = data.getPremiumFeaturesButtonCtaText();
                eliteBtnVisibility = data.getEliteButtonVisibility();
                premiumFeaturesSimplifiedCarousel = data.getShowPremiumFeaturesSimplifiedCarousel();
            }
            // With no state data the simplified flag stays false, so the regular carousel branch
            // is taken.
            showRegularCarousel = !premiumFeaturesSimplifiedCarousel;
            if ((dirtyFlags & 7) != 0L) {
                if (showRegularCarousel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // Example: simplified carousel false with data present sets 0x10, so the root gets
        // data.getCarouselVisibility(). With data null the value falls back to 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x10L) != 0 && data != null) {
            carouselVisibility = data.getCarouselVisibility();
        } else {
            carouselVisibility = 0;
        }

        if ((dirtyFlags & 7) != 0L) {
            // hidden while the simplified carousel is shown
            if (showRegularCarousel) bindView0Visibility = carouselVisibility;
            else bindView0Visibility = View.GONE;
        }

        // Listeners are attached only on a full invalidation, such as the first bind after the
        // constructor, not on each state change.
        if ((dirtyFlags & 4) != 0L) {

            this.accountMeBecomeEliteBtn.setOnClickListener(this.eliteCallback);
            this.premiumBtn.setOnClickListener(this.premiumCallback);
            this.tierThreeBtn.setOnClickListener(this.tierThreeCallback);
        }
        if ((dirtyFlags & 7) != 0L) {

            // The same cta text goes on all three buttons, while each button's visibility comes
            // from its own state getter.
            TextViewBindingAdapter.setText(this.accountMeBecomeEliteBtn, cta);
            this.accountMeBecomeEliteBtn.setVisibility(eliteBtnVisibility);
            this.boundView0.setVisibility(bindView0Visibility);
            TextViewBindingAdapter.setText(this.premiumBtn, cta);
            this.premiumBtn.setVisibility(premiumBtnVisibility);
            TextViewBindingAdapter.setText(this.tierThreeBtn, cta);
            this.tierThreeBtn.setVisibility(tierThreeBtnVisibility);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries fix which slot each view gets, and the constructor casts by slot number,
        // so both must change together.
        sViewsWithIds.put(R.id.account_fragment_viewpager, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
    }
}
