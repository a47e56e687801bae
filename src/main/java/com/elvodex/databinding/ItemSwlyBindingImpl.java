/*
 * Supplies the concrete binding for the card layout declared by ItemSwlyBinding. It asks
 * mapBindings for 19 slots: slot 0 is the root CardView, and slots 1 to 18 are views found through
 * sViewsWithIds. Each slot is cast to the type of the superclass field it fills. There are no
 * bound expressions, so the dirty bit only records whether a pass is pending, and executeBindings
 * just clears it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSwlyBindingImpl extends ItemSwlyBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Every view except the root is reached through this table, which is why it has 18 entries,
	 * one for each of slots 1 to 18.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(2131363894, 1);
		sViewsWithIds.put(2131363508, 2);
		sViewsWithIds.put(2131363509, 3);
		sViewsWithIds.put(2131363057, 4);
		sViewsWithIds.put(2131363060, 5);
		sViewsWithIds.put(2131362753, 6);
		sViewsWithIds.put(2131362754, 7);
		sViewsWithIds.put(2131363058, 8);
		sViewsWithIds.put(2131362749, 9);
		sViewsWithIds.put(2131363879, 10);
		sViewsWithIds.put(2131362920, 11);
		sViewsWithIds.put(2131362924, 12);
		sViewsWithIds.put(2131361918, 13);
		sViewsWithIds.put(2131363896, 14);
		sViewsWithIds.put(2131362673, 15);
		sViewsWithIds.put(2131362425, 16);
		sViewsWithIds.put(2131363510, 17);
		sViewsWithIds.put(2131363606, 18);
	}
	
	@NonNull
	private final CardView mboundView0;
	
	private long mDirtyFlags = -1L;
	
	public ItemSwlyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	
	private ItemSwlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order; for example slot 13 becomes age and slot 1
		// becomes usrImage, so any reordering on either side must keep these pairs.
		super(bindingComponent, root, 0
				,(TextView) bindings[13]
				,(FrameLayout) bindings[16]
				,(ImageView) bindings[15]
				,(ImageView) bindings[9]
				,(ImageView) bindings[6]
				,(ImageView) bindings[7]
				,(TextView) bindings[11]
				,(ConstraintLayout) bindings[12]
				,(ConstraintLayout) bindings[4]
				,(FrameLayout) bindings[8]
				,(FrameLayout) bindings[5]
				,(View) bindings[2]
				,(TextView) bindings[3]
				,(ImageView) bindings[17]
				,(ImageView) bindings[18]
				,(ConstraintLayout) bindings[10]
				,(AppCompatImageView) bindings[1]
				,(ImageView) bindings[14]
		);
		this.mboundView0 = (CardView) bindings[0];
		// The root's tag, used to find it during mapping, is cleared before setRootTag attaches
		// this binding to the root view.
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
			// One bit is enough here, because the only state is whether a pass is pending or not.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void executeBindings() {
		// Clearing the bits under the lock is the whole pass; hasPendingBindings then returns
		// false until invalidateAll runs again.
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
