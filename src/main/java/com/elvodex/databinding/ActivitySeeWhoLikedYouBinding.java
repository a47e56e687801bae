/*
 * Abstract view binding exposing one FrameLayout, container, which the constructor stores after
 * handing the root view and observed-field count to ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySeeWhoLikedYouBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public ActivitySeeWhoLikedYouBinding(Object object, View view, int localFieldCount, FrameLayout container) {
        super(object, view, localFieldCount);
        this.container = container;
    }
}
