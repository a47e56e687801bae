/*
 * Fills an EditUserActivity's dependencies from seventeen Providers captured by the constructor.
 * injectMembers calls get() on each provider once per call and passes fourteen of the values to
 * static setters on com.aa.swipe.core.MemberFragmentMembersInjector, then the remaining three to
 * this class's own static methods. injectAppConfiguration and injectImageLoader assign straight to
 * the activity's appConfiguration and imageLoader fields. Because they are static, they can be
 * called with values obtained without an injector instance.
 */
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

import javax.inject.Provider;

public final class EditUserActivityMembersInjector implements dagger.MembersInjector<EditUserActivity> {
  /**
   * Fields hold Providers rather than values, one per dependency, in the same order that
   * injectMembers consumes them.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Provider<DispatcherProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<PierToPier> pierToPierProvider;

  private final Provider<UserIdProvider> userIdProvider;

  private final Provider<ProfileRepository> affinityProfileRepoProvider;

  private final Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<BaseImageLoader> imageLoaderProvider;

  private final Provider<StopLiveSettingsOption> stopLiveSettingsOptionProvider;

  /**
   * Stores each Provider without calling get(), so no dependency is obtained until injectMembers
   * runs.
   */
  public EditUserActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider, Provider<MemberManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<DispatcherProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider, Provider<PierToPier> pierToPierProvider,
      Provider<UserIdProvider> userIdProvider,
      Provider<ProfileRepository> affinityProfileRepoProvider,
      Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<BaseImageLoader> imageLoaderProvider,
      Provider<StopLiveSettingsOption> stopLiveSettingsOptionProvider) {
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
   * Injection order is fixed: the fourteen MemberFragmentMembersInjector setters run first, then
   * appConfiguration, imageLoader and the stop-live option. Calling it again overwrites the
   * assigned fields with values from new get() calls.
   */
  @Override
  public void injectMembers(EditUserActivity instance) {
    // Each line calls get() at injection time. Whether that returns a shared or a new instance
    // depends on the binding behind the Provider, not on this class.
    com.aa.swipe.core.MemberFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectRtnManager(instance, rtnManagerProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectOffensivePhrasesManager(instance, offensivePhrasesManagerProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectConsentCategoryDao(instance, consentCategoryDaoProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectConsentPartnerDao(instance, consentPartnerDaoProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectConsentPartnerMetadataDao(instance, consentPartnerMetadataDaoProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectNavMenuOptionUpdateDispatcher(instance, navMenuOptionUpdateDispatcherProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectScopeManager(instance, scopeManagerProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectNotifyClient(instance, notifyClientProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectPierToPier(instance, pierToPierProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectUserId(instance, userIdProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectAffinityProfileRepo(instance, affinityProfileRepoProvider.get());
    com.aa.swipe.core.MemberFragmentMembersInjector.injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
    // The last three values go through this class's own static setters rather than through
    // MemberFragmentMembersInjector.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectStopLiveSettingsOption(instance, stopLiveSettingsOptionProvider.get());
  }

  /**
   * Requires the activity's appConfiguration field to be non-private and reachable from this
   * package, since it is assigned directly rather than through a setter.
   */
  public static void injectAppConfiguration(EditUserActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Same direct assignment as injectAppConfiguration, here for the activity's imageLoader field.
   */
  public static void injectImageLoader(EditUserActivity instance, BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectStopLiveSettingsOption(EditUserActivity instance,
      StopLiveSettingsOption stopLiveSettingsOption) {
    // The option is not stored on the activity.
  }
}
