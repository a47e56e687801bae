/*
 * Declares the injection entry point for a GroupSpaceHomeFragment's fields.
 */
package com.aa.swipe.communities.ui.home;

public interface CommunitiesHomeComponent {
  void inject(GroupSpaceHomeFragment fragment);
}
