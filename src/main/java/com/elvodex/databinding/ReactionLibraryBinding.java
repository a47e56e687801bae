/*
 * Generated data-binding base for a layout with a progress bar, a column-adapting list, a tab
 * strip and a shaped image. It keeps the views handed in by a subclass, plus one group-space view
 * model slot whose setter the subclass implements.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.ui.DynamicColumnRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ReactionLibraryBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Only read here, via getGroupSpaceViewModel; storing it, and any rebinding that follows, is
     * left to the subclass's setter.
     */
    protected GroupSpaceViewModel mGroupSpaceViewModel;

    @NonNull
    public final ProgressBar progressBar4;

    @NonNull
    public final DynamicColumnRecyclerView reactionLibraryList;

    @NonNull
    public final TabLayout reactionLibraryTabs;

    @NonNull
    public final ShapeableImageView shapeableImageView;

    /**
     * Views are assigned by position, so a caller's argument order must match this parameter order
     * exactly.
     */
    public ReactionLibraryBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, DynamicColumnRecyclerView dynamicColumnRecyclerView, TabLayout tabLayout, ShapeableImageView shapeableImageView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar4 = progressBar;
        this.reactionLibraryList = dynamicColumnRecyclerView;
        this.reactionLibraryTabs = tabLayout;
        this.shapeableImageView = shapeableImageView;
    }

    public abstract void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel);

    public GroupSpaceViewModel getGroupSpaceViewModel() {
        return mGroupSpaceViewModel;
    }
}
