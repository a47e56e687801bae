/*
 * Drives a notes rate card screen from its view model's state flow. Setting a view model or
 * receiving a new state sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, reads the current NoteRateCardState, and pushes title,
 * subtitle, header image, spinner, redirect call-to-action visibility and the list's bottom margin
 * into the views. A click on the close button goes through a ClickCallback into onClick, which
 * dispatches a close action to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.spotlight.notesratecard.model.NoteRateCardState;
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction;
import com.aa.swipe.spotlight.notesratecard.view.NotesRedirectCtaView;
import com.aa.swipe.spotlight.notesratecard.view.NotesRedirectCtaViewKt;
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlinx.coroutines.flow.StateFlow;

public class NotesRateCardBindingImpl extends NotesRedirectCtaBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id that has no binding expression to its slot in the bindings array, here slot
     * 8, which reaches the base class as a plain View.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362560, 8);
    }

    private final View.OnClickListener mCallback200;

    /**
     * Bit 0x1 means the state flow emitted, 0x2 that the view model was replaced, and 0x4 that
     * everything was invalidated. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x4 alone.
     */
    private long mDirtyFlags = -1L;


    public NotesRateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private NotesRateCardBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[2],
                (View) bindings[8],
                (ImageView) bindings[1],
                (RecyclerView) bindings[5],
                (NotesRedirectCtaView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        // Clears the tags the layout used to mark bound views, since those views are now held in
        // fields.
        this.close.setTag(null);
        this.ivHeader.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (CircularProgressIndicator) bindings[7];
        this.mboundView7.setTag(null);
        this.packages.setTag(null);
        this.thirdTierView.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);

        // Source id 1 comes back to onClick; with only one callback, onClick does not need to
        // branch on it.
        this.mCallback200 = new ClickCallback(this, 1);
        // Marks only bit 0x4, which lies inside the 0x4, 0x7 and 0x6 masks, so the first pass
        // binds the listener, the state views and the redirect CTA together.
        invalidateAll();
    }


    private boolean onStateChanged(StateFlow<NoteRateCardState> liveData, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind; any other id returns false and
        // leaves the flags unchanged.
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
            // Stays true from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending 0x1 or 0x2 bits. This does no harm
            // because 0x4 alone already satisfies every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings, and it is the only
        // observed field, matching the count of 1 given to the base class.
        switch (localFieldId) {
            case 0:
                return onStateChanged(
                        (StateFlow<NoteRateCardState>) object,
                        fieldId
                );
            default:
                return false;
        }
    }


    @Override
    public void setViewModel(@Nullable NotesRateCardViewModel viewModel) {
        // The model is stored before the flag is set so that the rebind which follows sees it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding about property id 136 before the rebind is
        // scheduled.
        notifyPropertyChanged(136);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local so the null check and the dispatch use the same model;
        // with no model the click does nothing.
        MviViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.dispatch(NotesRateCardAction.Close.INSTANCE);
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means changes that arrive during binding
        // set fresh bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotesRateCardViewModel viewModel = mViewModel;
        // Any of the three bits can change what the state holds: a new emission, a new model, or a
        // full invalidation.
        long dirtyViewModelState = dirtyFlags & 0x7L;
        int bindViewgroupVisibilityVisibleGone2 = 0;
        int imageViewValidIcon = 0;
        boolean value = false;
        Integer image = null;
        String subTitle = null;
        String title = null;
        float bottomMargin = 0.0F;
        if (dirtyViewModelState != 0) {


            StateFlow<NoteRateCardState> state = null;
            NoteRateCardState invoke = null;
            if (viewModel != null) {
                // read viewModel.state
                state = viewModel.getState();
            }
            // Points local field 0 at the current model's flow, or at none when the model is null,
            // so onFieldChange follows the right flow.
            ViewDataBindingKtx.updateStateFlowRegistration(
                    this,
                    0,
                    state
            );


            if (state != null) {
                // read viewModel.state.getValue()
                invoke = state.getValue();
            }

            // With no state every value keeps its default: title and subtitle null, loading false,
            // redirect flag 0 and image null.
            if (invoke != null) {
                bindViewgroupVisibilityVisibleGone2 = invoke.getRedirectCta() ? 1 : 0;
                subTitle = invoke.getDescription();
                image = invoke.getImage();
                title = invoke.getTitle();
                value = invoke.isLoading();
            }

            if ((dirtyViewModelState != 0)) {
                if (bindViewgroupVisibilityVisibleGone2 != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Chooses between two dimension resources by the redirect flag, so a flag of 1 gives
            // the first. getDimension returns the size in pixels as a float.
            bottomMargin = packages.getResources().getDimension(bindViewgroupVisibilityVisibleGone2 != 0
                    ? 2131166367
                    : 2131166382
            );

            // safeUnbox turns a null image Integer into 0, so the image setter always receives a
            // primitive.
            imageViewValidIcon = ViewDataBinding.safeUnbox(image);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on full invalidation and not on
            // every state emission.
            ViewExtensionsKt.setDebouncedClickListener(this.close, mCallback200);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setImageResIfValid(this.ivHeader, imageViewValidIcon);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView7, value);
            ViewExtensionsKt.setBottomMargin(this.packages, bottomMargin);
            ViewExtensionsKt.setVisibleOrGone(this.thirdTierView, bindViewgroupVisibilityVisibleGone2 != 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Runs only when the model was replaced or everything was invalidated. For example, flags
        // of 0x1 give 0x1 & 0x6 = 0, so a bare state emission skips bindRedirectCta.
        if ((dirtyFlags & 0x6L) != 0) {
            NotesRedirectCtaViewKt.bindRedirectCta(this.thirdTierView, viewModel);
        }
    }


    /**
     * The root layout and the spinner have no field in the base class, so this class keeps its own
     * references to them.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView7;


}
