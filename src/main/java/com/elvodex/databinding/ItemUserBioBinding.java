/*
 * Binds one bio item onto a card of five icon-and-text rows plus a gender-identity icon and label
 * group. setBioItem stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, then fills every row through
 * line and sets the gender labels. mDirtyFlags is the only shared state, guarded by synchronizing
 * on this.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.BR;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView;
import com.aa.swipe.user.view.LabelFrameLayout;

import java.util.List;

import app.feed.items.BioItem;

/**
 * Binding of item_user_bio (the swiper's bio card, inflated as R.layout.bio_item): each line of the
 * BioItem (location, occupation, education, faith statement, about me, gender identities) shows its
 * icon and text with the item's visibility for that line.
 */
public class ItemUserBioBinding extends BioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView10;
    private long mDirtyFlags = -1L;

    public ItemUserBioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 matches slots 0 to 12 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // slots: 0 root; 1/2 location icon/text, 3/4 occupation, 5/6 education, 7/8 faith statement,
    // 9/10 about me, 11 gender identity icon, 12 its labels
    private ItemUserBioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so adding a view means
        // changing this list, the slot comment and the count 13 together.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[7],
                (ImageView) bindings[11], (LabelFrameLayout) bindings[12], (ImageView) bindings[1],
                (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.aboutMeIcon.setTag(null);
        this.educationIcon.setTag(null);
        this.faithStatementIcon.setTag(null);
        this.genderIdentityIcon.setTag(null);
        this.genderIdentityLayout.setTag(null);
        this.locationIcon.setTag(null);
        this.occupationIcon.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending 0x1, but that loses nothing because
            // executeBindings tests 0x1 and 0x2 together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBioItem(@Nullable BioItem bioItem) {
        this.mBioItem = bioItem;
        synchronized (this) {
            // OR keeps a pending full-rebind bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bioItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked block means a setter that runs after this sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BioItem bioItem = mBioItem;
        // Mask 0x3 covers the item bit and the full-rebind bit. Example: right after construction
        // the flags are 0x2 and no item is set, so 0x2 & 0x3 is nonzero but the item is null.
        // Nothing is bound, the flags are already cleared, and the views keep their layout state
        // until setBioItem runs.
        if ((dirtyFlags & 0x3L) != 0 && bioItem != null) {
            line(locationIcon, mboundView2, bioItem.getLocationVisibility(), bioItem.getLocation());
            line(occupationIcon, mboundView4, bioItem.getOccupationVisibility(), bioItem.getOccupation());
            line(educationIcon, mboundView6, bioItem.getEducationVisibility(), bioItem.getEducation());
            line(faithStatementIcon, mboundView8, bioItem.getFaithStatementVisibility(), bioItem.getFaithStatement());
            line(aboutMeIcon, mboundView10, bioItem.getAboutMeVisibility(), bioItem.getAboutMe());
            List<ProfileAttributeSelectionView> identities = bioItem.getGenderIdentities();
            // The icon and the label group take the same visibility value.
            this.genderIdentityIcon.setVisibility(bioItem.getGenderIdentityVisibility());
            this.genderIdentityLayout.setVisibility(bioItem.getGenderIdentityVisibility());
            ViewExtensionsKt.setAttributeLabels(this.genderIdentityLayout, identities);
        }
    }

    /**
     * Applies one visibility to both the icon and the text, and sets the text even when that
     * visibility hides the row.
     */
    private static void line(ImageView icon, TextView text, int visibility, String value) {
        icon.setVisibility(visibility);
        text.setVisibility(visibility);
        TextViewBindingAdapter.setText(text, value);
    }
}
