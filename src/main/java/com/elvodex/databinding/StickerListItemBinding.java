/*
 * Holds the four views of a sticker list row: two text lines, a profile image and a sticker image.
 * It has no binding variables; the constructor only stores the views and forwards the component,
 * root and observed-field count to ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StickerListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLine;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final TextView secondLine;
    @NonNull
    public final ImageView stickerImage;

    public StickerListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView firstLine, AppCompatImageView profileImage, TextView secondLine, ImageView stickerImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstLine = firstLine;
        this.profileImage = profileImage;
        this.secondLine = secondLine;
        this.stickerImage = stickerImage;
    }
}
