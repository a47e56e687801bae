/*
 * View binding for a layout with a ConstraintLayout root and one TextView. bind looks up R.id.top
 * under the given view and wraps both. If the child is absent, it throws a NullPointerException
 * naming the missing resource.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class TopTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView top;

    private TopTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.top = textView;
    }

    @NonNull
    public static TopTextBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.top);
        if (textView != null) {
            // The cast assumes the view passed in is the layout's ConstraintLayout root; any other
            // type throws ClassCastException.
            return new TopTextBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.top)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
