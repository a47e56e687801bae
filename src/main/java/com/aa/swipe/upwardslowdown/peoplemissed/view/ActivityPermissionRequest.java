package com.aa.swipe.upwardslowdown.peoplemissed.view;

/**
 * BasePeopleYouMissedActivity casts its generated component to this type (the name it uses) and calls
 * injectActivity.
 */
public interface ActivityPermissionRequest {
  void injectActivity(PeopleYouMissedActivity activity);
}
