/*
 * Holds typed references to the views of a block-user panel and declares two binding variables, a
 * user id string and a user-details view model. The setters for both variables are abstract, so an
 * implementing subclass must supply them. The constructor only stores each view and forwards the
 * binding component, root and observed-field count to ViewDataBinding; nothing here binds data.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;

public abstract class BlockUserBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton blockBtn;
    @NonNull
    public final AppCompatButton blockCancelBtn;
    @NonNull
    public final LinearLayout blockPanel;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView textView19;
    @NonNull
    public final AppCompatTextView userName;
    protected String mBlockUserId;
    protected CommunitiesUserDetailsViewModel mUserDetailsViewModel;

    public BlockUserBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton blockBtn, AppCompatButton blockCancelBtn, LinearLayout blockPanel, View divider, AppCompatTextView textView19, AppCompatTextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.blockBtn = blockBtn;
        this.blockCancelBtn = blockCancelBtn;
        this.blockPanel = blockPanel;
        this.divider = divider;
        this.textView19 = textView19;
        this.userName = userName;
    }

    public abstract void setBlockUserId(String blockUserId);

    /**
     * Returns the protected field as it stands, which is null unless a subclass's setBlockUserId
     * has assigned it.
     */
    public String getBlockUserId() {
        return mBlockUserId;
    }

    public abstract void setUserDetailsViewModel(CommunitiesUserDetailsViewModel userDetailsViewModel);

    public CommunitiesUserDetailsViewModel getUserDetailsViewModel() {
        return mUserDetailsViewModel;
    }
}
