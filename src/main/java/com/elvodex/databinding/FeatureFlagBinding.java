/*
 * Concrete binding that shows one feature flag as a checkbox beside a title. The public
 * constructor maps three views out of the root, with the layout at slot 0, the title at 1 and the
 * checkbox at 2. The private constructor hands the checkbox and title to the parent, clears the
 * view tags and marks everything dirty. setFeature stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings takes the dirty bits under the lock and, when bit 0x1 or 0x2 is set,
 * copies the feature's label and value into the views.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeatureFlagBinding extends FeatureFlagViewHolderBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	
	@NonNull
	private final RelativeLayout mboundView0;
	
	/**
	 * Starting at -1 sets every bit, so the binding counts as pending before the constructor's
	 * invalidateAll narrows the flags to 0x2.
	 */
	private long mDirtyFlags = -1L;
	
	public FeatureFlagBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	
	private FeatureFlagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				,(CheckBox) bindings[2]
				,(TextView) bindings[1]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.viewholderFeatureFlagCheckbox.setTag(null);
		this.viewholderFeatureFlagTitle.setTag(null);
		setRootTag(root);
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
			// The flags are overwritten rather than OR-ed, so a pending 0x1 is dropped. No update
			// is lost, because 0x2 alone still passes the 0x3 test in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	public void setFeature(features.FeatureFlags Feature) {
		this.mFeature = Feature;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// The flags are read and cleared together under the lock, so a setFeature that lands
			// during this pass sets a fresh bit for the next rebind.
			this.mDirtyFlags = 0;
		}
		features.FeatureFlags mFeature = this.mFeature;
		String mFeatureGetLabel = null;
		boolean mFeatureGetValue = false;
		
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null feature the defaults stay, so the checkbox ends up unchecked and the
			// title gets null text.
			if (mFeature != null) {
				mFeatureGetLabel = mFeature.getLabel();
				mFeatureGetValue = mFeature.getValue();
			}
			CompoundButtonBindingAdapter.setChecked(this.viewholderFeatureFlagCheckbox, mFeatureGetValue);
			TextViewBindingAdapter.setText(this.viewholderFeatureFlagTitle, mFeatureGetLabel);
		}
	}
}
