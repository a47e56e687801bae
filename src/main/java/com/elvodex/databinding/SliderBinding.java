/*
 * Concrete binding for a layout whose root ConstraintLayout holds one Slider. The public
 * constructor maps two views, using the static id table to place the slider at slot 1, and passes
 * the slider to the parent. setViewModel only stores the model and requests no rebind.
 * executeBindings only clears the dirty bits, so no values are ever pushed into the views.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public class SliderBinding extends FragmentHeightSliderAttributeBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * This table links a view id to slot 1 of the bindings array, which lets mapBindings find the
	 * slider by its id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(2131362576, 1);
	}
	
	@NonNull
	private final ConstraintLayout mboundView0;
	
	/**
	 * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;
	
	public SliderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	
	private SliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				,(Slider) bindings[1]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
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
			// Resetting the flags to 0x2 makes hasPendingBindings report true until
			// executeBindings runs.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public void setViewModel(app.profile.settings.ProfileVisibilityViewModel ViewModel) {
		// No dirty bit is set and no rebind is requested, so a new view model takes effect only
		// when some other call triggers a pass.
		this.mViewModel = ViewModel;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
