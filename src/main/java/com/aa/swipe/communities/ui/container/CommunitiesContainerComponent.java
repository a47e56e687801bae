/*
 * Declares the injection entry point for a CommunitiesContainerFragment's fields.
 */
package com.aa.swipe.communities.ui.container;

public interface CommunitiesContainerComponent {
  void inject(CommunitiesContainerFragment fragment);
}
