/*
 * Wraps the single emoji view layout, whose root is the emoji view. bind only null-checks and
 * casts it, then stores it as rootView and emojiView. inflate inflates the layout detached,
 * attaches it on request and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.EmojiView;

import androidx.viewbinding.ViewBinding;

public final class EmojiViewBinding implements ViewBinding {
    @NonNull
    public final EmojiView rootView;

    @NonNull
    public final EmojiView emojiView;

    public EmojiViewBinding(@NonNull EmojiView rootView, @NonNull EmojiView emojiView) {
        this.rootView = rootView;
        this.emojiView = emojiView;
    }

    @Override
    @NonNull
    public EmojiView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiViewBinding bind(@NonNull View rootView) {
        // This check is needed because casting null succeeds, which would leave both @NonNull
        // fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EmojiView emojiView = (EmojiView) rootView;

        return new EmojiViewBinding((EmojiView) rootView, emojiView);
    }

    @NonNull
    public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_emoji, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true, and a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
