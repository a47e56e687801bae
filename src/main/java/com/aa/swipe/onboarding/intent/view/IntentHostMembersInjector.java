/*
 * Sets the analytics dispatcher on an IntentHostFragment. injectMembers pulls one
 * AnalyticsEventDispatcher from the provider per call and assigns it to eventTrackingManager
 * through the static helper.
 */
package com.aa.swipe.onboarding.intent.view;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

public final class IntentHostMembersInjector implements MembersInjector<IntentHostFragment> {
  private final Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public IntentHostMembersInjector(
      Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public void injectMembers(IntentHostFragment instance) {
    injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
  }

  /**
   * A direct field write with no null check; a second call replaces the first dispatcher.
   */
  public static void injectEventTrackingManager(IntentHostFragment instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }
}
