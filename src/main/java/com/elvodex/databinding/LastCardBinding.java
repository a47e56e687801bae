/*
 * Concrete binding for a card layout with no bound variables. The public constructor has
 * ViewDataBinding.mapBindings collect six views, and the private one casts them into the
 * PortalsEndCardBinding fields. The dirty flag only tracks whether a rebind is still owed, since
 * executeBindings has nothing to write to the views.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LastCardBinding extends PortalsEndCardBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 1 to 5 of the bindings array; slot 0, which is not listed, is the one
	 * later cast to ConstraintLayout.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363130, 1);
		sViewsWithIds.put(2131362587, 2);
		sViewsWithIds.put(2131363717, 3);
		sViewsWithIds.put(2131363409, 4);
		sViewsWithIds.put(2131363133, 5);
	}

	// dirty flag
	private long mDirtyFlags = -1L;

	public LastCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private LastCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Guideline) bindings[2]
				, (ConstraintLayout) bindings[0]
				, (CardView) bindings[1]
				, (Button) bindings[5]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
		);
		this.lastCardContainer.setTag(null);
		// Registers this binding on the root view so it can be found from that view later.
		this.setRootTag(root);
		// The flag starts at -1 with every bit set, so a rebind is reported pending from the
		// start; this sets it to 1 and asks for a rebind.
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
			mDirtyFlags = 1L;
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
			// Clearing to 0 is all the work there is; hasPendingBindings then returns false until
			// the next invalidateAll.
			mDirtyFlags = 0;
		}
	}
}
