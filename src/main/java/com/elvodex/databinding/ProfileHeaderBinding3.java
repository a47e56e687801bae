/*
 * Binds a profile header card from a ProfileHeaderItem. Its name and summary line fill two text
 * views, its note, selfie and sticker flags show or hide views, and its sticker URL is loaded into
 * the sticker image. The User and SwiperViewModel are stored only for the sticker click, which
 * dispatches SwiperAction.StickerTapped with the stored user. Dirty bits are 0x1 user, 0x2 profile
 * header, 0x4 view model and 0x8 full invalidation. Nothing is observed, so rebinds come only from
 * the setters and invalidateAll.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.feed.items.ProfileHeaderItem;

public class ProfileHeaderBinding3 extends ProfileHeaderBinding2 implements ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the sticker label is found by id, into slot 7; the private constructor reads slots
        // 0 to 6 by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_overview__gl__sticker_label, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundView0;
    @NonNull
    private final android.view.View boundView1;
    // listeners
    private final android.view.View.OnClickListener stickerClickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    public ProfileHeaderBinding3(androidx.databinding.DataBindingComponent component, @NonNull View parentView) {
        // Eight slots, 0 to 7.
        this(component, parentView, mapBindings(component, parentView, 8, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding3(androidx.databinding.DataBindingComponent component, View root, Object[] bindingsContainer) {
        // Local field count 0 means no observable is registered, which is why onFieldChange
        // returns false.
        super(component, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindingsContainer[7]
            , (com.aa.swipe.ui.spotlightmessage.SpotlightMessageView) bindingsContainer[2]
            , (android.widget.TextView) bindingsContainer[3]
            , (android.widget.TextView) bindingsContainer[6]
            , (android.widget.ImageView) bindingsContainer[4]
            , (android.widget.ImageView) bindingsContainer[5]
            );
        // executeBindings calls mBindingComponent.getGenericImageBindingAdapter(), so a component
        // without one fails here instead of on the first bind.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter.class);
        // Slot 0 is the card root, and slot 1 is a plain View that is shown or hidden along with
        // the message.
        this.boundView0 = (androidx.cardview.widget.CardView) bindingsContainer[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindingsContainer[1];
        this.boundView1.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.profileHeaderItems.setTag(null);
        this.selfieVerifiedBadge.setTag(null);
        this.sticker.setTag(null);
        setRootTag(root);
        // listeners
        this.stickerClickListener = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xa refresh mask and the listener check, so the first
                // pass fills every view and attaches the sticker listener.
                mDirtyFlags = 0x8L;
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
            return false;
    }

    @Override
    public void setProfileHeader(ProfileHeaderItem ProfileHeader) {
        this.mProfileHeader = ProfileHeader;
        synchronized(this) {
            // Bit 0x2 is the only setter bit inside the 0xa mask, so a new header item is the one
            // variable change that refreshes the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings. For example, flags 0x1 give 0x1 &
            // 0xa = 0 and 0x1 & 0x8 = 0, so that pass sets no view; the user is read only when the
            // sticker is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the user, bit 0x4 refreshes no view; the view model is read only inside
            // onClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
        // user
        com.aa.swipe.model.User user = mUser;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the view model is checked; the user goes into StickerTapped as stored, including
        // null.
        if (viewModelJavaLangObjectNull) {



            viewModel.dispatch(new com.aa.swipe.swiper.model.SwiperAction.StickerTapped(user));
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean profileHeaderNoteValue = false;
        boolean profileHeaderStickerVisibleValue = false;
        java.lang.String profileHeaderStickerValue = null;
        boolean profileHeaderSelfieVerifiedValue = false;
        java.lang.String profileHeaderTextValue = null;
        java.lang.String profileHeaderSubtextValue = null;
        app.feed.items.ProfileHeaderItem profileHeader = mProfileHeader;

        // 0xa is 0x8 | 0x2, meaning a full invalidation or a new header item.
        long dirtyFlagsAnd0xa = dirtyFlags & 0xaL;
        if (dirtyFlagsAnd0xa != 0) {


                // A null header leaves every flag false and both strings null. The note view,
                // message, badge and sticker are then gone, and both texts are cleared.
                if (profileHeader != null) {
                    // read profileHeader.noteVisible
                    profileHeaderNoteValue = profileHeader.hasNote();
                    // read profileHeader.stickerUrl
                    profileHeaderStickerValue = profileHeader.getStickerUrl();
                    // read profileHeader.stickerVisible
                    profileHeaderStickerVisibleValue = profileHeader.getStickerVisibility();
                    // read profileHeader.selfieVerified
                    profileHeaderSelfieVerifiedValue = profileHeader.getSelfieVisibility();
                    // read profileHeader.text
                    profileHeaderTextValue = profileHeader.getName();
                    // read profileHeader.subtext
                    profileHeaderSubtextValue = profileHeader.getSummaryLine();
                }
        }
        if (dirtyFlagsAnd0xa != 0) {
            // The note flag drives two views, the bare View in slot 1 and the message, so they
            // appear and disappear together.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.boundView1, profileHeaderNoteValue);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.message, profileHeaderNoteValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, profileHeaderTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileHeaderItems, profileHeaderSubtextValue);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.selfieVerifiedBadge, profileHeaderSelfieVerifiedValue);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.sticker, profileHeaderStickerVisibleValue);
            // The sticker URL goes in as the third argument, and it is null when there is no
            // header.
            mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.sticker, null, profileHeaderStickerValue, null, null);
        }
        // The click listener is attached on each full invalidation, not on each header change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.sticker, this.stickerClickListener);
        }
    }
}
