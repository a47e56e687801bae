/*
 * Binds a card layout whose root is a CardView to the four child views exposed by
 * ProfileCardBinding, with no observed data. mapBindings fills five slots, and the private
 * constructor casts them into the parent's view fields. onFieldChange never reports a change and
 * executeBindings only clears the flag, so the dirty-flag methods track nothing but whether a
 * rebind is still owed.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class CardItemBinding extends ProfileCardBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    /**
     * Bit 1 means a rebind is pending; any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public CardItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: slot 0 is the root CardView, and slots 1 to 4 come from the ids registered
        // in sViewsWithIds below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1], (ImageView) bindings[4]);
        this.mDirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        setRootTag(view);
        // Replaces the all-ones value set above with 1 and schedules the first rebind.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363158, 1);
        sViewsWithIds.put(2131362920, 2);
        sViewsWithIds.put(2131361918, 3);
        sViewsWithIds.put(2131363546, 4);
    }
}
