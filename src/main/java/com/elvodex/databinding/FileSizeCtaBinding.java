/*
 * Binds a call-to-action panel whose second text view shows a file size formatted into a string
 * resource, and applies fixed text appearances to the button and both text views. setFileSizeMB
 * stores the size and sets bit 0x1, invalidateAll sets 0x2, and each schedules a rebind.
 * executeBindings formats and writes the text on either bit but restyles only on 0x2, so styling
 * happens once per full rebind and a size change touches only the text.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FileSizeCtaBinding extends FileSizeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the shimmer view is listed, in slot 4; mapBindings fills five slots, and slots 0 to
        // 3 hold the root, textView21, textView22 and ctaBtn, as the constructor's casts show.
        sViewsWithIds.put(R.id.loadingShimmer, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 means the file size was set, and 0x2 means a full rebind from invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public FileSizeCtaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FileSizeCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (View) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ctaBtn.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textView21.setTag(null);
        textView22.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass both styles the views and fills in
        // the text.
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
    public void setFileSizeMB(Integer FileSizeMB) {
        this.mFileSizeMB = FileSizeMB;
        synchronized (this) {
            // ORed so that a pending 0x2 survives and the next pass still restyles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer FileSizeMB = this.mFileSizeMB;
        String textView22AndroidStringFileSizeTextFormatFileSizeMB = null;
        // Example: setFileSizeMB(25) on its own leaves dirtyFlags at 0x1, so this test passes and
        // the text is formatted with 25, while the 0x2 test below fails and the appearances stay
        // as the last full rebind set them.
        if ((dirtyFlags & 0x3L) != 0) {
            textView22AndroidStringFileSizeTextFormatFileSizeMB = this.textView22.getResources().getString(2131952070, FileSizeMB);
        }
        // invalidateAll is the only place that sets 0x2, so these appearance calls run only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setButtonTextAppearance(this.ctaBtn, 2132017777);
            ViewExtensionsKt.setTextViewAppearance(this.textView21, 2132017742);
            ViewExtensionsKt.setTextViewAppearance(this.textView22, 2132017756);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView22, textView22AndroidStringFileSizeTextFormatFileSizeMB);
        }
    }

}
