/*
 * Abstract binding for a space header layout. It exposes a space icon and three text views (chat
 * space name, title and subtitle) as public final fields assigned once in its constructor, and it
 * declares no variables or binding logic.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SpaceHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView chatSpaceName;

    @NonNull
    public final ShapeableImageView spaceIcon;

    @NonNull
    public final AppCompatTextView spaceTitle;

    @NonNull
    public final AppCompatTextView subTitle;

    public SpaceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chatSpaceName, ShapeableImageView spaceIcon, AppCompatTextView spaceTitle,
      AppCompatTextView subTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatSpaceName = chatSpaceName;
        this.spaceIcon = spaceIcon;
        this.spaceTitle = spaceTitle;
        this.subTitle = subTitle;
    }
}
