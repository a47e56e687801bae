/*
 * Sets the analytics dispatcher on a CaptureIntentFragment. injectMembers takes one
 * AnalyticsEventDispatcher from its provider and writes it to the fragment's eventTrackingManager
 * field through the static helper. Callers that already hold a dispatcher can use that helper
 * directly.
 */
package com.aa.swipe.onboarding.intent.view;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.network.id.UserIdProvider;

public final class IntentActivityMembersInjector implements MembersInjector<CaptureIntentFragment> {
  private final Provider<UserIdProvider> userIdProvider;

  private final Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public IntentActivityMembersInjector(Provider<UserIdProvider> userIdProvider,
      Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public void injectMembers(CaptureIntentFragment instance) {
    injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
  }

  /**
   * A plain field write with no null check; calling it again replaces the dispatcher set earlier.
   */
  public static void injectEventTrackingManager(CaptureIntentFragment instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
