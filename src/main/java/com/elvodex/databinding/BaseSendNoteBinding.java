/*
 * Abstract data binding base for R.layout.activity_send_note_edit_mode. It exposes thirteen views:
 * the card and blur backgrounds, the container, the highlight text, the CTA and exit controls, the
 * confetti and loading animations, the note and photo images, the message EditText, the name text
 * and the progress bar. It has one variable, a SendNoteViewModel. setViewModel is abstract, so
 * storing the model and refreshing the views are left to the concrete binding that inflate
 * returns; getViewModel only reads mViewModel.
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

/**
 * Base of the bindings of activity_send_note_edit_mode (ActivitySendNoteEditModeBindingImpl): the views it finds and the variables it binds.
 */
public abstract class BaseSendNoteBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView sendNoteBackgroundView;

    @NonNull
    public final android.widget.FrameLayout sendNoteBackgroundBlurView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView highlightView;

    @NonNull
    public final android.widget.Button cta;

    @NonNull
    public final android.widget.ImageView exit;

    @NonNull
    public final com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView sendNoteConfetti;

    @NonNull
    public final android.widget.ImageView noteContents;

    @NonNull
    public final android.widget.ImageView ivPhoto;

    @NonNull
    public final android.widget.EditText message;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView sendNoteLoadingView;

    @NonNull
    public final android.widget.ProgressBar loaderWrapper;

    /**
     * Null until a concrete binding stores a model; getViewModel returns it unchanged, so callers
     * must handle null before the first setViewModel.
     */
    @Nullable
    protected com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel mViewModel;

    public abstract void setViewModel(@Nullable com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel viewModel);

    @Nullable
    public com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel getViewModel() {
        return mViewModel;
    }

    protected BaseSendNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView sendNoteBackgroundView
            , android.widget.FrameLayout sendNoteBackgroundBlurView
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.TextView highlightView
            , android.widget.Button cta
            , android.widget.ImageView exit
            , com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView sendNoteConfetti
            , android.widget.ImageView noteContents
            , android.widget.ImageView ivPhoto
            , android.widget.EditText message
            , android.widget.TextView name
            , com.airbnb.lottie.LottieAnimationView sendNoteLoadingView
            , android.widget.ProgressBar loaderWrapper) {
        // The base state is initialised first; the thirteen view fields then follow in the same
        // order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.sendNoteBackgroundView = sendNoteBackgroundView;
        this.sendNoteBackgroundBlurView = sendNoteBackgroundBlurView;
        this.container = container;
        this.highlightView = highlightView;
        this.cta = cta;
        this.exit = exit;
        this.sendNoteConfetti = sendNoteConfetti;
        this.noteContents = noteContents;
        this.ivPhoto = ivPhoto;
        this.message = message;
        this.name = name;
        this.sendNoteLoadingView = sendNoteLoadingView;
        this.loaderWrapper = loaderWrapper;
    }

    @NonNull
    public static BaseSendNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseSendNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Deprecated overload that takes a caller-supplied DataBindingComponent; both other
        // overloads end here with the default one.
        return ViewDataBinding.<BaseSendNoteBinding>inflateInternal(inflater, R.layout.activity_send_note_edit_mode, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSendNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
