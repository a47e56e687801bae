/*
 * Fills a SingleUserActivity's injected fields from javax.inject providers. The constructor stores
 * the providers without calling them. injectMembers then calls get() on the app-configuration,
 * image-loader, attribute-image-adapter and profile-view-model-factory providers and passes each
 * result to a static setter that assigns the field directly. The setters reach the fields from
 * this package, so SingleUserActivity must declare them with at least package access. Each
 * injectMembers call asks the providers again rather than reusing earlier results.
 */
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
import app.attribute.AttributeImageAdapter;

public final class SingleUserActivityMembersInjector implements dagger.MembersInjector<SingleUserActivity> {
    /**
     * Like every provider field here, this one is final and set once in the constructor, so the
     * injector's wiring cannot change after construction.
     */
    private final javax.inject.Provider<SessionManager> sessionManagerProvider;

    private final javax.inject.Provider<RtnManager> rtnManagerProvider;

    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    private final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<NotificationClient> notifyClientProvider;

    private final javax.inject.Provider<PierToPier> pierToPierProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    /**
     * The AppConfiguration, BaseImageLoader, AttributeImageAdapter and
     * SwiperProfileViewModel.Factory providers have the same types as those held by
     * SwiperPagerMembersInjector, so both classes draw on the same kinds of binding.
     */
    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

    private final javax.inject.Provider<AttributeImageAdapter> attributeImageAdapterProvider;

    private final javax.inject.Provider<SwiperProfileViewModel.Factory> swiperUserUtilFactoryProvider;

    /**
     * Stores all eighteen providers without calling get(), so nothing is created at construction.
     * Each parameter has its own Provider type, and Provider is invariant, so a misordered
     * argument list fails to compile rather than swapping dependencies.
     */
    public SingleUserActivityMembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider,
            javax.inject.Provider<RtnManager> rtnManagerProvider,
            javax.inject.Provider<MemberManager> memberManagerProvider,
            javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
            javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
            javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
            javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
            javax.inject.Provider<NotificationClient> notifyClientProvider,
            javax.inject.Provider<PierToPier> pierToPierProvider,
            javax.inject.Provider<UserIdProvider> userIdProvider,
            javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
            javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
            javax.inject.Provider<AppConfiguration> appConfigurationProvider,
            javax.inject.Provider<BaseImageLoader> imageLoaderProvider,
            javax.inject.Provider<AttributeImageAdapter> attributeImageAdapterProvider,
            javax.inject.Provider<SwiperProfileViewModel.Factory> swiperUserUtilFactoryProvider) {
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
     * Calls each get() right before its setter, in the order shown, and replaces any current field
     * value. For example, if attributeImageAdapterProvider.get() throws, appConfiguration and
     * imageLoader are already replaced while attributeImageAdapter and swiperUserUtilFactory keep
     * their old values. A null instance fails with NullPointerException inside
     * setAppConfiguration, after appConfigurationProvider.get() has already run.
     */
    @Override
    public void injectMembers(SingleUserActivity instance) {
        setAppConfiguration(instance, appConfigurationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAttributeImageAdapter(instance, attributeImageAdapterProvider.get());
        setSwiperUserUtilFactory(instance, swiperUserUtilFactoryProvider.get());
    }

    /**
     * Being static, this setter sets one field without building the injector or touching the other
     * three. It assigns whatever it is given, null included.
     */
    public static void setAppConfiguration(SingleUserActivity instance,
            AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void setAttributeImageAdapter(SingleUserActivity instance,
            AttributeImageAdapter attributeImageAdapter) {
        instance.attributeImageAdapter = attributeImageAdapter;
    }

    public static void setImageLoader(SingleUserActivity instance, BaseImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setSwiperUserUtilFactory(SingleUserActivity instance,
            SwiperProfileViewModel.Factory swiperUserUtilFactory) {
        instance.swiperUserUtilFactory = swiperUserUtilFactory;
    }
}
