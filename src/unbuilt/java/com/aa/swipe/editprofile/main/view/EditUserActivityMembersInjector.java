package com.aa.swipe.editprofile.main.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.settings.StopLiveSettingsOption;

import app.dispatchers.DispatcherProvider;

import Pi.a_2;

/**
 * Field names do not always match their types. The type parameter decides what each provider
 * supplies.
 */
public final class EditUserActivityMembersInjector implements hi.a_2<EditUserActivity> {
  private final a_2<SessionManager> sessionManagerProvider;

  private final a_2<RtnManager> rtnManagerProvider;

  private final a_2<MemberManager> memberManagerProvider;

  private final a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final a_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final a_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * This is named for a scope manager but typed as DispatcherProvider.
   */
  private final a_2<DispatcherProvider> scopeManagerProvider;

  private final a_2<NotificationClient> notifyClientProvider;

  private final a_2<PierToPier> pierToPierProvider;

  private final a_2<UserIdProvider> userIdProvider;

  /**
   * This is named for an affinity repo but typed as ProfileRepository.
   */
  private final a_2<ProfileRepository> affinityProfileRepoProvider;

  /**
   * This is named for event tracking but typed as AnalyticsEventDispatcher.
   */
  private final a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final a_2<AppConfiguration> appConfigurationProvider;

  private final a_2<BaseImageLoader> imageLoaderProvider;

  private final a_2<StopLiveSettingsOption> stopLiveSettingsOptionProvider;

  /**
   * Every parameter has a distinct element type, so passing two of them out of order fails to
   * compile instead of storing the wrong provider.
   */
  public EditUserActivityMembersInjector(a_2<SessionManager> sessionManagerProvider,
      a_2<RtnManager> rtnManagerProvider, a_2<MemberManager> memberManagerProvider,
      a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      a_2<ConsentCategoryDao> consentCategoryDaoProvider,
      a_2<ConsentPartnerDao> consentPartnerDaoProvider,
      a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      a_2<DispatcherProvider> scopeManagerProvider,
      a_2<NotificationClient> notifyClientProvider, a_2<PierToPier> pierToPierProvider,
      a_2<UserIdProvider> userIdProvider,
      a_2<ProfileRepository> affinityProfileRepoProvider,
      a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      a_2<AppConfiguration> appConfigurationProvider,
      a_2<BaseImageLoader> imageLoaderProvider,
      a_2<StopLiveSettingsOption> stopLiveSettingsOptionProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
    this.consentCategoryDaoProvider = consentCategoryDaoProvider;
    this.consentPartnerDaoProvider = consentPartnerDaoProvider;
    this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
    this.navMenuOptionUpdateDispatcherProvider = navMenuOptionUpdateDispatcherProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.pierToPierProvider = pierToPierProvider;
    this.userIdProvider = userIdProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stopLiveSettingsOptionProvider = stopLiveSettingsOptionProvider;
  }

  /**
   * This is static so callers can inject without an instance of this class. It writes the activity
   * field directly, so that field must not be private.
   */
  public static void injectAppConfiguration(EditUserActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectImageLoader(EditUserActivity instance, BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectStopLiveSettingsOption(EditUserActivity instance,
      StopLiveSettingsOption stopLiveSettingsOption) {
    // The option is not stored on the activity.
  }
}
