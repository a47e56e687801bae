/*
 * Binds one Boolean, streakAchieved, to the text color of the toastDay view in a streaks toast
 * layout. Setters and invalidateAll record pending work as bits in mDirtyFlags under the object
 * lock, then request a rebind. Later, executeBindings takes and clears those bits and updates only
 * what they cover. Bit 1 marks streakAchieved and bit 4 marks a full refresh, so mask 5 means
 * either one.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

public class ItemStreaksToastBindingImpl extends ItemStreaksToastBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits; zero means the views already reflect the current variables.
     */
    private long mDirtyFlags;

    private ItemStreaksToastBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root container and slot 1 the day text, both found by binding tags; slot 2
        // is the image found through sViewsWithIds.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.toastContainer.setTag(null);
        this.toastDay.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit so the first executeBindings colors toastDay even if
        // setStreakAchieved is never called.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Gives the ivStreak view slot 2, so mapBindings reaches it without a binding tag; the
        // constructor below asks for 3 slots in all.
        sparseIntArray.put(R.id.ivStreak, 2);
    }

    public ItemStreaksToastBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.elvodex.databinding.ItemStreaksToastBinding
    public void setStreakAchieved(Boolean streakAchieved) {
        this.mStreakAchieved = streakAchieved;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int toastDayTextColor;
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // update sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean streakAchieved = this.mStreakAchieved;
        if ((dirtyFlags & 5) != 0) {
            // A null streakAchieved unboxes to false, so it gets the not-achieved color.
            boolean achieved = androidx.databinding.ViewDataBinding.safeUnbox(streakAchieved);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= achieved ? 16L : 8L;
            }
            if (achieved) {
                // Example: setStreakAchieved(true) leaves flags at 1; 1 & 5 is nonzero and
                // achieved is true, so this first color is chosen and applied below.
                toastDayTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.toastDay, 2131099938);
            } else {
                toastDayTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.toastDay, 2131099944);
            }
        } else {
            toastDayTextColor = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            this.toastDay.setTextColor(toastDayTextColor);
        }
    }
}
