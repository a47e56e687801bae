/*
 * Wraps the user preview layout, whose root is a user preview widget, and resolves no children.
 * bind null-checks and casts the root into both rootView and userPreview. inflate creates the
 * tree, attaches it if asked and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.UserPreview;

import androidx.viewbinding.ViewBinding;

public final class UserPreviewBinding implements ViewBinding {
    @NonNull
    public final UserPreview rootView;

    @NonNull
    public final UserPreview userPreview;

    public UserPreviewBinding(@NonNull UserPreview rootView, @NonNull UserPreview userPreview) {
        this.rootView = rootView;
        this.userPreview = userPreview;
    }

    @Override
    @NonNull
    public UserPreview getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPreviewBinding bind(@NonNull View rootView) {
        // This check is explicit because a null would pass the casts and end up in the @NonNull
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        UserPreview userPreview = (UserPreview) rootView;

        return new UserPreviewBinding((UserPreview) rootView, userPreview);
    }

    @NonNull
    public static UserPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The view is inflated detached and then added with addView, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.sb_view_user_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
