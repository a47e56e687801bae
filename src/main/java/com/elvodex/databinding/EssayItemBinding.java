/*
 * Binds an essay card whose text view shows the aboutMe text of the current EssayItem.
 * setEssayItem stores the item and raises bit 0x1, and invalidateAll sets 0x2; both then schedule
 * a rebind. executeBindings takes and clears the bits in one synchronized step, so a bit raised
 * while binding runs waits for the next pass instead of being lost, and then writes the text.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.items.EssayItem;

public class EssayItemBinding extends EssayBioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the card's id is listed, mapped to slot 2; slots 0 and 1 hold the root card and the
     * aboutMe view, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.essayCard, 2);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView aboutMeView;
    /**
     * Dirty bits: 0x1 means a new essay item was set, and 0x2 means a full rebind from invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public EssayItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested, one more than the highest index used, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EssayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        cardView = (CardView) bindings[0];
        // Clearing the tag drops the marker left on the view for mapping; setRootTag then tags the
        // root with this binding.
        cardView.setTag(null);
        aboutMeView = (TextView) bindings[1];
        aboutMeView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the text even if no item is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEssayItem(EssayItem essayItem) {
        this.mEssayItem = essayItem;
        synchronized (this) {
            // OR rather than assignment keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EssayItem essayItem = this.mEssayItem; // 3
        String essayItemGetAboutMe = null; // 3
        // Either bit triggers the read. With a null item the text stays null, so a full rebind
        // before any item is set writes null into the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (essayItem != null) {
                // read essayItem.aboutMe
                essayItemGetAboutMe = essayItem.getAboutMe();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.aboutMeView, essayItemGetAboutMe);
        }
    }

}
