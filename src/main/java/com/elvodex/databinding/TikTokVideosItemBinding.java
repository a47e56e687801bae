/*
 * Abstract data-binding base for a video feed item. It holds two bindable variables, a
 * TikTokVideosItem and a SwiperViewModel, plus an icon ImageView and a LinearLayout row. The
 * getters return the fields directly, and the setters are abstract, so storing and rebinding are
 * left to a concrete subclass.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.items.TikTokVideosItem;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class TikTokVideosItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Nullable
    protected TikTokVideosItem mTikTokVideosItem;
    @Nullable
    protected SwiperViewModel mViewModel;


    // views
    @NonNull
    public final ImageView tiktokAuthIcon;
    @NonNull
    public final LinearLayout videoFirstRow;

    /**
     * Views come in already resolved and stay fixed; the local field count goes to the base class
     * for observable slots.
     */
    public TikTokVideosItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView tiktokAuthIcon
        , LinearLayout videoFirstRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tiktokAuthIcon = tiktokAuthIcon;
        this.videoFirstRow = videoFirstRow;
    }
    public abstract void setTikTokVideosItem(@Nullable TikTokVideosItem TikTokVideosItem);

    public TikTokVideosItem getTikTokVideosItem() {
        return mTikTokVideosItem;
    }


    public abstract void setViewModel(@Nullable SwiperViewModel ViewModel);

    public SwiperViewModel getViewModel() {
        return mViewModel;
    }


}
