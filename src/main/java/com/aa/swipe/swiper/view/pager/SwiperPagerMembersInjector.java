/*
 * Sets the eleven injected fields of a SwiperPager from javax.inject providers. The constructor
 * only stores the providers. injectMembers later calls get() on each one and hands the result to a
 * matching static setter, which writes the field directly. The setters assign the fields from this
 * package, so SwiperPager must declare them with at least package access. Nothing is cached here,
 * so each injectMembers call asks every provider again.
 */
package com.aa.swipe.swiper.view.pager;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.model.SurveyTemplate;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.swiper.view.SwiperProfileViewModel;

import java.util.Map;

import app.survey.screen.SwiperSurveyViewFactory;
import app.dispatchers.DispatcherProvider;
import app.notes.ConnectionNotesHelper;
import com.aa.swipe.main.AppConfiguration;
import app.attribute.AttributeImageAdapter;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.boost.domain.PowerBoostSwiperModel;
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade;

public final class SwiperPagerMembersInjector implements dagger.MembersInjector<SwiperPager> {
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

    /**
     * Supplies one SwiperSurveyViewFactory per SurveyTemplate key, since map keys are unique.
     */
    private final javax.inject.Provider<Map<SurveyTemplate, SwiperSurveyViewFactory>> surveyTemplatesProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<AttributeImageAdapter> attributeImageAdapterProvider;

    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    private final javax.inject.Provider<SwiperProfileViewModel.Factory> swiperUserUtilFactoryProvider;

    private final javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider;

    private final javax.inject.Provider<PowerBoostSwiperModel> getPowerBoostSwiperModelProvider;

    private final javax.inject.Provider<PowerBoostSwiperCardVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until
     * injectMembers runs. Every parameter has a distinct Provider type, and Provider is invariant,
     * so an argument list in the wrong order fails to compile instead of wiring the wrong object.
     */
    public SwiperPagerMembersInjector(javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
            javax.inject.Provider<AppConfiguration> appConfigurationProvider,
            javax.inject.Provider<BaseImageLoader> imageLoaderProvider,
            javax.inject.Provider<Map<SurveyTemplate, SwiperSurveyViewFactory>> surveyTemplatesProvider,
            javax.inject.Provider<UserIdProvider> userIdProvider,
            javax.inject.Provider<AttributeImageAdapter> attributeImageAdapterProvider,
            javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
            javax.inject.Provider<SwiperProfileViewModel.Factory> swiperUserUtilFactoryProvider,
            javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider,
            javax.inject.Provider<PowerBoostSwiperModel> getPowerBoostSwiperModelProvider,
            javax.inject.Provider<PowerBoostSwiperCardVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider) {
        this.scopeManagerProvider = scopeManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.surveyTemplatesProvider = surveyTemplatesProvider;
        this.userIdProvider = userIdProvider;
        this.attributeImageAdapterProvider = attributeImageAdapterProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.swiperUserUtilFactoryProvider = swiperUserUtilFactoryProvider;
        this.notesHelperProvider = notesHelperProvider;
        this.getPowerBoostSwiperModelProvider = getPowerBoostSwiperModelProvider;
        this.powerBoostSwiperCardVisibleFacadeProvider = powerBoostSwiperCardVisibleFacadeProvider;
    }

    /**
     * Evaluates each get() just before its setter, in the order shown, and overwrites whatever the
     * field held. If a get() throws, the earlier fields are already replaced and the later ones
     * keep their old values. For example, if imageLoaderProvider.get() throws, scopeManager and
     * appConfiguration hold new values while imageLoader, surveyTemplates and everything after
     * them are untouched. With a null instance, scopeManagerProvider.get() still runs before
     * setScopeManager throws NullPointerException. Whether get() returns a shared or a fresh
     * object is left to each provider.
     */
    @Override
    public void injectMembers(SwiperPager instance) {
        setScopeManager(instance, scopeManagerProvider.get());
        setAppConfiguration(instance, appConfigurationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setSurveyTemplates(instance, surveyTemplatesProvider.get());
        setUserIdProvider(instance, userIdProvider.get());
        setAttributeImageAdapter(instance, attributeImageAdapterProvider.get());
        setEventTrackingManager(instance, eventTrackingManagerProvider.get());
        setSwiperUserUtilFactory(instance, swiperUserUtilFactoryProvider.get());
        setNotesHelper(instance, notesHelperProvider.get());
        setPowerBoostSwiperModel(instance, getPowerBoostSwiperModelProvider.get());
        setPowerBoostSwiperCardVisibleFacade(instance, powerBoostSwiperCardVisibleFacadeProvider.get());
    }

    /**
     * Being static, each setter lets one field be set without an injector instance and without
     * touching the others. Each one simply assigns, with no null check.
     */
    public static void setAppConfiguration(SwiperPager instance,
            AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void setAttributeImageAdapter(SwiperPager instance,
            AttributeImageAdapter attributeImageAdapter) {
        instance.attributeImageAdapter = attributeImageAdapter;
    }

    public static void setEventTrackingManager(SwiperPager instance,
            AnalyticsEventDispatcher eventTrackingManager) {
        instance.eventTrackingManager = eventTrackingManager;
    }

    /**
     * The field written here is named getPowerBoostSwiperModel, like the provider field, not like
     * the setter.
     */
    public static void setPowerBoostSwiperModel(SwiperPager instance,
            PowerBoostSwiperModel getPowerBoostSwiperModel) {
        instance.getPowerBoostSwiperModel = getPowerBoostSwiperModel;
    }

    public static void setImageLoader(SwiperPager instance, BaseImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setNotesHelper(SwiperPager instance, ConnectionNotesHelper notesHelper) {
        instance.notesHelper = notesHelper;
    }

    public static void setPowerBoostSwiperCardVisibleFacade(SwiperPager instance,
            PowerBoostSwiperCardVisibleFacade powerBoostSwiperCardVisibleFacade) {
        instance.powerBoostSwiperCardVisibleFacade = powerBoostSwiperCardVisibleFacade;
    }

    public static void setScopeManager(SwiperPager instance, DispatcherProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }

    /**
     * Stores the map reference itself without copying it, so later changes made to that same map
     * object are seen through the pager's field.
     */
    public static void setSurveyTemplates(SwiperPager instance,
            Map<SurveyTemplate, SwiperSurveyViewFactory> surveyTemplates) {
        instance.surveyTemplates = surveyTemplates;
    }

    public static void setSwiperUserUtilFactory(SwiperPager instance,
            SwiperProfileViewModel.Factory swiperUserUtilFactory) {
        instance.swiperUserUtilFactory = swiperUserUtilFactory;
    }

    public static void setUserIdProvider(SwiperPager instance, UserIdProvider userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}
