/*
 * Binds a feed row that holds up to six optional videos to a two-line grid of image views. It
 * loads each present video's cover image URL and sends a SwiperViewModel action when an image is
 * tapped. Setting the item or the view model records dirty bits and requests a rebind.
 * executeBindings then reads the item, derives a present or absent bit for each slot, reads URLs
 * only for present slots, and pushes the URLs and two visibility values to the views. Click
 * listeners are attached on a full invalidation, and onClick finds the tapped slot from the
 * callback's source id, reading the item and view model at tap time.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.aa.swipe.R;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

import app.feed.items.TikTokVideosItem;

/**
 * Implements ClickListener so that each of the six ClickCallbacks created below calls onClick with
 * its own source id.
 */
public class TikTokVideoItemBindingImpl extends TikTokVideosItemBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tikTokLogo is the only view looked up by id rather than by binding tag; it gets index
        // 11, the last of the 12 slots counted in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tikTokLogo, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public TikTokVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Indices 0 to 10 are the tagged views the binding drives, and 11 is the id-only view from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TikTokVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields, so nothing is observed and onFieldChange has no cases;
        // bindings[11] and bindings[3] become the superclass's two view fields, the second being
        // videoFirstRow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Construction fails at once unless the binding component provides a
        // GenericImageBindingAdapter, because every image in executeBindings is loaded through it.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.videoFirstRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        mCallback108 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback113 = new com.aa.swipe.generated.callback.ClickCallback(this, 6);
        mCallback109 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback110 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback111 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the listener bit alone; because 0x4
                // also falls inside 0x5, a full invalidation reloads the data as well as
                // reattaching the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change notification returns false and triggers
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTikTokVideosItem(@Nullable TikTokVideosItem TikTokVideosItem) {
        // Bit 0x1 is the data bit that executeBindings acts on, through the 0x5 mask.
        this.mTikTokVideosItem = TikTokVideosItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        // The bits accumulate until a pass clears them, so that pass handles every setter called
        // before it runs.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SwiperViewModel ViewModel) {
        // Bit 0x2 is recorded, but no step in executeBindings tests it, so a new view model alone
        // changes no view; onClick reads mViewModel directly when tapped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set while this pass runs for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TikTokVideosItem tikTokVideosItem = mTikTokVideosItem;
        java.lang.String tikTokVideosItemTikTokVideoThreeThumbnailUrl = null;
        java.lang.String tikTokVideosItemTikTokVideoFourThumbnailUrl = null;
        boolean tikTokVideosItemTikTokVideoFiveNotNull = false;
        boolean tikTokVideosItemTikTokVideoOneNotNull = false;
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoFive = null;
        boolean tikTokVideosItemTikTokVideoThreeNotNull = false;
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoOne = null;
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoFour = null;
        int tikTokVideosItemGetVideosVisibility = 0;
        boolean tikTokVideosItemTikTokVideoSixNotNull = false;
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoSix = null;
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoThree = null;
        java.lang.String tikTokVideosItemTikTokVideoFiveThumbnailUrl = null;
        java.lang.String tikTokVideosItemTikTokVideoSixThumbnailUrl = null;
        java.lang.String tikTokVideosItemTikTokVideoOneThumbnailUrl = null;
        int tikTokVideosItemGetSecondLineVisibility = 0;
        java.lang.String tikTokVideosItemTikTokVideoTwoThumbnailUrl = null;
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoTwo = null;
        boolean tikTokVideosItemTikTokVideoFourNotNull = false;
        boolean tikTokVideosItemTikTokVideoTwoNotNull = false;

        // Either a new item (0x1) or a full invalidation (0x4) reloads everything from the item.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every slot stays null and both visibility values stay 0, which
                // is View.VISIBLE, so the containers stay shown and every image gets a null URL.
                if (tikTokVideosItem != null) {
                    // read tikTokVideosItem.tikTokVideoFive
                    tikTokVideosItemTikTokVideoFive = tikTokVideosItem.getTikTokVideoFive();
                    // read tikTokVideosItem.tikTokVideoFour
                    tikTokVideosItemTikTokVideoFour = tikTokVideosItem.getTikTokVideoFour();
                    // read tikTokVideosItem.tikTokVideoTwo
                    tikTokVideosItemTikTokVideoTwo = tikTokVideosItem.getTikTokVideoTwo();
                    // read tikTokVideosItem.tikTokVideoSix
                    tikTokVideosItemTikTokVideoSix = tikTokVideosItem.getTikTokVideoSix();
                    // read tikTokVideosItem.tikTokVideoOne
                    tikTokVideosItemTikTokVideoOne = tikTokVideosItem.getTikTokVideoOne();
                    // read tikTokVideosItem.tikTokVideoThree
                    tikTokVideosItemTikTokVideoThree = tikTokVideosItem.getTikTokVideoThree();
                    // read tikTokVideosItem.getVideosVisibility()
                    tikTokVideosItemGetVideosVisibility = tikTokVideosItem.getVideosVisibility();
                    // read tikTokVideosItem.getSecondLineVisibility()
                    tikTokVideosItemGetSecondLineVisibility = tikTokVideosItem.getSecondLineVisibility();
                }

                // Presence is decided once here and reused by the bit pairs, the URL reads and the
                // final null-out below.
                tikTokVideosItemTikTokVideoFiveNotNull = tikTokVideosItemTikTokVideoFive != null;
                tikTokVideosItemTikTokVideoFourNotNull = tikTokVideosItemTikTokVideoFour != null;
                tikTokVideosItemTikTokVideoTwoNotNull = tikTokVideosItemTikTokVideoTwo != null;
                tikTokVideosItemTikTokVideoSixNotNull = tikTokVideosItemTikTokVideoSix != null;
                tikTokVideosItemTikTokVideoOneNotNull = tikTokVideosItemTikTokVideoOne != null;
                tikTokVideosItemTikTokVideoThreeNotNull = tikTokVideosItemTikTokVideoThree != null;
        // Each slot adds exactly one bit of its pair, and only to the local copy, never to
        // mDirtyFlags. Present bits for slots one to six are 0x1000, 0x400, 0x40, 0x4000, 0x10 and
        // 0x100; absent bits are 0x800, 0x200, 0x20, 0x2000, 0x8 and 0x80. Only the present bits
        // are tested later.
        if((dirtyFlags & 0x5L) != 0) {
            if(tikTokVideosItemTikTokVideoFiveNotNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(tikTokVideosItemTikTokVideoFourNotNull) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(tikTokVideosItemTikTokVideoTwoNotNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(tikTokVideosItemTikTokVideoSixNotNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(tikTokVideosItemTikTokVideoOneNotNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(tikTokVideosItemTikTokVideoThreeNotNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        }

        // A URL is read only when that slot's present bit is set, so an empty slot is never
        // dereferenced.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (tikTokVideosItemTikTokVideoFour != null) {
                    // read tikTokVideosItem.tikTokVideoFour.thumbnailUrl
                    tikTokVideosItemTikTokVideoFourThumbnailUrl = tikTokVideosItemTikTokVideoFour.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (tikTokVideosItemTikTokVideoThree != null) {
                    // read tikTokVideosItem.tikTokVideoThree.thumbnailUrl
                    tikTokVideosItemTikTokVideoThreeThumbnailUrl = tikTokVideosItemTikTokVideoThree.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (tikTokVideosItemTikTokVideoFive != null) {
                    // read tikTokVideosItem.tikTokVideoFive.thumbnailUrl
                    tikTokVideosItemTikTokVideoFiveThumbnailUrl = tikTokVideosItemTikTokVideoFive.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (tikTokVideosItemTikTokVideoSix != null) {
                    // read tikTokVideosItem.tikTokVideoSix.thumbnailUrl
                    tikTokVideosItemTikTokVideoSixThumbnailUrl = tikTokVideosItemTikTokVideoSix.getCoverImageUrl();
                }
        }
        // Example: slots one to four filled and five and six null set 0x1000, 0x400, 0x40, 0x4000,
        // 0x8 and 0x80, so four URLs are read and the URLs for five and six stay null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (tikTokVideosItemTikTokVideoOne != null) {
                    // read tikTokVideosItem.tikTokVideoOne.thumbnailUrl
                    tikTokVideosItemTikTokVideoOneThumbnailUrl = tikTokVideosItemTikTokVideoOne.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (tikTokVideosItemTikTokVideoTwo != null) {
                    // read tikTokVideosItem.tikTokVideoTwo.thumbnailUrl
                    tikTokVideosItemTikTokVideoTwoThumbnailUrl = tikTokVideosItemTikTokVideoTwo.getCoverImageUrl();
                }
        }
        // Gates each URL again on its slot's presence; since URLs were read only for present
        // slots, the values that reach the views are the same as those computed above.
        if ((dirtyFlags & 0x5L) != 0) {

                // a missing video shows no thumbnail
                tikTokVideosItemTikTokVideoFiveThumbnailUrl = tikTokVideosItemTikTokVideoFiveNotNull ? tikTokVideosItemTikTokVideoFiveThumbnailUrl : null;
                tikTokVideosItemTikTokVideoFourThumbnailUrl = tikTokVideosItemTikTokVideoFourNotNull ? tikTokVideosItemTikTokVideoFourThumbnailUrl : null;
                tikTokVideosItemTikTokVideoTwoThumbnailUrl = tikTokVideosItemTikTokVideoTwoNotNull ? tikTokVideosItemTikTokVideoTwoThumbnailUrl : null;
                tikTokVideosItemTikTokVideoSixThumbnailUrl = tikTokVideosItemTikTokVideoSixNotNull ? tikTokVideosItemTikTokVideoSixThumbnailUrl : null;
                tikTokVideosItemTikTokVideoOneThumbnailUrl = tikTokVideosItemTikTokVideoOneNotNull ? tikTokVideosItemTikTokVideoOneThumbnailUrl : null;
                tikTokVideosItemTikTokVideoThreeThumbnailUrl = tikTokVideosItemTikTokVideoThreeNotNull ? tikTokVideosItemTikTokVideoThreeThumbnailUrl : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // getVideosVisibility drives mboundView1, mboundView2 and videoFirstRow together,
            // while mboundView7 follows getSecondLineVisibility on its own.
            this.mboundView1.setVisibility(tikTokVideosItemGetVideosVisibility);
            // All six image calls pass the same drawable resource and nulls in the two other
            // arguments; only the target view and the URL differ between them.
            this.mBindingComponent.getGenericImageBindingAdapter()
                    .bindPhoto(this.mboundView10, null, tikTokVideosItemTikTokVideoSixThumbnailUrl, AppCompatResources.getDrawable(mboundView10.getContext(), 2131232023)
                    , null);
            this.mboundView2.setVisibility(tikTokVideosItemGetVideosVisibility);
            this.mBindingComponent.getGenericImageBindingAdapter()
                    .bindPhoto(this.mboundView4, null, tikTokVideosItemTikTokVideoOneThumbnailUrl, AppCompatResources.getDrawable(mboundView4.getContext(), 2131232023)
                    , null);
            this.mBindingComponent.getGenericImageBindingAdapter()
                    .bindPhoto(this.mboundView5, null, tikTokVideosItemTikTokVideoTwoThumbnailUrl, AppCompatResources.getDrawable(mboundView5.getContext(), 2131232023)
                    , null);
            this.mBindingComponent.getGenericImageBindingAdapter()
                    .bindPhoto(this.mboundView6, null, tikTokVideosItemTikTokVideoThreeThumbnailUrl, AppCompatResources.getDrawable(mboundView6.getContext(), 2131232023)
                    , null);
            this.mboundView7.setVisibility(tikTokVideosItemGetSecondLineVisibility);
            this.mBindingComponent.getGenericImageBindingAdapter()
                    .bindPhoto(this.mboundView8, null, tikTokVideosItemTikTokVideoFourThumbnailUrl, AppCompatResources.getDrawable(mboundView8.getContext(), 2131232023)
                    , null);
            this.mBindingComponent.getGenericImageBindingAdapter()
                    .bindPhoto(this.mboundView9, null, tikTokVideosItemTikTokVideoFiveThumbnailUrl, AppCompatResources.getDrawable(mboundView9.getContext(), 2131232023)
                    , null);
            this.videoFirstRow.setVisibility(tikTokVideosItemGetVideosVisibility);
        }
        // Listeners are attached only under the full-invalidation bit, as set by the constructor;
        // setting the item or the view model never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView10, mCallback113);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView4, mCallback108);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView5, mCallback109);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView6, mCallback110);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView8, mCallback111);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView9, mCallback112);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
        // tikTokVideosItem != null
        boolean tikTokVideosItemJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // tikTokVideosItem
        TikTokVideosItem tikTokVideosItem = mTikTokVideosItem;
        // tikTokVideosItem.getTikTokVideoSix()
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoSix = null;
        // tikTokVideosItem.getTikTokVideoFive()
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoFive = null;
        // tikTokVideosItem.getTikTokVideoFour()
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoFour = null;
        // tikTokVideosItem.getTikTokVideoOne()
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoOne = null;
        // tikTokVideosItem.getTikTokVideoTwo()
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoTwo = null;
        // tikTokVideosItem.getTikTokVideoThree()
        com.aa.swipe.tiktok.model.video.TikTokVideo tikTokVideosItemTikTokVideoThree = null;

        // Both the view model and the item are read at tap time; if either is null, the tap is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            tikTokVideosItemJavaLangObjectNull = (tikTokVideosItem) != (null);
            if (tikTokVideosItemJavaLangObjectNull) {

                // The source id picks the slot according to the constructor's mapping, and the
                // slot is read again now, so a slot that is empty at tap time dispatches an action
                // holding null.
                switch(sourceId) {
                    case 3: {
                        tikTokVideosItemTikTokVideoThree = tikTokVideosItem.getTikTokVideoThree();

                        viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.TikTokVideoTapped(tikTokVideosItemTikTokVideoThree));
                        break;
                    }
                    case 2: {
                        tikTokVideosItemTikTokVideoTwo = tikTokVideosItem.getTikTokVideoTwo();

                        viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.TikTokVideoTapped(tikTokVideosItemTikTokVideoTwo));
                        break;
                    }
                    case 1: {
                        tikTokVideosItemTikTokVideoOne = tikTokVideosItem.getTikTokVideoOne();

                        viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.TikTokVideoTapped(tikTokVideosItemTikTokVideoOne));
                        break;
                    }
                    case 6: {
                        tikTokVideosItemTikTokVideoSix = tikTokVideosItem.getTikTokVideoSix();

                        viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.TikTokVideoTapped(tikTokVideosItemTikTokVideoSix));
                        break;
                    }
                    case 5: {
                        tikTokVideosItemTikTokVideoFive = tikTokVideosItem.getTikTokVideoFive();

                        viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.TikTokVideoTapped(tikTokVideosItemTikTokVideoFive));
                        break;
                    }
                    case 4: {
                        tikTokVideosItemTikTokVideoFour = tikTokVideosItem.getTikTokVideoFour();

                        viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.TikTokVideoTapped(tikTokVideosItemTikTokVideoFour));
                        break;
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
