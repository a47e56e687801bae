/*
 * Wraps a layout whose single root is an emoji reaction view. bind checks for null, casts the root
 * and stores it as both rootView and reactionView. inflate feeds bind a freshly inflated tree,
 * attached to the parent only if asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.EmojiReactionView;

import androidx.viewbinding.ViewBinding;

public final class EmojiReactionBinding implements ViewBinding {
    @NonNull
    public final EmojiReactionView rootView;

    @NonNull
    public final EmojiReactionView reactionView;

    public EmojiReactionBinding(@NonNull EmojiReactionView rootView,
                                @NonNull EmojiReactionView reactionView) {
        this.rootView = rootView;
        this.reactionView = reactionView;
    }

    @Override
    @NonNull
    public EmojiReactionView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiReactionBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what keeps the @NonNull fields from
        // holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EmojiReactionView reactionView = (EmojiReactionView) rootView;

        return new EmojiReactionBinding((EmojiReactionView) rootView, reactionView);
    }

    @NonNull
    public static EmojiReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The view is inflated detached and added afterwards, so bind receives the same root
        // whether or not it gets attached.
        View root = inflater.inflate(R.layout.sb_view_emoji_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
