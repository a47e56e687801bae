package com.aa.swipe.conversation.areyousure.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

public final class AreYouSureMembersInjector implements hi.a_2<AreYouSureDialogFragment> {
  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public AreYouSureMembersInjector(Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  /**
   * Writes the field directly with no null check; a repeat call replaces the earlier dispatcher.
   */
  public static void injectEventTrackingManager(AreYouSureDialogFragment instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
