/*
 * Fills RateCardActivity's injected fields from fifteen providers. The constructor only stores
 * each provider, and nothing is resolved until injectMembers runs. Each injectMembers call runs
 * get() on every provider, in declaration order, and hands each value to a setter. Fourteen values
 * go through the static helpers of com.aa.swipe.core.MemberFragmentMembersInjector, which accept
 * this activity as the target. Only locationClient is written by this class's own helper.
 */
package com.aa.swipe.ratecard.ui;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import app.dispatchers.DispatcherProvider;

public final class RateCardActivityMembersInjector implements dagger.MembersInjector<RateCardActivity> {
  /**
   * Each field is a javax.inject.Provider rather than a value, so the provider's own scoping
   * decides whether repeated injections get the same object or a new one.
   */
  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  private final javax.inject.Provider<RtnManager> rtnManagerProvider;

  private final javax.inject.Provider<MemberManager> memberManagerProvider;

  private final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Supplies a DispatcherProvider, which injectMembers passes to injectScopeManager.
   */
  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  private final javax.inject.Provider<NotificationClient> notifyClientProvider;

  private final javax.inject.Provider<PierToPier> pierToPierProvider;

  /**
   * Supplies a UserIdProvider, which goes to injectUserId.
   */
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  /**
   * Supplies the ProfileRepository that injectAffinityProfileRepo receives.
   */
  private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

  /**
   * Supplies the AnalyticsEventDispatcher that injectEventTrackingManager receives.
   */
  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final javax.inject.Provider<LocationClient> locationClientProvider;

  /**
   * Takes the providers in the same order as the fields and stores them without checks. A null
   * provider therefore fails only later, with a NullPointerException when injectMembers calls
   * get() on it.
   */
  public RateCardActivityMembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<RtnManager> rtnManagerProvider, javax.inject.Provider<MemberManager> memberManagerProvider,
      javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
      javax.inject.Provider<NotificationClient> notifyClientProvider, javax.inject.Provider<PierToPier> pierToPierProvider,
      javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
      javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      javax.inject.Provider<LocationClient> locationClientProvider) {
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
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public void injectMembers(RateCardActivity instance) {
    // Providers are resolved one at a time. If a get() throws, the fields set before it keep their
    // values and the later ones stay unset, so the activity is left partly injected.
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
    // Set last, by this class's own helper rather than a shared one.
    injectLocationClient(instance, locationClientProvider.get());
  }

  /**
   * Assigns the field directly, so RateCardActivity.locationClient must be visible from this
   * package. A null argument is stored as is, with no check.
   */
  public static void injectLocationClient(RateCardActivity instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}
