package com.aa.swipe.core.ioc;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.analytics.util.UserPreferenceStore;

/**
 * Builds a MemberManager through AppModule.provideMainView. No instance is cached here, so every
 * get() asks AppModule again.
 */
public final class MainViewFactory implements ti.e_2 {
    private final Pi.a_2<AppConfiguration> appConfigurationProvider;
    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;
    private final Pi.a_2<UserSettingsManager> userSettingsManagerProvider;
    private final Pi.a_2<UserPreferenceStore> prefsProvider;
    private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    private final Pi.a_2<ProfileRepository> profileRepoProvider;

    /**
     * Parameter order matches provideMainView, not the order of the field declarations.
     */
    public MainViewFactory(Pi.a_2<AppConfiguration> appConfigurationProvider, Pi.a_2<ProfileRepository> profileRepoProvider, Pi.a_2<DispatcherProvider> scopeManagerProvider, Pi.a_2<UserSettingsManager> userSettingsManagerProvider, Pi.a_2<UserPreferenceStore> prefsProvider, Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
        this.prefsProvider = prefsProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /**
     * Static entry point that allows the same construction without a factory instance.
     * profileRepoProvider is passed along without calling get() on it.
     */
    public static MemberManager provideMainView(AppConfiguration appConfiguration, Pi.a_2<ProfileRepository> profileRepoProvider, DispatcherProvider scopeManager, UserSettingsManager userSettingsManager, UserPreferenceStore prefs, AnalyticsEventDispatcher eventTrackingManager) {
        return ti.d_2.c(AppModule.INSTANCE.provideMainView(appConfiguration, profileRepoProvider, scopeManager, userSettingsManager, prefs, eventTrackingManager));
    }

    @Override
    public MemberManager get() {
        // Every holder except profileRepoProvider is resolved with get() first, left to right in
        // argument order. The ProfileRepository holder is handed over as is, so this method never
        // obtains a repository itself.
        return provideMainView(this.appConfigurationProvider.get(), this.profileRepoProvider, this.scopeManagerProvider.get(), this.userSettingsManagerProvider.get(), this.prefsProvider.get(), this.eventTrackingManagerProvider.get());
    }
}
