/*
 * Fills an InterstitialFragment's injected fields from four providers kept since construction.
 * injectMembers sets the user id through BaseRxFragmentMembersInjector.injectUserId, then sets the
 * three fields written by this class's static setters. Other code can call those setters directly
 * with values it already holds.
 */
package com.elvodex.interstitial;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.analytics.util.UserPreferenceStore;

import dagger.MembersInjector;

public final class InterstitialMembersInjector implements MembersInjector<InterstitialFragment> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<MemberManager> memberManagerProvider;

  /**
   * Supplies the UserPreferenceStore written into the prefs field.
   */
  private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

  /**
   * Supplies the AnalyticsEventDispatcher written into eventTrackingManager.
   */
  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public InterstitialMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<MemberManager> memberManagerProvider, javax.inject.Provider<UserPreferenceStore> prefsProvider,
      javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.prefsProvider = prefsProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public void injectMembers(InterstitialFragment instance) {
    // The user id is set first, then event tracking, member manager and prefs. Each provider is
    // queried once per call.
    com.aa.swipe.core.BaseRxFragmentMembersInjector.injectUserId(instance, userIdProvider.get());
    injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectEventTrackingManager(InterstitialFragment instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectMemberManager(InterstitialFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectPrefs(InterstitialFragment instance, UserPreferenceStore prefs) {
    instance.prefs = prefs;
  }
}
