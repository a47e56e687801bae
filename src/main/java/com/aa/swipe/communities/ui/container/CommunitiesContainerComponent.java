package com.aa.swipe.communities.ui.container;

/**
 * The fragment component is cast to this to inject the communities tab's container.
 */
public interface CommunitiesContainerComponent {
  void inject(CommunitiesContainerFragment fragment);
}
