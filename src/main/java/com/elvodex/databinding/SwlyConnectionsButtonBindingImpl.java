/*
 * Binds a connections button to the state flow exposed by a connections view model: a badge, a
 * display text, a thumbnail and three images whose visibility follows the empty-state flag.
 * setViewModel marks bit 2. executeBindings registers the view model's state flow at local field
 * 0, so each new state value reaches onConnectionsChanged, marks bit 1 and schedules another pass.
 * Every pass reads the current ConnectionsState and updates all bound views together, and loads
 * the thumbnail through the binding component's adapter.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.connections.model.ConnectionsState;
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.profile.model.Gender;
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwlyConnectionsButtonBindingImpl extends SwlyConnectionsButton {

    private static final IncludedLayouts includes = null;
    /**
     * One view id maps to slot 7, which is passed to the base as the FrameLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit 1 is the state flow, bit 2 the view model and bit 4 invalidate-all. The constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView emptyStateImageOne;
    @NonNull
    private final ImageView emptyStateImageTwo;
    @NonNull
    private final ImageView emptyStateImageThree;
    @NonNull
    private final TextView displayTextView;

    static {
        viewsWithIds.put(2131362648, 7);
    }

    public SwlyConnectionsButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the root. Slots 3 and 4 become the thumbnail and
        // the badge text in the base, and slots 1, 2, 5 and 6 become the fields here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SwlyConnectionsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[4], (FrameLayout)bindings[7], (CircleImageView)bindings[3]);
        // executeBindings loads the thumbnail through the binding component's
        // UserThumbnailBindingAdapter, so a component providing it is required.
        ensureBindingComponentIsNotNull(UserThumbnailBindingAdapter.class);
        // Tags are cleared after mapBindings has used them to find the views.
        view4.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        emptyStateImageOne = (ImageView)bindings[1];
        emptyStateImageOne.setTag(null);
        emptyStateImageTwo = (ImageView)bindings[2];
        emptyStateImageTwo.setTag(null);
        emptyStateImageThree = (ImageView)bindings[5];
        emptyStateImageThree.setTag(null);
        displayTextView = (TextView)bindings[6];
        displayTextView.setTag(null);
        view3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set since the last executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 falls inside the 7 mask that every update in executeBindings tests, so it can
            // replace the other bits.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow registered in executeBindings, is observed.
        switch(localFieldId) {
            case 0:
                return onConnectionsChanged((kotlinx.coroutines.flow.StateFlow)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Any state change reported with fieldId 0 marks bit 1, so the next pass re-reads the state
     * value.
     */
    private boolean onConnectionsChanged(kotlinx.coroutines.flow.StateFlow<ConnectionsState> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(ConnectionsViewModel ViewModel) {
        // The view model itself is not observed; its state flow is registered on the next
        // executeBindings pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean viewModelSwlyEmptyStateEnabled = false;
        Gender viewModelSwlyUserGender = null;
        boolean viewModelSwlyPreviewImageTransformation = false;
        String viewModelSwlyDisplayText = null;
        int previewVisibility = 0;
        String viewModelSwlyBadgeText = null;
        int badgeVisibility = 0;
        boolean viewModelSwlyBadgeEnabled = false;
        String viewModelSwlyPreviewImageUrl = null;
        int emptyStateVisibility = 0;
        MviViewModel viewModel = this.mViewModel;
        // 7 covers every bit, so any change recomputes and reapplies every bound value.
        long stateDirtyFlags = dirtyFlags & 7L;
        if (stateDirtyFlags != 0L) {
            kotlinx.coroutines.flow.StateFlow state;
            if (viewModel != null) {
                // A null view model gives a null flow and a null state, which leaves every value
                // at its default: empty state off, badge gone and text null.
                state = viewModel.getState();
            } else {
                state = null;
            }

            // Registers the current flow at local field 0 in place of the one from the previous
            // pass, so emissions from the new flow trigger rebinds.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            ConnectionsState connectionsState = null;
            if (state != null) {
                connectionsState = (ConnectionsState)state.getValue();
            }

            if (connectionsState != null) {
                viewModelSwlyEmptyStateEnabled = connectionsState.getSwlyEmptyStateEnabled();
                viewModelSwlyUserGender = connectionsState.getSwlyUserGender();
                viewModelSwlyPreviewImageTransformation = connectionsState.getSwlyPreviewImageTransformation();
                viewModelSwlyDisplayText = connectionsState.getSwlyDisplayText();
                viewModelSwlyBadgeText = connectionsState.getSwlyBadgeText();
                viewModelSwlyBadgeEnabled = connectionsState.getSwlyBadgeEnabled();
                viewModelSwlyPreviewImageUrl = connectionsState.getSwlyPreviewImageUrl();
            }

            if (stateDirtyFlags != 0L) {
                if (viewModelSwlyEmptyStateEnabled) {
                    dirtyFlags |= 80L;
                } else {
                    dirtyFlags |= 40L;
                }
            }

            if ((dirtyFlags & 7L) != 0L) {
                if (viewModelSwlyBadgeEnabled) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // With the empty state on, the first image is VISIBLE while the other two images and
            // the thumbnail are GONE; with it off, the reverse.
            if (viewModelSwlyEmptyStateEnabled) {
                emptyStateVisibility = View.VISIBLE;
            } else {
                emptyStateVisibility = View.GONE;
            }

            if (viewModelSwlyEmptyStateEnabled) {
                previewVisibility = View.GONE;
            } else {
                previewVisibility = View.VISIBLE;
            }

            if (viewModelSwlyBadgeEnabled) {
                badgeVisibility = View.VISIBLE;
            } else {
                badgeVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view4, viewModelSwlyBadgeText);
            view4.setVisibility(badgeVisibility);
            emptyStateImageOne.setVisibility(emptyStateVisibility);
            emptyStateImageTwo.setVisibility(previewVisibility);
            emptyStateImageThree.setVisibility(previewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(displayTextView, viewModelSwlyDisplayText);
            view3.setVisibility(previewVisibility);
            // The thumbnail is loaded on every pass, even when the empty state has hidden it.
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(view3, viewModelSwlyPreviewImageUrl, viewModelSwlyUserGender, viewModelSwlyPreviewImageTransformation, 0);
        }
    }
}
