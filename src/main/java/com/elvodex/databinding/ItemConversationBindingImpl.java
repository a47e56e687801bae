/*
 * Binds one conversation row from a connection view model, passes an avatar view model through to
 * an included avatar binding, and routes two clicks to a connections interactor. Dirty bits drive
 * executeBindings: 0x1 avatar binding change, 0x2 avatar view model, 0x4 connection view model,
 * 0x8 interactor and 0x10 full invalidation. Row text, icons and styling refresh on 0x14, the
 * avatar variable on 0x12, and the click listeners only on 0x10. Both view models are registered
 * as observed local fields, so their change notifications set bits through onFieldChange and
 * schedule a rebind. The included avatar binding is checked, invalidated and executed together
 * with this one.
 */
package com.elvodex.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import com.aa.swipe.connections.viewmodel.ConnectionViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class ItemConversationBindingImpl extends ItemConversationBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: the avatar_new layout is included under root slot 0 and lands in
        // slot 7, and the new_match_layout id maps to slot 8, which the constructor casts to the
        // username icon row.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"avatar_new"}, new int[] {7}, new int[] {R.layout.avatar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_match_layout, 8);
    }

    private long mDirtyFlags = -1;

    private final View.OnClickListener mCallback82;

    private final View.OnClickListener mCallback81;

    public ItemConversationBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a whole-object change, marks the avatar variable dirty; other field ids
     * return false.
     */
    private boolean onChangeAvatarViewModel(AvatarViewModel instance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included avatar binding also counts, because executeBindings
        // runs that binding too.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, which matches every mask in executeBindings;
            // the included binding is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar((BoostAvatarBinding) object, fieldId);
            case 1 :
                return onChangeAvatarViewModel((AvatarViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((ConnectionViewModel) object, fieldId);
        }
        return false;
    }

        @Override
        public void setAvatarViewModel(AvatarViewModel AvatarViewModel) {
            // Registers the new value as local field 1, so change notifications now come from it
            // rather than from the previous avatar view model.
            updateRegistration(1, AvatarViewModel);
            this.mAvatarViewModel = AvatarViewModel;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        @Override
        public void setInteractor(ConnectionsInteractor Interactor) {
            // The interactor is not registered as an observed field and is not read during
            // binding; onClick picks up the current interactor when a click happens.
            this.mInteractor = Interactor;
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        }
        @Override
        public void setViewModel(ConnectionViewModel ViewModel) {
            updateRegistration(2, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
        }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both cases need a non-null interactor and view model and otherwise drop the click;
        // source 1 is the content area callback and 2 the options callback, as set in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ConnectionViewModel viewModel = mViewModel;
                ConnectionsInteractor interactor = mInteractor;

                if (interactor != null && viewModel != null) {
                    // Passes the clicked view along with the connection's id, name, image URLs,
                    // match source, sender id and type, read from the view model at click time.
                    interactor.onConversationClicked(callbackArg_0, viewModel.getConnectionId(), viewModel.getUserName(), viewModel.getPhotoUrl(), viewModel.getThumbnailUrl(), viewModel.getMatchSource(), viewModel.getMessageSenderId(), viewModel.getConnectionType());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                ConnectionViewModel viewModel = mViewModel;
                // interactor != null
                boolean interactorJavaLangObjectNull = false;
                ConnectionsInteractor interactor = mInteractor;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                interactorJavaLangObjectNull = (interactor) != (null);
                // viewModel != null & interactor != null
                boolean viewModelJavaLangObjectNullInteractorJavaLangObjectNull = (viewModelJavaLangObjectNull) && (interactorJavaLangObjectNull);

                if (viewModelJavaLangObjectNullInteractorJavaLangObjectNull) {
                    interactor.onOptionsClicked(viewModel.getUserId());
                }
                break;
            }
        }
    }
    /**
     * A whole-object change from the included avatar sets 0x1, which only schedules a rebind;
     * executeBindings runs the included binding on every pass anyway.
     */
    public final boolean onChangeAvatar(BoostAvatarBinding Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(ConnectionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarViewModel avatarViewModel = mAvatarViewModel;
        ConnectionViewModel viewModel = mViewModel;

        int heartIconVisibility = 0;
        Typeface messageTypeface = null;
        int messageColor = 0;
        java.lang.String viewModelGetMessage = null;
        int replyArrowVisibility = 0;
        int verifiedBadgeVisibility = 0;
        boolean userNameBold = false;
        java.lang.String viewModelFormattedName = null;
        boolean viewModelVerified = false;
        boolean viewModelHeartVisible = false;
        boolean viewModelRead = false;

        // For example, setViewModel alone leaves dirty at 0x4: 0x4 & 0x14 is nonzero, so every row
        // field is read and applied; 0x4 & 0x12 is 0, so the avatar variable is not pushed; 0x4 &
        // 0x10 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x14L) != 0) {

            if (viewModel != null) {
                viewModelHeartVisible = viewModel.isHeartVisible();
                messageTypeface = viewModel.getMessageTypeface();
                viewModelRead = viewModel.isRead();
                replyArrowVisibility = viewModel.getReplyArrowVisibility();
                viewModelFormattedName = viewModel.getFormattedName(false);
                messageColor = viewModel.getMessageColor();
                viewModelGetMessage = viewModel.getMessage();
                viewModelVerified = viewModel.isVerified();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModelHeartVisible) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModelVerified) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

                // With a null view model the defaults apply: heart and badge become GONE, the name
                // turns bold because read defaults to false, both texts are set to null, the reply
                // arrow gets 0 (View.VISIBLE) and the message color is 0.
                heartIconVisibility = ((viewModelHeartVisible) ? (View.VISIBLE) : (View.GONE));
                // An unread conversation shows the user name in bold.
                userNameBold = !viewModelRead;
                verifiedBadgeVisibility = ((viewModelVerified) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.heartIcon.setVisibility(heartIconVisibility);
            this.message.setTypeface(messageTypeface);
            this.message.setTextColor(messageColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelGetMessage);
            this.replyArrow.setVisibility(replyArrowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelFormattedName);
            ViewExtensionsKt.setBoldStyle(this.userName, userNameBold);
            this.verifiedBadge.setVisibility(verifiedBadgeVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.conversationContent.setOnClickListener(mCallback81);
            this.conversationOptions.setOnClickListener(mCallback82);
        }
        // The avatar variable is pushed to the included binding only on its own change or on a
        // full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            this.avatar.setAvatarViewModel(avatarViewModel);
        }
        // Runs any pending bindings of the included avatar on every pass, so a pushed variable or
        // the child's own changes are applied in this pass.
        ViewDataBinding.executeBindingsOn(this.avatar);
    }

    private ItemConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the avatar binding, 1 the avatar view model and 2 the
        // connection view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (BoostAvatarBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[3]
            );
        setContainedBinding(this.avatar);
        this.conversationContent.setTag(null);
        this.conversationOptions.setTag(null);
        this.heartIcon.setTag(null);
        this.message.setTag(null);
        this.replyArrow.setTag(null);
        this.userName.setTag(null);
        this.verifiedBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new ClickCallback(this, 2);
        mCallback81 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
