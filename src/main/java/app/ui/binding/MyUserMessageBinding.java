package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.MyUserMessageView;

/**
 * This binding has no child lookups. rootView and contentView are the same MyUserMessageView instance.
 */
public final class MyUserMessageBinding implements ViewBinding {
    @NonNull
    public final MyUserMessageView rootView;
    @NonNull
    public final MyUserMessageView contentView;

    public MyUserMessageBinding(@NonNull MyUserMessageView rootView, @NonNull MyUserMessageView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public MyUserMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyUserMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.sb_view_my_user_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyUserMessageBinding bind(@NonNull View rootView) {
        // The explicit check keeps both fields non-null. Casting null would succeed and store null
        // silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the one root. The cast throws ClassCastException if the inflated root is
        // not a MyUserMessageView.
        return new MyUserMessageBinding((MyUserMessageView) rootView, (MyUserMessageView) rootView);
    }
}
