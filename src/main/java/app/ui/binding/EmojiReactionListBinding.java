/*
 * Wraps the emoji reaction list layout, whose root is the themeable recycler view itself. bind
 * null-checks and casts that root, so rootView and recyclerView are one object. inflate supplies
 * bind with a newly inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.ThemeableRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class EmojiReactionListBinding implements ViewBinding {
    @NonNull
    public final ThemeableRecyclerView rootView;

    @NonNull
    public final ThemeableRecyclerView recyclerView;

    public EmojiReactionListBinding(@NonNull ThemeableRecyclerView rootView,
                                    @NonNull ThemeableRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ThemeableRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiReactionListBinding bind(@NonNull View rootView) {
        // A null root is reported with the message "rootView". Without this check, the casts below
        // would accept null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ThemeableRecyclerView recyclerView = (ThemeableRecyclerView) rootView;

        return new EmojiReactionListBinding((ThemeableRecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static EmojiReactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with false matters: with true the inflater would return the parent, and bind
        // would try to cast the parent instead of the list.
        View root = inflater.inflate(R.layout.sb_view_emoji_reaction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
