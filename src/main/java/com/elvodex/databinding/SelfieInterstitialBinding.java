/*
 * Abstract ViewDataBinding for a selfie interstitial screen with a banner image, a title and a
 * description. The views arrive through the constructor and stay fixed. The
 * SelfieInterstitialViewModel comes through a subclass's setViewModel, and getViewModel returns
 * mViewModel, which stays null until then.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel;

public abstract class SelfieInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView banner;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * Written only by a subclass's setViewModel, never by this class.
     */
    protected SelfieInterstitialViewModel mViewModel;

    public SelfieInterstitialBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView banner,
                                     final TextView description, final TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.description = description;
        this.title = title;
    }

    public abstract void setViewModel(final SelfieInterstitialViewModel viewModel);

    public SelfieInterstitialViewModel getViewModel() {
        return mViewModel;
    }

}
