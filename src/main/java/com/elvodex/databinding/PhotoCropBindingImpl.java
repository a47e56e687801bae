/*
 * Binds the photo-crop screen's views to a PhotoCropViewModel: up to six thumbnails, a crop view
 * for the selected photo, a progress indicator, a selected-number label, and cancel and done
 * buttons. Change notifications from the view model's photos, state, count and thumbnail-index
 * observables arrive in onFieldChange, which sets one bit each in mDirtyFlags. setViewModel and
 * invalidateAll set their own bits. executeBindings then takes and clears those bits under the
 * lock, recomputes only the view properties whose masks they hit, and applies them. Clicks come
 * back through onClick, which turns a callback id into a thumbnail selection or a dispatched
 * cancel or done action.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bindings.ImageLoader;
import app.photocrop.PhotoCropViewModel;

import com.aa.swipe.cropphoto.model.PhotoCropAction;
import com.aa.swipe.cropphoto.model.PhotoCropState;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.canhub.cropper.CropImageView;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback.ClickListener so that each of the eight ClickCallback instances built
 * in the constructor routes its click back into onClick with its own id.
 */
public class PhotoCropBindingImpl extends CropPhotosBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only one view with an id and no binding expressions is registered here; mapBindings puts it
     * in slot 24, which the constructor passes to the superclass as the LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363107, 24);
    }

    /**
     * The mboundView fields hold views the superclass does not expose. Slot 0 is the root. Slots
     * 6, 9, 12, 15, 18 and 21 are the six thumbnail containers, whose visibility and click
     * listener are bound. Slots 8, 11, 14, 17, 20 and 23 are the matching indicator views, whose
     * background marks the selected thumbnail.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView12;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final ConstraintLayout mboundView15;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final ConstraintLayout mboundView18;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final ConstraintLayout mboundView21;
    @NonNull
    private final View mboundView23;
    @NonNull
    private final ConstraintLayout mboundView6;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final ConstraintLayout mboundView9;
    @NonNull
    private final View mboundView11;

    /**
     * Each listener is a ClickCallback carrying an id: 1 cancels, 2 is done, and 3 through 8
     * select thumbnail index id minus 3. They are attached only on a full-rebind pass.
     */
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback137;
    private final View.OnClickListener mCallback141;
    private final View.OnClickListener mCallback138;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback143;

    /**
     * Bits: 0x1 photos, 0x2 state flow, 0x4 count text, 0x8 thumbnail index, 0x10 view model
     * replaced, 0x20 full rebind; higher bits are only ORed into the local copy inside
     * executeBindings. The field starts as all ones until the constructor's invalidateAll narrows
     * it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public PhotoCropBindingImpl(DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated hierarchy into a 25-slot array indexed by binding
        // position, using sViewsWithIds for views found by id.
        this(component, view, mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }

    private PhotoCropBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 4, (TextView) bindings[2], (CropImageView) bindings[5], (TextView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[16], (ImageView) bindings[19], (ImageView) bindings[22], (LinearLayout) bindings[24], (ProgressBar) bindings[1], (TextView) bindings[3]);
        // executeBindings reads the image loader from mBindingComponent, so construction fails
        // early when no binding component is given.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        // The bound views' tags are cleared once mapping has located them, and setRootTag then
        // attaches this binding to the root.
        this.cancel.setTag(null);
        this.cropImageView.setTag(null);
        this.done.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.image5.setTag(null);
        this.image6.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ConstraintLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressIndicator.setTag(null);
        this.selectedPhotoNumber.setTag(null);
        setRootTag(view);
        // The id given to each ClickCallback is what onClick switches on; for example the listener
        // built with id 3 goes on the first thumbnail container and selects index 0.
        this.mCallback136 = new ClickCallback(this, 1);
        this.mCallback140 = new ClickCallback(this, 5);
        this.mCallback137 = new ClickCallback(this, 2);
        this.mCallback141 = new ClickCallback(this, 6);
        this.mCallback138 = new ClickCallback(this, 3);
        this.mCallback142 = new ClickCallback(this, 7);
        this.mCallback139 = new ClickCallback(this, 4);
        this.mCallback143 = new ClickCallback(this, 8);
        // Schedules the first binding pass with every expression dirty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the full-rebind bit set at construction, means
        // executeBindings still has work.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of OR-ing is enough: every mask tested in executeBindings
            // includes 0x20, so this one bit reruns all expressions and reattaches the click
            // listeners.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onSelectedIndexChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return this.onSelectedNumberChanged((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return this.onProgressChanged((StateFlow<PhotoCropState>) object, fieldId);
            }
            case 0: {
                return this.onPhotosChanged((MutableLiveData<List<String>>) object, fieldId);
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final PhotoCropViewModel viewModel) {
        // Replacing the view model sets 0x10, which every data mask includes. The next pass
        // therefore fetches every observable again from the new model and replaces each slot's
        // registration.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (fieldId 0) counts. It marks 0x4, so just the selected-number text
     * is rebound.
     */
    public final boolean onSelectedNumberChanged(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Marks 0x8: an index change rebinds the crop view and the six indicator backgrounds, but not
     * the thumbnails or their visibility.
     */
    public final boolean onSelectedIndexChanged(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Marks 0x1: a photo-list change rebinds the thumbnails, the container visibility and the crop
     * view.
     */
    public final boolean onPhotosChanged(final MutableLiveData<List<String>> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Marks 0x2: state emissions only affect the progress indicator's visibility.
     */
    private boolean onProgressChanged(final StateFlow<PhotoCropState> stateFlow, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 4: {
                final PhotoCropViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.setCurrentThumbnailIndex(1);
                    break;
                }
                break;
            }
            case 3: {
                final PhotoCropViewModel mViewModel2 = this.mViewModel;
                if (mViewModel2 != null) {
                    mViewModel2.setCurrentThumbnailIndex(0);
                    break;
                }
                break;
            }
            case 8: {
                final PhotoCropViewModel mViewModel3 = this.mViewModel;
                if (mViewModel3 != null) {
                    mViewModel3.setCurrentThumbnailIndex(5);
                    break;
                }
                break;
            }
            case 7: {
                final PhotoCropViewModel mViewModel4 = this.mViewModel;
                if (mViewModel4 != null) {
                    mViewModel4.setCurrentThumbnailIndex(4);
                    break;
                }
                break;
            }
            case 6: {
                final PhotoCropViewModel mViewModel5 = this.mViewModel;
                if (mViewModel5 != null) {
                    mViewModel5.setCurrentThumbnailIndex(3);
                    break;
                }
                break;
            }
            case 5: {
                final PhotoCropViewModel mViewModel6 = this.mViewModel;
                if (mViewModel6 != null) {
                    mViewModel6.setCurrentThumbnailIndex(2);
                    break;
                }
                break;
            }
            case 2: {
                final MviViewModel mViewModel7 = this.mViewModel;
                if (mViewModel7 != null) {
                    mViewModel7.dispatch(PhotoCropAction.DoneAction.INSTANCE);
                    break;
                }
                break;
            }
            case 1: {
                final MviViewModel mViewModel8 = this.mViewModel;
                if (mViewModel8 != null) {
                    mViewModel8.dispatch(PhotoCropAction.CancelAction.INSTANCE);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and asks for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works against one view model.
        PhotoCropViewModel mViewModel = this.mViewModel;
        String selectedNumber = null;
        int photoCount = 0;
        List<String> photos;
        List<Rect> cropRects;
        String selectedPhoto;
        int selectedIndex;
        int progressVisibility;
        int thumbnail1Visibility;
        int thumbnail2Visibility;
        int thumbnail3Visibility;
        int thumbnail4Visibility;
        int thumbnail5Visibility;
        int thumbnail6Visibility;
        Drawable thumbnail1Indicator;
        Drawable thumbnail2Indicator;
        Drawable thumbnail3Indicator;
        Drawable thumbnail4Indicator;
        Drawable thumbnail5Indicator;
        Drawable thumbnail6Indicator;
        // 0x3F covers all six tracked bits. When none is set, every value falls to the
        // placeholders below and no view is touched.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // 0x39 is photos, index, view model or full rebind: these are the inputs the list- and
            // index-derived values depend on.
            if ((dirtyFlags & 0x39L) != 0x0L) {
                LiveData<List<String>> photosData;
                LiveData<Integer> currentThumbnailIndex;
                if (mViewModel != null) {
                    photosData = mViewModel.getPhotos();
                    currentThumbnailIndex = mViewModel.getCurrentThumbnailIndex();
                    cropRects = mViewModel.getCropRects();
                } else {
                    photosData = null;
                    currentThumbnailIndex = null;
                    cropRects = null;
                }
                // Registering on every pass lets a new view model's LiveData replace the old one
                // in slots 0 and 3. With no view model, null is registered.
                this.updateLiveDataRegistration(0, photosData);
                this.updateLiveDataRegistration(3, currentThumbnailIndex);
                if (photosData != null) {
                    photos = photosData.getValue();
                } else {
                    photos = null;
                }
                Integer currentIndexValue = currentThumbnailIndex != null ? currentThumbnailIndex.getValue() : null;
                // Visibility depends only on the list size. With 3 photos, thumbnails 1 to 3 are
                // VISIBLE and 4 to 6 are GONE; a null list counts as 0 and hides all six.
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    if (photos != null) {
                        photoCount = photos.size();
                    }
                    final boolean hasThumbnail2 = photoCount > 1;
                    final boolean hasThumbnail6 = photoCount > 5;
                    final boolean hasThumbnail5 = photoCount > 4;
                    final boolean hasThumbnail1 = photoCount > 0;
                    final boolean hasThumbnail4 = photoCount > 3;
                    final boolean hasThumbnail3 = photoCount > 2;
                    if ((dirtyFlags & 0x31L) != 0x0L) {
                        dirtyFlags |= hasThumbnail2 ? 0x20000000L : 0x10000000L;
                    }
                    if ((dirtyFlags & 0x31L) != 0x0L) {
                        dirtyFlags |= hasThumbnail6 ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0x31L) != 0x0L) {
                        dirtyFlags |= hasThumbnail5 ? 0x800000L : 0x400000L;
                    }
                    if ((dirtyFlags & 0x31L) != 0x0L) {
                        dirtyFlags |= hasThumbnail1 ? 0x80L : 0x40L;
                    }
                    if ((dirtyFlags & 0x31L) != 0x0L) {
                        dirtyFlags |= hasThumbnail4 ? 0x2000000L : 0x1000000L;
                    }
                    if ((dirtyFlags & 0x31L) != 0x0L) {
                        dirtyFlags |= hasThumbnail3 ? 0x8000000L : 0x4000000L;
                    }
                    thumbnail1Visibility = hasThumbnail1 ? View.VISIBLE : View.GONE;
                    thumbnail2Visibility = hasThumbnail2 ? View.VISIBLE : View.GONE;
                    thumbnail3Visibility = hasThumbnail3 ? View.VISIBLE : View.GONE;
                    thumbnail4Visibility = hasThumbnail4 ? View.VISIBLE : View.GONE;
                    thumbnail5Visibility = hasThumbnail5 ? View.VISIBLE : View.GONE;
                    thumbnail6Visibility = hasThumbnail6 ? View.VISIBLE : View.GONE;
                } else {
                    // Placeholders only: visibilities are applied under the same 0x31 mask that
                    // guards their computation, so these zeros never reach a view.
                    thumbnail1Visibility = 0;
                    thumbnail2Visibility = 0;
                    thumbnail3Visibility = 0;
                    thumbnail4Visibility = 0;
                    thumbnail5Visibility = 0;
                    thumbnail6Visibility = 0;
                }
                // A null index unboxes to 0. A null photos list, or an index outside its bounds,
                // gives a null selected photo.
                selectedIndex = ViewDataBinding.safeUnbox(currentIndexValue);
                // For example, index 2 of a three-photo list yields its last path, which becomes
                // the crop view's image.
                selectedPhoto = ViewDataBinding.getFromList(photos, selectedIndex);
                // Indicators depend only on the index. For index 2, the third indicator view gets
                // the selected drawable and the other five get the unselected one; an index
                // outside 0 to 5 selects none.
                if ((dirtyFlags & 0x38L) != 0x0L) {
                    final boolean isSelected1 = selectedIndex == 0;
                    final boolean isSelected2 = selectedIndex == 1;
                    final boolean isSelected3 = selectedIndex == 2;
                    final boolean isSelected5 = selectedIndex == 4;
                    final boolean isSelected6 = selectedIndex == 5;
                    final boolean isSelected4 = selectedIndex == 3;
                    if ((dirtyFlags & 0x38L) != 0x0L) {
                        dirtyFlags |= isSelected1 ? 0x200L : 0x100L;
                    }
                    if ((dirtyFlags & 0x38L) != 0x0L) {
                        dirtyFlags |= isSelected2 ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlags & 0x38L) != 0x0L) {
                        dirtyFlags |= isSelected3 ? 0x200000L : 0x100000L;
                    }
                    if ((dirtyFlags & 0x38L) != 0x0L) {
                        dirtyFlags |= isSelected5 ? 0x2000L : 0x1000L;
                    }
                    if ((dirtyFlags & 0x38L) != 0x0L) {
                        dirtyFlags |= isSelected6 ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlags & 0x38L) != 0x0L) {
                        dirtyFlags |= isSelected4 ? 0x80000L : 0x40000L;
                    }
                    // The selected thumbnail gets a different indicator drawable than the others
                    final Context context = this.mboundView8.getContext();
                    // Each drawable is resolved with the context of the view it will be set on.
                    thumbnail1Indicator = isSelected1 ? AppCompatResources.getDrawable(context, 2131231152) : AppCompatResources.getDrawable(context, 2131231151);
                    final Context thumbnail2Context = this.mboundView11.getContext();
                    thumbnail2Indicator = isSelected2 ? AppCompatResources.getDrawable(thumbnail2Context, 2131231152) : AppCompatResources.getDrawable(thumbnail2Context, 2131231151);
                    final Context thumbnail3Context = this.mboundView14.getContext();
                    thumbnail3Indicator = isSelected3 ? AppCompatResources.getDrawable(thumbnail3Context, 2131231152) : AppCompatResources.getDrawable(thumbnail3Context, 2131231151);
                    final Context thumbnail5Context = this.mboundView20.getContext();
                    thumbnail5Indicator = isSelected5 ? AppCompatResources.getDrawable(thumbnail5Context, 2131231152) : AppCompatResources.getDrawable(thumbnail5Context, 2131231151);
                    final Context thumbnail6Context = this.mboundView23.getContext();
                    thumbnail6Indicator = isSelected6 ? AppCompatResources.getDrawable(thumbnail6Context, 2131231152) : AppCompatResources.getDrawable(thumbnail6Context, 2131231151);
                    if (isSelected4) {
                        thumbnail4Indicator = AppCompatResources.getDrawable(this.mboundView17.getContext(), 2131231152);
                    } else {
                        thumbnail4Indicator = AppCompatResources.getDrawable(this.mboundView17.getContext(), 2131231151);
                    }
                } else {
                    // Not applied: backgrounds are set only under the same 0x38 mask.
                    thumbnail1Indicator = null;
                    thumbnail2Indicator = null;
                    thumbnail3Indicator = null;
                    thumbnail4Indicator = null;
                    thumbnail5Indicator = null;
                    thumbnail6Indicator = null;
                }
            } else {
                // None of photos, index, view model or full rebind is dirty. The crop view,
                // thumbnails and indicators are skipped and these values go unused.
                photos = null;
                cropRects = null;
                selectedPhoto = null;
                selectedIndex = 0;
                thumbnail1Indicator = null;
                thumbnail2Indicator = null;
                thumbnail3Indicator = null;
                thumbnail4Indicator = null;
                thumbnail5Indicator = null;
                thumbnail6Indicator = null;
                thumbnail1Visibility = 0;
                thumbnail2Visibility = 0;
                thumbnail3Visibility = 0;
                thumbnail4Visibility = 0;
                thumbnail5Visibility = 0;
                thumbnail6Visibility = 0;
            }
            // 0x32 is state flow, view model or full rebind. The StateFlow is registered in slot 1
            // so its emissions return through onFieldChange.
            if ((dirtyFlags & 0x32L) != 0x0L) {
                StateFlow<PhotoCropState> state;
                if (mViewModel != null) {
                    state = mViewModel.getState();
                } else {
                    state = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, state);
                PhotoCropState stateValue;
                if (state != null) {
                    stateValue = state.getValue();
                } else {
                    stateValue = null;
                }
                // Without a view model or a state value, the progress indicator is shown;
                // otherwise the state decides its visibility.
                if (stateValue != null) {
                    progressVisibility = stateValue.getProgressVisibility();
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                // Unused: progress visibility is only applied under 0x32.
                progressVisibility = 0;
            }
            // 0x34 is count, view model or full rebind. With no view model or no value yet, the
            // text is set to null.
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData<String> count2 = null;
                if (mViewModel != null) {
                    count2 = mViewModel.getCount();
                }
                this.updateLiveDataRegistration(2, count2);
                if (count2 != null) {
                    selectedNumber = count2.getValue();
                }
            }
        } else {
            // No tracked bit is dirty, and every apply step below tests a mask within 0x3F, so
            // nothing is written.
            photos = null;
            cropRects = null;
            selectedPhoto = null;
            selectedIndex = 0;
            thumbnail1Indicator = null;
            thumbnail2Indicator = null;
            thumbnail3Indicator = null;
            thumbnail4Indicator = null;
            thumbnail5Indicator = null;
            thumbnail6Indicator = null;
            thumbnail1Visibility = 0;
            thumbnail2Visibility = 0;
            thumbnail3Visibility = 0;
            thumbnail4Visibility = 0;
            thumbnail5Visibility = 0;
            thumbnail6Visibility = 0;
            progressVisibility = 0;
        }
        // The listeners never change, so they are set only on a full rebind, not on each data
        // change.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.cancel.setOnClickListener(this.mCallback136);
            this.done.setOnClickListener(this.mCallback137);
            this.mboundView12.setOnClickListener(this.mCallback140);
            this.mboundView15.setOnClickListener(this.mCallback141);
            this.mboundView18.setOnClickListener(this.mCallback142);
            this.mboundView21.setOnClickListener(this.mCallback143);
            this.mboundView6.setOnClickListener(this.mCallback138);
            this.mboundView9.setOnClickListener(this.mCallback139);
        }
        if ((dirtyFlags & 0x39L) != 0x0L) {
            // Runs on a photos, index or view-model change and passes the selected path, crop
            // rects and index. With no view model these are null, null and 0.
            this.mBindingComponent.getImageLoader().loadCropImage(this.cropImageView, selectedPhoto, cropRects, selectedIndex);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // Each image view has a fixed position 0 to 5 in the shared list. The container
            // visibility set just after hides slots past the list's end.
            this.mBindingComponent.getImageLoader().loadThumbnail(this.image1, photos, 0);
            this.mBindingComponent.getImageLoader().loadThumbnail(this.image2, photos, 1);
            this.mBindingComponent.getImageLoader().loadThumbnail(this.image3, photos, 2);
            this.mBindingComponent.getImageLoader().loadThumbnail(this.image4, photos, 3);
            this.mBindingComponent.getImageLoader().loadThumbnail(this.image5, photos, 4);
            this.mBindingComponent.getImageLoader().loadThumbnail(this.image6, photos, 5);
            this.mboundView12.setVisibility(thumbnail3Visibility);
            this.mboundView15.setVisibility(thumbnail4Visibility);
            this.mboundView18.setVisibility(thumbnail5Visibility);
            this.mboundView21.setVisibility(thumbnail6Visibility);
            this.mboundView6.setVisibility(thumbnail1Visibility);
            this.mboundView9.setVisibility(thumbnail2Visibility);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // Backgrounds go on the six indicator views, while clicks and visibility are bound on
            // the containers.
            ViewBindingAdapter.setBackground(this.mboundView11, thumbnail2Indicator);
            ViewBindingAdapter.setBackground(this.mboundView14, thumbnail3Indicator);
            ViewBindingAdapter.setBackground(this.mboundView17, thumbnail4Indicator);
            ViewBindingAdapter.setBackground(this.mboundView20, thumbnail5Indicator);
            ViewBindingAdapter.setBackground(this.mboundView23, thumbnail6Indicator);
            ViewBindingAdapter.setBackground(this.mboundView8, thumbnail1Indicator);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.progressIndicator.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.selectedPhotoNumber, selectedNumber);
        }
    }
}
