/*
 * Exposes three buttons, a ViewPager with its TabLayout and a layout Barrier, plus an
 * AccountViewModel slot. The model goes in through the abstract setViewModel and comes back out
 * through getViewModel. The pager and tab strip are only held here; any linking between them, such
 * as setupWithViewPager, happens elsewhere.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class PremiumFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final Button accountMeBecomeEliteBtn;
    @NonNull
    public final Button premiumBtn;
    @NonNull
    public final ViewPager premiumFeaturesPager;
    /**
     * A ConstraintLayout Barrier shows nothing itself. It only sets a shared edge that other views
     * in the layout are placed against.
     */
    @NonNull
    public final Barrier subButtons;
    @NonNull
    public final Button tierThreeBtn;
    @NonNull
    public final TabLayout viewPageIndicator;

    /**
     * Protected and never assigned in this class, so it stays null unless the subclass's
     * setViewModel stores a model.
     */
    protected AccountViewModel mViewModel;

    public PremiumFeaturesBinding(Object object, View view, int localFieldCount, Button accountMeBecomeEliteBtn, Button premiumBtn, ViewPager premiumFeaturesPager, Barrier subButtons, Button tierThreeBtn, TabLayout viewPageIndicator) {
        super(object, view, localFieldCount);
        this.accountMeBecomeEliteBtn = accountMeBecomeEliteBtn;
        this.premiumBtn = premiumBtn;
        this.premiumFeaturesPager = premiumFeaturesPager;
        this.subButtons = subButtons;
        this.tierThreeBtn = tierThreeBtn;
        this.viewPageIndicator = viewPageIndicator;
    }

    /**
     * The body lives in a concrete subclass.
     */
    public abstract void setViewModel(AccountViewModel viewModel);

    public AccountViewModel getViewModel() {
        return mViewModel;
    }
}
