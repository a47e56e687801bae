/*
 * Binds one full-screen photo card in a swiping feed: the image view shows the photo item through
 * an image binding adapter taken from the binding component, and a debounced tap dispatches a
 * photo-tapped action with the photo's URL to the view model. Setters set a dirty bit and request
 * a rebind; executeBindings takes and clears the bits and redraws the image only when the photo
 * item changed or all bindings were invalidated. The view model is read only when a tap happens,
 * so setting it updates no view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.feed.items.PhotoItem;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

public class SwiperPhotoBinding extends FullScreenPhotoBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public SwiperPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the card root (0) and the photo image (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwiperPhotoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // executeBindings calls getGenericImageBindingAdapter on the binding component, so a
        // binding built without a component fails here rather than on the first draw.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        this.fullScreenPhoto.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, the full-invalidation bit.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPhotoItem(@Nullable PhotoItem PhotoItem) {
        this.mPhotoItem = PhotoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 84 is the binding-property id for photoItem, so property observers of this binding are
        // told about the change.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 136 is the binding-property id for viewModel; bit 0x2 lies in no mask below, so the
        // rebind leaves the views unchanged.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // photoItem
        PhotoItem photoItem = mPhotoItem;
        // viewModel != null && photoItem != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MviViewModel viewModel = mViewModel;

        // Both the view model and the photo item must be set; otherwise the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null) && (photoItem) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dispatch(new SwiperAction.PhotoTapped(photoItem.getPhotoUrl()));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoItem photoItem = mPhotoItem;

        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, since the callback object never changes.
            ViewExtensionsKt.setDebouncedClickListener(this.fullScreenPhoto, this.mCallback114);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5: a new photo item or full invalidation; the three trailing nulls leave the
            // adapter's optional arguments unset.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.fullScreenPhoto, photoItem, null, null, null);
        }
    }
    // Listeners
    // callbacks
    private final View.OnClickListener mCallback114;
    /* flag mapping
        flag 0 (0x1L): photoItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings invalidated
    flag mapping end*/
}
