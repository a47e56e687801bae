/*
 * Binds a ConstraintLayout root that holds one emoji icon. inflate builds the tree from the layout
 * resource, attaches it if asked and passes the root to bind, which looks up the icon by id and
 * throws if it is missing. The root is stored twice, as rootView and as layout, and both point to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiComponentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView imageView;

    public EmojiComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
                                 @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiComponentBinding bind(@NonNull View rootView) {
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // The icon is looked up below the root. When it is absent, the exception message ends with
        // the full resource name, for example "Missing required view with ID: …:id/emojiIcon".
        int emojiIconId = R.id.emojiIcon;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, emojiIconId);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(emojiIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new EmojiComponentBinding((ConstraintLayout) rootView, layout, imageView);
    }

    @NonNull
    public static EmojiComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_emoji_component, parent, false);
        // The inflater received parent only to build layout params, so attaching happens here, and
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
