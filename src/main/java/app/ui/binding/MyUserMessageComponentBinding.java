/*
 * Turns the inflated user message layout into an object of typed view references. inflate creates
 * the tree and passes its root to bind. bind looks up eleven children by id in a fixed order, then
 * hands them with the root to the constructor, so every field is final and set once.
 * containerLayout is the root cast to ConstraintLayout, not a looked-up child, so it and rootView
 * are one object. Any lookup that returns null stops bind, which then throws with that view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.AutoLinkTextView;
import com.sendbird.uikit.widgets.EmojiReactionListView;
import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.MyQuotedMessageView;

public final class MyUserMessageComponentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View avatarView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final MyMessageStatusView messageStatusView;

    @NonNull
    public final View footerView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MyQuotedMessageView quotedMessageView;

    /**
     * Same object as rootView, because bind fills it with the cast root.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final EmojiReactionListView reactionListView;

    @NonNull
    public final AutoLinkTextView messageTextView;

    @NonNull
    public final AppCompatTextView timeTextView;


    public MyUserMessageComponentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                        @NonNull View avatarView, @NonNull ConstraintLayout bodyLayout,
                                        @NonNull View spacerView, @NonNull MyMessageStatusView messageStatusView,
                                        @NonNull View footerView, @NonNull FrameLayout frameLayout,
                                        @NonNull MyQuotedMessageView quotedMessageView,
                                        @NonNull ConstraintLayout containerLayout,
                                        @NonNull EmojiReactionListView reactionListView,
                                        @NonNull AutoLinkTextView messageTextView,
                                        @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.avatarView = avatarView;
        this.bodyLayout = bodyLayout;
        this.spacerView = spacerView;
        this.messageStatusView = messageStatusView;
        this.footerView = footerView;
        this.frameLayout = frameLayout;
        this.quotedMessageView = quotedMessageView;
        this.containerLayout = containerLayout;
        this.reactionListView = reactionListView;
        this.messageTextView = messageTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyUserMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Always inflated with false, so parent is used only for the root's layout parameters. The
        // root is then added with addView when attachToParent is true. A null parent with
        // attachToParent true fails at addView with a NullPointerException.
        final View root = inflater.inflate(R.layout.sb_view_my_user_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyUserMessageComponentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a break leaves it naming the missing view for the
        // throw after the block. Only the first absent view is reported: with footerView and
        // messageTextView both missing, the search stops at footerView.
        int id;
        missingId: {
            // The barrier field is looked up under R.id.leadingBarrier. The layout must define
            // that id, whatever the field is called.
            id = R.id.leadingBarrier;
            // findChildViewById searches the root's descendants, not the root. The view's type is
            // inferred from the variable, so a view of another class under this id throws
            // ClassCastException instead of counting as missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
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

            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.quotedMessageView;
            MyQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
            if (quotedMessageView == null) {
                break missingId;
            }

            // The root is not one of its own children, so it is taken by cast, not lookup. id is
            // not updated because this step cannot break. A root of another type throws
            // ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = R.id.reactionListView;
            EmojiReactionListView reactionListView = ViewBindings.findChildViewById(rootView, id);
            if (reactionListView == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            AutoLinkTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The root is cast again for rootView.
            return new MyUserMessageComponentBinding((ConstraintLayout) rootView, barrier, avatarView, bodyLayout,
                    spacerView, messageStatusView, footerView, frameLayout, quotedMessageView, containerLayout, reactionListView,
                    messageTextView, timeTextView);
        }
        // Only reached through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
