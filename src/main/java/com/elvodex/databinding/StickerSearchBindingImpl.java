/*
 * Drives a sticker search sheet from its view model's state flow and turns four clicks into view
 * model actions. A new view model or a new state emission sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, reads StickerSearchState, and pushes out the
 * visibility of the title, search bar, spinner, sticker list and add-to-profile button. It also
 * sets the button's enabled state and colour, and a title built from the maximum sticker count.
 * Click listeners are attached only on full invalidation and route through their ClickCallback ids
 * into onClick.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState;
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class StickerSearchBindingImpl extends StickerSearchBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three views that have ids but no binding expressions are placed in slots 9 to 11 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sticker_divider, 9);
        sViewsWithIds.put(R.id.sticker_search_edit_text, 10);
        sViewsWithIds.put(R.id.sticker_search_edit_divider, 11);
    }

    /**
     * Each callback carries the source id given to it in the constructor, from 1 to 4, which
     * onClick switches on; the numbers in the field names do not follow that order.
     */
    private final View.OnClickListener mCallback259;
    private final View.OnClickListener mCallback257;
    private final View.OnClickListener mCallback258;
    private final View.OnClickListener mCallback260;

    /**
     * Bit 0x1 marks a state emission, 0x2 a new view model, and 0x4 a full invalidation. The
     * constructor's invalidateAll overwrites the all-ones start with 0x4.
     */
    private long mDirtyFlags = -1L;


    public StickerSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
        );
    }

    private StickerSearchBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (Button) bindings[6],
                (ImageView) bindings[2],
                (ProgressBar) bindings[8],
                (EditText) bindings[11],
                (ImageView) bindings[5],
                (TextView) bindings[3],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[1],
                (RecyclerView) bindings[7],
                (View) bindings[9]
        );
        this.addToProfileButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.searchCancelIcon.setTag(null);
        this.searchCancelText.setTag(null);
        this.searchLayout.setTag(null);
        this.stickerSearchTitle.setTag(null);
        this.stickersRecyclerView.setTag(null);
        setRootTag(root);

        // The ids are 1 for the close button, 2 for the cancel text, 3 for the cancel icon and 4
        // for add to profile, matching the listeners set in executeBindings.
        this.mCallback259 = new ClickCallback(this, 3);
        this.mCallback257 = new ClickCallback(this, 1);
        this.mCallback258 = new ClickCallback(this, 2);
        this.mCallback260 = new ClickCallback(this, 4);
        // Bit 0x4 satisfies both masks in executeBindings, so the first pass binds the state views
        // and the click listeners together.
        invalidateAll();
    }


    private boolean onStateChanged(StateFlow<StickerSearchState> liveData, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0L | 0x1;
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits, which is covered because 0x4 lies inside both the
            // 0x7 and the 0x4 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The state flow is the only observed field, registered as local field 0.
        switch (localFieldId) {
            case 0:
                return onStateChanged(
                        (StateFlow<StickerSearchState>) object,
                        fieldId
                );
            default:
                return false;
        }
    }


    @Override
    public void setViewModel(@Nullable StickerSearchViewModel viewModel) {
        // The model is stored before 0x2 is set so the rebind reads it. notifyPropertyChanged then
        // informs property observers before the rebind is requested.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel once into a local, and with no model the click does nothing.
        // Cases 2 and 3 send the same clear-search action, so the cancel text and the cancel icon
        // behave alike.
        switch (sourceId) {
            case 1: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerSearchAction.CloseAction.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerSearchAction.ClearStickerSearchAction.INSTANCE);
                }
                break;
            }
            case 3: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerSearchAction.ClearStickerSearchAction.INSTANCE);
                }
                break;
            }
            case 4: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(StickerBottomSheetAction.AddToProfileAction.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerSearchViewModel viewModel = mViewModel;
        // Any of bits 0x1, 0x2 and 0x4 can change what the state holds.
        long dirtyViewModelState = dirtyFlags & 0x7L;
        int bindColor = 0;
        int addToProfileVisibility = 0;
        int searchBarVisibility = 0;
        int loadingSpinnerVisibility = 0;
        int stickersVisibility = 0;
        int titleVisibility = 0;
        int maxAddedStickers = 0;
        boolean value = false;
        String titleText = null;
        StickerSearchState value1 = null;
        if (dirtyViewModelState != 0) {


            StateFlow<?> state = null;
            if (viewModel != null) {
                // read viewModel.state
                state = viewModel.getState();
            }
            // Points local field 0 at the current model's flow, or at none when the model is null,
            // so onFieldChange tracks the right flow.
            ViewDataBindingKtx.updateStateFlowRegistration(
                    this,
                    0,
                    state
            );


            if (state != null) {
                // read viewModel.state.getValue()
                value1 = (StickerSearchState) state.getValue();
            }

            // Without a state every int stays 0, which equals View.VISIBLE, so the views are
            // shown, the button is disabled because value stays false, and the title is formatted
            // with 0.
            if (value1 != null) {
                value = value1.getAddToProfileEnabled();
                addToProfileVisibility = value1.getAddToProfileVisibility();
                searchBarVisibility = value1.getSearchBarVisibility();
                loadingSpinnerVisibility = value1.getLoadingSpinnerVisibility();
                stickersVisibility = value1.getStickersVisibility();
                titleVisibility = value1.getTitleVisibility();
                maxAddedStickers = value1.getMaxAllowed();
            }

            if ((dirtyViewModelState != 0)) {
                if (value) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Takes the button's text colour from one of two colour resources depending on whether
            // adding is enabled, resolved through the button's context.
            bindColor = ViewDataBinding.getColorFromResource(this.addToProfileButton, value
                    ? 2131101279
                    : 2131101307
            );

            // Formats the maximum count into a string resource, so a getMaxAllowed() of 5 yields
            // that string with 5 substituted.
            titleText = this.stickerSearchTitle.getResources().getString(
                    2131953289,
                    maxAddedStickers
            );
        }
        // Applied on any of the three bits, even when only the model changed, because every value
        // comes from the same state snapshot.
        if ((dirtyFlags & 0x7L) != 0) {
            this.addToProfileButton.setTextColor(bindColor);
            this.addToProfileButton.setVisibility(addToProfileVisibility);
            this.addToProfileButton.setEnabled(value);
            this.progressBar.setVisibility(loadingSpinnerVisibility);
            this.searchLayout.setVisibility(searchBarVisibility);
            this.stickerSearchTitle.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerSearchTitle, titleText);
            this.stickersRecyclerView.setVisibility(stickersVisibility);
        }
        // The listeners stay fixed, so they are attached only on full invalidation rather than on
        // each state emission.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addToProfileButton.setOnClickListener(mCallback260);
            this.closeButton.setOnClickListener(mCallback257);
            this.searchCancelIcon.setOnClickListener(mCallback259);
            this.searchCancelText.setOnClickListener(mCallback258);
        }
    }


    /**
     * The root layout is kept here because the base class exposes no field for slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;


}
