/*
 * Holds the fourteen views of the send_note_v2 layout and one send-note view model variable, and
 * creates bindings by inflating that layout. A concrete subclass passes the found views through
 * the protected constructor and implements setViewModel. getViewModel returns whatever a subclass
 * last stored in mViewModel. The two shorter inflate overloads delegate to the four-argument one
 * and pass DataBindingUtil's default binding component.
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
import com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel;

/**
 * Base of the bindings of send_note_v2 (SendNoteBinding): the views it finds and the variables it binds.
 */
public abstract class SendNoteBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final android.widget.FrameLayout sendNoteSwitcher;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView counter;

    @NonNull
    public final android.widget.Button cta;

    @NonNull
    public final android.widget.ImageView exit;

    @NonNull
    public final com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView gem;

    @NonNull
    public final android.widget.ImageView gemSpinBackground;

    @NonNull
    public final android.widget.ImageView ivPhoto;

    @NonNull
    public final android.widget.EditText message;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.ImageView notes;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView notesSuccess;

    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * Stays null until a subclass stores a model, so getViewModel may return null.
     */
    @Nullable
    protected SendNoteViewModel mViewModel;

    protected SendNoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView card
            , android.widget.FrameLayout sendNoteSwitcher
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.TextView counter
            , android.widget.Button cta
            , android.widget.ImageView exit
            , com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView gem
            , android.widget.ImageView gemSpinBackground
            , android.widget.ImageView ivPhoto
            , android.widget.EditText message
            , android.widget.TextView name
            , android.widget.ImageView notes
            , com.airbnb.lottie.LottieAnimationView notesSuccess
            , android.widget.ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.sendNoteSwitcher = sendNoteSwitcher;
        this.container = container;
        this.counter = counter;
        this.cta = cta;
        this.exit = exit;
        this.gem = gem;
        this.gemSpinBackground = gemSpinBackground;
        this.ivPhoto = ivPhoto;
        this.message = message;
        this.name = name;
        this.notes = notes;
        this.notesSuccess = notesSuccess;
        this.progress = progress;
    }

    /**
     * Implementations store the model in mViewModel, which is the only thing getViewModel reads.
     */
    public abstract void setViewModel(@Nullable SendNoteViewModel viewModel);

    @Nullable
    public SendNoteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SendNoteBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SendNoteBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates send_note_v2 under root, attaching only when attachToRoot is true, and returns
        // the binding for it typed as this class.
        return ViewDataBinding.<SendNoteBaseBinding>inflateInternal(inflater, R.layout.send_note_v2, root, attachToRoot, component);
    }

    @NonNull
    public static SendNoteBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
