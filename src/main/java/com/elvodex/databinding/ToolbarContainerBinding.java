/*
 * Concrete binding for a ConstraintLayout root holding an included toolbar layout and a
 * FrameLayout container, built on ActivitySeeWhoLikedYouBinding. The included ToolbarBinding is
 * registered as a child, and each lifecycle call reaches it as well: invalidateAll marks both
 * dirty, hasPendingBindings checks both, and executeBindings clears this binding's flag and then
 * runs the child's pending bindings.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ToolbarContainerBinding extends ActivitySeeWhoLikedYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0 includes the toolbar layout, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the container; with the root and the include this gives the three slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private final ToolbarBinding toolbarBinding;

    private long dirtyFlags = -1;

    public ToolbarContainerBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding(@Nullable DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                        , (FrameLayout) bindings[2]
        );
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child so its rebinds are routed through this parent.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's own flag clear, pending work in the toolbar makes the whole
        // binding pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's bindings run within this parent's pass, right after its own flag is
        // cleared.
        executeBindingsOn(toolbarBinding);
    }
}
