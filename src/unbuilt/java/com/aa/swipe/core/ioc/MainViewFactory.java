/*
 * Produces a MemberManager through AppModule.INSTANCE.provideMainView from an app configuration, a
 * dispatcher provider, user settings, preferences, an analytics dispatcher and the profile
 * repository. get() resolves five of these dependencies eagerly. The profile repository is passed
 * on as its Provider instead, so this factory never calls get() on it and leaves the timing of
 * that lookup to the module method.
 */
package com.aa.swipe.core.ioc;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.analytics.util.UserPreferenceStore;

public final class MainViewFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;
    private final javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider;
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    /**
     * Unlike the other five providers, this one is handed on as it is rather than resolved, so
     * this factory never looks up a ProfileRepository.
     */
    private final javax.inject.Provider<ProfileRepository> profileRepoProvider;

    public MainViewFactory(javax.inject.Provider<AppConfiguration> appConfigurationProvider, javax.inject.Provider<ProfileRepository> profileRepoProvider, javax.inject.Provider<DispatcherProvider> scopeManagerProvider, javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider, javax.inject.Provider<UserPreferenceStore> prefsProvider, javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
        this.prefsProvider = prefsProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /**
     * This method takes a Provider for the repository but plain values for the rest. Turning that
     * parameter into a resolved ProfileRepository would make get() look the repository up in
     * advance.
     */
    public static MemberManager provideMainView(AppConfiguration appConfiguration, javax.inject.Provider<ProfileRepository> profileRepoProvider, DispatcherProvider scopeManager, UserSettingsManager userSettingsManager, UserPreferenceStore prefs, AnalyticsEventDispatcher eventTrackingManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainView(appConfiguration, profileRepoProvider, scopeManager, userSettingsManager, prefs, eventTrackingManager));
    }

    @Override
    public MemberManager get() {
        // The argument order matches the static method, with the unresolved profileRepoProvider
        // second, between resolved values.
        return provideMainView(this.appConfigurationProvider.get(), this.profileRepoProvider, this.scopeManagerProvider.get(), this.userSettingsManagerProvider.get(), this.prefsProvider.get(), this.eventTrackingManagerProvider.get());
    }
}
