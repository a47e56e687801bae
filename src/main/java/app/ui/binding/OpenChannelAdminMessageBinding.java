/*
 * inflate builds the admin message view tree and passes its root to bind. bind finds the single
 * text view by id and wraps it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class OpenChannelAdminMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView messageTextView;

    public OpenChannelAdminMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView messageTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenChannelAdminMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters because the inflater gets false. addView attaches
        // the root when asked and needs a non-null parent.
        final View root = inflater.inflate(R.layout.sb_view_open_channel_admin_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenChannelAdminMessageBinding bind(@NonNull View rootView) {
        // With one lookup there is no labeled block: the null check throws at once, naming this
        // id.
        int id = R.id.messageTextView;
        AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new OpenChannelAdminMessageBinding((ConstraintLayout) rootView,
                messageTextView);
    }
}
