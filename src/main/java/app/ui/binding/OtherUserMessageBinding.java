/*
 * Binds the ConstraintLayout tree from R.layout.sb_view_other_user_message_component to typed
 * fields for its barriers, avatar, quote area, reaction list and text views. inflate creates the
 * tree unattached, optionally adds it to the parent, then calls bind. bind looks up each required
 * child in a fixed order and stops at the first one that is missing. After every lookup succeeds,
 * it passes the root twice, as rootView and as messageLayout, so those two fields always refer to
 * the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.widgets.AutoLinkTextView;
import com.sendbird.uikit.widgets.EmojiReactionListView;
import com.sendbird.uikit.widgets.OtherQuotedMessageView;

import com.aa.swipe.R;

public final class OtherUserMessageBinding implements ViewBinding {
    /**
     * Same object as messageLayout; getRoot returns this one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final View spacer;

    @NonNull
    public final FrameLayout quoteContainer;

    @NonNull
    public final OtherQuotedMessageView quotedMessageView;

    /**
     * Not looked up by id: bind fills it with the root view itself.
     */
    @NonNull
    public final ConstraintLayout messageLayout;

    @NonNull
    public final EmojiReactionListView reactionList;

    @NonNull
    public final AutoLinkTextView messageText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView senderName;

    public OtherUserMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier topBarrier,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Barrier bottomBarrier,
            @NonNull View divider,
            @NonNull AppCompatImageView avatarImage,
            @NonNull View spacer,
            @NonNull FrameLayout quoteContainer,
            @NonNull OtherQuotedMessageView quotedMessageView,
            @NonNull ConstraintLayout messageLayout,
            @NonNull EmojiReactionListView reactionList,
            @NonNull AutoLinkTextView messageText,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView senderName) {
        this.rootView = rootView;
        this.topBarrier = topBarrier;
        this.contentLayout = contentLayout;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.spacer = spacer;
        this.quoteContainer = quoteContainer;
        this.quotedMessageView = quotedMessageView;
        this.messageLayout = messageLayout;
        this.reactionList = reactionList;
        this.messageText = messageText;
        this.timeText = timeText;
        this.senderName = senderName;
    }

    @NonNull
    public static OtherUserMessageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on the break path, it still holds the id of the view
        // that was not found.
        int id;
        // Leaving the block means a required child view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.topBarrier;
            // ViewBindings.findChildViewById returns a generic type, so a view that exists under
            // this id but is not a Barrier fails with ClassCastException on assignment rather than
            // with the missing-view message.
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.quoteContainer;
            FrameLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
            if (quoteContainer == null) {
                break missingId;
            }

            id = R.id.quotedMessageView;
            OtherQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
            if (quotedMessageView == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the first eight children have been found, and before
            // reactionList is searched.
            ConstraintLayout messageLayout = (ConstraintLayout) rootView;
            id = R.id.reactionList;
            EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
            if (reactionList == null) {
                break missingId;
            }

            id = R.id.messageText;
            AutoLinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.timeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.senderName;
            AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
            if (senderName == null) {
                break missingId;
            }

            // messageLayout appears twice in this call because both the rootView and messageLayout
            // parameters take the root.
            return new OtherUserMessageBinding(
                    messageLayout,
                    topBarrier,
                    contentLayout,
                    bottomBarrier,
                    divider,
                    avatarImage,
                    spacer,
                    quoteContainer,
                    quotedMessageView,
                    messageLayout,
                    reactionList,
                    messageText,
                    timeText,
                    senderName);
        }
        // Example: if topBarrier is found but contentLayout is not, id still equals
        // R.id.contentLayout, and the message becomes the prefix followed by that id's full
        // resource name. Children after the first missing one are never checked, so only one
        // missing id is reported per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OtherUserMessageBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.sb_view_other_user_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
