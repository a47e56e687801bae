package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ui.AutoSwipeViewPager;

/**
 * Binding of the sign-in activity's layout (activity_signin): the scene root the sign-in scene is
 * swapped into, the auto-swiping lifestyle pager behind it with its cover and overlay, and the
 * touch block.
 */
public abstract class SceneRootBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout block;

    @NonNull
    public final ImageView onboardingLifestyleImage;

    @NonNull
    public final AutoSwipeViewPager onboardingLifestylePager;

    @NonNull
    public final FrameLayout opacityOverlay;

    @NonNull
    public final FrameLayout sceneRoot;

    @NonNull
    public final View signinLifestyleCover;

    public SceneRootBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout block, ImageView onboardingLifestyleImage, AutoSwipeViewPager onboardingLifestylePager,
            FrameLayout opacityOverlay, FrameLayout sceneRoot, View signinLifestyleCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.block = block;
        this.onboardingLifestyleImage = onboardingLifestyleImage;
        this.onboardingLifestylePager = onboardingLifestylePager;
        this.opacityOverlay = opacityOverlay;
        this.sceneRoot = sceneRoot;
        this.signinLifestyleCover = signinLifestyleCover;
    }
}
