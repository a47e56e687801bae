/*
 * Fills the four injected fields of an InterstitialTags instance from providers held since
 * construction. injectMembers writes userIdProvider directly, without a static setter. It then
 * sets configManager, templates and eventTrackingManager through static setters that can also be
 * called alone. The templates value is a map from SurveyTemplate to SurveyScreen, fetched once per
 * injection.
 */
package com.elvodex.interstitial;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.model.SurveyTemplate;
import com.aa.swipe.network.id.UserIdProvider;

import app.survey.screen.SurveyScreen;

import dagger.MembersInjector;

import java.util.Map;

public final class SurveyInterstitialMembersInjector implements MembersInjector<InterstitialTags> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  /**
   * Supplies the SurveyTemplate-to-SurveyScreen map assigned to the templates field.
   */
  private final javax.inject.Provider<Map<SurveyTemplate, SurveyScreen>> templatesProvider;

  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public SurveyInterstitialMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider,
      javax.inject.Provider<Map<SurveyTemplate, SurveyScreen>> templatesProvider,
      javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.configManagerProvider = configManagerProvider;
    this.templatesProvider = templatesProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public void injectMembers(InterstitialTags instance) {
    // The field named userIdProvider receives the UserIdProvider instance obtained from the
    // provider, not the Provider object itself.
    instance.userIdProvider = userIdProvider.get();
    injectConfigManager(instance, configManagerProvider.get());
    injectTemplates(instance, templatesProvider.get());
    // Each provider's get() is called exactly once per injectMembers call, in this order: user id,
    // config manager, templates, event tracking.
    injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
  }

  public static void injectConfigManager(InterstitialTags instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectEventTrackingManager(InterstitialTags instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectTemplates(InterstitialTags instance,
      Map<SurveyTemplate, SurveyScreen> templates) {
    instance.templates = templates;
  }
}
