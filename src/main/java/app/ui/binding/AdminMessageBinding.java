/*
 * Wraps the view inflated from R.layout.sb_view_admin_message, whose root is itself an
 * AdminMessageView, so rootView and adminMessageView point at one object. inflate builds the view
 * tree and passes it to bind, which only casts the root and does no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.widgets.AdminMessageView;

import com.aa.swipe.R;

public final class AdminMessageBinding implements ViewBinding {
    @NonNull
    public final AdminMessageView rootView;

    @NonNull
    public final AdminMessageView adminMessageView;

    public AdminMessageBinding(
            @NonNull AdminMessageView rootView,
            @NonNull AdminMessageView adminMessageView) {
        this.rootView = rootView;
        this.adminMessageView = adminMessageView;
    }

    @NonNull
    public static AdminMessageBinding bind(@NonNull View rootView) {
        // Guards the cast below so a null argument fails with a message naming the parameter
        // instead of a bare exception from the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an AdminMessageView makes this cast throw ClassCastException.
        AdminMessageView adminMessageView = (AdminMessageView) rootView;
        return new AdminMessageBinding(adminMessageView, adminMessageView);
    }

    @NonNull
    public static AdminMessageBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens through addView below,
        // so passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.sb_view_admin_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AdminMessageView getRoot() {
        return rootView;
    }
}
