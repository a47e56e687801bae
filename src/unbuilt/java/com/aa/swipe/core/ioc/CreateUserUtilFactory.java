package com.aa.swipe.core.ioc;

import com.aa.swipe.consent.repo.ConsentSettingsRepository;
import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.createuser.util.CreateUserStepChecker;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.analytics.util.UserPreferenceStore;
import emailverification.EmailVerificationRepository;

/**
 * Produces the CreateUserStepChecker. privacyRepoProvider holds a ConsentSettingsRepository, and
 * configManagerProvider and appConfigurationProvider are two separate configuration inputs.
 */
public final class CreateUserUtilFactory implements ti.e_2 {
    private final Pi.a_2<AppConfiguration> appConfigurationProvider;
    private final Pi.a_2<EmailVerificationRepository> emailVerificationRepoProvider;
    private final Pi.a_2<ConfigManager> configManagerProvider;
    private final Pi.a_2<UserPreferenceStore> prefsProvider;
    private final Pi.a_2<ConsentSettingsRepository> privacyRepoProvider;
    private final Pi.a_2<ProfileRepository> profileRepoProvider;

    /**
     * Argument order here, in provideCreateUserUtil and in get() is profile, consent, email
     * verification, config, app configuration, preferences. The fields are declared in a different
     * order.
     */
    public CreateUserUtilFactory(Pi.a_2<ProfileRepository> profileRepoProvider, Pi.a_2<ConsentSettingsRepository> privacyRepoProvider, Pi.a_2<EmailVerificationRepository> emailVerificationRepoProvider, Pi.a_2<ConfigManager> configManagerProvider, Pi.a_2<AppConfiguration> appConfigurationProvider, Pi.a_2<UserPreferenceStore> prefsProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.privacyRepoProvider = privacyRepoProvider;
        this.emailVerificationRepoProvider = emailVerificationRepoProvider;
        this.configManagerProvider = configManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CreateUserStepChecker provideCreateUserUtil(ProfileRepository profileRepo, ConsentSettingsRepository privacyRepo, EmailVerificationRepository emailVerificationRepo, ConfigManager configManager, AppConfiguration appConfiguration, UserPreferenceStore prefs) {
        return ti.d_2.c(AppModule.INSTANCE.provideCreateUserUtil(profileRepo, privacyRepo, emailVerificationRepo, configManager, appConfiguration, prefs));
    }

    @Override
    public CreateUserStepChecker get() {
        // Each call resolves all six holders left to right and asks AppModule for a new checker.
        // Nothing is kept between calls.
        return provideCreateUserUtil(this.profileRepoProvider.get(), this.privacyRepoProvider.get(), this.emailVerificationRepoProvider.get(), this.configManagerProvider.get(), this.appConfigurationProvider.get(), this.prefsProvider.get());
    }
}
