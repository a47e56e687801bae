/*
 * Exposes the views of a mutual-match screen together with one bound variable, the gem-match view
 * model. The views are a send button, a message input, a counter, a match image, a spotlight image
 * and gradient, a toast view, and a nested binding for a super-like indicator. A concrete subclass
 * implements setViewModel to store the model in mViewModel and refresh the views. getViewModel
 * simply returns that field, which is null until a model has been set.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel;
import com.aa.swipe.ui.BottomInsetsConstraintLayout;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

public abstract class MutualMatchBinding extends ViewDataBinding {

    @NonNull
    public final Button btnMutualMatchSend;

    @NonNull
    public final BottomInsetsConstraintLayout container;

    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView itsAMatch;

    @NonNull
    public final TextView keepLookingTv;

    @NonNull
    public final TextView likesYouTooMessage;

    @NonNull
    public final SpotlightMessageView message;

    @NonNull
    public final LinearLayoutCompat messageLayout;

    @NonNull
    public final EditText mutualMatchEt;

    @NonNull
    public final RtnToastView rtnToastLayout;

    @NonNull
    public final View spotlightGradient;

    @NonNull
    public final ImageView spotlightResizableImg;

    /**
     * This is a binding object rather than a view: the included super-like layout has its own
     * binding, so its views are reached through this field's members.
     */
    @NonNull
    public final SuperLikeBinding superLikeIndicator;


    /**
     * Protected so that the subclass's setter can assign it; the class keeps no other bound value.
     */
    protected GemMatchViewModel mViewModel;


    public MutualMatchBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button btnMutualMatchSend, BottomInsetsConstraintLayout container, TextView counter, ImageView itsAMatch, TextView keepLookingTv, TextView likesYouTooMessage, SpotlightMessageView message, LinearLayoutCompat messageLayout, EditText mutualMatchEt, RtnToastView rtnToastLayout, View spotlightGradient, ImageView spotlightResizableImg, SuperLikeBinding superLikeIndicator
    ) {
        // The base constructor takes the root and the number of observed local fields, then each
        // view is stored in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMutualMatchSend = btnMutualMatchSend;
        this.container = container;
        this.counter = counter;
        this.itsAMatch = itsAMatch;
        this.keepLookingTv = keepLookingTv;
        this.likesYouTooMessage = likesYouTooMessage;
        this.message = message;
        this.messageLayout = messageLayout;
        this.mutualMatchEt = mutualMatchEt;
        this.rtnToastLayout = rtnToastLayout;
        this.spotlightGradient = spotlightGradient;
        this.spotlightResizableImg = spotlightResizableImg;
        this.superLikeIndicator = superLikeIndicator;
    }


    public abstract void setViewModel(@Nullable GemMatchViewModel gemMatchViewModel);

    public GemMatchViewModel getViewModel() {
        return mViewModel;
    }

}
