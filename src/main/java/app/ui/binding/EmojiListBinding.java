/*
 * Binds a layout whose root view is itself the themeable recycler list, so bind needs no child
 * lookups. It rejects a null root and casts it, which makes rootView and recyclerView the same
 * object. inflate creates the tree from the list layout and hands it to bind.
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

public final class EmojiListBinding implements ViewBinding {
    @NonNull
    public final ThemeableRecyclerView rootView;

    @NonNull
    public final ThemeableRecyclerView recyclerView;

    public EmojiListBinding(@NonNull ThemeableRecyclerView rootView, @NonNull ThemeableRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ThemeableRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with a ClassCastException rather than with a
        // missing-view error.
        ThemeableRecyclerView recyclerView = (ThemeableRecyclerView) rootView;

        return new EmojiListBinding((ThemeableRecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static EmojiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With attachToParent true and a null parent, the addView call below fails.
        View root = inflater.inflate(R.layout.sb_view_emoji_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
