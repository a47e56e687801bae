/*
 * Holds nine views of a layout as public final fields, plus one protected view model variable. The
 * views include a send Button, an EditText, a counter TextView, a SpotlightMessageView, a
 * BottomInsetsConstraintLayout container and several images. The constructor only stores what the
 * subclass passes in.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel;
import com.aa.swipe.ui.BottomInsetsConstraintLayout;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

/**
 * This class holds all of the variables, views, etc. for the corresponding layout.
 */
public abstract class MutualMatchFragmentBinding extends ViewDataBinding {

    // views
        @NonNull
        public final android.widget.Button btnMutualMatchSend;
        @NonNull
        public final BottomInsetsConstraintLayout container;
        @NonNull
        public final android.widget.TextView counter;
        @NonNull
        public final android.widget.ImageView itsAMatch;
        @NonNull
        public final android.widget.TextView keepLookingTv;
        @NonNull
        public final SpotlightMessageView message;
        @NonNull
        public final android.widget.EditText mutualMatchEt;
        /**
         * spotlightGradient is typed as a plain View, so callers get only View methods on it.
         */
        @NonNull
        public final android.view.View spotlightGradient;
        @NonNull
        public final android.widget.ImageView spotlightResizableImg;
    // variables
        protected GemMatchViewModel mViewModel;

    @SuppressWarnings("unchecked")
    public MutualMatchFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.Button btnMutualMatchSend
        , @NonNull BottomInsetsConstraintLayout container
        , @NonNull android.widget.TextView counter
        , @NonNull android.widget.ImageView itsAMatch
        , @NonNull android.widget.TextView keepLookingTv
        , @NonNull SpotlightMessageView message
        , @NonNull android.widget.EditText mutualMatchEt
        , @NonNull android.view.View spotlightGradient
        , @NonNull android.widget.ImageView spotlightResizableImg
    ) {
        // localFieldCount goes to ViewDataBinding as the number of observable slots. The nine
        // views, all marked @NonNull, are kept unchanged for callers to reach directly.
        super(bindingComponent, root, localFieldCount);
        this.btnMutualMatchSend = btnMutualMatchSend;
        this.container = container;
        this.counter = counter;
        this.itsAMatch = itsAMatch;
        this.keepLookingTv = keepLookingTv;
        this.message = message;
        this.mutualMatchEt = mutualMatchEt;
        this.spotlightGradient = spotlightGradient;
        this.spotlightResizableImg = spotlightResizableImg;
    }

}
