/*
 * Binds one tile in a list of the user's spaces: its title, optional user-count text, image
 * corners, title styling and a click on the whole tile. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits and updates only
 * the views whose bits are set. A click goes through ClickCallback to onClick, which reads the
 * view model and id at click time and dispatches createGroupSpaceTapped. No field is observed, so
 * changes arrive only through the setters.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.home.GroupSpaceHomeAction;
import com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;

public class CommunitiesHomepageYourSpacesItemBindingImpl extends SpacesItemBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 user-count text, 0x2 activity indicator, 0x4 title, 0x8 id, 0x10 view model, 0x20
     * full rebind. Bits 0x40 and 0x80 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Created once in the constructor and attached on the full-rebind pass; its source id 1 is
     * what onClick receives.
     */
    private final View.OnClickListener mCallback35;

    public CommunitiesHomepageYourSpacesItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings()
    {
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
            // Setting only 0x20 still reaches every branch in executeBindings, because each mask
            // there includes it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public void setActivityIndicator(Boolean ActivityIndicator) {
            this.mActivityIndicator = ActivityIndicator;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        @Override
        public void setId(String Id) {
            this.mId = Id;
            synchronized(this) {
                    // The id is read only by onClick at click time, so this bit triggers no view
                    // update.
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(49);
            super.requestRebind();
        }
        @Override
        public void setTitle(String Title) {
            this.mTitle = Title;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(129);
            super.requestRebind();
        }
        @Override
        public void setUserCountPlural(String UserCountPlural) {
            this.mUserCountPlural = UserCountPlural;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(132);
            super.requestRebind();
        }
        @Override
        public void setViewModel(GroupSpaceHomeViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                    // The view model is likewise read only at click time; this bit drives no view
                    // update.
                    mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
        }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        MviViewModel viewModel = mViewModel;
        java.lang.String id = mId;

        // With no view model set the click is dropped; the id may be null and is passed through
        // unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(GroupSpaceHomeAction.createGroupSpaceTapped(id));
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCountPlural = mUserCountPlural;
        java.lang.Boolean activityIndicator = mActivityIndicator;
        java.lang.String title = mTitle;

        boolean androidxDatabindingViewDataBindingSafeUnboxActivityIndicator = false;
        boolean groupSpaceUserCountPluralJavaLangObjectNotNull = false;
        int activityIndicatorSpacesActiveUsersCountAndroidColorDrawableSpacesActiveUsersCountAndroidColorSpacesActiveUsersCount = 0;


        // Computed on every pass but applied only when bit 0x1 is set.
        groupSpaceUserCountPluralJavaLangObjectNotNull = (userCountPlural) != (null);

        // safeUnbox turns a null indicator into false.
        androidxDatabindingViewDataBindingSafeUnboxActivityIndicator = ViewDataBinding.safeUnbox(activityIndicator);
        // When the indicator bit or the full-rebind bit is set, one of two text-appearance ids is
        // chosen for the title from the unboxed indicator, and true chooses the first id.
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxActivityIndicator) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

                // title text appearance attribute, depending on the activity indicator
                activityIndicatorSpacesActiveUsersCountAndroidColorDrawableSpacesActiveUsersCountAndroidColorSpacesActiveUsersCount = androidxDatabindingViewDataBindingSafeUnboxActivityIndicator
                    ? 2130969391
                    : 2130969392;
        }

        // Fixed setup, done only on a full rebind: the tile click listener, the user-count text
        // appearance and an image corner radius read from a dimension resource.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback35);
            ViewExtensionsKt.setTextAppearanceIfValid(this.spacesActiveUsersCount, 2130969390);
            ShapeableImageView spacesImg = this.spacesImg;
            ViewExtensionsKt.setAllCornerRadii(spacesImg, spacesImg.getResources().getDimension(2131166354));
        }
        // Example: a user-count string of "3 online" is shown and made visible, while null clears
        // the text and hides the view.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spacesActiveUsersCount, userCountPlural);
            ViewExtensionsKt.setVisibleOrGone(this.spacesActiveUsersCount, groupSpaceUserCountPluralJavaLangObjectNotNull);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spacesTitle, title);
        }
        // Uses the id chosen above; when this mask is clear, the default of 0 is not applied.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewExtensionsKt.setTextAppearanceIfValid(this.spacesTitle, activityIndicatorSpacesActiveUsersCountAndroidColorDrawableSpacesActiveUsersCountAndroidColorSpacesActiveUsersCount);
        }
    }

    private CommunitiesHomepageYourSpacesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the user-count text, 1 the image, 2 the title and 0 the root tile.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spacesActiveUsersCount.setTag(null);
        this.spacesImg.setTag(null);
        this.spacesTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
