/*
 * Wraps the view inflated from R.layout.sb_fragment_user_list, whose root is itself a
 * PagerRecyclerView, so rootView and pagerView are one object. inflate uses no parent, and
 * inflateInto accepts an optional parent. Both go through bind, which only checks for null and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.widgets.PagerRecyclerView;

import com.aa.swipe.R;

public final class UserListBinding implements ViewBinding {
    @NonNull
    public final PagerRecyclerView rootView;

    @NonNull
    public final PagerRecyclerView pagerView;

    public UserListBinding(@NonNull PagerRecyclerView rootView, @NonNull PagerRecyclerView pagerView) {
        this.rootView = rootView;
        this.pagerView = pagerView;
    }

    @NonNull
    public static UserListBinding bind(@NonNull View rootView) {
        // A null argument fails here, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a PagerRecyclerView throws ClassCastException here.
        PagerRecyclerView pagerView = (PagerRecyclerView) rootView;
        return new UserListBinding(pagerView, pagerView);
    }

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and the layout parameters on the
        // layout's root are not resolved against a container.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static UserListBinding inflateInto(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView is called on parent when attachToParent is true, so a non-null parent is
        // required then.
        View root = inflater.inflate(R.layout.sb_fragment_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public PagerRecyclerView getRoot() {
        return rootView;
    }
}
