/*
 * Concrete binding for a card holding an EmojiTextView and a TextView, with no bound variables or
 * expressions. The static table sends two view IDs to slots 1 and 2 of a three-slot array that
 * mapBindings fills, with slot 0 holding the root card. The private constructor casts each slot
 * for the superclass. Dirty flags only track whether a rebind is pending; executeBindings clears
 * them without touching any view.
 */
package com.elvodex.databinding;

import android.view.View;

public class ItemOptionBinding extends EmojiOptionItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362695, 1);
        sViewsWithIds.put(2131362696, 2);
    }

    public ItemOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 3 is the highest slot index in sViewsWithIds plus one, counting the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.emoji2.widget.EmojiTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root card's tag after mapBindings has used it, then setRootTag stores this
        // binding on the root view.
        this.itemOptionCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits-set value with the single bit 0x1, which keeps
                // hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
