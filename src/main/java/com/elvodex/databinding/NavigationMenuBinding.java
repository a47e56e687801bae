/*
 * Binds a ten-view navigation bar and wires three of its image views to click callbacks. The
 * constructor builds one ClickCallback per button, each with its own source ID (1, 2 or 3) and
 * each pointing back at this binding's onClick, then marks the binding dirty with bit 2. On the
 * next executeBindings that bit attaches the listeners. A tap therefore reaches onClick carrying
 * its button's source ID, and onClick takes no action.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;

public class NavigationMenuBinding extends NavigationBarBinding
        implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener mCallback305;
    private final android.view.View.OnClickListener mCallback306;
    private final android.view.View.OnClickListener mCallback307;
    private long mDirtyFlags = -1L;

    public NavigationMenuBinding(DataBindingComponent bindingComponent, @NonNull
                                 View root) {
        // The array has ten slots. Slots 0 to 3 are the views found by their tags, which are
        // cleared below, and slots 4 to 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NavigationMenuBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
        );

        this.navAccount.setTag(null);
        this.navConnections.setTag(null);
        this.navSwipe.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        // The callbacks are created before invalidateAll, so these final fields are already set
        // when the first rebind reads them. Source IDs 1, 2 and 3 follow the field order 305, 306,
        // 307.
        mCallback305 = new ClickCallback(this, 1);
        mCallback306 = new ClickCallback(this, 2);
        mCallback307 = new ClickCallback(this, 3);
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
            // Bit 2 is the only bit set here and tested in executeBindings. Listeners are
            // therefore attached only after an invalidation.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    // the navigation callbacks carry no action of their own
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
    }


    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // the pass is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {

            // The pairing does not follow field order: navSwipe gets mCallback306 (source 2) and
            // navConnections gets mCallback307 (source 3), while navAccount gets source 1.
            this.navAccount.setOnClickListener(mCallback305);
            this.navConnections.setOnClickListener(mCallback307);
            this.navSwipe.setOnClickListener(mCallback306);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries fill slots 4 to 9, matching the casts at those indices in the private
        // constructor.
        sViewsWithIds.put(2131362002, 4);
        sViewsWithIds.put(2131362935, 5);
        sViewsWithIds.put(2131362936, 6);
        sViewsWithIds.put(2131362934, 7);
        sViewsWithIds.put(2131363644, 8);
        sViewsWithIds.put(2131362948, 9);
    }
}
