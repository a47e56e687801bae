/*
 * Declares the binding type of item_lottie_streaks_toast, exposing a LottieAnimationView and a
 * TextView as final fields. The three static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id. They differ only in the parent, attach flag
 * and component they pass.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.aa.swipe.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the bindings of item_lottie_streaks_toast (LottieAnimationBinding): the views it finds and the variables it binds.
 */
public abstract class LottieToastBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView view2;

    @NonNull
    public final TextView view1;

    /**
     * Both views are stored as given; the subclass decides which mapped slot becomes view2 and
     * which becomes view1.
     */
    protected LottieToastBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView view2
            , TextView view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view2 = view2;
        this.view1 = view1;
    }

    @NonNull
    public static LottieToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<LottieToastBinding>inflateInternal(inflater, R.layout.item_lottie_streaks_toast, root, attachToRoot, component);
    }

    @NonNull
    public static LottieToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a parent itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
