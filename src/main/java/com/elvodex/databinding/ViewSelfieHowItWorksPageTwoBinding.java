/*
 * Abstract binding base for a page with a banner image, three text views and a
 * SelfieInterstitialViewModel variable. The constructor hands the component, root and
 * observed-field count to ViewDataBinding and stores the four views. getViewModel returns
 * mViewModel as it stands, which is null until a subclass's setViewModel assigns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;

/**
 * Holds the selfie interstitial views. Subclasses supply setViewModel and have mViewModel
 * available to read.
 */
public abstract class ViewSelfieHowItWorksPageTwoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView banner;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView learnMore;
    @NonNull
    public final TextView title;
    // variables
    protected SelfieInterstitialViewModel mViewModel;

    /**
     * Views arrive in the parameter order banner, description, learnMore, title, so a subclass
     * must cast its binding slots to these types in that order.
     */
    public ViewSelfieHowItWorksPageTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView banner
        , TextView description
        , TextView learnMore
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.description = description;
        this.learnMore = learnMore;
        this.title = title;
    }
    public abstract void setViewModel(SelfieInterstitialViewModel viewModel);

    public SelfieInterstitialViewModel getViewModel() {
        return mViewModel;
    }

}
