/*
 * Binds a confirmation dialog that has a description text and a done button. setDescription stores
 * the string and marks bit 0x1, setUserDetailsViewModel stores the view model and marks bit 0x2,
 * and invalidateAll marks 0x4. executeBindings applies the description when 0x1 or 0x4 is set, and
 * installs the click listener and text appearances only on 0x4. A click on the done button reaches
 * onClick, which reads the stored view model at that moment and dispatches a close action.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsAction;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class UserDetailsDescriptionBindingImpl extends CommunitiesPrivacyGenericConfirmationDialogBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback173;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is mapped only by id; slot 0 is the root and slots 1 and 2 are bound views, four
        // slots in all.
        sViewsWithIds.put(R.id.view, 3);
    }

    public UserDetailsDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
    }

    private UserDetailsDescriptionBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        // Zero observable fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root_, 0
                , (AppCompatTextView) bindings_[1]
                , (View) bindings_[3]
                , (AppCompatButton) bindings_[2]
        );
        this.description.setTag(null);
        this.doneBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings_[0];
        this.mboundView0.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback173 = new ClickCallback(this, 1);
        // Comes last so the views and the callback exist before the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes the next pass set the description and install the listener and
            // appearances, since the description mask 0x5 includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDescription(@Nullable String Variable) {
        this.mDescriptionString = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setUserDetailsViewModel(@Nullable CommunitiesUserDetailsViewModel Variable) {
        this.mUserDetailsViewModel = Variable;
        synchronized (this) {
            // No block in executeBindings tests bit 0x2; the view model is read only at click time
            // in onClick.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            dirtyFlags_ = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once after the snapshot, and may be null, in which case null text is applied.
        String descriptionString = mDescriptionString;

        // For example, setDescription alone leaves 0x1, which passes 0x5 but not 0x4, so only the
        // text is updated.
        if ((dirtyFlags_ & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.description, descriptionString);
        }
        if ((dirtyFlags_ & 0x4L) != 0) {
            // Applied once per full rebind together with the listener, not on each description
            // change.
            ViewExtensionsKt.setTextAppearanceIfValid(this.description, 2130969361);
            this.doneBtn.setOnClickListener(mCallback173);
            ViewExtensionsKt.setTextAppearanceIfValid(this.doneBtn, 2130969362);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        MviViewModel userDetailsViewModel = mUserDetailsViewModel;
        // The callback id is not checked because only one callback exists; a null view model drops
        // the click.
        if (userDetailsViewModel != null) {
            userDetailsViewModel.dispatch(CommunitiesUserDetailsAction.GenericClosePressed.INSTANCE);
        }
    }

}
