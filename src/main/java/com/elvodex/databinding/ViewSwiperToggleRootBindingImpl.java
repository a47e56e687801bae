/*
 * Concrete binding of the swiper toggle root: a FrameLayout root holding one SwiperToggleView
 * found by id. The constructor maps two slots, passes slot 1 to the superclass, clears the root's
 * tag, stores the binding on the root and invalidates. No view reads the view model, so
 * setViewmodel only stores it without setting a dirty bit. executeBindings just clears the bit 0x2
 * that invalidateAll sets.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.aa.swipe.swiper.toggle.view.SwiperToggleView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public class ViewSwiperToggleRootBindingImpl extends ViewSwiperToggleRootBinding {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		// This id gets slot 1, which the constructor casts to SwiperToggleView. Slot 0 is the
		// FrameLayout root, hence the slot count of 2 passed to mapBindings.
		viewsWithIds.put(2131363637, 1);
	}

	// views
	@NonNull
	private final FrameLayout frameLayout;

	/**
	 * All bits are set at first, so bindings count as pending until invalidateAll narrows the
	 * flags to 0x2.
	 */
	private long dirtyFlags = -1L;

	public ViewSwiperToggleRootBindingImpl(DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewsWithIds));
	}

	private ViewSwiperToggleRootBindingImpl(DataBindingComponent component, View root,
			Object[] bindings) {
		super(component, root, 0, (SwiperToggleView) bindings[1]);
		this.frameLayout = (FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Read under the same lock that invalidateAll and executeBindings use when they write
			// the flags.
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
	public void setViewmodel(@Nullable SwiperViewModel Viewmodel) {
		this.mViewmodel = Viewmodel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}
}
