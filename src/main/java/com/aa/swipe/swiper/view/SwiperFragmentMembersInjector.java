/*
 * Assigns fourteen dependencies to the fields of a SwiperFragment. The constructor stores one
 * javax.inject.Provider for each dependency, and injectMembers calls get() on every provider in a
 * fixed order. Two results, userIdProvider and navInstance, are written to fields directly; the
 * other twelve go through public static setters. Each setter assigns exactly one field, so code
 * that already holds an instance can set a single dependency without going through the providers.
 */
package com.aa.swipe.swiper.view;

import com.aa.swipe.ads.AdManager.AdManagerFactory;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.analytics.util.UserPreferenceStore;
import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository;
import com.elvodex.advancedfilters.domain.AvailableUseCase;
import com.aa.swipe.interstitial.domain.RetrievePortalInterstitials;

import app.notes.ConnectionNotesHelper;

import navigation.NavInstance;

public final class SwiperFragmentMembersInjector implements dagger.MembersInjector<SwiperFragment> {
    /**
     * The providers are kept rather than their values, so every injectMembers call asks each
     * provider again; whether the same object comes back depends on the provider.
     */
    private final javax.inject.Provider<UserIdProvider> userIdProvider;
    private final javax.inject.Provider<NavInstance> navInstanceProvider;
    private final javax.inject.Provider<ConfigManager> configManagerProvider;
    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    private final javax.inject.Provider<LocationClient> locationClientProvider;
    private final javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider;
    private final javax.inject.Provider<MemberManager> memberManagerProvider;
    private final javax.inject.Provider<AvailableUseCase> advancedFiltersAvailableUseCaseProvider;
    private final javax.inject.Provider<AdManagerFactory> adManagerFactoryProvider;
    private final javax.inject.Provider<RetrievePortalInterstitials> retrievePortalInterstitialsProvider;
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;
    private final javax.inject.Provider<SwlyAlcRepository> swlyAlcRepositoryProvider;
    private final javax.inject.Provider<SwipeCountManager> swipeCountManagerProvider;

    /**
     * Every parameter has a distinct type, so a caller that swaps two arguments gets a compile
     * error instead of injecting the wrong object.
     */
    public SwiperFragmentMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<NavInstance> navInstanceProvider,
                                         javax.inject.Provider<ConfigManager> configManagerProvider, javax.inject.Provider<AppConfiguration> appConfigurationProvider, javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider, javax.inject.Provider<LocationClient> locationClientProvider, javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider,
                                         javax.inject.Provider<MemberManager> memberManagerProvider, javax.inject.Provider<AvailableUseCase> advancedFiltersAvailableUseCaseProvider, javax.inject.Provider<AdManagerFactory> adManagerFactoryProvider, javax.inject.Provider<RetrievePortalInterstitials> retrievePortalInterstitialsProvider, javax.inject.Provider<UserPreferenceStore> prefsProvider,
                                         javax.inject.Provider<SwlyAlcRepository> swlyAlcRepositoryProvider, javax.inject.Provider<SwipeCountManager> swipeCountManagerProvider)
    {
        this.userIdProvider = userIdProvider;
        this.navInstanceProvider = navInstanceProvider;
        this.configManagerProvider = configManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.locationClientProvider = locationClientProvider;
        this.notesHelperProvider = notesHelperProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.advancedFiltersAvailableUseCaseProvider = advancedFiltersAvailableUseCaseProvider;
        this.adManagerFactoryProvider = adManagerFactoryProvider;
        this.retrievePortalInterstitialsProvider = retrievePortalInterstitialsProvider;
        this.prefsProvider = prefsProvider;
        this.swlyAlcRepositoryProvider = swlyAlcRepositoryProvider;
        this.swipeCountManagerProvider = swipeCountManagerProvider;
    }

    @Override
    public void injectMembers(SwiperFragment instance) {
        // Only userIdProvider and navInstance are assigned here without a setter.
        instance.userIdProvider = userIdProvider.get();
        instance.navInstance = navInstanceProvider.get();
        // Each get() runs at injection time; if a provider throws, injection stops and every field
        // after that point stays unset.
        setConfigManager(instance, configManagerProvider.get());
        setAppConfiguration(instance, appConfigurationProvider.get());
        setEventTrackingManager(instance, eventTrackingManagerProvider.get());
        setLocationClient(instance, locationClientProvider.get());
        setNotesHelper(instance, notesHelperProvider.get());
        setMemberManager(instance, memberManagerProvider.get());
        setAdvancedFiltersAvailableUseCase(instance, advancedFiltersAvailableUseCaseProvider.get());
        setAdManagerFactory(instance, adManagerFactoryProvider.get());
        setRetrievePortalInterstitials(instance, retrievePortalInterstitialsProvider.get());
        setPrefs(instance, prefsProvider.get());
        setSwlyAlcRepository(instance, swlyAlcRepositoryProvider.get());
        setSwipeCountManager(instance, swipeCountManagerProvider.get());
    }

    /**
     * The setters only assign, with no null check, so a null argument leaves the field null.
     */
    public static void setAdManagerFactory(SwiperFragment swiperFragment, AdManagerFactory adManagerFactory) {
        swiperFragment.adManagerFactory = adManagerFactory;
    }

    public static void setAdvancedFiltersAvailableUseCase(SwiperFragment swiperFragment, AvailableUseCase availableUseCase) {
        swiperFragment.advancedFiltersAvailableUseCase = availableUseCase;
    }

    public static void setAppConfiguration(SwiperFragment swiperFragment, AppConfiguration appConfiguration) {
        swiperFragment.appConfiguration = appConfiguration;
    }

    public static void setConfigManager(SwiperFragment swiperFragment, ConfigManager configManager) {
        swiperFragment.configManager = configManager;
    }

    /**
     * The field is named eventTrackingManager but holds an AnalyticsEventDispatcher, the same
     * pairing that ModalViewMembersInjector uses.
     */
    public static void setEventTrackingManager(SwiperFragment swiperFragment, AnalyticsEventDispatcher analyticsEventDispatcher) {
        swiperFragment.eventTrackingManager = analyticsEventDispatcher;
    }

    public static void setLocationClient(SwiperFragment swiperFragment, LocationClient locationClient) {
        swiperFragment.locationClient = locationClient;
    }

    public static void setMemberManager(SwiperFragment swiperFragment, MemberManager memberManager) {
        swiperFragment.memberManager = memberManager;
    }

    public static void setNotesHelper(SwiperFragment swiperFragment, ConnectionNotesHelper connectionNotesHelper) {
        swiperFragment.notesHelper = connectionNotesHelper;
    }

    /**
     * The prefs field receives the UserPreferenceStore.
     */
    public static void setPrefs(SwiperFragment swiperFragment, UserPreferenceStore userPreferenceStore) {
        swiperFragment.prefs = userPreferenceStore;
    }

    public static void setRetrievePortalInterstitials(SwiperFragment swiperFragment, RetrievePortalInterstitials retrievePortalInterstitials) {
        swiperFragment.retrievePortalInterstitials = retrievePortalInterstitials;
    }

    /**
     * injectMembers calls this setter last, after setSwlyAlcRepository.
     */
    public static void setSwipeCountManager(SwiperFragment swiperFragment, SwipeCountManager swipeCountManager) {
        swiperFragment.swipeCountManager = swipeCountManager;
    }

    /**
     * injectMembers calls this setter second to last, just before setSwipeCountManager.
     */
    public static void setSwlyAlcRepository(SwiperFragment swiperFragment, SwlyAlcRepository swlyAlcRepository) {
        swiperFragment.swlyAlcRepository = swlyAlcRepository;
    }
}
