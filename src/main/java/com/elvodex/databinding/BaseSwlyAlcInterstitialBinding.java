/*
 * Abstract data binding base for the layout R.layout.base_swly_alc_interstitial. It holds a Lottie
 * animation, a title and a subtitle, a yes GlowButton, a no TextView and the ConstraintLayout
 * container. It has one SwlyALCInterstitialViewModel variable. setViewModel is left to the
 * concrete binding, and getViewModel returns mViewModel. All three inflate overloads end in
 * inflateInternal with that layout id.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel;

/**
 * Base of the bindings of fragment_swly_alc (SwlyAlcInterstitialBinding): the views it finds and the variables it binds.
 */
public abstract class BaseSwlyAlcInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView swlyBuble;

    @NonNull
    public final android.widget.TextView ctaNo;

    @NonNull
    public final com.aa.swipe.ui.GlowButton ctaYes;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout swlyAlcContainer;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Null until the concrete binding stores a model; getViewModel exposes it unchanged.
     */
    @Nullable
    protected SwlyALCInterstitialViewModel mViewModel;

    protected BaseSwlyAlcInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.lottie.LottieAnimationView swlyBuble
            , android.widget.TextView ctaNo
            , com.aa.swipe.ui.GlowButton ctaYes
            , androidx.constraintlayout.widget.ConstraintLayout swlyAlcContainer
            , android.widget.TextView tvSubtitle
            , android.widget.TextView tvTitle) {
        // The six view fields are assigned after the base constructor, in parameter order, with no
        // null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.swlyBuble = swlyBuble;
        this.ctaNo = ctaNo;
        this.ctaYes = ctaYes;
        this.swlyAlcContainer = swlyAlcContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable SwlyALCInterstitialViewModel viewModel);

    @Nullable
    public SwlyALCInterstitialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseSwlyAlcInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseSwlyAlcInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Deprecated overload; the layout id given here decides which concrete binding
        // inflateInternal creates.
        return ViewDataBinding.<BaseSwlyAlcInterstitialBinding>inflateInternal(inflater, R.layout.base_swly_alc_interstitial, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSwlyAlcInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller attaches getRoot() itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
