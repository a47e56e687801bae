/*
 * Applies the same text appearance attribute to the three rule text views of a terms layout, with
 * no view model or observed data. The constructor maps the views and marks everything dirty
 * through invalidateAll(). The first executeBindings() pass then styles all three views, and later
 * passes do nothing unless invalidateAll() runs again.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class CommunitiesTosRuleLayoutBindingImpl extends CommunitiesTosBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final ConstraintLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = -1L;

	public CommunitiesTosRuleLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps four slots from the root: index 0 is the root ConstraintLayout and indexes 1 to 3
		// are the three text views handed to the base class.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private CommunitiesTosRuleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local observable fields, which is why onFieldChange() can return false for every
		// call.
		super(bindingComponent, root, 0
				, (AppCompatTextView) bindings[1]
				, (AppCompatTextView) bindings[2]
				, (AppCompatTextView) bindings[3]
		);
		this.communitiesTosRule.setTag(null);
		this.communitiesTosRuleSummary.setTag(null);
		this.communitiesTosRuleSummaryCenter.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		// Sets bit 1, so the first executeBindings() pass applies the text appearances.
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
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Reading and clearing the flags under the lock means a rebind requested while this
			// pass runs keeps its bit for the next pass.
			mDirtyFlags = 0;
		}
		if((dirtyFlags & 0x1L)!=0) {
			ViewExtensionsKt.setTextAppearanceIfValid(this.communitiesTosRule, 2130968966);
			ViewExtensionsKt.setTextAppearanceIfValid(this.communitiesTosRuleSummary, 2130968966);
			ViewExtensionsKt.setTextAppearanceIfValid(this.communitiesTosRuleSummaryCenter, 2130968966);
		}
	}
}
