/*
 * Declares a binding base that holds four non-null views, an instruction pager with its tab
 * indicator and two controls, which a subclass passes through the constructor once the superclass
 * has taken the root view and observable field count. The view model sits in a protected field
 * that subclasses assign in setViewModel, and the getter only returns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class DialogSelfieVerificationInterstitialBinding extends ViewDataBinding {

    @NonNull public final ViewPager interstitialInstructionsPager;
    @NonNull public final TextView later;
    @NonNull public final Button verifyMe;
    @NonNull public final TabLayout viewPageIndicator;
    protected SelfieInterstitialViewModel mViewModel;

    public DialogSelfieVerificationInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager interstitialInstructionsPager
        , TextView later
        , Button verifyMe
        , TabLayout viewPageIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interstitialInstructionsPager = interstitialInstructionsPager;
        this.later = later;
        this.verifyMe = verifyMe;
        this.viewPageIndicator = viewPageIndicator;
    }
    /**
     * getViewModel returns null until an implementation of this method has assigned mViewModel.
     */
    public abstract void setViewModel(SelfieInterstitialViewModel viewModel);

    public SelfieInterstitialViewModel getViewModel() {
        return mViewModel;
    }
}
