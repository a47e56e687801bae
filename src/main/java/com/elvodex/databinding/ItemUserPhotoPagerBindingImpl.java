/*
 * Binds a photo-pager card layout. The constructor takes four views from the inflated tree, passes
 * them to ProfilePhotosBinding and requests a first rebind. It tracks pending work in one
 * dirty-flag word. setPhotoItem and setViewModel only store their values, and executeBindings only
 * clears the flags, so no view here is updated from the bound items.
 */
package com.elvodex.databinding;

import android.view.View;

import app.feed.items.PhotoPagerItem;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public class ItemUserPhotoPagerBindingImpl extends ProfilePhotosBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the index in the bindings array where mapBindings places that view. Index
        // 0 is the root CardView, which is found by its tag rather than by this map.
        sViewsWithIds.put(com.aa.swipe.R.id.preview_pager_photos_external_dot_layout, 1);
        sViewsWithIds.put(com.aa.swipe.R.id.profile_photos_pager, 2);
        sViewsWithIds.put(2131362440, 3);
    }

    public ItemUserPhotoPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the length of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserPhotoPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.profilePhotosPagerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit a full invalidation sets. Any non-zero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
    public void setPhotoItem(@androidx.annotation.Nullable PhotoPagerItem PhotoItem) {
        // Stores the item without setting a dirty bit or requesting a rebind.
        this.mPhotoItem = PhotoItem;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state even though no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
