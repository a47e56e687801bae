/*
 * Abstract holder for a message-report screen. The constructor stores five views found by the
 * caller, and the view fields stay fixed from then on. A subclass supplies the setters that store
 * the moderated-message identifier and the report view model, which the getters here return. The
 * three protected fields stay null until a subclass assigns them.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel;
import com.aa.swipe.communities.ui.space.messagemoderation.ModeratedMessageIdentifier;

public abstract class MessageReportBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton button3;
    @NonNull
    public final RecyclerView messageReportItems;
    @NonNull
    public final AppCompatTextView reportMessageDesc;
    @NonNull
    public final AppCompatButton submitMessageReportBtn;
    @NonNull
    public final AppCompatTextView textView24;

    protected ModeratedMessageIdentifier mModeratedMessageIdentifier;

    /**
     * Has no getter or setter in this class, so only subclasses and same-package code can reach
     * it.
     */
    protected String mReportMessage;

    protected MessageModerationViewModel mReportMessageViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observer slots from it; the views
     * are stored as given, with no null check.
     */
    public MessageReportBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageButton button3, RecyclerView messageReportItems, AppCompatTextView reportMessageDesc, AppCompatButton submitMessageReportBtn, AppCompatTextView textView24) {
        super(bindingComponent, view, localFieldCount);
        this.button3 = button3;
        this.messageReportItems = messageReportItems;
        this.reportMessageDesc = reportMessageDesc;
        this.submitMessageReportBtn = submitMessageReportBtn;
        this.textView24 = textView24;
    }

    public abstract void setModeratedMessageIdentifier(ModeratedMessageIdentifier moderatedMessageIdentifier);

    public ModeratedMessageIdentifier getModeratedMessageIdentifier() {
        return mModeratedMessageIdentifier;
    }

    public abstract void setReportMessageViewModel(MessageModerationViewModel messageModerationViewModel);

    public MessageModerationViewModel getReportMessageViewModel() {
        return mReportMessageViewModel;
    }
}
