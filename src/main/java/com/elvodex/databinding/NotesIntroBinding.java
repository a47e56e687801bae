/*
 * Pairs a Lottie animation view and a call-to-action button with a
 * NotesIntroInterstitialViewModel. The constructor fixes the two views, and subclasses implement
 * setViewModel to store and bind the model.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel;

public abstract class NotesIntroBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;
    @NonNull
    public final android.widget.Button cta;
    // variables
    protected NotesIntroInterstitialViewModel mViewModel;

    public NotesIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animation
        , android.widget.Button cta
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.cta = cta;
    }
    // abstract setters
    public abstract void setViewModel(NotesIntroInterstitialViewModel ViewModel);

    /**
     * Returns the protected mViewModel field as stored, which is null before any assignment.
     */
    public NotesIntroInterstitialViewModel getViewModel() {
        return mViewModel;
    }
}
