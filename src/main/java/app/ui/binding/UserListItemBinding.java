/*
 * Binds a user list row: a ConstraintLayout with a checkbox, a cover view and a name text. bind
 * looks up the checkbox, the cover and the name in that order and throws a NullPointerException
 * naming the first missing id. It then reuses the root as contentLayout. The one-argument inflate
 * forwards null and false to the three-argument form, which inflates the row layout and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.ChannelCoverView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ChannelCoverView coverView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * When the binding is built by bind, this is the root itself, so contentLayout and rootView
     * refer to the same view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public UserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
                               @NonNull ChannelCoverView coverView, @NonNull AppCompatTextView textView,
                               @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverView = coverView;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserListItemBinding bind(@NonNull View rootView) {
        // The lookup order decides the error. A row missing both the checkbox and the name reports
        // only the checkbox, with a message ending in ":id/userCheckBox".
        int userCheckBoxId = R.id.userCheckBox;
        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, userCheckBoxId);
        if (checkBox == null) {
            String missingId = rootView.getResources().getResourceName(userCheckBoxId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int userCoverId = R.id.userCover;
        ChannelCoverView coverView = ViewBindings.findChildViewById(rootView, userCoverId);
        if (coverView == null) {
            String missingId = rootView.getResources().getResourceName(userCoverId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int userNameId = R.id.userName;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, userNameId);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(userNameId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        return new UserListItemBinding((ConstraintLayout) rootView, checkBox, coverView, textView, contentLayout);
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to derive layout params from, and the row is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating detached keeps the row as the returned view, so bind gets the row rather than
        // parent.
        View root = inflater.inflate(R.layout.sb_view_user_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
