/*
 * Declares the abstract binding for a layout holding one Lottie animation view, exposed as the
 * lottie field, with static inflate entry points that build it through the data binding runtime.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottie;

    /**
     * Stores the animation view supplied by the concrete subclass; the local field count goes
     * straight to ViewDataBinding.
     */
    public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, then defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the layout's binding class is a LottieBinding.
        return (LottieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.context_menu_item_alc, root, attachToRoot, component);
    }
}
