/*
 * Declares the view references and view model slot for a capture screen made of a container, a
 * continue button, a recycler, skip and title text views and a progress bar. A subclass must
 * supply setViewModel and the actual binding work.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

public abstract class CaptureFriendshipBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout captureFriendshipContainer;
    @NonNull
    public final Button captureFriendshipContinue;
    @NonNull
    public final RecyclerView captureFriendshipRecycler;
    @NonNull
    public final TextView captureFriendshipSkip;
    @NonNull
    public final TextView captureFriendshipTitle;
    @NonNull
    public final ProgressBar progressIndicator;
    /**
     * Held separately from the _root argument that is given to the superclass.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Marked bindable, so a change to it can be reported as a property change.
     */
    @Bindable
    protected CaptureIntentViewModel mCaptureIntentViewModel;

    public CaptureFriendshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout captureFriendshipContainer, Button captureFriendshipContinue,
        RecyclerView captureFriendshipRecycler, TextView captureFriendshipSkip,
        TextView captureFriendshipTitle, ProgressBar progressIndicator,
        ConstraintLayout root) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.captureFriendshipContainer = captureFriendshipContainer;
        this.captureFriendshipContinue = captureFriendshipContinue;
        this.captureFriendshipRecycler = captureFriendshipRecycler;
        this.captureFriendshipSkip = captureFriendshipSkip;
        this.captureFriendshipTitle = captureFriendshipTitle;
        this.progressIndicator = progressIndicator;
        this.root = root;
    }

    public abstract void setViewModel(@Nullable
    CaptureIntentViewModel viewModel);
}
