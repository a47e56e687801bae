/*
 * An abstract base for a group space binding that keeps the emoji list, the message interaction
 * list and the progress bar passed in by a subclass constructor. It also holds a protected
 * GroupSpaceViewModel field, which the subclass's setGroupSpaceViewModel fills and
 * getGroupSpaceViewModel returns.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;

public abstract class GroupSpaceBinding3 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView emojiList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageInteractionList;

    @NonNull
    public final ProgressBar progressBar4;

    // variables

    protected GroupSpaceViewModel mGroupSpaceViewModel;
    public GroupSpaceBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView emojiList
        , androidx.recyclerview.widget.RecyclerView messageInteractionList
        , ProgressBar progressBar4
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount
            );
        this.emojiList = emojiList;
        this.messageInteractionList = messageInteractionList;
        this.progressBar4 = progressBar4;
    }
    // getters and setters
    public abstract void setGroupSpaceViewModel(@Nullable GroupSpaceViewModel GroupSpaceViewModel);

    public GroupSpaceViewModel getGroupSpaceViewModel() {
        return mGroupSpaceViewModel;
    }
}
