/*
 * Exposes four views (an animation, a body text, a title text and a button) plus one
 * DistanceInterrupterViewModel slot. A caller attaches the model through setViewModel, which a
 * concrete subclass implements, and reads it back through getViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel;

public abstract class DistanceInterrupterBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView distanceInterrupterAnimation;

    @NonNull
    public final TextView distanceInterrupterBody;

    @NonNull
    public final Button distanceInterrupterButton;

    @NonNull
    public final TextView distanceInterrupterTitle;

    /**
     * Protected so the subclass that implements setViewModel can store the model; nothing in this
     * class assigns it.
     */
    protected DistanceInterrupterViewModel mViewModel;

    public DistanceInterrupterBinding(Object obj, View view, int localFieldCount, LottieAnimationView animationView, TextView bodyView, Button button, TextView titleView) {
        super(obj, view, localFieldCount);
        distanceInterrupterAnimation = animationView;
        distanceInterrupterBody = bodyView;
        distanceInterrupterButton = button;
        distanceInterrupterTitle = titleView;
    }

    /**
     * Abstract, so what happens on null or on a repeated model depends on the implementing
     * subclass.
     */
    public abstract void setViewModel(DistanceInterrupterViewModel viewModel);

    /**
     * Returns null until a subclass has written mViewModel.
     */
    public DistanceInterrupterViewModel getViewModel() {
        return mViewModel;
    }
}
