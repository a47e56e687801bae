/*
 * Binds a sticker details bottom sheet to a view model that exposes its screen state as a
 * StateFlow and takes user actions through dispatch. executeBindings subscribes to the current
 * view model's state flow and copies its current value into the button, texts, visibilities and
 * image. Later emissions return through onFieldChange and mark the next pass. Three ClickCallback
 * listeners send clicks on the close, add-to-profile and explore buttons into onClick, which
 * dispatches the matching action.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState;
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class StickerDetailsBottomSheetBinding extends ActivityStickerDetailsBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take slots 10, 11 and 12 of the bindings array, and the constructor
        // passes them on as View, NestedScrollView and View.
        sViewsWithIds.put(2131363744, 10);
        sViewsWithIds.put(2131363543, 11);
        sViewsWithIds.put(R.id.sticker_details_title_container, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Each listener carries the source id that onClick switches on: 1 for close, 2 for add to
     * profile and 3 for explore other stickers.
     */
    @NonNull
    private final View.OnClickListener mCallback42;
    @NonNull
    private final View.OnClickListener mCallback40;
    @NonNull
    private final View.OnClickListener mCallback41;
    /**
     * Dirty bits: 1 means the state value changed, 2 means the view model was replaced, 4 means a
     * full bind requested by invalidateAll(). It starts at -1, so every bit is set until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    public StickerDetailsBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Thirteen slots, 0 to 12, which the private constructor casts to concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StickerDetailsBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 is the count of observed local fields, and field 0 is the state flow registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (ImageView) bindings[2]
                , (Button) bindings[5]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (NestedScrollView) bindings[11]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[12]
                , (View) bindings[10]
        );
        // executeBindings loads the sticker image through the component's
        // GenericImageBindingAdapter, so a component without one is rejected here at construction
        // instead of at the first bind.
        this.ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);

        // Clears the tags by which mapBindings located these views, and setRootTag then links this
        // binding to the root view.
        this.addToProfileButton.setTag(null);
        this.closeButton.setTag(null);
        this.exploreOtherStickersButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileSearchRecycler.setTag(null);
        this.profileSearchTitle.setTag(null);
        this.stickerDetailsBodyTitle.setTag(null);
        this.stickerDetailsDescription.setTag(null);
        this.stickerDetailsTitle.setTag(null);
        this.stickerImage.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback42 = new ClickCallback(this, 3);
        mCallback40 = new ClickCallback(this, 1);
        mCallback41 = new ClickCallback(this, 2);
        // invalidate all
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable StickerDetailsViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 lies in mask 7, so the next pass registers the new view model's state flow and
            // redraws from its state; the listeners are reattached only if a full bind is also
            // pending.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 4. Because 4 lies inside
            // the mask 7 in executeBindings(), a full bind refreshes the state views and attaches the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is always the state flow, because executeBindings registers it
                // with id 0.
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<StickerDetailsState>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<StickerDetailsState> state, int fieldId) {
        switch (fieldId) {
            // Only the BR._all field id sets bit 1, and returning true lets ViewDataBinding
            // schedule a rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel at click time, so each click goes to the view model bound now, and with
        // none bound the click is dropped.
        switch (sourceId) {
            case 1: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerDetailsAction.CloseAction.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerBottomSheetAction.AddToProfileAction.INSTANCE);
                }
                break;
            }
            case 3: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerDetailsAction.GoToSearchAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits and gets its own rebind.
            this.mDirtyFlags = 0L;
        }
        MviViewModel viewModel = mViewModel;

        // These defaults apply when there is no view model or no state: null texts, a disabled
        // button and visibility 0, which is View.VISIBLE.
        int viewModelProfileSearchVisibility = 0;
        String viewModelDescription = null;
        String viewModelTitle = null;
        String viewModelStickerUrl = null;
        String viewModelHeadline = null;
        String viewModelAddToProfileText = null;
        boolean viewModelAddToProfileEnabled = false;
        if ((dirtyFlags & 7) != 0) {
            kotlinx.coroutines.flow.StateFlow<StickerDetailsState> jViewModel = viewModel != null
                    ? viewModel.getState() : null;
            // Ties local field 0 to the current view model's state flow, so its emissions reach
            // onFieldChange and the views follow the view model that is bound now.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, jViewModel);

            StickerDetailsState stickerDetailsState = jViewModel != null ? jViewModel.getValue() : null;
            if (stickerDetailsState != null) {
                viewModelAddToProfileText = stickerDetailsState.getAddToProfileText();
                viewModelAddToProfileEnabled = stickerDetailsState.getAddToProfileEnabled();
                viewModelTitle = stickerDetailsState.getTitle();
                viewModelProfileSearchVisibility = stickerDetailsState.getProfileSearchVisibility();
                viewModelHeadline = stickerDetailsState.getHeadline();
                viewModelDescription = stickerDetailsState.getDescription();
                viewModelStickerUrl = stickerDetailsState.getStickerUrl();
            }
        }

        // Example: a state emission sets bit 1, and 1 & 7 is nonzero, so all seven state values
        // are pushed to the views, while 1 & 4 is zero and the listeners are left as they are.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.addToProfileButton, viewModelAddToProfileText);
            this.addToProfileButton.setEnabled(viewModelAddToProfileEnabled);
            // The recycler and its title share one visibility value from the state.
            this.profileSearchRecycler.setVisibility(viewModelProfileSearchVisibility);
            this.profileSearchTitle.setVisibility(viewModelProfileSearchVisibility);

            TextViewBindingAdapter.setText(this.stickerDetailsBodyTitle, viewModelHeadline);
            TextViewBindingAdapter.setText(this.stickerDetailsDescription, viewModelDescription);
            TextViewBindingAdapter.setText(this.stickerDetailsTitle, viewModelTitle);

            mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.stickerImage, null, viewModelStickerUrl, null, null);
        }
        // Only invalidateAll sets bit 4, so the listeners are attached after construction and
        // again after each later invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.addToProfileButton.setOnClickListener(mCallback41);
            this.closeButton.setOnClickListener(mCallback40);
            this.exploreOtherStickersButton.setOnClickListener(mCallback42);
        }
    }
}
