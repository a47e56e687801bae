/*
 * Turns the inflated video message layout into an object of typed view references. inflate builds
 * the view tree and passes its root to bind. bind looks up twelve children by id in a fixed order
 * and hands them, with the root, to the constructor, so each field is final and set once.
 * containerLayout is not looked up: bind gives it the root cast to ConstraintLayout, so it and
 * rootView are one object. If any lookup finds nothing, bind throws and no binding is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.EmojiReactionListView;
import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.MyQuotedMessageView;
import com.sendbird.uikit.widgets.RoundCornerView;

public final class MyFileVideoMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier leadingBarrier;

    @NonNull
    public final Barrier trailingBarrier;

    @NonNull
    public final View avatarView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final MyMessageStatusView messageStatusView;

    @NonNull
    public final RoundCornerView cornerView;

    @NonNull
    public final AppCompatImageView playIconView;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final MyQuotedMessageView quotedMessageView;

    /**
     * Same object as rootView, since bind fills it with the cast root. It is not a separate child
     * view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final EmojiReactionListView reactionListView;

    @NonNull
    public final AppCompatTextView timeTextView;

    public MyFileVideoMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier leadingBarrier,
            @NonNull Barrier trailingBarrier, @NonNull View avatarView,
            @NonNull ConstraintLayout bodyLayout, @NonNull View spacerView,
            @NonNull MyMessageStatusView messageStatusView, @NonNull RoundCornerView cornerView,
            @NonNull AppCompatImageView playIconView, @NonNull AppCompatImageView thumbnailView,
            @NonNull MyQuotedMessageView quotedMessageView, @NonNull ConstraintLayout containerLayout,
            @NonNull EmojiReactionListView reactionListView, @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.leadingBarrier = leadingBarrier;
        this.trailingBarrier = trailingBarrier;
        this.avatarView = avatarView;
        this.bodyLayout = bodyLayout;
        this.spacerView = spacerView;
        this.messageStatusView = messageStatusView;
        this.cornerView = cornerView;
        this.playIconView = playIconView;
        this.thumbnailView = thumbnailView;
        this.quotedMessageView = quotedMessageView;
        this.containerLayout = containerLayout;
        this.reactionListView = reactionListView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater always gets false for attaching, so parent only supplies layout parameters for
     * the new root. The root is then added with addView when attachToParent is true. A null parent
     * with attachToParent true fails at addView with a NullPointerException.
     */
    @NonNull
    public static MyFileVideoMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_my_file_video_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFileVideoMessageBinding bind(@NonNull View rootView) {
        // id is written before every lookup. When a lookup returns null, the break leaves the
        // labeled block with id naming the missing view, and the throw after the block reports it.
        // Lookups run in field order, so only the first absent view is named: with thumbnailView
        // and timeTextView both missing, the message names thumbnailView.
        int id;
        missingId: {
            id = R.id.leadingBarrier;
            // findChildViewById searches the root's descendants, not the root. Its result type is
            // taken from the variable, so a view of another class under this id throws
            // ClassCastException on assignment instead of being treated as missing.
            Barrier leadingBarrier = ViewBindings.findChildViewById(rootView, id);
            if (leadingBarrier == null) {
                break missingId;
            }
            // trailingBarrier is looked up under R.id.barrier. The layout id must stay in step
            // with this lookup, whatever the field is called.
            id = R.id.barrier;
            Barrier trailingBarrier = ViewBindings.findChildViewById(rootView, id);
            if (trailingBarrier == null) {
                break missingId;
            }
            id = R.id.avatarView;
            View avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.spacerView;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }
            id = R.id.messageStatusView;
            MyMessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusView == null) {
                break missingId;
            }
            id = R.id.cornerView;
            RoundCornerView cornerView = ViewBindings.findChildViewById(rootView, id);
            if (cornerView == null) {
                break missingId;
            }
            id = R.id.playIconView;
            AppCompatImageView playIconView = ViewBindings.findChildViewById(rootView, id);
            if (playIconView == null) {
                break missingId;
            }
            id = R.id.thumbnailView;
            AppCompatImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }
            id = R.id.quotedMessageView;
            MyQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
            if (quotedMessageView == null) {
                break missingId;
            }

            // The root is not searched as its own child, so it is taken by cast rather than
            // lookup. id is left as it was because nothing here can fail with null. A root that is
            // not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = R.id.reactionListView;
            EmojiReactionListView reactionListView = ViewBindings.findChildViewById(rootView, id);
            if (reactionListView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The root is cast again for the
            // rootView argument.
            return new MyFileVideoMessageBinding((ConstraintLayout) rootView, leadingBarrier, trailingBarrier, avatarView,
                    bodyLayout, spacerView, messageStatusView, cornerView, playIconView, thumbnailView, quotedMessageView,
                    containerLayout, reactionListView, timeTextView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
