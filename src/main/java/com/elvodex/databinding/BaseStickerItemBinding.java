/*
 * Abstract data binding base for R.layout.item_sticker_card. It exposes six views: a coin image, a
 * top image, a bottom frame, the main image, the title and the description. It has one variable, a
 * Sticker. setSticker is abstract and is implemented by the concrete binding; getSticker returns
 * mSticker as it stands. Inflation uses the same three inflate overloads as the other bases, and
 * all of them end in inflateInternal.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.sticker.Sticker;

/**
 * Base of the bindings of item_sticker_card (StickerItemBinding): the views it finds and the variables it binds.
 */
public abstract class BaseStickerItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView stickerCoin;

    @NonNull
    public final android.widget.ImageView stickerImgTop;

    @NonNull
    public final android.widget.TextView stickerDescription;

    @NonNull
    public final android.widget.FrameLayout stickerImgBottom;

    @NonNull
    public final android.widget.ImageView stickerImage;

    @NonNull
    public final android.widget.TextView stickerTitle;

    /**
     * Null unless a subclass stores a sticker; getSticker returns it unchanged.
     */
    @Nullable
    protected Sticker mSticker;

    protected BaseStickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView stickerCoin
            , android.widget.ImageView stickerImgTop
            , android.widget.TextView stickerDescription
            , android.widget.FrameLayout stickerImgBottom
            , android.widget.ImageView stickerImage
            , android.widget.TextView stickerTitle) {
        // The base constructor runs first, then the six views are stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerCoin = stickerCoin;
        this.stickerImgTop = stickerImgTop;
        this.stickerDescription = stickerDescription;
        this.stickerImgBottom = stickerImgBottom;
        this.stickerImage = stickerImage;
        this.stickerTitle = stickerTitle;
    }

    public abstract void setSticker(@Nullable Sticker sticker);

    @Nullable
    public Sticker getSticker() {
        return mSticker;
    }

    @NonNull
    public static BaseStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id passed here decides which concrete binding inflateInternal creates.
        return ViewDataBinding.<BaseStickerItemBinding>inflateInternal(inflater, R.layout.item_sticker_card, root, attachToRoot, component);
    }

    @NonNull
    public static BaseStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
