/*
 * Feature switch whose isEnabled always returns true, with no condition.
 */
package com.aa.swipe.communities.ui.home;

public final class CommunitiesHomeFlags {
  private CommunitiesHomeFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
