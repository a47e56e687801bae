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

/**
 * Holds one provider for each injectable dependency of RateCardActivity. Each field is paired by
 * name with the constructor argument of the same type.
 */
public final class RateCardActivityMembersInjector implements hi.a_2<RateCardActivity> {
  private final Pi.a_2<SessionManager> sessionManagerProvider;

  private final Pi.a_2<RtnManager> rtnManagerProvider;

  private final Pi.a_2<MemberManager> memberManagerProvider;

  private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Named scopeManagerProvider but typed DispatcherProvider. Keep the field and the constructor
   * argument matched by type, not by name.
   */
  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<NotificationClient> notifyClientProvider;

  private final Pi.a_2<PierToPier> pierToPierProvider;

  private final Pi.a_2<UserIdProvider> userIdProvider;

  /**
   * Named affinityProfileRepoProvider but typed ProfileRepository.
   */
  private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

  /**
   * Named eventTrackingManagerProvider but typed AnalyticsEventDispatcher.
   */
  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Pi.a_2<LocationClient> locationClientProvider;

  /**
   * All fifteen parameter types differ, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public RateCardActivityMembersInjector(Pi.a_2<SessionManager> sessionManagerProvider,
      Pi.a_2<RtnManager> rtnManagerProvider, Pi.a_2<MemberManager> memberManagerProvider,
      Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
      Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
      Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Pi.a_2<DispatcherProvider> scopeManagerProvider,
      Pi.a_2<NotificationClient> notifyClientProvider, Pi.a_2<PierToPier> pierToPierProvider,
      Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
      Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      Pi.a_2<LocationClient> locationClientProvider) {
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

  /**
   * Writes the field directly, so RateCardActivity.locationClient must stay visible to this
   * package. There is no null check: whatever is passed, null included, is stored as is.
   */
  public static void injectLocationClient(RateCardActivity instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}
