/*
 * Concrete binding for a user-attributes layout with no bound variables. mapBindings collects four
 * views, and the private constructor casts them into the UserProfileAttributesBinding fields. The
 * dirty flag records only whether a rebind is pending, because executeBindings has nothing to
 * apply.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public class UserAttributesBinding extends UserProfileAttributesBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps view ids to slots 1 to 3 of the bindings array; slot 0 is not listed here and is
		// the one cast to FrameLayout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363884, 1);
		sViewsWithIds.put(2131361985, 2);
		sViewsWithIds.put(2131363155, 3);
	}

	// dirty flag
	private long mDirtyFlags = -1L;

	public UserAttributesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private UserAttributesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[2]
				, (ChipGroup) bindings[3]
				, (LinearLayout) bindings[1]
				, (FrameLayout) bindings[0]
		);
		this.userProfileAttributesContainer.setTag(null);
		// Registers this binding on the root view so it can be found from that view.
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
			// Any nonzero value counts as pending: after this, hasPendingBindings returns true,
			// and once executeBindings sets the flag to 0 it returns false.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
