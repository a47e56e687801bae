/*
 * Declares the typed base for a message-moderation row. The constructor keeps a radio button and a
 * text view, subclasses implement the two setters that fill mMessageCategory and
 * mReportMessageViewModel, and the getters return those fields as they stand.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.community2.MessageCategory;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel;

public abstract class MessageModerationItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final AppCompatTextView textView25;
    /**
     * Null until the subclass setter runs.
     */
    protected MessageCategory mMessageCategory;
    protected MessageModerationViewModel mReportMessageViewModel;

    public MessageModerationItemLayoutBinding(Object bindingComponent, View view, int localFieldCount, RadioButton radioButton, AppCompatTextView appCompatTextView) {
        // localFieldCount is passed through unchanged for any observable fields a subclass tracks.
        super(bindingComponent, view, localFieldCount);
        this.radioButton = radioButton;
        this.textView25 = appCompatTextView;
    }

    public abstract void setMessageCategory(MessageCategory messageCategory);

    public MessageCategory getMessageCategory() {
        return mMessageCategory;
    }

    public abstract void setReportMessageViewModel(MessageModerationViewModel messageModerationViewModel);

    public MessageModerationViewModel getReportMessageViewModel() {
        return mReportMessageViewModel;
    }
}
