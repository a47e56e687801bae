/*
 * Supplies a SwipeCountManager by pulling a UserPreferenceStore and a UserSettingsManager from
 * their providers and handing both to AppModule.INSTANCE.provideSwipeCountManager. The static
 * method lets callers that already hold both dependencies skip the providers, while get() takes
 * the provider path.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.analytics.util.UserPreferenceStore;

public final class AdsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;
    private final javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider;

    public AdsFactory(javax.inject.Provider<UserPreferenceStore> prefsProvider, javax.inject.Provider<UserSettingsManager> userSettingsManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
     * callers never receive null.
     */
    public static SwipeCountManager provideAds(UserPreferenceStore prefs, UserSettingsManager userSettingsManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSwipeCountManager(prefs, userSettingsManager));
    }

    @Override
    public SwipeCountManager get() {
        return provideAds(this.prefsProvider.get(), this.userSettingsManagerProvider.get());
    }
}
