/*
 * Applies fixed text styling to a report intro layout. The constructor maps the inflated view tree
 * into five slots, clears the tags on the views it manages and marks the binding dirty. The first
 * executeBindings pass then applies fixed text appearances to the call-to-action button and two
 * text views. Nothing is observed, so only another invalidateAll call can dirty the binding again
 * after that pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class MessageReportIntroBinding extends ReportIntroBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to binding slot 4, the only slot that is not located through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 is the only bit executeBindings reads; invalidateAll sets it.
     */
    private long mDirtyFlags;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a rebind request that arrives during
        // the pass sets fresh bits instead of being wiped out afterwards.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            ViewExtensionsKt.setTextAppearanceIfValid(this.messageReportIntroCtaBtn, 2130969325);
            ViewExtensionsKt.setTextViewAppearance(this.textView26, 2132017763);
            ViewExtensionsKt.setTextViewAppearance(this.textView27, 2132017751);
        }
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
            // Assigns rather than ORs, which also replaces the -1 set in the constructor.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and never
        // schedules a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362641, 4);
    }

    private MessageReportIntroBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 3 come from binding tags and slot 4 from sViewsWithIds; the image view is
        // taken from slot 4 and the button from slot 3.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag that mapBindings used to find this view.
        constraintLayout.setTag((Object) null);
        this.messageReportIntroCtaBtn.setTag((Object) null);
        this.textView26.setTag((Object) null);
        this.textView27.setTag((Object) null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    public MessageReportIntroBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root at 0, three tagged views and one view found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
}
