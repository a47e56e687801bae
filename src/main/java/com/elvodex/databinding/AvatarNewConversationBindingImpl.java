/*
 * Binds an avatar layout: a thumbnail loaded through the component's UserThumbnailBindingAdapter,
 * plus border, flare, mask, badge and new-indicator views whose visibility follows the
 * AvatarViewModel's Match value. Setting the model, a model change notification or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under a lock and updates only the view groups whose bits were set. The model is observed as
 * local field 0, so its change notifications feed into the same dirty-flag path.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import com.aa.swipe.model.Match;
import com.aa.swipe.network.domains.profile.model.Gender;
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter;
import com.aa.swipe.analytics.util.ImageResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarNewConversationBindingImpl extends AvatarBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Keys are view ids and values are slots 14 to 24 in the array that mapBindings fills. The 25
	 * passed to mapBindings sizes that array for slots 0 to 24.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362424, 14);
		sViewsWithIds.put(2131363524, 15);
		sViewsWithIds.put(2131362027, 16);
		sViewsWithIds.put(2131363771, 17);
		sViewsWithIds.put(2131362486, 18);
		sViewsWithIds.put(2131362658, 19);
		sViewsWithIds.put(2131362485, 20);
		sViewsWithIds.put(2131362016, 21);
		sViewsWithIds.put(2131362012, 22);
		sViewsWithIds.put(2131362010, 23);
		sViewsWithIds.put(2131362018, 24);
	}

	@NonNull
	private final ConstraintLayout mboundView0;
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
	// dirty flag
	private long mDirtyFlags = -1L;

	public AvatarNewConversationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
	}

	private AvatarNewConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields, which is only the AvatarViewModel,
		// registered as id 0 in setAvatarViewModel.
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
		// Fails at construction if no binding component was given, because executeBindings calls
		// getUserThumbnailBindingAdapter on it.
		this.ensureBindingComponentIsNotNull(UserThumbnailBindingAdapter.class);
		// Clears the tag each bound view carried, which mapBindings used to place that view in the
		// array.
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
		// setRootTag links this binding to the root view. invalidateAll marks everything dirty so
		// the first pass binds all views.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing them. Bit 0x4 lies in both the 0x5 and 0x7
			// masks used by executeBindings, so this bit alone rebinds every view.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeAvatarViewModel((AvatarViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0 sets bit 0x1 and returns true. Notifications for any other property id return
	 * false and leave the views unchanged.
	 */
	private boolean onChangeAvatarViewModel(AvatarViewModel AvatarViewModel, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	@Override
	public void setAvatarViewModel(AvatarViewModel mAvatarViewModel) {
		// updateRegistration moves the change listener for local field 0 from the previous model
		// to this one.
		updateRegistration(0, mAvatarViewModel);
		this.mAvatarViewModel = mAvatarViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Takes and zeroes the flags under the lock, so a change that arrives while the views are
		// being updated sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		Boolean blur = mBlur;
		AvatarViewModel avatarViewModel = mAvatarViewModel;
		String imageName = null;
		Match match = null;
		Gender gender = null;
		String thumbnailUrl = null;
		int age = 0;
		int boostVisibility = 0;
		int superVisibility = 0;
		int normalVisibility = 0;
		int gemVisibility = 0;
		int newVisibility = 0;
		int imageNameVisibility = 0;
		int flareVisibility = 0;
		int maskVisibility = 0;
		int noteIconVisibility = 0;

		// Bit 0x1 comes from the model setter and model notifications, and bit 0x4 from
		// invalidateAll. Mask 0x7 also admits bit 0x2. That bit reaches only the thumbnail load,
		// because the visibility work below needs 0x1 or 0x4.
		if ((dirtyFlags & 0x7L) != 0) {
			Integer ageValue = null;
			if (avatarViewModel != null) {
				// read avatarViewModel.age
				ageValue = avatarViewModel.getAge();
				// read avatarViewModel.gender
				gender = avatarViewModel.getGender();
				// read avatarViewModel.thumbnailUrl
				thumbnailUrl = avatarViewModel.getThumbnailUrl();
			}

			// A null age, including the case where there is no model, becomes 0.
			age = ViewDataBinding.safeUnbox(ageValue);

			if ((dirtyFlags & 0x5L) != 0) {
				boolean isNew = false;
				if (avatarViewModel != null) {
					// read avatarViewModel.match
					match = avatarViewModel.getMatch();
					// read avatarViewModel.new
					isNew = avatarViewModel.isNew();
					// read avatarViewModel.imageName
					imageName = avatarViewModel.getImageName();
				}

				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= isNew ? 0x400L : 0x200L;
				}

				// Example: match == Match.NOTE sets the boost, super and normal borders to GONE,
				// the gem border and mboundView10 to VISIBLE, the image-name view to GONE, flare
				// to VISIBLE, the mask to GONE and the note icon to VISIBLE. A null match, as with
				// no model, makes every notX true and both isX false. All four borders, the gem
				// and note icons and the mask are then GONE, while flare and the image-name view
				// stay VISIBLE.
				boolean notBoost = match != Match.BOOST;
				boolean notSuper = match != Match.SUPER;
				boolean notNote = match != Match.NOTE;
				boolean notDefault = match != Match.DEFAULT;
				boolean isDefault = match == Match.DEFAULT;
				boolean isNote = match == Match.NOTE;
				// read avatarViewModel.new ? View.INVISIBLE : View.VISIBLE
				newVisibility = isNew ? View.INVISIBLE : View.VISIBLE;

				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= notBoost ? 0x10L : 0x8L;
				}
				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= notSuper ? 0x40L : 0x20L;
				}
				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= notNote ? 0x1000L : 0x800L;
				}
				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= notDefault ? 0x4000L : 0x2000L;
				}
				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= isDefault ? 0x100100L : 0x80080L;
				}
				if ((dirtyFlags & 0x5L) != 0) {
					dirtyFlags |= isNote ? 0x50000L : 0x28000L;
				}

				// 8 = View.GONE, 0 = View.VISIBLE
				boostVisibility = notBoost ? View.GONE : View.VISIBLE;
				superVisibility = notSuper ? View.GONE : View.VISIBLE;
				normalVisibility = notDefault ? View.GONE : View.VISIBLE;
				gemVisibility = notNote ? View.GONE : View.VISIBLE;
				imageNameVisibility = isNote ? View.GONE : View.VISIBLE;
				flareVisibility = isDefault ? View.GONE : View.VISIBLE;
				maskVisibility = isDefault ? View.VISIBLE : View.GONE;
				noteIconVisibility = isNote ? View.VISIBLE : View.GONE;
			}
		}

		if ((dirtyFlags & 0x5L) != 0) {
				this.circleBorderBoost.setVisibility(boostVisibility);
				this.circleBorderGem.setVisibility(gemVisibility);
				this.circleBorderMask.setVisibility(maskVisibility);
				this.circleBorderNormal.setVisibility(normalVisibility);
				this.circleBorderSuper.setVisibility(superVisibility);
				this.flare.setVisibility(flareVisibility);
				this.mboundView10.setVisibility(gemVisibility);
				this.mboundView11.setVisibility(noteIconVisibility);
				ImageResourceUtils.setImageFromName(this.mboundView12, imageName);
				this.mboundView12.setVisibility(imageNameVisibility);
				this.mboundView8.setVisibility(boostVisibility);
				this.mboundView9.setVisibility(superVisibility);
				this.newIndicator.setVisibility(newVisibility);
		}
		if ((dirtyFlags & 0x7L) != 0) {
					// Runs when any of the three bits is set, so bit 0x2 alone reloads the
					// thumbnail without touching the visibilities. Values left null because no
					// model is set are passed through as null.
					mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.thumb, thumbnailUrl, gender, blur, age);
			}
	}
}
