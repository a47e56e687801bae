/*
 * Binds a toast layout whose LinearLayout root holds a frame, an icon, an arrow and a text. bind
 * resolves the frame, icon, arrow and text in that order, throwing a NullPointerException that
 * names the first missing id. It records the root itself as content. inflate builds the tree from
 * the toast layout, attaches it if asked and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView arrowView;

    /**
     * This is not a separate child: bind sets it to the root, so content and rootView are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final AppCompatTextView textView;

    public ToastBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
                        @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView arrowView,
                        @NonNull LinearLayout content, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.frame = frame;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.content = content;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        // Lookups run frame, icon, arrow, then text. If both the icon and the text are absent,
        // only the icon's id appears in the exception message.
        int toastFrameId = R.id.toastFrame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, toastFrameId);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(toastFrameId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int toastIconId = R.id.toastIcon;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, toastIconId);
        if (iconView == null) {
            String missingId = rootView.getResources().getResourceName(toastIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int toastArrowId = R.id.toastArrow;
        AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, toastArrowId);
        if (arrowView == null) {
            String missingId = rootView.getResources().getResourceName(toastArrowId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast here, between the arrow and text lookups. A root that is not a
        // LinearLayout therefore fails with ClassCastException before the text is ever checked.
        LinearLayout content = (LinearLayout) rootView;

        int toastTextId = R.id.toastText;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, toastTextId);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(toastTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This second cast repeats the one above and cannot fail once that one has succeeded.
        return new ToastBinding((LinearLayout) rootView, frame, iconView, arrowView, content, textView);
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflating detached makes the result the toast root, not parent. With attachToParent
        // true, parent must then be non-null.
        View root = inflater.inflate(R.layout.sb_view_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
