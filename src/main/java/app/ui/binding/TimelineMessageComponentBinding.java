/*
 * Binds a ConstraintLayout that holds the timeline message text. bind finds the text view by id
 * below the root, throws a NullPointerException naming the resource id when it is absent, and only
 * then casts the root. inflate produces the tree from the component layout and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineMessageComponentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    public TimelineMessageComponentBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineMessageComponentBinding bind(@NonNull View rootView) {
        // Only descendants are searched. A missing text view gives a message, built from
        // getResourceName, that ends in ":id/timelineMessageText".
        int timelineMessageTextId = R.id.timelineMessageText;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, timelineMessageTextId);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(timelineMessageTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TimelineMessageComponentBinding((ConstraintLayout) rootView, textView);
    }

    @NonNull
    public static TimelineMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_time_line_message_component, parent, false);
        // Attachment is done here rather than by the inflater, so the binding wraps the new root.
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
