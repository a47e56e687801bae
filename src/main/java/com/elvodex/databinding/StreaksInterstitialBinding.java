/*
 * Declares the views of the streaks interstitial layout (a root container, a button, a Lottie
 * animation, and title and subtitle texts) together with its view model. It also inflates that
 * layout into a binding of this type. The views are final and fixed at construction, while the
 * view model is assigned through setViewModel in a subclass and read back by getViewModel. Both
 * inflate variants end in inflateInternal with the fragment_streaks_interstitial layout; the
 * three-argument form supplies the default binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.airbnb.lottie.LottieAnimationView;

import app.streaks.interstitial.StreaksInterstitialViewModel;

public abstract class StreaksInterstitialBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final Button streaksInterstitialButton;
    @NonNull
    public final LottieAnimationView streaksInterstitialLottie;
    @NonNull
    public final TextView streaksInterstitialSubtitle;
    @NonNull
    public final TextView streaksInterstitialTitle;
    protected StreaksInterstitialViewModel mViewModel;

    public StreaksInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootContainer, Button streaksInterstitialButton
        , LottieAnimationView streaksInterstitialLottie, TextView streaksInterstitialSubtitle
        , TextView streaksInterstitialTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.streaksInterstitialButton = streaksInterstitialButton;
        this.streaksInterstitialLottie = streaksInterstitialLottie;
        this.streaksInterstitialSubtitle = streaksInterstitialSubtitle;
        this.streaksInterstitialTitle = streaksInterstitialTitle;
    }
    public abstract void setViewModel(StreaksInterstitialViewModel viewModel);

    public StreaksInterstitialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StreaksInterstitialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreaksInterstitialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The cast relies on the binding built for this layout being a subclass of this type. When
        // attachToRoot is true, the inflated view is added to root.
        return (StreaksInterstitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_streaks_interstitial
            , root, attachToRoot, bindingComponent);
    }
}
