/*
 * Binds a Sticker to a card that shows its title, description and image. setSticker stores the
 * sticker, marks it dirty and schedules a rebind. executeBindings then takes and clears the dirty
 * bits under the object lock and pushes the texts through TextViewBindingAdapter and the image URL
 * through the component's GenericImageBindingAdapter. Bit 0x1 means a new sticker and 0x2 means a
 * full invalidation, so the mask 0x3 catches either.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.sticker.Sticker;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

public class StickerItemBinding extends BaseStickerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array:
     * the coin goes to 4, the bottom image to 5 and the top image to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sticker_coin, 4);
        sViewsWithIds.put(R.id.sticker_img_bottom, 5);
        sViewsWithIds.put(R.id.sticker_img_top, 6);
    }
    /**
     * This starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView boundView0;

    public StickerItemBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings fills 7 slots, from the root card at index 0 through index 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private StickerItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        // Checks for a binding component because executeBindings calls its
        // GenericImageBindingAdapter for the sticker image.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.boundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.boundView0.setTag(null);
        this.stickerDescription.setTag(null);
        this.stickerImage.setTag(null);
        this.stickerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * The local field count is 0, so nothing is observed and a field change never asks for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSticker(Sticker Sticker) {
        this.mSticker = Sticker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Sticker sticker = mSticker;
        java.lang.String stickerDescriptionJavaLangString = null;
        java.lang.String stickerImageJavaLangString = null;
        java.lang.String stickerTitleJavaLangString = null;

        // For example, after setSticker the flags are 0x1, and 0x1 & 0x3 is nonzero. With a null
        // sticker all three strings stay null, so both texts are cleared and bindPhoto receives a
        // null URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sticker != null) {
                    // read sticker.description
                    stickerDescriptionJavaLangString = sticker.getDescription();
                    // read sticker.imgurl
                    stickerImageJavaLangString = sticker.getImageUrl();
                    // read sticker.title
                    stickerTitleJavaLangString = sticker.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerDescription, stickerDescriptionJavaLangString);
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.stickerImage, null, stickerImageJavaLangString, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerTitle, stickerTitleJavaLangString);
        }
    }
}
