/*
 * Binds one chat message item to a message row and forwards taps on its read-receipt icon to a
 * conversation view model. Setting either variable ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock, reads every
 * property of the message item and pushes the values into the views in one pass. Bit 0x1 marks the
 * message item, 0x2 the view model and 0x4 a full refresh, which the constructor triggers through
 * invalidateAll. Only the message item and a full refresh change what is shown; the view model is
 * read when a tap arrives, not during binding.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class implements ClickListener, so the ClickCallback built in the constructor calls back
 * into onClick here.
 */
public class ConversationMessageBindingImpl extends ConversationMessageBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with
     * 0x4 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView readReceiptIcon;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.LinearLayout messageContainer;
    @NonNull
    private final android.widget.TextView dateText;
    // listeners
    private final android.view.View.OnClickListener readReceiptIconCallback;

    public ConversationMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root into an array of 11 slots. With no includes and
        // no id map, every view must carry a binding tag in the layout to be found.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private ConversationMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched. Slots 1 to 6 go to the
        // superclass views in its constructor order; the remaining slots are kept in fields of
        // this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its binding tag cleared once it is captured, so the tags do not
        // stay on the live views.
        this.interactionLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readReceiptIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.readReceiptIcon.setTag(null);
        this.messageText = (android.widget.TextView) bindings[7];
        this.messageText.setTag(null);
        this.messageContainer = (android.widget.LinearLayout) bindings[8];
        this.messageContainer.setTag(null);
        this.dateText = (android.widget.TextView) bindings[9];
        this.dateText.setTag(null);
        this.normalMessageLayout.setTag(null);
        this.vibesLayout.setTag(null);
        this.youWavedIcon.setTag(null);
        this.youWavedMatchType.setTag(null);
        this.youWavedText.setTag(null);
        setRootTag(root);
        // listeners
        readReceiptIconCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // This marks everything dirty, so the first executeBindings fills every view and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x4 full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full refresh already covers the
                // message-item and view-model bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessageItem(@Nullable chat.message.MessageItem MessageItem) {
        this.mMessageItem = MessageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The call notifies property-change listeners on this binding with the variable's field
        // id, then schedules executeBindings.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.conversation.viewmodel.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is marked. executeBindings has no step keyed to 0x2 alone,
            // because onClick reads mViewModel at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.conversation.viewmodel.ConversationViewModel viewModel = mViewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check and the dispatch use the same local reference. With no view model the tap
        // is dropped. sourceId is not examined, since 1 is the only callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.dispatch(com.aa.swipe.conversation.model.ConversationAction.ReadReceiptMessageIconTapped.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means bits set during this pass cause
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        chat.message.MessageItem messageItem = mMessageItem;
        boolean messageItemUserSender = false;
        boolean messageItemIsNormalMessage = false;
        java.lang.String messageItemMatchedText = null;
        android.graphics.drawable.Drawable messageItemMessageBackgroundRes = null;
        boolean messageItemReadReceiptVisible = false;
        java.lang.String messageItemMatchedDatingType = null;
        boolean messageItemVibesVisible = false;
        boolean messageItemNormalMessage = false;
        java.lang.String messageItemMessage = null;
        int messageText_toTextColor = 0;
        int messageItemMatchedWaveRes = 0;
        java.lang.String messageItemDate = null;
        boolean messageItemDateNotEmpty = false;
        boolean messageContainerVisible = false;


        // 0x5 is the message-item bit or the full-refresh bit. With a null message item, every
        // read value keeps its default (false, null or 0), and those defaults are still written to
        // the views below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (messageItem != null) {
                    // read messageItem.userSender
                    messageItemUserSender = messageItem.isUserSender();
                    // read messageItem.matchedText
                    messageItemMatchedText = messageItem.getMatchedText();
                    // read messageItem.readReceiptVisible
                    messageItemReadReceiptVisible = messageItem.isReadReceiptVisible();
                    // read messageItem.normalMessage
                    messageItemIsNormalMessage = messageItem.isNormalMessage();
                    // read messageItem.vibesVisible
                    messageItemVibesVisible = messageItem.isVibesVisible();
                    // read messageItem.normalMessage
                    messageItemNormalMessage = messageItem.isNormalMessage();
                    // read messageItem.matchedDatingType
                    messageItemMatchedDatingType = messageItem.getMatchedDatingType();
                    // read messageItem.message
                    messageItemMessage = messageItem.getMessage();
                    // read messageItem.matchedWaveRes
                    messageItemMatchedWaveRes = messageItem.getMatchedWaveRes();
                    // read messageItem.messageBackgroundRes
                    messageItemMessageBackgroundRes = messageItem.getMessageBackgroundRes();
                    // read messageItem.date
                    messageItemDate = messageItem.getDate();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(messageItemUserSender) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read the text color for messageItem.userSender
            messageText_toTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(messageText, messageItemUserSender ? 2131101279 : 2131101300);
            // read !messageItem.normalMessage
            messageItemIsNormalMessage = !messageItemNormalMessage;


            // read !messageItem.date.isEmpty()
            messageItemDateNotEmpty = !(messageItemDate != null ? messageItemDate.isEmpty() : false);
            if ((dirtyFlags & 0x5L) != 0) {
                if(messageItemDateNotEmpty) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the container shows when there is a date or a read receipt
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: date "" with the read receipt visible gives true. Date "" without the read
            // receipt gives false, which hides the whole container.
            messageContainerVisible = messageItemDateNotEmpty ? true : messageItemReadReceiptVisible;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // All view writes share the 0x5 guard, so they run together on a message-item change
            // or a full refresh and never on a view-model change alone.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.interactionLayout, messageItemIsNormalMessage);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.readReceiptIcon, messageItemReadReceiptVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageText, messageItemMessageBackgroundRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageItemMessage);
            this.messageText.setTextColor(messageText_toTextColor);
            // The same sender flag is applied to both the message text and its container.
            bindings.SelfieStatusBindingAdaptersKt.loadWaveBitmap(this.messageText, messageItemUserSender);
            bindings.SelfieStatusBindingAdaptersKt.loadWaveBitmap(this.messageContainer, messageItemUserSender);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.messageContainer, messageContainerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, messageItemDate);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.dateText, messageItemDateNotEmpty);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.normalMessageLayout, messageItemNormalMessage);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.vibesLayout, messageItemVibesVisible);
            // setImageResIfPositive receives the raw resource id from the item; with no message
            // item it receives 0.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setImageResIfPositive(this.youWavedIcon, messageItemMatchedWaveRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youWavedMatchType, messageItemMatchedDatingType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youWavedText, messageItemMatchedText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh, since the callback object never
            // changes after construction.
            this.readReceiptIcon.setOnClickListener(this.readReceiptIconCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): messageItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
