/*
 * Binds a reaction chip laid out in a ConstraintLayout with a divider, an emoji icon and a count
 * text. bind looks up the three children in a fixed order (divider, icon, count) and stops at the
 * first missing one, throwing a NullPointerException that names its resource id. Only after all
 * three are found is the root cast. inflate produces the tree from the reaction component layout,
 * attaches it if asked and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiReactionComponentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field is typed as a plain View, so any view class carrying the divider id satisfies
     * bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public EmojiReactionComponentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                         @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiReactionComponentBinding bind(@NonNull View rootView) {
        // The lookup order decides the error report: if both the divider and the count are
        // missing, only the divider's id is named.
        int reactionDividerId = R.id.reactionDivider;
        View divider = ViewBindings.findChildViewById(rootView, reactionDividerId);
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(reactionDividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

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

        // The cast comes after all lookups, so a root that is not a ConstraintLayout fails with
        // ClassCastException only once every child has been found.
        return new EmojiReactionComponentBinding((ConstraintLayout) rootView, divider, imageView, textView);
    }

    @NonNull
    public static EmojiReactionComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. Attachment is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sb_view_emoji_reaction_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
