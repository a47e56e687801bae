/*
 * Binds a group space header to a GroupSpaceViewModel. A progress bar is shown or hidden depending
 * on whether the view model's current state holds a reaction library, and an image view gets fixed
 * corner radii. Setting the view model, an emission from its state flow, or invalidateAll each set
 * a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and applies only the parts they select. The state flow is registered as observed
 * field 0 during executeBindings, so its changes come back through onFieldChange.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.reaction.ReactionLibrary;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.space.GroupSpaceState;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class GroupSpaceHeaderBindingImpl extends ReactionLibraryBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a state flow emission, 0x2 a new view model, and 0x4 the full pass from
     * invalidateAll. The starting value of -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // These views carry ids but no bindings: mapBindings places the recycler view in slot 3
        // and the tab layout in slot 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spaceListHeaderRecyclerView, 3);
        sViewsWithIds.put(R.id.spaceListHeaderTabLayout, 4);
    };

    public GroupSpaceHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private GroupSpaceHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 1, for the single observed state flow. Slots 1 to 4 are passed
        // in the order the parent constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (com.aa.swipe.ui.DynamicColumnRecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views. Only the bound views
        // are cleared, not the id-only ones.
        this.mboundView0.setTag(null);
        this.progressBar4.setTag(null);
        this.shapeableImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReactionLibraryChanged((StateFlow<GroupSpaceState>) object, fieldId);
        }
        return false;
    }


    private boolean onReactionLibraryChanged(StateFlow<GroupSpaceState> stateLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the state dirty. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == com.aa.swipe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGroupSpaceViewModel(com.aa.swipe.communities.ui.space.GroupSpaceViewModel groupSpaceViewModel) {
        // The field is written before the flag is set, so the rebind reads the new view model.
        this.mGroupSpaceViewModel = groupSpaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        MviViewModel groupSpaceViewModel = mGroupSpaceViewModel;
        GroupSpaceState groupSpaceViewModelStateLiveDataGetValue = null;
        ReactionLibrary groupSpaceViewModelStateLiveDataGetValueReactionLibrary = null;
        StateFlow groupSpaceViewModelStateLiveData = null;
        boolean reactionLibraryIsNull = false;

        // bind logic
        if ((dirtyFlags & 0x7L) != 0) {

                    // Any of the three bits makes this pass re-read the state flow. With no view
                    // model the flow stays null, and every value below then falls through to null.
                    if (groupSpaceViewModel != null) {
                        // read kotlinx.coroutines.flow.StateFlow
                        groupSpaceViewModelStateLiveData = groupSpaceViewModel.getState();
                    }

                // Registers the flow as observed field 0, so its emissions reach onFieldChange
                // with localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, groupSpaceViewModelStateLiveData);


                if (groupSpaceViewModelStateLiveData != null) {
                    // read groupSpaceViewModel.StateLiveData.getValue()
                    groupSpaceViewModelStateLiveDataGetValue = (GroupSpaceState) groupSpaceViewModelStateLiveData.getValue();
                }


                // Example: a state that holds no reaction library leaves null here, so
                // reactionLibraryIsNull is true. A missing view model or a missing state value
                // gives the same result.
                if (groupSpaceViewModelStateLiveDataGetValue != null) {
                    // read groupSpaceViewModel.StateLiveData.getValue().reactionLibrary
                    groupSpaceViewModelStateLiveDataGetValueReactionLibrary = groupSpaceViewModelStateLiveDataGetValue.getReactionLibrary();
                }

                // read (groupSpaceViewModel.StateLiveData.getValue().reactionLibrary) == (null)
                reactionLibraryIsNull = (groupSpaceViewModelStateLiveDataGetValueReactionLibrary) == (null);
        }
        // Uses the same 0x7 test as the read above, so the progress bar follows the value read in
        // this pass, whichever bit triggered it.
        if ((dirtyFlags & 0x7L) != 0) {

                // the progress bar shows while the reaction library is not loaded
                ViewExtensionsKt.setVisibleOrGone(this.progressBar4, reactionLibraryIsNull);
        }
        // The corner radii depend on no bound data, so they are applied only on the invalidateAll
        // pass. The first two and last two arguments each read the same dimension resource.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setCornerRadii(this.shapeableImageView, this.shapeableImageView.getResources().getDimension(2131166369),
                this.shapeableImageView.getResources().getDimension(2131166369),
                this.shapeableImageView.getResources().getDimension(2131166346),
                this.shapeableImageView.getResources().getDimension(2131166346));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x4, counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them, so bits already pending are
            // dropped in favour of 0x4. Because every branch in executeBindings tests a mask that
            // includes 0x4, this pass still refreshes the progress bar.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
