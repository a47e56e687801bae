/*
 * Binds the reaction user layout, whose root is an emoji reaction user view with no children
 * looked up. bind guards against null, casts the root and stores it as both rootView and userView.
 * inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.EmojiReactionUserView;

import androidx.viewbinding.ViewBinding;

public final class EmojiReactionUserBinding implements ViewBinding {
    @NonNull
    public final EmojiReactionUserView rootView;

    @NonNull
    public final EmojiReactionUserView userView;

    public EmojiReactionUserBinding(@NonNull EmojiReactionUserView rootView,
                                    @NonNull EmojiReactionUserView userView) {
        this.rootView = rootView;
        this.userView = userView;
    }

    @Override
    @NonNull
    public EmojiReactionUserView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiReactionUserBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, and the binding is not created.
        EmojiReactionUserView userView = (EmojiReactionUserView) rootView;

        return new EmojiReactionUserBinding((EmojiReactionUserView) rootView, userView);
    }

    @NonNull
    public static EmojiReactionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent serves only to size the layout params. When attachToParent is true, parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.sb_view_emoji_reaction_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
