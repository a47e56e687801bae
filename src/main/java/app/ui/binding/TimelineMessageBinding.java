/*
 * Wraps the timeline message layout, whose root is a timeline message view. bind null-checks and
 * casts it, keeping it as both rootView and timelineMessage. inflate inflates the layout, attaches
 * it if asked and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.TimelineMessageView;

import androidx.viewbinding.ViewBinding;

public final class TimelineMessageBinding implements ViewBinding {
    @NonNull
    public final TimelineMessageView rootView;

    @NonNull
    public final TimelineMessageView timelineMessage;

    public TimelineMessageBinding(@NonNull TimelineMessageView rootView,
                                  @NonNull TimelineMessageView timelineMessage) {
        this.rootView = rootView;
        this.timelineMessage = timelineMessage;
    }

    @Override
    @NonNull
    public TimelineMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineMessageBinding bind(@NonNull View rootView) {
        // Null is rejected up front because the casts below would let it through into the @NonNull
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TimelineMessageView timelineMessage = (TimelineMessageView) rootView;

        return new TimelineMessageBinding((TimelineMessageView) rootView, timelineMessage);
    }

    @NonNull
    public static TimelineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The false argument keeps inflate returning the new view rather than parent, and bind
        // needs the new view.
        View root = inflater.inflate(R.layout.sb_view_time_line_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
