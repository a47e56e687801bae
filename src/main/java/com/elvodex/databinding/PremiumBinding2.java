/*
 * Abstract base binding for a premium screen with two buttons, a ViewPager of features and a
 * TabLayout used as the page indicator. It only stores those views and an AccountMarker field. It
 * has no inflate helpers, setter or getter, and nothing here links the tab layout to the pager or
 * assigns mInteractor.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.account.AccountMarker;
import com.google.android.material.tabs.TabLayout;

public abstract class PremiumBinding2 extends ViewDataBinding {

    @NonNull
    public final Button accountMeBecomeEliteBtn;
    @NonNull
    public final Button premiumBtn;
    @NonNull
    public final ViewPager premiumFeaturesPager;
    @NonNull
    public final TabLayout viewPageIndicator;

    /**
     * Hands the first three arguments to ViewDataBinding and keeps the four views as given.
     */
    public PremiumBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button accountMeBecomeEliteBtn, Button premiumBtn, ViewPager premiumFeaturesPager, TabLayout viewPageIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountMeBecomeEliteBtn = accountMeBecomeEliteBtn;
        this.premiumBtn = premiumBtn;
        this.premiumFeaturesPager = premiumFeaturesPager;
        this.viewPageIndicator = viewPageIndicator;
    }

    /**
     * Protected and never assigned here, so it stays null unless a subclass or a class in this
     * package sets it.
     */
    protected AccountMarker mInteractor;

}
