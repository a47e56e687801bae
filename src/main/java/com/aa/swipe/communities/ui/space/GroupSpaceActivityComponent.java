package com.aa.swipe.communities.ui.space;

/**
 * Entry point used by GroupSpaceActivityBase.inject() to fill the activity's fields.
 */
public interface GroupSpaceActivityComponent {
    void injectGroupSpaceActivity(GroupSpaceActivity groupSpaceActivity);
}
