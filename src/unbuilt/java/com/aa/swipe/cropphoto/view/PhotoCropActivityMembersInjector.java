package com.aa.swipe.cropphoto.view;

import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import app.dispatchers.DispatcherProvider;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Holds one provider per dependency of PhotoCropActivityV2. The fields are final and set once in
 * the constructor. Nothing in this class calls get() on them, so building an injector creates none
 * of the dependencies.
 */
public final class PhotoCropActivityMembersInjector implements hi.a_2<PhotoCropActivityV2> {
  private final Pi.a_2<SessionManager> sessionManagerProvider;

  private final Pi.a_2<RtnManager> rtnManagerProvider;

  private final Pi.a_2<MemberManager> memberManagerProvider;

  private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<NotificationClient> notifyClientProvider;

  private final Pi.a_2<PierToPier> pierToPierProvider;

  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

  public PhotoCropActivityMembersInjector(
      Pi.a_2<SessionManager> sessionManagerProvider,
      Pi.a_2<RtnManager> rtnManagerProvider,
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
      Pi.a_2<BaseImageLoader> imageLoaderProvider) {
    // Each provider is stored as given, with no null check and no call to get(). A null provider
    // is only noticed when some caller reads that field.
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
  }

  /**
   * Writes straight into the activity's field, so imageLoader must be visible within this package.
   * A null loader is stored as is. Calling it again replaces the earlier loader.
   */
  public static void injectImageLoader(PhotoCropActivityV2 instance, BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
