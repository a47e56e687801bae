/*
 * Binds a confirmation screen's three buttons to a view model that takes MVI actions. No view
 * reads view-model data, so the only bound work is installing debounced click listeners. The
 * constructor maps the layout into seven slots, wraps callbacks 1 to 3 in ClickCallback objects
 * and calls invalidateAll. That call sets the bit that makes executeBindings install the
 * callbacks. Clicks come back through onClick, which reads mViewModel at that moment, so
 * setViewModel only stores the model and requests a rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.conversation.areyousure.model.AreYouSureAction;
import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class FragmentAreYouSureBindingImpl extends AreYouSureBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions sit at binding slots 4 to 6, so mapBindings returns them
     * for the superclass constructor without them ever being rebound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; executeBindings reads and
     * clears them under the instance lock.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback155;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.are_you_sure_confirmation, 4);
        sViewsWithIds.put(R.id.are_you_sure_title, 5);
        sViewsWithIds.put(R.id.are_you_sure_description, 6);
    }

    public FragmentAreYouSureBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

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
            // This assigns rather than ORs, so a pending view-model bit is dropped, and
            // executeBindings only tests 0x2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so only setViewModel and
        // invalidateAll can dirty this binding.
        return false;
    }

    @Override
    public void setViewModel(AreYouSureViewModel areYouSureViewModel) {
        this.mViewModel = areYouSureViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property observers with the generated id, then schedules executeBindings,
        // though the 0x1 bit alone changes no view.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Callback ids 1..3 belong to the edit, delete and send buttons.
    @Override
    public final void onClick(int callbackId, View view) {
        MviViewModel density;
        // An id outside 1 to 3, or a null view model, falls through with no dispatch.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3 && (density = this.mViewModel) != null) {
                    density.dispatch(AreYouSureAction.SendAnywaysClicked.INSTANCE);
                    return;
                }
                return;
            }
            MviViewModel density2 = this.mViewModel;
            if (density2 != null) {
                density2.dispatch(AreYouSureAction.DeleteClicked.INSTANCE);
                return;
            }
            return;
        }
        MviViewModel density3 = this.mViewModel;
        if (density3 != null) {
            density3.dispatch(AreYouSureAction.EditClicked.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only set after invalidateAll. A new view model needs no re-install because onClick reads
        // mViewModel at click time.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.areYouSureDelete, this.mCallback154);
            ViewExtensionsKt.setDebouncedClickListener(this.areYouSureEdit, this.mCallback153);
            ViewExtensionsKt.setDebouncedClickListener(this.areYouSureSend, this.mCallback155);
        }
    }

    private FragmentAreYouSureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        // -1 marks every bit, but invalidateAll at the end replaces it with 0x2.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.areYouSureDelete.setTag(null);
        this.areYouSureEdit.setTag(null);
        this.areYouSureSend.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so the first executeBindings installs
        // non-null listeners.
        this.mCallback155 = new ClickCallback(this, 3);
        this.mCallback153 = new ClickCallback(this, 1);
        this.mCallback154 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
