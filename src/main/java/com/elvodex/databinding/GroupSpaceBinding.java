/*
 * Declares the group space view model variable for its layout, leaving the setter, and with it the
 * rebinding, to a subclass.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;

public abstract class GroupSpaceBinding extends ViewDataBinding {
  protected GroupSpaceViewModel mGroupSpaceViewModel;

  public GroupSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the value in mGroupSpaceViewModel, since the getter
   * reads that field.
   */
  public abstract void setGroupSpaceViewModel(@Nullable GroupSpaceViewModel groupSpaceViewModel);

  public GroupSpaceViewModel getGroupSpaceViewModel() {
    return mGroupSpaceViewModel;
  }
}
