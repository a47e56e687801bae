/*
 * Wraps the view inflated from R.layout.sb_view_select_user, whose root is a SelectUserPreview, so
 * rootView and selectUserPreview hold the same instance. inflate builds the view unattached,
 * optionally adds it to the parent, and passes it to bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.widgets.SelectUserPreview;

import com.aa.swipe.R;

public final class SelectUserBinding implements ViewBinding {
    @NonNull
    public final SelectUserPreview rootView;

    @NonNull
    public final SelectUserPreview selectUserPreview;

    public SelectUserBinding(
            @NonNull SelectUserPreview rootView,
            @NonNull SelectUserPreview selectUserPreview) {
        this.rootView = rootView;
        this.selectUserPreview = selectUserPreview;
    }

    @NonNull
    public static SelectUserBinding bind(@NonNull View rootView) {
        // A null argument fails here, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other root type throws ClassCastException here.
        SelectUserPreview selectUserPreview = (SelectUserPreview) rootView;
        return new SelectUserBinding(selectUserPreview, selectUserPreview);
    }

    @NonNull
    public static SelectUserBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. A true attachToParent needs a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.sb_view_select_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SelectUserPreview getRoot() {
        return rootView;
    }
}
