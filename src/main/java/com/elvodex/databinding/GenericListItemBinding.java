/*
 * Abstract binding for a generic list row, holding an emoji icon, a check mark, an icon and a text
 * view. It also has one nullable Boolean for check-mark visibility, which a concrete subclass must
 * store through setCheckmarkVisible.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;

public abstract class GenericListItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EmojiTextView vhEmojiIcon;
    @NonNull
    public final ImageView vhGenericCheckMark;
    @NonNull
    public final ImageView vhGenericIcon;
    @NonNull
    public final TextView vhGenericTextview;

    /**
     * A boxed Boolean, so it can be null as well as true or false; getCheckmarkVisible returns it
     * unchanged.
     */
    protected Boolean mCheckmarkVisible;


    public GenericListItemBinding(Object bindingComponent, View root, int localFieldCount
        , EmojiTextView vhEmojiIcon
        , ImageView vhGenericCheckMark
        , ImageView vhGenericIcon
        , TextView vhGenericTextview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vhEmojiIcon = vhEmojiIcon;
        this.vhGenericCheckMark = vhGenericCheckMark;
        this.vhGenericIcon = vhGenericIcon;
        this.vhGenericTextview = vhGenericTextview;
    }
    public abstract void setCheckmarkVisible(@Nullable Boolean CheckmarkVisible);

    public Boolean getCheckmarkVisible() {
        return mCheckmarkVisible;
    }
}
