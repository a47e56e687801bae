/*
 * Sets the analytics dispatcher on an AreYouSureDialogFragment. injectMembers asks the stored
 * provider for a value on each call and hands it to the static setter, which writes the fragment's
 * field directly. The static method also lets callers set the field without a provider.
 */
package com.aa.swipe.conversation.areyousure.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

public final class AreYouSureMembersInjector implements dagger.MembersInjector<AreYouSureDialogFragment> {
  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public AreYouSureMembersInjector(javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public void injectMembers(AreYouSureDialogFragment instance) {
    injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
  }

  public static void injectEventTrackingManager(AreYouSureDialogFragment instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    // This direct assignment compiles only if eventTrackingManager on the fragment is not private.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
