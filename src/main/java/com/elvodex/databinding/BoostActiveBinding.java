/*
 * Writes a BoostTimerViewModel's formatted remaining time into boostTimeDisplayed. Two dirty bits
 * drive it: 0x1 marks the view model as changed, whether through setMemberInfoViewModel or an
 * observed change with field id 0, and 0x2 marks a full invalidation. executeBindings clears both
 * under the lock and rewrites the text when either is set. The view model is registered as local
 * field 0, so its changes come back through onFieldChange.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.user.BoostTimerViewModel;

public class BoostActiveBinding extends BoostStatusBinding {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		// Places the views with these two ids in slots 2 and 3 of the array that mapBindings
		// returns; the constructor clears the tags of the views in slots 0 and 1.
		viewsWithIds.put(2131362151, 2);
		viewsWithIds.put(2131362757, 3);
	}

	/**
	 * -1 sets every bit, so a binding is pending from construction; invalidateAll then narrows
	 * this to 0x2.
	 */
	private long dirtyFlags = -1L;

	public BoostActiveBinding(DataBindingComponent component, @NonNull View root) {
		// Locates 4 views under root, and their slot order must match the casts in the private
		// constructor.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewsWithIds));
	}

	private BoostActiveBinding(DataBindingComponent component, View root,
			Object[] bindings) {
		// A local field count of 1 leaves room for the single observed object, the view model.
		super(component, root, 1, (LinearLayout) bindings[0], (TextView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
		this.boostActiveLayoutContainer.setTag(null);
		this.boostTimeDisplayed.setTag(null);
		setRootTag(root);
		// Forces the first pass to set the text even before a view model is supplied; with a null
		// model the text is set to null.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void setMemberInfoViewModel(@Nullable BoostTimerViewModel MemberInfoViewModel) {
		// Registers the new model as observed field 0 before storing it, so its later changes
		// reach onFieldChange.
		updateRegistration(0, MemberInfoViewModel);
		this.mMemberInfoViewModel = MemberInfoViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onMemberInfoViewModelChanged((BoostTimerViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onMemberInfoViewModelChanged(BoostTimerViewModel MemberInfoViewModel,
			int fieldId) {
		// Only field id 0 sets the dirty bit; any other id returns false and no rebind follows.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copies and clears the flags inside the lock, so a change that arrives during the update
		// sets fresh bits and schedules another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String memberInfoViewModelFormattedTimeRemaining = null;

		BoostTimerViewModel memberInfoViewModel = this.mMemberInfoViewModel;

		// 0x3 covers both the model bit and the invalidation bit. For example, after invalidateAll
		// the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is refreshed.
		if ((dirtyFlags & 0x3L) != 0) {
			memberInfoViewModelFormattedTimeRemaining = ((memberInfoViewModel) != null) ? memberInfoViewModel.getFormattedTimeRemaining(getRoot().getContext()) : null;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.boostTimeDisplayed, memberInfoViewModelFormattedTimeRemaining);
		}
	}

}
