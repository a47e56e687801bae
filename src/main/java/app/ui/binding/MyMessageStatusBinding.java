/*
 * inflate builds the status view tree and passes its root to bind. bind finds the icon and the
 * badge by id and stores them with the root in final fields. If either is absent, bind throws and
 * no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.BadgeView;

/**
 * Holds the views of the message status layout: an icon and a BadgeView under a FrameLayout root.
 */
public final class MyMessageStatusBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView statusIconView;

    @NonNull
    public final BadgeView statusBadgeView;

    public MyMessageStatusBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView statusIconView,
                                 @NonNull BadgeView statusBadgeView) {
        // The constructor's rootView argument is kept as rootLayout, which getRoot returns.
        this.rootLayout = rootView;
        this.statusIconView = statusIconView;
        this.statusBadgeView = statusBadgeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MyMessageStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with false, so parent only gives layout parameters. The root is attached with
        // addView only when asked, and that needs a non-null parent.
        final View root = inflater.inflate(R.layout.sb_view_my_message_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMessageStatusBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the throw names the missing view. The icon is checked
        // first, so when both are absent the icon's id is reported.
        missingId: {
            // The icon field is looked up under R.id.messageStatusView, so the layout id and
            // the field name differ.
            id = R.id.messageStatusView;
            AppCompatImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
            if (statusIconView == null) {
                break missingId;
            }

            id = R.id.statusBadgeView;
            BadgeView statusBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (statusBadgeView == null) {
                break missingId;
            }

            // After both lookups succeed, a root that is not a FrameLayout throws
            // ClassCastException here.
            return new MyMessageStatusBinding((FrameLayout) rootView, statusIconView, statusBadgeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
