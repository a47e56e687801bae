/*
 * Abstract binding base that exposes four views of a loading indicator as public final fields: a
 * ConstraintLayout, a text label and two images. Subclasses such as ProgressIndicatorBinding find
 * these views and pass them into this constructor.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout loadingIndicator;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ImageView progressCircle;

    @NonNull
    public final ImageView progressDot;

    public LoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout loadingIndicator, TextView loadingText, ImageView progressCircle,
                                   ImageView progressDot) {
        // The local field count tells ViewDataBinding how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.loadingText = loadingText;
        this.progressCircle = progressCircle;
        this.progressDot = progressDot;
    }
}
