/*
 * Abstract binding for a profile card layout. It holds age and name labels, a profile image and a
 * sticker image as public final fields assigned once in its constructor, and it declares no
 * variables or binding logic.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView age;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final ImageView stickerImage;

    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView age,
      TextView name, AppCompatImageView profileImage, ImageView stickerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.name = name;
        this.profileImage = profileImage;
        this.stickerImage = stickerImage;
    }
}
