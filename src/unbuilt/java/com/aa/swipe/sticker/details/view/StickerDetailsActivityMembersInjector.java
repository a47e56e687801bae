package com.aa.swipe.sticker.details.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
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

import app.dispatchers.DispatcherProvider;
import app.notes.ConnectionNotesHelper;

/**
 * Holds seventeen providers, but only three static setters appear here. Each setter assigns one
 * field of StickerDetailsActivity and reads no provider.
 */
public final class StickerDetailsActivityMembersInjector implements
    hi.a_2<StickerDetailsActivity> {
  private final Pi.a_2<SessionManager> sessionManagerProvider;

  private final Pi.a_2<RtnManager> rtnManagerProvider;

  private final Pi.a_2<MemberManager> memberManagerProvider;

  private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * The name says scope manager, but the type is DispatcherProvider. Go by the type.
   */
  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<NotificationClient> notifyClientProvider;

  private final Pi.a_2<PierToPier> pierToPierProvider;

  private final Pi.a_2<UserIdProvider> userIdProvider;

  /**
   * The name says affinity, but this supplies a ProfileRepository.
   */
  private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

  /**
   * The name says event tracking, but this supplies an AnalyticsEventDispatcher.
   */
  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

  private final Pi.a_2<AppConfiguration> appConfigurationProvider;

  private final Pi.a_2<ConnectionNotesHelper> notesHelperProvider;

  /**
   * Every parameter has a distinct type argument, so passing providers in the wrong order fails to
   * compile instead of crossing wires.
   */
  public StickerDetailsActivityMembersInjector(
      Pi.a_2<SessionManager> sessionManagerProvider, Pi.a_2<RtnManager> rtnManagerProvider,
      Pi.a_2<MemberManager> memberManagerProvider,
      Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
      Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
      Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Pi.a_2<DispatcherProvider> scopeManagerProvider,
      Pi.a_2<NotificationClient> notifyClientProvider,
      Pi.a_2<PierToPier> pierToPierProvider,
      Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
      Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      Pi.a_2<BaseImageLoader> imageLoaderProvider,
      Pi.a_2<AppConfiguration> appConfigurationProvider,
      Pi.a_2<ConnectionNotesHelper> notesHelperProvider) {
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
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.notesHelperProvider = notesHelperProvider;
  }

  /**
   * This is static and keeps no state. It writes appConfiguration directly, so that field must be
   * reachable from this package, and a null value is stored unchecked.
   */
  public static void injectAppConfiguration(StickerDetailsActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The same direct, unchecked field write applies to imageLoader.
   */
  public static void injectImageLoader(StickerDetailsActivity instance,
      BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The same direct, unchecked field write applies to notesHelper.
   */
  public static void injectNotesHelper(StickerDetailsActivity instance,
      ConnectionNotesHelper notesHelper) {
    instance.notesHelper = notesHelper;
  }
}
