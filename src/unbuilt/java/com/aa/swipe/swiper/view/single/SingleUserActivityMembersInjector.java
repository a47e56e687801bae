package com.aa.swipe.swiper.view.single;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.swiper.view.SwiperProfileViewModel;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.elvodex.piertopier.domain.PierToPier;
import app.dispatchers.DispatcherProvider;
import attributes.AttributeImageAdapter;

/**
 * Holds eighteen providers. Only appConfiguration, attributeImageAdapter, imageLoader and
 * swiperUserUtilFactory have setters here. Each setter writes one SingleUserActivity field and
 * checks nothing, so the order of setter calls does not matter.
 */
public final class SingleUserActivityMembersInjector implements hi.a_2<SingleUserActivity> {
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

    private final Pi.a_2<AppConfiguration> appConfigurationProvider;

    private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

    private final Pi.a_2<AttributeImageAdapter> attributeImageAdapterProvider;

    private final Pi.a_2<SwiperProfileViewModel.Factory> swiperUserUtilFactoryProvider;

    /**
     * Only stores the providers and calls none of them, so constructing this object creates no
     * dependency.
     */
    public SingleUserActivityMembersInjector(Pi.a_2<SessionManager> sessionManagerProvider,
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
            Pi.a_2<AppConfiguration> appConfigurationProvider,
            Pi.a_2<BaseImageLoader> imageLoaderProvider,
            Pi.a_2<AttributeImageAdapter> attributeImageAdapterProvider,
            Pi.a_2<SwiperProfileViewModel.Factory> swiperUserUtilFactoryProvider) {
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
        this.attributeImageAdapterProvider = attributeImageAdapterProvider;
        this.swiperUserUtilFactoryProvider = swiperUserUtilFactoryProvider;
    }

    /**
     * Writes the activity field directly, so SingleUserActivity must keep it non-private. Both
     * classes share a package, so package-private access suffices.
     */
    public static void setAppConfiguration(SingleUserActivity instance,
            AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void setAttributeImageAdapter(SingleUserActivity instance,
            AttributeImageAdapter attributeImageAdapter) {
        instance.attributeImageAdapter = attributeImageAdapter;
    }

    /**
     * Stores the loader reference itself, so the activity uses the very instance it is given.
     */
    public static void setImageLoader(SingleUserActivity instance, BaseImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The value is stored as given. A null argument leaves the activity with a null factory.
     */
    public static void setSwiperUserUtilFactory(SingleUserActivity instance,
            SwiperProfileViewModel.Factory swiperUserUtilFactory) {
        instance.swiperUserUtilFactory = swiperUserUtilFactory;
    }
}
