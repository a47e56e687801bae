/*
 * Concrete binding for a layout rooted in a ScrollView that resolves six views and passes five of
 * them up to BoostSummaryBinding. It binds no expressions: a single dirty flag is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, so a rebind only
 * resets that flag.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ScrollContentBinding extends BoostSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is left for the root
     * ScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_base, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
    }

    @NonNull
    private final ScrollView scrollView;

    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll sets it to 1; zero
     * means nothing is pending.
     */
    private long dirtyFlags = -1;

    public ScrollContentBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Six is the total slot count, the root plus the five ids above; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollContentBinding(@Nullable DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                        , (Button) bindings[4]
                        , (TextView) bindings[5]
                        , (TextView) bindings[3]
                        , (TextView) bindings[2]
                        , (ProgressBar) bindings[1]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root.
        this.scrollView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
