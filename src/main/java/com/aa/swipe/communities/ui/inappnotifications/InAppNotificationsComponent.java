/*
 * Declares how the generated component injects an InAppNotificationsFragment's fields.
 */
package com.aa.swipe.communities.ui.inappnotifications;

public interface InAppNotificationsComponent {
  void inject(InAppNotificationsFragment fragment);
}
