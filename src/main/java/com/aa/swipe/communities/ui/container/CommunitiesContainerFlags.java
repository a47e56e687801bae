/*
 * Feature switch whose isEnabled always returns true, with no condition.
 */
package com.aa.swipe.communities.ui.container;

public final class CommunitiesContainerFlags {
  private CommunitiesContainerFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
