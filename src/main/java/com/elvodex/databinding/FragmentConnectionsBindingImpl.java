/*
 * Binds the connections screen to a ConnectionsViewModel whose StateFlow of ConnectionsState
 * drives counts, visibility and loading views, and hosts two included button bindings. Changes
 * arrive as bits in mDirtyFlags: setViewModel, invalidateAll and onFieldChange set bits under the
 * object lock, and executeBindings snapshots and clears them, then reapplies only the views whose
 * inputs changed. The view model and lifecycle owner are forwarded to the included bindings, which
 * are rebound at the end of each pass. Two click callbacks turn taps on the SWLY button root and
 * the notes container into actions dispatched to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.connections.model.ConnectionsAction;
import com.aa.swipe.connections.model.ConnectionsState;

public class FragmentConnectionsBindingImpl extends ConnectionsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * Describes the two included layouts. Each entry names the parent slot, the slot that receives
     * the nested binding and the layout resource it inflates.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 20 matches the slot count passed to mapBindings, so slots 0 to 19 are valid.
        // Slot 2 hosts the SWLY button binding stored in slot 7, and slot 4 hosts the notes
        // binding stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"swly_connections_button"},
            new int[] {7},
            new int[] {R.layout.swly_connections_button});
        sIncludes.setIncludes(4, 
            new String[] {"notes_connections_button"},
            new int[] {8},
            new int[] {R.layout.notes_connections_button});
        // Pairs each key with one of the bindings array slots 9 to 19. The private constructor
        // reads exactly those slots as plain views without tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362953, 9);
        sViewsWithIds.put(2131362951, 10);
        sViewsWithIds.put(2131362975, 11);
        sViewsWithIds.put(2131362954, 12);
        sViewsWithIds.put(2131362340, 13);
        sViewsWithIds.put(2131362868, 14);
        sViewsWithIds.put(2131362866, 15);
        sViewsWithIds.put(2131362229, 16);
        sViewsWithIds.put(2131362119, 17);
        sViewsWithIds.put(2131361917, 18);
        sViewsWithIds.put(2131362118, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView3;

    public FragmentConnectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills the 20-slot array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentConnectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three ids 0, 1 and 2
        // handled in onFieldChange. Each cast must agree with the view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[19]
            , (FrameLayout) bindings[17]
            , (RecyclerView) bindings[16]
            , (View) bindings[13]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[11]
            , (com.elvodex.databinding.NotesPreviewBinding) bindings[8]
            , (FrameLayout) bindings[4]
            , (com.elvodex.databinding.SwlyConnectionsButton) bindings[7]
            , (FrameLayout) bindings[2]
            );
        // Clearing the tags that mapBindings used to locate views keeps them from being mistaken
        // for binding tags later.
        this.background.setTag(null);
        mboundView3 = (FrameLayout) bindings[3];
        mboundView3.setTag(null);
        this.newMatchesCount.setTag(null);
        // Registering the included bindings as contained ties their rebinding to this parent.
        setContainedBinding(notesConnectionsButton);
        notesContainer.setTag(null);
        setContainedBinding(swlyConnectionsButton);
        this.loading.setTag(null);
        this.messagesCount.setTag(null);
        this.swlyContainer.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values that onClick switches on.
        this.mCallback189 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.mCallback190 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Schedules the first full pass. It also forces the 0x10 bit, which is the only path that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x10 alone. Every guard in executeBindings
                // includes 0x10, so the next pass rebinds everything.
                mDirtyFlags = 0x10L;
        }
        // Cascades the full invalidation to both nested bindings before scheduling the parent
        // rebind.
        swlyConnectionsButton.invalidateAll();
        notesConnectionsButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit in this binding's own flags or in either included binding, so
            // all three are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swlyConnectionsButton.hasPendingBindings()) {
            return true;
        }
        if (notesConnectionsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe lifecycle-aware sources on their
        // own.
        super.setLifecycleOwner(lifecycleOwner);
        swlyConnectionsButton.setLifecycleOwner(lifecycleOwner);
        notesConnectionsButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to a dirty bit: 0 sets 0x1 for the SWLY button, 1 sets 0x2 for
        // the state flow, and 2 sets 0x4 for the notes button. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSwlyConnectionsButton((com.elvodex.databinding.SwlyConnectionsButton) object, fieldId);
            case 1 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ConnectionsState>) object, fieldId);
            case 2 :
                return onChangeNotesConnectionsButton((com.elvodex.databinding.NotesPreviewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSwlyConnectionsButton(com.elvodex.databinding.SwlyConnectionsButton SwlyConnectionsButton1, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ConnectionsState> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotesConnectionsButton(com.elvodex.databinding.NotesPreviewBinding NotesConnectionsButton1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.connections.viewmodel.ConnectionsViewModel ViewModel) {
        // The field is written outside the lock, but bit 0x8 is set under it. That bit matches
        // both the 0x1a and 0x18 guards, so a new model refreshes the state views and the nested
        // view models.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The id 136 is passed through as given, notifying observers of this binding's own
        // property.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means any change that arrives
            // during this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String vmConversationsCount = null;
        boolean vmNotesBadgeEnabled = false;
        boolean vmConversationsCountVisibility = false;
        boolean vmShowLoading = false;
        boolean vmNewMatchesVisibility = false;
        boolean vmSwlyPreviewVisibility = false;
        boolean vmShowEmptyNewConnections = false;
        kotlinx.coroutines.flow.StateFlow<ConnectionsState> vmState = null;
        ConnectionsState vmStateValue = null;
        com.aa.swipe.connections.viewmodel.ConnectionsViewModel ViewModel = mViewModel;
        java.lang.String vmNewMatchesCount = null;

        boolean swlyContainerVisible = false;
        boolean mboundView3Visible = false;
        // 0x1a is 0x2 | 0x8 | 0x10: a state emission, a new view model, or a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (ViewModel != null) {
                vmState = ViewModel.getState();
            }
            // Re-registering the flow under local id 1 routes its later emissions to
            // onChangeViewModelState, which sets 0x2.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmState);
            if (vmState != null) {
                vmStateValue = vmState.getValue();
            }
            // A null view model, flow or state value leaves every input at false or null, so the
            // guarded views below end up hidden and their text is set to null.
            if (vmStateValue != null) {
                vmNotesBadgeEnabled = vmStateValue.getNotesBadgeEnabled();
                vmSwlyPreviewVisibility = vmStateValue.getSwlyPreviewVisibility();
                vmShowEmptyNewConnections = vmStateValue.getShowEmptyNewConnections();
                vmShowLoading = vmStateValue.isLoading();
                vmNewMatchesCount = vmStateValue.getNewConversationCount();
                vmNewMatchesVisibility = vmStateValue.getNewConversationCountVisibility();
                vmConversationsCountVisibility = vmStateValue.getUnreadMessageCountVisibility();
                vmConversationsCount = vmStateValue.getUnreadMessageCount();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // The 0x20/0x40 and 0x80/0x100 bits record which branch each boolean took. Only
                // 0x100 is read afterwards, in the mboundView3 expression.
                if (vmSwlyPreviewVisibility) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vmShowEmptyNewConnections) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // the SWLY container shows the preview or the empty-state placeholder
            swlyContainerVisible = vmSwlyPreviewVisibility ? true : vmShowEmptyNewConnections;
            // mboundView3 shows only when the empty state is on and the preview is off. For
            // example, preview false and empty true make both the container and mboundView3
            // visible, while preview true and empty true show the container with mboundView3 gone.
            mboundView3Visible = vmShowEmptyNewConnections ? ((dirtyFlags & 0x100L) != 0 ? !vmSwlyPreviewVisibility : false) : false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newMatchesCount, vmNewMatchesCount);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.newMatchesCount, vmNewMatchesVisibility);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.notesContainer, vmNotesBadgeEnabled);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.loading, vmShowLoading);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.mboundView3, mboundView3Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messagesCount, vmConversationsCount);
            // The unread message count uses a different visibility helper from every other view in
            // this block.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrInvisible(this.messagesCount, vmConversationsCountVisibility);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.swlyConnectionsButton.getRoot(), vmSwlyPreviewVisibility);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.swlyContainer, swlyContainerVisible);
        }
        // 0x18 is 0x8 | 0x10, so the nested bindings receive the model only when it changes or on
        // a full invalidation, not on every state emission.
        if ((dirtyFlags & 0x18L) != 0) {
            this.notesConnectionsButton.setViewModel(ViewModel);
            this.swlyConnectionsButton.setViewModel(ViewModel);
        }
        // Only a full invalidation sets 0x10, so the listeners are attached on the first pass and
        // after each invalidateAll call.
        if ((dirtyFlags & 0x10L) != 0) {
            this.notesContainer.setOnClickListener(mCallback190);
            this.swlyConnectionsButton.getRoot().setOnClickListener(mCallback189);
        }
        // The nested bindings run after the parent has pushed the view model to them, so they see
        // the current one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(swlyConnectionsButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(notesConnectionsButton);
    }
    // Listener Stub Implementations
    private final View.OnClickListener mCallback189;
    private final View.OnClickListener mCallback190;
    // callback impls
    @Override
    public final void onClick(int sourceId , View view) {
        // sourceId 1 comes from mCallback189 on the SWLY button root, and sourceId 2 from
        // mCallback190 on the notes container.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.aa.swipe.connections.viewmodel.ConnectionsViewModel ViewModel = mViewModel;
                // If no view model is set yet, the tap is dropped silently.
                if (ViewModel != null) {
                    ViewModel.dispatch(ConnectionsAction.SWLYPreviewClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.aa.swipe.connections.viewmodel.ConnectionsViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.dispatch(ConnectionsAction.NotesPreviewClicked.INSTANCE);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
