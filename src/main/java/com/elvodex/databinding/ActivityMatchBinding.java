/*
 * Holds direct references to the twenty views of a match screen layout, such as the send button,
 * the message field, the profile image and the waved icons and texts, together with the
 * MatchViewModel the layout is bound to. The constructor receives every view already found in the
 * inflated hierarchy and stores each one in a final field, so callers reach views without lookups.
 * Storing the view model is left to an implementation of the abstract setViewModel, while
 * getViewModel only reads the protected field.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.match.viewmodel.MatchViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

public abstract class ActivityMatchBinding extends ViewDataBinding {

    @NonNull public final Button btnMutualMatchSend;
    @NonNull public final ConstraintLayout contentContainer;
    @NonNull public final TextView counter;
    @NonNull public final TextView done;
    @NonNull public final ImageView itsAMatch;
    @NonNull public final ConstraintLayout matchPhotoRoot;
    @NonNull public final SpotlightMessageView message;
    @NonNull public final EditText mutualMatchEt;
    @NonNull public final Guideline photoUnlockGuide;
    @NonNull public final ImageView profileImage;
    @NonNull public final View profileImageBorder;
    @NonNull public final ImageView theyWavedIcon;
    @NonNull public final LinearLayout theyWavedLayout;
    @NonNull public final TextView theyWavedMatchType;
    @NonNull public final TextView theyWavedText;
    @NonNull public final TextView vibesLayout;
    @NonNull public final LinearLayout waveLayout;
    @NonNull public final ImageView youWavedIcon;
    @NonNull public final TextView youWavedMatchType;
    @NonNull public final TextView youWavedText;
    /**
     * Starts as null and nothing in this class assigns it, so getViewModel returns null until a
     * value is stored here.
     */
    protected MatchViewModel mViewModel;

    /**
     * Parameters are matched to fields by position; many share a type, such as the seven
     * TextViews, so swapping two of them in a call still compiles but wires the wrong view to a
     * field.
     */
    public ActivityMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnMutualMatchSend
        , ConstraintLayout contentContainer
        , TextView counter
        , TextView done
        , ImageView itsAMatch
        , ConstraintLayout matchPhotoRoot
        , SpotlightMessageView message
        , EditText mutualMatchEt
        , Guideline photoUnlockGuide
        , ImageView profileImage
        , View profileImageBorder
        , ImageView theyWavedIcon
        , LinearLayout theyWavedLayout
        , TextView theyWavedMatchType
        , TextView theyWavedText
        , TextView vibesLayout
        , LinearLayout waveLayout
        , ImageView youWavedIcon
        , TextView youWavedMatchType
        , TextView youWavedText
    ) {
        // Java requires this call first; it hands the binding component, root view and count of
        // observable local fields to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMutualMatchSend = btnMutualMatchSend;
        this.contentContainer = contentContainer;
        this.counter = counter;
        this.done = done;
        this.itsAMatch = itsAMatch;
        this.matchPhotoRoot = matchPhotoRoot;
        this.message = message;
        this.mutualMatchEt = mutualMatchEt;
        this.photoUnlockGuide = photoUnlockGuide;
        this.profileImage = profileImage;
        this.profileImageBorder = profileImageBorder;
        this.theyWavedIcon = theyWavedIcon;
        this.theyWavedLayout = theyWavedLayout;
        this.theyWavedMatchType = theyWavedMatchType;
        this.theyWavedText = theyWavedText;
        this.vibesLayout = vibesLayout;
        this.waveLayout = waveLayout;
        this.youWavedIcon = youWavedIcon;
        this.youWavedMatchType = youWavedMatchType;
        this.youWavedText = youWavedText;
    }
    public abstract void setViewModel(MatchViewModel viewModel);

    /**
     * Returns the stored model as is, with no null check, so callers must handle a binding that
     * has no model yet.
     */
    public MatchViewModel getViewModel() {
        return mViewModel;
    }
}
