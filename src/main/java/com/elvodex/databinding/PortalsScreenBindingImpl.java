/*
 * Concrete data binding for the portals screen. It maps the inflated layout's views into a 12-slot
 * array and passes eleven of them to the base class. It wires the close button so a tap dispatches
 * a back action to the view model. All bookkeeping lives in one dirty-flag bitmask guarded by
 * synchronizing on this: bit 1 marks a new view model and bit 2 a full invalidation.
 * executeBindings clears the flags and acts only on bit 2, attaching the click listener. The click
 * handler reads mViewModel at tap time, so a view model set later takes effect without reattaching
 * anything.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.portals.model.PortalsAction;
import com.aa.swipe.portals.viewmodel.PortalsViewModel;
import com.airbnb.lottie.LottieAnimationView;

public class PortalsScreenBindingImpl extends PortalsScreenBindingBase implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view resource IDs to their slot in the bindings array that mapBindings fills, covering
     * slots 2 through 11; slots 0 and 1 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback63;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362804, 2);
        sparseIntArray.put(2131363138, 3);
        sparseIntArray.put(2131363134, 4);
        sparseIntArray.put(2131363140, 5);
        sparseIntArray.put(2131363238, 6);
        sparseIntArray.put(2131363243, 7);
        sparseIntArray.put(2131363237, 8);
        sparseIntArray.put(2131363183, 9);
        sparseIntArray.put(2131362803, 10);
        sparseIntArray.put(2131362802, 11);
    }

    public PortalsScreenBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the size of the bindings array, slots 0 to 11, matching the highest index used by
        // the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The private constructor passes localFieldCount 0, so no observable fields are registered
        // and there is never a change to react to.
        return false;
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
            // Assigns rather than ORs, leaving only bit 2; the next executeBindings then
            // reattaches the close-button listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PortalsViewModel portalsViewModel) {
        this.mViewModel = portalsViewModel;
        synchronized (this) {
            // Bit 1 alone causes no view work in executeBindings, because the click handler reads
            // mViewModel directly whenever a tap happens.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MviViewModel mviViewModel = this.mViewModel;
        // A tap that arrives before a view model is set is dropped.
        if (mviViewModel != null) {
            mviViewModel.dispatch(PortalsAction.BackAction.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock, so flags set by another thread during
        // binding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            this.closeButton.setOnClickListener(this.mCallback63);
        }
    }

    private PortalsScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LottieAnimationView) bindings[11], (LottieAnimationView) bindings[10], (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[4], (ViewPager2) bindings[3], (TextView) bindings[5], (ProgressBar) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[6], (ImageView) bindings[7]);
        // All bits set until invalidateAll, called at the end of this constructor, replaces the
        // value with 2.
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Source id 1 is the only id here, so onClick does not need to check sourceId.
        this.mCallback63 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
