/*
 * Holds typed references to seven views of a carousel screen and two data variables, a user and a
 * carousel view model, on top of the androidx ViewDataBinding base. The constructor stores each
 * view in a final field in argument order and hands the first three arguments to the base.
 * Subclasses must supply both setters, and this class only exposes the stored variables through
 * getters.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.model.User;
import com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel;
import com.aa.swipe.ui.CarouselGamePad;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class CarouselBinding
        extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ViewPager2 carousel;
    @NonNull
    public final TextView close;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton ctaMatches;
    @NonNull
    public final CarouselGamePad gamepad;
    @NonNull
    public final TextView pageIndicator;
    protected User mUser;
    protected SwlyCarouselViewModel mViewModel;

    /**
     * Views are matched to fields purely by position, so the two TextView arguments fill close and
     * pageIndicator in that order, and swapping them at the caller would swap the fields.
     */
    public CarouselBinding(Object object, View view, int indices,
                           LottieAnimationView lottieAnimationView,
                           ViewPager2 viewPager2,
                           TextView textView,
                           ConstraintLayout constraintLayout,
                           MaterialButton button,
                           CarouselGamePad carouselGamePad,
                           TextView textView2) {
        super(object, view, indices);
        this.animation = lottieAnimationView;
        this.carousel = viewPager2;
        this.close = textView;
        this.container = constraintLayout;
        this.ctaMatches = button;
        this.gamepad = carouselGamePad;
        this.pageIndicator = textView2;

    }

    public abstract void setUser(@Nullable User user);

    /**
     * Nothing here assigns mUser, so this returns null until a subclass's setUser stores a value.
     */
    public User getUser() {
        return mUser;
    }

    public abstract void setViewModel(@Nullable SwlyCarouselViewModel viewModel);

    public SwlyCarouselViewModel getViewModel() {
        return mViewModel;
    }

}
