/*
 * Builds a CreateUserStepChecker from six dependencies: profile, consent and email-verification
 * repositories, a ConfigManager, an AppConfiguration and a UserPreferenceStore. On each call,
 * get() resolves every provider once, in the order the module method takes them, and forwards the
 * values to AppModule.INSTANCE.provideCreateUserUtil. The factory keeps no instance between calls.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.consent.repo.ConsentSettingsRepository;
import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.createuser.util.CreateUserStepChecker;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.analytics.util.UserPreferenceStore;
import emailverification.EmailVerificationRepository;

public final class CreateUserUtilFactory implements dagger.internal.Factory {
    /**
     * The fields are declared in a different order from the constructor parameters. Callers must
     * still pass providers in constructor order: profile, consent, email verification, config, app
     * configuration, then preferences.
     */
    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;
    private final javax.inject.Provider<EmailVerificationRepository> emailVerificationRepoProvider;
    private final javax.inject.Provider<ConfigManager> configManagerProvider;
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;
    private final javax.inject.Provider<ConsentSettingsRepository> privacyRepoProvider;
    private final javax.inject.Provider<ProfileRepository> profileRepoProvider;

    public CreateUserUtilFactory(javax.inject.Provider<ProfileRepository> profileRepoProvider, javax.inject.Provider<ConsentSettingsRepository> privacyRepoProvider, javax.inject.Provider<EmailVerificationRepository> emailVerificationRepoProvider, javax.inject.Provider<ConfigManager> configManagerProvider, javax.inject.Provider<AppConfiguration> appConfigurationProvider, javax.inject.Provider<UserPreferenceStore> prefsProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.privacyRepoProvider = privacyRepoProvider;
        this.emailVerificationRepoProvider = emailVerificationRepoProvider;
        this.configManagerProvider = configManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * The parameter order here matches the constructor, not the field list. A null return from the
     * module raises NullPointerException.
     */
    public static CreateUserStepChecker provideCreateUserUtil(ProfileRepository profileRepo, ConsentSettingsRepository privacyRepo, EmailVerificationRepository emailVerificationRepo, ConfigManager configManager, AppConfiguration appConfiguration, UserPreferenceStore prefs) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCreateUserUtil(profileRepo, privacyRepo, emailVerificationRepo, configManager, appConfiguration, prefs));
    }

    @Override
    public CreateUserStepChecker get() {
        // Java evaluates arguments left to right, so the providers are resolved from the profile
        // repository first to the preferences store last.
        return provideCreateUserUtil(this.profileRepoProvider.get(), this.privacyRepoProvider.get(), this.emailVerificationRepoProvider.get(), this.configManagerProvider.get(), this.appConfigurationProvider.get(), this.prefsProvider.get());
    }
}
