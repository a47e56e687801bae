/*
 * Concrete binding for a ConstraintLayout holding an ImageView and a TextView, with no bound
 * variables or observed fields. It only locates the views and tracks one dirty bit, so
 * executeBindings has nothing to write and just clears the flag.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public class ConstraintImageTextBinding extends ConstraintBindingBase {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		// Puts the views with these ids in slots 1 and 2, the image and text views handed to the
		// base class; slot 0 holds the ConstraintLayout.
		viewsWithIds.put(2131363342, 1);
		viewsWithIds.put(2131363343, 2);
	}

	// views
	@NonNull
	private final ConstraintLayout constraintLayout;

	private long dirtyFlags = -1L;

	public ConstraintImageTextBinding(DataBindingComponent component, @NonNull View root) {
		// Expects 3 views: slot 0 is the ConstraintLayout, and slots 1 and 2 are the image and
		// text.
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
	}

	private ConstraintImageTextBinding(DataBindingComponent component, View root,
			Object[] bindings) {
		// A local field count of 0 means nothing is observed, which is why onFieldChange always
		// returns false.
		super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
		this.constraintLayout = (ConstraintLayout) bindings[0];
		this.constraintLayout.setTag(null);
		setRootTag(root);
		// invalidateAll sets bit 0x1, so hasPendingBindings stays true until the first
		// executeBindings clears it.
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
			dirtyFlags = 0x1L;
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
			// Clearing the flag ends the pending state, since there are no views or values to
			// update.
			dirtyFlags = 0L;
		}
	}
}
