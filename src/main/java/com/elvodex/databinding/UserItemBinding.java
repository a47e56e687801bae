/*
 * Abstract binding holder for a user entry with a LinearLayout container and an ImageView. It
 * declares no variables and only keeps the two view references, assigned once in the constructor,
 * in public final fields.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout userContainer;
    @NonNull
    public final ImageView userImage;

    public UserItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout userContainer
        , ImageView userImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.userContainer = userContainer;
        this.userImage = userImage;
    }
}
