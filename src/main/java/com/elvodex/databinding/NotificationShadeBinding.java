/*
 * Exposes the title, body, user image and root layout of a notification shade as final view fields
 * on a data-binding base. It declares no variables or setters, so it only carries views; the
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * keeps the four views.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NotificationShadeBinding extends ViewDataBinding {

    @NonNull
    public final TextView rtnBody;

    @NonNull
    public final TextView rtnTitle;

    @NonNull
    public final CircleImageView rtnUserImage;

    @NonNull
    public final ConstraintLayout shadeRoot;

    public NotificationShadeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView rtnBody
            , android.widget.TextView rtnTitle
            , de.hdodenhof.circleimageview.CircleImageView rtnUserImage
            , androidx.constraintlayout.widget.ConstraintLayout shadeRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtnBody = rtnBody;
        this.rtnTitle = rtnTitle;
        this.rtnUserImage = rtnUserImage;
        this.shadeRoot = shadeRoot;
    }
}
