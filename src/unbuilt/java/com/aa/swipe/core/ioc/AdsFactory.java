package com.aa.swipe.core.ioc;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.analytics.util.UserPreferenceStore;

/**
 * Despite the name, this produces a SwipeCountManager built from the preference store and user
 * settings.
 */
public final class AdsFactory implements ti.e_2 {
    private final Pi.a_2<UserPreferenceStore> prefsProvider;
    private final Pi.a_2<UserSettingsManager> userSettingsManagerProvider;

    public AdsFactory(Pi.a_2<UserPreferenceStore> prefsProvider, Pi.a_2<UserSettingsManager> userSettingsManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
    }

    public static SwipeCountManager provideAds(UserPreferenceStore prefs, UserSettingsManager userSettingsManager) {
        return ti.d_2.c(AppModule.INSTANCE.provideAds(prefs, userSettingsManager));
    }

    @Override
    public SwipeCountManager get() {
        // Each get() resolves both holders again and asks AppModule for a new result. Nothing is
        // kept between calls.
        return provideAds(this.prefsProvider.get(), this.userSettingsManagerProvider.get());
    }
}
