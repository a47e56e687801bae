/*
 * Abstract binding holder for a reaction list screen: emoji tabs in a TabLayout above a ViewPager2
 * of users, with a divider, a progress bar and a shaped image. It also holds one
 * GroupSpaceViewModel variable. A concrete subclass implements setGroupSpaceViewModel, and this
 * class only keeps the views and returns the stored model.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ReactionListBinding extends ViewDataBinding {

    // variables
    protected GroupSpaceViewModel mGroupSpaceViewModel;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBar4;
    @NonNull
    public final TabLayout reactionListEmojiTabs;
    @NonNull
    public final ViewPager2 reactionListUsers;
    @NonNull
    public final ShapeableImageView shapeableImageView;

    /**
     * The five views are assigned once to final fields. bindingComponent, root and localFieldCount
     * pass through to ViewDataBinding.
     */
    public ReactionListBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , ProgressBar progressBar4
        , TabLayout reactionListEmojiTabs
        , ViewPager2 reactionListUsers
        , ShapeableImageView shapeableImageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.progressBar4 = progressBar4;
        this.reactionListEmojiTabs = reactionListEmojiTabs;
        this.reactionListUsers = reactionListUsers;
        this.shapeableImageView = shapeableImageView;
    }

    public abstract void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel);

    public GroupSpaceViewModel getGroupSpaceViewModel() {
        return mGroupSpaceViewModel;
    }
}
