/*
 * Feature switch whose isEnabled always returns true, with no condition.
 */
package com.aa.swipe.communities.ui.inappnotifications;

public final class InAppNotificationsFlags {
  private InAppNotificationsFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
