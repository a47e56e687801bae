/*
 * Builds the app's shared services for dependency injection: each function takes its collaborators
 * as parameters and returns a ready instance, usually typed as an interface or base type.
 * Functions never call one another. An injector passes the output of one function as an argument
 * to another, as with DynamicUrlPrefs feeding NetworkConfigBuilder or SwipeConfigRepository being
 * exposed as AppConfiguration. Parameters typed as Provider<T> are not resolved when the function
 * runs. The built object calls get() when it needs the value, so creation waits until then. The
 * module holds no state; everything a function needs arrives through its parameters or is fetched
 * from a platform or library singleton inside the function.
 */
package com.aa.swipe.core.ioc

import Vi.L_2
import Gd.f_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Provider
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.abtest.ABTestStore
import app.dispatchers.DispatcherProvider
import app.swipe.PromptRefreshState
import app.swipe.SwipeInitializer
import app.ads.AdsInitializer
import auth.token.TokenManager
import feedback.FeedbackPresenter
import feedback.FeedbackPresenterImpl
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.util.blur.BlurUtil
import com.aa.swipe.util.blur.BlurUtilApi31
import com.aa.swipe.util.blur.BlurUtilLegacy
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.SetupTriggerBoostUseCase
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.db.ConsentResultDao
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.core.AppStartupObserver
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.createuser.util.CreateUserStepChecker
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.emoji.repository.EmojiDao
import com.aa.swipe.emoji.repository.EmojiRepository
import com.aa.swipe.firebase.fcm.FcmPrefs
import com.aa.swipe.location.LocationClient
import com.aa.swipe.location.LocationClientImpl
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.privacy.service.PrivacyService
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.moshi.UTCDateAdapter
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.swiper.database.SwiperConfigItemDao
import com.elvodex.interstitial.InterstitialEvaluation
import com.elvodex.main.config.repo.SwipeConfigRepository
import verification.EmailVerificationRepository
import java.text.NumberFormat
import app.logging.Logger
import networkconfig.NetworkConfigBuilder
import network.NetworkClient
import urls.DynamicUrlPrefs
import diagnostics.LoggerConfig

/**
 * No fields are declared, so the functions share nothing between calls. Apart from the getInstance
 * calls and the values returned as given, each call builds a new object.
 */
object AppModule {

    /**
     * PromptRefreshState is returned as a value of its own type, so it is an object declaration
     * and every caller gets the same single instance.
     */
    fun provideDefaultSettings(): PromptRefreshState {
        return PromptRefreshState
    }

    /**
     * The implementation is chosen by the runtime API level. On API 31 (S) or newer, BlurUtilApi31
     * is built with no arguments and context and scopeManager go unused. For example, a device on
     * API 30 gets BlurUtilLegacy with both.
     */
    fun provideBlurUtil(
        context: Context,
        scopeManager: DispatcherProvider,
    ): BlurUtil {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BlurUtilApi31()
        } else {
            BlurUtilLegacy(context, scopeManager)
        }
    }

    /**
     * The string is read from resources each time this runs, so it reflects the resource
     * configuration current at that moment.
     */
    fun provideStringResource(context: Context): String {
        return context.getString(R.string.logger_tag)
    }

    /**
     * Wraps the LoggerConfig so that code asking for the Logger interface, such as UTCDateAdapter
     * below, reaches it.
     */
    fun provideLoggerAdapter(logger: LoggerConfig): Logger {
        return LoggerAdapter(logger)
    }

    fun provideDynamicUrlPrefs(context: Context): DynamicUrlPrefs {
        return DynamicUrlPrefs(context)
    }

    fun provideFcmManager(context: Context, userIdProvider: UserIdProvider): FcmPrefs {
        return FcmPrefs(context, userIdProvider)
    }

    /**
     * Only the FeedbackPresenter interface is exposed; callers cannot reach FeedbackPresenterImpl
     * members.
     */
    fun provideTrackingSettings(
        userSettingsManager: UserSettingsManager,
        trackingManager: AnalyticsEventDispatcher,
    ): FeedbackPresenter {
        return FeedbackPresenterImpl(userSettingsManager, trackingManager)
    }

    /**
     * Arguments are positional in the constructor's order. That order puts userSettingsManager
     * before settingsManager, unlike this function's parameter list, so keep them as written when
     * editing.
     */
    fun provideConfigurationApi(
        prefs: UserPreferenceStore,
        dynamicUrlPrefs: DynamicUrlPrefs,
        swiperConfigItemDao: SwiperConfigItemDao,
        settingsManager: SettingsManager,
        userSettingsManager: UserSettingsManager,
        networkClient: NetworkClient,
    ): UpdateConfigurationSettings {
        return UpdateConfigurationSettings(prefs, dynamicUrlPrefs, swiperConfigItemDao, userSettingsManager, settingsManager, networkClient)
    }

    /**
     * A new NumberFormat is returned, formatted for the default locale at call time. NumberFormat
     * instances are not synchronized, so one shared across threads needs outside locking.
     */
    fun provideNumberFormat(): NumberFormat {
        return NumberFormat.getInstance()
    }

    /**
     * Every call gets the same process-wide FirebaseRemoteConfig instance, so the call below runs
     * again on that shared instance each time this provider is invoked.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Apply the XML resource to the instance
        remoteConfig.t(R.xml.remote_config_defaults)

        return remoteConfig
    }

    /**
     * The third constructor argument is not injected. It is fetched from L_2.b() while this
     * function runs. updateConfigurationSettings stays a Provider, so UpdateConfigurationSettings
     * is only created when the observer calls get(). All other arguments pass through in parameter
     * order.
     */
    fun provideCoreManager(
        prefs: UserPreferenceStore,
        context: Context,
        complianceManager: TrackingComplianceManager,
        rtnManager: RtnManager,
        swipeCountManager: SwipeCountManager,
        eventTrackingManager: AnalyticsEventDispatcher,
        locationClient: LocationClient,
        updateConfigurationSettings: Provider<UpdateConfigurationSettings>,
        liveStreamMaintenanceCheck: SwipeInitializer,
        evaluationProvider: InterstitialEvaluation,
        setupTriggerBoostUseCase: SetupTriggerBoostUseCase,
        updateRegistrationLocationUseCase: LocationUpdateUseCase,
        localCurrencyRepo: CurrencyRepository,
        userSettingsManager: UserSettingsManager,
        powerBoostSwiperCardVisibleFacade: PowerBoostSwiperCardVisibleFacade,
    ): AppStartupObserver {
        return AppStartupObserver(
            prefs,
            context,
            L_2.b(),
            complianceManager,
            rtnManager,
            swipeCountManager,
            eventTrackingManager,
            locationClient,
            updateConfigurationSettings,
            liveStreamMaintenanceCheck,
            evaluationProvider,
            setupTriggerBoostUseCase,
            updateRegistrationLocationUseCase,
            localCurrencyRepo,
            userSettingsManager,
            powerBoostSwiperCardVisibleFacade,
        )
    }

    /**
     * The adapter is given a Logger, which is the LoggerAdapter from provideLoggerAdapter when
     * this module supplies it.
     */
    fun provideUtcDateAdapter(logger: Logger): UTCDateAdapter {
        return UTCDateAdapter(logger)
    }

    /**
     * excludeEmojiNames is passed through as given; this function neither copies nor checks it,
     * and an empty set is forwarded like any other.
     */
    fun provideEmojiRepository(
        context: Context,
        scope: DispatcherProvider,
        emojiDao: EmojiDao,
        settingsManager: SettingsManager,
        userIdProvider: UserIdProvider,
        excludeEmojiNames: Set<String>,
    ): EmojiRepository {
        return EmojiRepository(
            context,
            scope,
            emojiDao,
            settingsManager,
            userIdProvider,
            excludeEmojiNames,
        )
    }

    /**
     * ProfileRepository arrives as a Provider and is only resolved when MemberManager calls get().
     * Constructor order differs from parameter order: appConfiguration and prefs move to the end.
     */
    fun provideMainRepository(
        appConfiguration: AppConfiguration,
        profileRepo: Provider<ProfileRepository>,
        scopeManager: DispatcherProvider,
        userSettingsManager: UserSettingsManager,
        prefs: UserPreferenceStore,
        eventTrackingManager: AnalyticsEventDispatcher,
    ): MemberManager {
        return MemberManager(profileRepo, scopeManager, userSettingsManager, eventTrackingManager, appConfiguration, prefs)
    }

    /**
     * Takes a DynamicUrlPrefs such as the one built by provideDynamicUrlPrefs; the builder holds
     * it as its only input.
     */
    fun provideDynamicUrlRepository(dynamicUrlPrefs: DynamicUrlPrefs): NetworkConfigBuilder {
        return NetworkConfigBuilder(dynamicUrlPrefs)
    }

    /**
     * The hard cast throws rather than returning null if the service lookup does not yield a
     * NotificationManager.
     */
    fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Like provideStringResource, this resolves its string resource at call time.
     */
    fun provideAppStringResource(context: Context): String {
        return context.getString(R.string.app_tab)
    }

    /**
     * The incoming SwipeConfigRepository is returned unchanged under the AppConfiguration type.
     * Code depending on AppConfiguration therefore shares whichever repository instance the
     * injector passes here.
     */
    fun provideSwipeAppConfiguration(swipeAppConfiguration: SwipeConfigRepository): AppConfiguration {
        return swipeAppConfiguration
    }

    /**
     * Built with no arguments, so a new, independent repository is made per call.
     */
    fun provideAppConfigRepository(): SwipeConfigRepository {
        return SwipeConfigRepository()
    }

    fun provideSwipeCountManager(
        prefs: UserPreferenceStore,
        userSettingsManager: UserSettingsManager,
    ): SwipeCountManager {
        return SwipeCountManager(prefs, userSettingsManager)
    }

    fun provideEmptyString(): String {
        return ""
    }

    /**
     * The first two constructor arguments are computed here from the context by f_2.a and f_2.b on
     * every call. The remaining three are the injected collaborators, in parameter order.
     */
    fun provideLocationClient(
        context: Context,
        userSettingsManager: UserSettingsManager,
        scopeManager: DispatcherProvider,
        appConfiguration: AppConfiguration,
    ): LocationClient {
        return LocationClientImpl(
            f_2.a(context),
            f_2.b(context),
            userSettingsManager,
            scopeManager,
            appConfiguration,
        )
    }

    /**
     * Forwards each Logger call to the wrapped LoggerConfig with the same arguments, adding no
     * filtering, formatting or error handling.
     */
    class LoggerAdapter(
        private val logger: LoggerConfig,
    ) : Logger {
        override fun log(
            tag: CharSequence,
            message: CharSequence,
        ) {
            logger.log(tag, message)
        }

        /**
         * Argument order tag, error, message is kept as the Logger interface declares it.
         */
        override fun logError(
            tag: CharSequence,
            error: Throwable,
            message: CharSequence,
        ) {
            logger.logError(tag, error, message)
        }
    }

    fun provideProviderRepository(userIdProvider: UserIdProvider): ABTestStore {
        return ABTestStore(userIdProvider)
    }

    fun provideContextRepository(context: Context): AdsInitializer {
        return AdsInitializer(context)
    }

    /**
     * Only the dispatcher provider and the interactions repository are handed over, in that order.
     */
    fun provideAreYouSureRepository(
        scopeManager: DispatcherProvider,
        interactionsRepo: InteractionsRepository,
    ): OffensivePhrasesManager {
        return OffensivePhrasesManager(
            scopeManager,
            interactionsRepo,
        )
    }

    /**
     * resetAppConfig and loadAppConfig share the type Provider<AppConfigLoader>. Which instance
     * each receives depends on the injector's bindings. Swapping them in the positional call below
     * would still compile, so their order must match the SessionManager constructor.
     */
    fun provideSessionManager(
        prefs: UserPreferenceStore,
        userIdProvider: UserIdProvider,
        credentialsManager: TokenManager,
        scopeManager: DispatcherProvider,
        updateConfigurationSettings: Provider<UpdateConfigurationSettings>,
        resetAppConfig: Provider<AppConfigLoader>,
        loadAppConfig: Provider<AppConfigLoader>,
        eventTrackingManager: AnalyticsEventDispatcher,
    ): SessionManager {
        return SessionManager(
            prefs,
            userIdProvider,
            credentialsManager,
            scopeManager,
            updateConfigurationSettings,
            resetAppConfig,
            loadAppConfig,
            eventTrackingManager,
        )
    }

    /**
     * The ConfigManager comes from its own static getInstance accessor and is not constructed
     * here.
     */
    fun provideConfigurationManager(): ConfigManager {
        return ConfigManager.getInstance()
    }

    fun provideEmailVerificationRepository(
        emailVerificationService: EmailVerificationService,
    ): EmailVerificationRepository {
        return EmailVerificationRepository(emailVerificationService)
    }

    /**
     * The four consent DAOs have distinct types, but they are still passed positionally in the
     * order the constructor declares.
     */
    fun provideConsentRepository(
        privacyService: PrivacyService,
        consentResultDao: ConsentResultDao,
        consentCategoryDao: ConsentCategoryDao,
        consentPartnerDao: ConsentPartnerDao,
        consentPartnerMetadataDao: ConsentPartnerMetadataDao,
        provider: UserIdProvider,
    ): ConsentSettingsRepository {
        return ConsentSettingsRepository(
            privacyService,
            consentResultDao,
            consentCategoryDao,
            consentPartnerDao,
            consentPartnerMetadataDao,
            provider,
        )
    }

    /**
     * The step checker is given the profile, consent and email verification repositories together
     * with configuration and preferences, all in parameter order.
     */
    fun provideCreateUserUtil(
        profileRepo: ProfileRepository,
        privacyRepo: ConsentSettingsRepository,
        emailVerificationRepo: EmailVerificationRepository,
        configManager: ConfigManager,
        appConfiguration: AppConfiguration,
        prefs: UserPreferenceStore,
    ): CreateUserStepChecker {
        return CreateUserStepChecker(
            profileRepo,
            privacyRepo,
            emailVerificationRepo,
            configManager,
            appConfiguration,
            prefs,
        )
    }

    /**
     * A new InterstitialEvaluation is made per call; AppStartupObserver receives one through
     * provideCoreManager's evaluationProvider parameter.
     */
    fun provideInterstitialEvaluationProvider(): InterstitialEvaluation {
        return InterstitialEvaluation()
    }
}
