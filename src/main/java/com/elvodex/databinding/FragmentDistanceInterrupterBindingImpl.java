/*
 * Binds the distance interrupter layout and sends its button's click to a
 * DistanceInterrupterViewModel. Pending work is kept in a bit mask. The constructor calls
 * invalidateAll, which sets bit 2 and requests a rebind. executeBindings then clears the mask and,
 * if bit 2 was set, attaches the one click callback to the button. setViewModel stores the view
 * model and sets bit 1, but executeBindings tests only bit 2, so each click reads whichever view
 * model is current when it happens.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.airbnb.lottie.LottieAnimationView;

import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel;

public class FragmentDistanceInterrupterBindingImpl extends DistanceInterrupterBinding implements ClickCallback.ClickListener {
    
    private static final IncludedLayouts includes = null;
    /**
     * Maps ids of views with no binding expressions to slots 2, 3 and 4 of the bindings array;
     * slots 0 and 1 are the root layout and the button.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first pass clears the mask.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener distanceInterrupterClickCallback;

    static {
        viewsWithIds.put(2131362328, 2);
        viewsWithIds.put(2131362331, 3);
        viewsWithIds.put(2131362329, 4);
    }

    public FragmentDistanceInterrupterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root2) {
        // mapBindings walks the view tree into five slots, which the private constructor casts and
        // hands to the base class.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 5, includes, viewsWithIds));
    }

    private FragmentDistanceInterrupterBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 0, (LottieAnimationView)bindings[2], (TextView)bindings[4], (Button)bindings[1], (TextView)bindings[3]);
        distanceInterrupterButton.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root2);
        // Id 1 comes back to onClick; this one listener is only ever attached to the button.
        this.distanceInterrupterClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending bit 1 from setViewModel is replaced;
            // executeBindings never tests bit 1, so nothing it uses is lost.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(DistanceInterrupterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        // Notifies listeners of the view model's bindable property before scheduling a rebind.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference. With no view model set, the click is ignored.
        DistanceInterrupterViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onButtonClicked();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits raised during this pass schedule another pass
            // instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only a pass after invalidateAll sets the listener; a pass caused only by setViewModel
        // (bit 1) does nothing here.
        if ((dirtyFlags & 2L) != 0L) {
            distanceInterrupterButton.setOnClickListener(distanceInterrupterClickCallback);
        }

    }
}
