/*
 * Binds a prompt card layout that has no bound variables. It only maps its views into fields and
 * keeps the dirty-flag bookkeeping the binding base needs. The constructor maps eight slots, hands
 * them to PromptOptionsBinding and invalidates once. executeBindings then only clears the flag.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ContentLayoutBinding extends PromptOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout boundView0;
    private long mDirtyFlags;

    public ContentLayoutBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        // Eight slots: 0 is the root and 1 to 7 are assigned through sViewsWithIds.
        this(bindingComp, root, mapBindings(bindingComp, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Zero observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (TextView) bindings[3],
                (TextView) bindings[7], (ConstraintLayout) bindings[1], (View) bindings[4],
                (TextView) bindings[6], (ConstraintLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as not handled.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass; without it,
            // hasPendingBindings would stay true.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This order fixes each view's slot, and the super call in the constructor casts by these
        // numbers, so renumbering must change both.
        sViewsWithIds.put(R.id.promptImage, 1);
        sViewsWithIds.put(R.id.promptName, 2);
        sViewsWithIds.put(R.id.promptDayAgo, 3);
        sViewsWithIds.put(R.id.promptLogo, 4);
        sViewsWithIds.put(R.id.promptTitle, 5);
        sViewsWithIds.put(R.id.promptMenu, 6);
        sViewsWithIds.put(R.id.toolTip, 7);
    }
}
