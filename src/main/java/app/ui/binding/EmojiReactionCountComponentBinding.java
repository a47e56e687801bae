/*
 * Binds a LinearLayout holding an emoji icon and a reaction count text. It uses the same two ids
 * as the reaction component binding but has no divider. bind resolves the icon and then the count,
 * throwing a NullPointerException that names the first missing id, and casts the root last.
 * inflate inflates the count component layout, attaches it if asked and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiReactionCountComponentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public EmojiReactionCountComponentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
                                              @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiReactionCountComponentBinding bind(@NonNull View rootView) {
        // Only descendants of the root are searched. A missing icon gives a message ending in
        // ":id/emojiIcon", and the count is then never checked.
        int emojiIconId = R.id.emojiIcon;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, emojiIconId);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(emojiIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int reactionCountId = R.id.reactionCount;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, reactionCountId);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(reactionCountId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new EmojiReactionCountComponentBinding((LinearLayout) rootView, imageView, textView);
    }

    @NonNull
    public static EmojiReactionCountComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the new root rather than the
        // parent, so bind gets the right view.
        View root = inflater.inflate(R.layout.sb_view_emoji_reaction_count_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
