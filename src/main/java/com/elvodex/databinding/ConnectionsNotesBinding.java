/*
 * Binds a notes preview row to the state flow of a ConnectionsViewModel. setViewModel and each
 * flow emission set a bit in mDirtyFlags and request a rebind. executeBindings then takes those
 * bits, registers the flow again, reads the current ConnectionsState and writes the badge text,
 * the container visibility and a thumbnail into the views. Bit 1 marks a state change, bit 2 a new
 * view model and bit 4 a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectionsNotesBinding extends NotesPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout notesContainer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor's invalidateAll then narrows it to bit 4.
     */
    private long mDirtyFlags = -1;

    static {
        // Sends one view, found by id and with no bound expression, into slot 3 of the bindings
        // array. The private constructor casts that slot to the FrameLayout it passes to the
        // superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362648, 3);
    }

    public ConnectionsNotesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 holds the container layout, slots 1 and 2
        // the image and badge text, and slot 3 the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Overwrites rather than ORs the flags; bit 4 alone falls inside the 7 mask in
            // executeBindings, so the next pass refreshes every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's state flow, registered in executeBindings; no other
        // field is observed, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeConnectionsState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }

    @Override
    public void setViewModel(ConnectionsViewModel ConnectionsViewModel) {
        this.mViewModel = ConnectionsViewModel;
        synchronized (this) {
            // The view model bit makes the next executeBindings call getState() again and register
            // the result in place of the old flow.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        MviViewModel viewModel = this.mViewModel;
        // Any of bits 1, 2 or 4 triggers the same full update. For example, after only a flow
        // emission the flags are 1, 1 & 7 = 1, and all three views are bound again.
        long value = dirtyFlags2 & 7L;
        boolean notesBadgeEnabled = false;
        String notesBadgeText = null;
        boolean notesPreviewImageTransformation;
        Gender notesUserGender;
        String notesPreviewImageUrl;
        if (value != 0L) {
            kotlinx.coroutines.flow.StateFlow stateFlow;
            if (viewModel != null) {
                stateFlow = viewModel.getState();
            } else {
                stateFlow = null;
            }
            // Called on each pass, even with a null flow, so local field 0 follows whichever flow
            // the current view model returns.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            ConnectionsState connectionsState;
            if (stateFlow != null) {
                connectionsState = (ConnectionsState) stateFlow.getValue();
            } else {
                connectionsState = null;
            }
            if (connectionsState != null) {
                notesBadgeEnabled = connectionsState.getNotesBadgeEnabled();
                notesUserGender = connectionsState.getNotesUserGender();
                notesPreviewImageTransformation = connectionsState.getNotesPreviewImageTransformation();
                notesPreviewImageUrl = connectionsState.getNotesPreviewImageUrl();
                notesBadgeText = connectionsState.getNotesBadgeText();
            } else {
                // With no state the badge text is null, notesBadgeEnabled stays false so the
                // container is hidden, and the thumbnail is loaded with a null url and gender.
                notesPreviewImageTransformation = false;
                notesPreviewImageUrl = null;
                notesUserGender = null;
            }
        } else {
            notesPreviewImageTransformation = false;
            notesPreviewImageUrl = null;
            notesUserGender = null;
        }
        if (value != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeCounter, notesBadgeText);
            // setVisibleOrGone hides the whole container when the badge is disabled, not just the
            // counter.
            ViewExtensionsKt.setVisibleOrGone(this.notesContainer, notesBadgeEnabled);
            // The thumbnail is loaded again on every pass that reaches here, even when only the
            // badge changed.
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.notesPreviewImage, notesPreviewImageUrl, notesUserGender, notesPreviewImageTransformation, 0);
        }
    }

    private boolean onChangeConnectionsState(kotlinx.coroutines.flow.StateFlow<ConnectionsState> stateFlow, int fieldId) {
        // fieldId 0 is the whole-value change reported for the flow, and only it sets bit 1.
        // Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private ConnectionsNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (FrameLayout) bindings[3], (CircleImageView) bindings[1]);
        // Fails at construction when no binding component is supplied, since executeBindings gets
        // the thumbnail adapter from it.
        ensureBindingComponentIsNotNull(UserThumbnailBindingAdapter.class);
        // Each setTag(null) clears the marker that mapBindings used to find that view.
        this.badgeCounter.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.notesContainer = constraintLayout;
        constraintLayout.setTag(null);
        this.notesPreviewImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind only after every final field is assigned.
        invalidateAll();
    }
}
