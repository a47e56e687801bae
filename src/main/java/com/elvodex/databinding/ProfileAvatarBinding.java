/*
 * Binds a profile avatar layout to an AvatarViewModel and a blur flag, setting which border, badge
 * and indicator views are visible and loading the thumbnail image. Setters and observable
 * callbacks only set bits in a dirty mask under a lock and ask for a rebind. executeBindings later
 * takes and clears that mask, works out visibilities from the model's bottom indicator, and
 * applies them. A thumbnail adapter supplied by the DataBindingComponent loads the picture.
 * Setting or changing the model re-applies both visibilities and thumbnail, while a blur-only
 * change reloads just the thumbnail.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.model.Match;
import com.aa.swipe.network.domains.profile.model.Gender;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileAvatarBinding extends com.elvodex.databinding.BoostAvatarBinding  {

    /**
     * No included layouts, so this is always null and is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 24 of the bindings array. These views are only looked up by id
     * and get no expressions, unlike slots 0 to 13, which mapBindings finds through layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_border_boost, 14);
        sViewsWithIds.put(R.id.circle_border_super, 15);
        sViewsWithIds.put(R.id.circle_border_normal, 16);
        sViewsWithIds.put(R.id.circle_border_gem, 17);
        sViewsWithIds.put(R.id.circle_border_divider, 18);
        sViewsWithIds.put(R.id.circle_border_mask, 19);
        sViewsWithIds.put(R.id.circle_border_mask_divider, 20);
        sViewsWithIds.put(R.id.bottom_indicator, 21);
        sViewsWithIds.put(R.id.bottom_indicator_mask, 22);
        sViewsWithIds.put(R.id.bottom_indicator_mask_divider, 23);
        sViewsWithIds.put(R.id.thumb_guideline, 24);
    }
    // bit 0: avatarViewModel, bit 1: blur, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Unnamed image views from the layout. Their visibility copies the boost, super, gem or note
     * state, and slot 12 also shows the note image.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    /**
     * Public entry point: mapBindings walks the inflated tree into a 25-slot array, one slot for
     * each tagged or id-mapped view.
     */
    public ProfileAvatarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 passed to super is the number of observable slots. Only the view model,
     * registered at slot 0, is observed.
     */
    private ProfileAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[23]
            , (Guideline) bindings[22]
            , (Guideline) bindings[21]
            , (Guideline) bindings[24]
            , (Guideline) bindings[16]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (Guideline) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[20]
            , (Guideline) bindings[18]
            , (Guideline) bindings[19]
            , (ImageView) bindings[13]
            , (Guideline) bindings[15]
            , (CircleImageView) bindings[6]
            , (Guideline) bindings[17]
            );
        // Fails early when the binding component cannot provide a UserThumbnailBindingAdapter,
        // which executeBindings needs for the thumbnail.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter.class);
        // Clearing the binding tags after mapping keeps the views from being matched again as
        // bound views.
        this.circleBorderBoost.setTag(null);
        this.circleBorderGem.setTag(null);
        this.circleBorderMask.setTag(null);
        this.circleBorderNormal.setTag(null);
        this.circleBorderSuper.setTag(null);
        this.flare.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.newIndicator.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 2 alone already selects every branch in
            // executeBindings, because both the 0x7 and 0x5 masks include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1 before the constructor's invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAvatarViewModel(com.aa.swipe.connections.viewmodel.AvatarViewModel AvatarViewModel) {
        // Registers the model in observable slot 0 before storing it, so later change events
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, AvatarViewModel);
        this.mAvatarViewModel = AvatarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBlur(java.lang.Boolean Blur) {
        // Blur is not observed; only this setter marks it dirty, and bit 1 feeds only the
        // thumbnail load.
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other id falls through and reports
                // no change.
                return onAvatarViewModelChanged((com.aa.swipe.connections.viewmodel.AvatarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAvatarViewModelChanged(com.aa.swipe.connections.viewmodel.AvatarViewModel AvatarViewModel, int fieldId) {
        // Only a whole-object change marks the model dirty; a change to a single property returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a setter that runs during the view
            // updates leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean blur = mBlur;
        com.aa.swipe.connections.viewmodel.AvatarViewModel avatarViewModel = mAvatarViewModel;
        java.lang.String avatarViewModelNoteImage = null;
        Match avatarViewModelBottomIndicator = null;
        Gender avatarViewModelGender = null;
        java.lang.String avatarViewModelThumbUrl = null;
        int thumbSize = 0;
        int boostVisibility = 0;
        int superVisibility = 0;
        int normalVisibility = 0;
        int gemVisibility = 0;
        int maskVisibility = 0;
        int flareVisibility = 0;
        int noteVisibility = 0;
        int noteImageVisibility = 0;
        int newIndicatorVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.Integer avatarViewModelThumbSize = null;
            if (avatarViewModel != null) {
                avatarViewModelThumbSize = avatarViewModel.getThumbSize();
                avatarViewModelGender = avatarViewModel.getGender();
                avatarViewModelThumbUrl = avatarViewModel.getThumbUrl();
            }
            // A null model or null size unboxes to 0, which is passed to the thumbnail loader.
            thumbSize = ViewDataBinding.safeUnbox(avatarViewModelThumbSize);

            if ((dirtyFlags & 0x5L) != 0) {
                boolean newIndicatorHidden = false;
                if (avatarViewModel != null) {
                    avatarViewModelBottomIndicator = avatarViewModel.getBottomIndicator();
                    newIndicatorHidden = avatarViewModel.isNewIndicatorHidden();
                    avatarViewModelNoteImage = avatarViewModel.getNoteImage();
                }
                // The new-indicator uses INVISIBLE rather than GONE when hidden, so it keeps its
                // space in the constraint layout.
                if(newIndicatorHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // With a null model the indicator is null, so all four "not" flags are true and
                // both "is" flags are false. That hides boost, super, normal and gem, shows flare
                // and the note image, and hides mask and note.
                boolean notBoost = avatarViewModelBottomIndicator != Match.BOOST;
                boolean notSuper = avatarViewModelBottomIndicator != Match.SUPER;
                boolean notNote = avatarViewModelBottomIndicator != Match.NOTE;
                boolean notDefault = avatarViewModelBottomIndicator != Match.DEFAULT;
                boolean isDefault = avatarViewModelBottomIndicator == Match.DEFAULT;
                boolean isNote = avatarViewModelBottomIndicator == Match.NOTE;

                newIndicatorVisibility = newIndicatorHidden ? View.INVISIBLE : View.VISIBLE;

                // Flag bookkeeping of the generated binding; the values are not read afterwards.
                if(notBoost) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(notSuper) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(notNote) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if(notDefault) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if(isDefault) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
                if(isNote) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }

                // Each border shows only for its own indicator. For NOTE: gem and note are
                // VISIBLE, the note image is GONE, flare is VISIBLE, and mask, boost, super and
                // normal are GONE. For DEFAULT: normal and mask are VISIBLE, flare is GONE, and
                // the note image is VISIBLE.
                boostVisibility = notBoost ? View.GONE : View.VISIBLE;
                superVisibility = notSuper ? View.GONE : View.VISIBLE;
                normalVisibility = notDefault ? View.GONE : View.VISIBLE;
                gemVisibility = notNote ? View.GONE : View.VISIBLE;
                noteImageVisibility = isNote ? View.GONE : View.VISIBLE;
                flareVisibility = isDefault ? View.GONE : View.VISIBLE;
                maskVisibility = isDefault ? View.VISIBLE : View.GONE;
                noteVisibility = isNote ? View.VISIBLE : View.GONE;
            }
        }
        // Skipped when only blur changed, since none of these values depends on it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.circleBorderBoost.setVisibility(boostVisibility);
            this.circleBorderGem.setVisibility(gemVisibility);
            this.circleBorderMask.setVisibility(maskVisibility);
            this.circleBorderNormal.setVisibility(normalVisibility);
            this.circleBorderSuper.setVisibility(superVisibility);
            this.flare.setVisibility(flareVisibility);
            this.mboundView10.setVisibility(gemVisibility);
            this.mboundView11.setVisibility(noteVisibility);
            // The note image is set even when it is hidden, so the view already holds the current
            // image the next time it becomes visible.
            com.aa.swipe.analytics.util.ImageResourceUtils.setImageFromName(this.mboundView12, avatarViewModelNoteImage);
            this.mboundView12.setVisibility(noteImageVisibility);
            this.mboundView8.setVisibility(boostVisibility);
            this.mboundView9.setVisibility(superVisibility);
            this.newIndicator.setVisibility(newIndicatorVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, including a blur-only change. The URL, gender and size were
            // read above under the wider 0x7 mask for this reason.
            this.mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.thumb, avatarViewModelThumbUrl, avatarViewModelGender, blur, thumbSize);
        }
    }
}
