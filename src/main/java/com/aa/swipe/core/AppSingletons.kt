package com.aa.swipe.core

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.analytics.di.AnalyticsModule
import app.analytics.work.AnalyticsWorkerScheduler
import app.analytics.work.BackupAnalyticsWorkerScheduler
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import java.time.Duration
import androidx.lifecycle.ViewModel
import app.di.database.DatabaseModule
import app.dispatchers.DispatcherProvider
import app.security.keystore.EncryptionKeyStore
import auth.token.TokenManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.database.module.DatabaseFactoryProvider
import com.aa.swipe.database.module.ScopeManagerFactory
import com.aa.swipe.database.module.SettingsDaoFactory
import com.aa.swipe.database.module.SettingsManagerFactory
import com.aa.swipe.database.module.SettingsRepositoryFactory
import com.aa.swipe.database.module.SwipeDatabaseFactory
import com.aa.swipe.database.module.UserIdFactory
import com.aa.swipe.database.module.UserSettingsDaoFactory
import com.aa.swipe.database.module.UserSettingsManagerFactory
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.view.MviActivity
import com.aa.swipe.network.id.UserIdProvider
import java.util.Optional
import abtest.di.AbTestServiceModule
import app.identifier.IdentifierModule
import app.migration.MigrationApi
import app.network.config.NetworkConfig
import app.network.config.NetworkConfigHolder
import authapi.AuthApi
import com.aa.swipe.network.di.MoshiModule
import com.aa.swipe.network.di.okhttp.OkHttpModule
import com.aa.swipe.network.domains.auth.service.AuthService
import com.aa.swipe.network.domains.config.api.ConfigApi
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import com.aa.swipe.network.domains.migration.service.MigrationService
import com.aa.swipe.network.id.AppId
import com.squareup.moshi.Moshi
import geography.GeographyInterceptor
import network.NetworkClient
import remote.ClientConfigurationApi
import retrofit2.Retrofit
import services.LazyServiceProvider
import services.ServiceProvider
import trustmanager.DefaultTrustManager

/**
 * The singleton component's objects (see [YuzuApplicationComponents.SingletonC]): each is created once, on
 * first use, through the provider (*Factory / module) of the part that owns it. Also lists the view models
 * that Hilt's view-model factory creates ([putViewModelProviders]) and injects activities ([injectActivity])
 * and the application ([injectApplication]). A part adds its singletons and view models here.
 */
class AppSingletons(val application: Application) {

    val dispatcherProvider: DispatcherProvider by lazy { ScopeManagerFactory.provideScopeManager() }

    private val databaseModule = DatabaseModule()

    val swipeDatabase: SwipeDatabase by lazy {
        val encryptionFactory = databaseModule.provideEncryptionFactory(
            application,
            EncryptionKeyStore(application),
            Optional.of(DatabaseFactoryProvider.provideDatabaseFactory(application)),
        )
        SwipeDatabaseFactory.provideSwipeDatabase(application, databaseModule.provideDatabaseKeyProvider(encryptionFactory))
    }

    val settingsManager: SettingsManager by lazy {
        SettingsManagerFactory.provideSettingsManager(SettingsDaoFactory.provideSettingsDao(swipeDatabase), dispatcherProvider)
    }

    val userIdProvider: UserIdProvider by lazy {
        UserIdFactory.provideUserId(UserSettingsDaoFactory.provideUserSettingsDao(swipeDatabase), settingsManager, dispatcherProvider)
    }

    val userSettingsManager: UserSettingsManager by lazy {
        UserSettingsManagerFactory.provideUserSettingsManager(
            UserSettingsDaoFactory.provideUserSettingsDao(swipeDatabase),
            userIdProvider,
            dispatcherProvider,
        )
    }

    val tokenManager: TokenManager by lazy {
        SettingsRepositoryFactory.provideSettingsRepository(userSettingsManager, settingsManager, dispatcherProvider)
    }

    // Network: Moshi, the OkHttp/Retrofit client on NetworkConfig's base URL (a setting: system property
    // swipe.backend.url), and the service wrappers, looked up by class in networkClient.services.
    val moshi: Moshi by lazy { MoshiModule.provideMoshi() }

    val networkConfigHolder: NetworkConfigHolder by lazy { NetworkConfigHolder().apply { setNetworkConfig(NetworkConfig()) } }

    val appId: AppId by lazy {
        IdentifierModule.createDeviceIdentifier(
            application, dispatcherProvider, IdentifierModule.createAdIdFetcher(), IdentifierModule.createDeviceIdFetcher(),
        )
    }

    private val networkLogger = object : app.logging.Logger {
        override fun log(tag: CharSequence, message: CharSequence) = logging.Logger.log(tag, message)
        override fun logError(tag: CharSequence, error: Throwable, message: CharSequence) = logging.Logger.logError(tag, error, message)
    }

    private val httpDispatcher by lazy { OkHttpModule.provideClientSettings() }

    /** Location headers join here once the location part provides its interceptor. */
    var geographyInterceptor: GeographyInterceptor = object : GeographyInterceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain) = chain.proceed(chain.request())
    }

    val retrofit: Retrofit by lazy {
        val networkConfig = networkConfigHolder.getNetworkConfig()
        app.network.client.NetworkModule.provideApiRetrofit(
            networkConfig = networkConfig,
            apiKeyInterceptor = OkHttpModule.provideAuthInterceptor(tokenManager, networkConfig, appId),
            httpLoggingInterceptor = OkHttpModule.provideLoggerInterceptor(networkLogger),
            geographyInterceptor = geographyInterceptor,
            dispatcher = httpDispatcher,
            connectionPool = OkHttpModule.provideClientConfig(),
            moshiConverterFactory = MoshiModule.provideMoshiConverterFactory(moshi),
            authenticator = app.network.client.NetworkModule.provideAuthenticator(
                { networkClient.services.value[AuthService::class.java] as AuthService },
                tokenManager,
                userIdProvider,
                networkConfigHolder,
            ),
            trustManager = DefaultTrustManager(),
            logger = networkLogger,
        )
    }

    /** The service providers; a part adds its own (LazyServiceProvider(retrofit, XApi) { XService(it, moshi) }). */
    val serviceProviders: MutableSet<ServiceProvider<*>> by lazy {
        mutableSetOf(
            LazyServiceProvider({ retrofit }, AuthApi::class.java) { AuthService(it, moshi) },
            AbTestServiceModule.provideAbTestServiceFactory({ moshi }, { retrofit }),
            LazyServiceProvider({ retrofit }, ClientConfigurationApi::class.java) { ClientConfigurationService(it, moshi) },
            LazyServiceProvider({ retrofit }, MigrationApi::class.java) { MigrationService(it, moshi) },
            LazyServiceProvider({ retrofit }, ratecardapi.RateCardApi::class.java) { com.aa.swipe.network.domains.ratecard.service.RateCardService(it, moshi) },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.billing.service.BillingApi::class.java) {
                com.aa.swipe.network.domains.billing.service.BillingService(it, moshi)
            },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.photos.service.PhotoApi::class.java) {
                com.aa.swipe.network.domains.photos.service.PhotoService(it, moshi)
            },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.streaks.service.StreaksApi::class.java) {
                com.aa.swipe.network.domains.streaks.service.StreaksService(it, moshi)
            },
        )
    }

    val networkClient: NetworkClient by lazy {
        network.client.NetworkModule.createNetworkClient(serviceProviders, networkConfigHolder, httpDispatcher)
    }

    val configApi: ConfigApi by lazy { retrofit.create(ConfigApi::class.java) }

    val abTestStore: app.abtest.ABTestStore by lazy { app.abtest.ABTestStore(userIdProvider) }

    val abTestRepository: com.aa.swipe.main.abtest.repo.AbTestRepository by lazy {
        com.aa.swipe.main.abtest.repo.AbTestRepository(networkClient)
    }

    val streaksRepository: app.streaks.StreaksRepository by lazy {
        app.streaks.StreaksRepository(networkClient.services.value[com.aa.swipe.network.domains.streaks.service.StreaksService::class.java] as com.aa.swipe.network.domains.streaks.service.StreaksService)
    }

    val migrationRepository: migration.MigrationRepository by lazy {
        migration.MigrationRepository(networkClient.services.value[MigrationService::class.java] as MigrationService)
    }

    val userPreferenceStore: UserPreferenceStore by lazy { UserPreferenceStore(application, userIdProvider) }

    val appConfiguration: AppConfiguration by lazy { AppConfiguration() }

    private val analyticsDatabase: AnalyticsDatabase by lazy {
        Room.databaseBuilder(application, AnalyticsDatabase::class.java, "analytics_database").build()
    }

    val analyticsConfigRepository: AnalyticsConfigRepository by lazy {
        AnalyticsModule.provideAnalyticsConfigRepository(application, appConfiguration)
    }

    val eventDataRepository: EventDataRepository by lazy {
        EventDataRepository(analyticsDatabase.analyticsEventDao(), analyticsConfigRepository, dispatcherProvider)
    }

    /** Hands analytics events to their trackers (AnalyticsModule); workers send what the trackers store. */
    val eventTrackingManager: AnalyticsEventDispatcher by lazy {
        val workManager = WorkManager.getInstance(application)
        val sendEvents = AnalyticsWorkerScheduler(workManager, eventDataRepository)
        val backup = BackupAnalyticsWorkerScheduler(
            workManager,
            Duration.ofMinutes(15),
            Duration.ofMillis(WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS),
            eventDataRepository,
        )
        AnalyticsEventDispatcher(
            setOf(
                AnalyticsModule.createLocalAnalyticsTracker(analyticsConfigRepository, dispatcherProvider, eventDataRepository, sendEvents),
                AnalyticsModule.provideAnalyticsTracker(
                    AnalyticsModule.createAppsFlyerTracker(
                        application, analyticsConfigRepository, dispatcherProvider, eventDataRepository, sendEvents, userIdProvider,
                    ),
                ),
            ),
            eventDataRepository,
            sendEvents,
            backup,
        )
    }

    val appConfigLoader: com.aa.swipe.main.config.domain.AppConfigLoader by lazy {
        com.aa.swipe.main.config.domain.AppConfigLoader(javax.inject.Provider { configApi }, moshi, appConfiguration)
    }

    val sessionManager: com.aa.swipe.session.manager.SessionManager by lazy {
        com.aa.swipe.session.manager.SessionManager(
            userPreferenceStore,
            userIdProvider,
            tokenManager,
            dispatcherProvider,
            javax.inject.Provider {
                com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings(javax.inject.Provider { configApi }, swipeDatabase.swiperDao, settingsManager)
            },
            javax.inject.Provider { appConfigLoader },
            javax.inject.Provider { appConfigLoader },
            eventTrackingManager,
        )
    }

    // Sign-in and onboarding (helper O).
    val authRepository: app.auth.network.AuthRepository by lazy {
        app.auth.network.AuthRepository(networkClient.services.value[AuthService::class.java] as AuthService)
    }

    val anonymousTokenProvider: com.aa.swipe.auth.sms.domain.AnonymousTokenProvider by lazy {
        auth.sms.di.AuthSmsModule().provideSmsAuthUseCase(authRepository, networkConfigHolder.getNetworkConfig(), sessionManager)
    }

    val onboardingService: com.aa.swipe.network.domains.onboarding.service.OnboardingService by lazy {
        com.aa.swipe.network.domains.onboarding.service.OnboardingService(
            javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.onboarding.service.OnboardingApi::class.java) },
            moshi,
        )
    }

    val onboardingRepository: app.onboarding.OnboardingRepository by lazy {
        app.onboarding.OnboardingRepository(onboardingService, networkConfigHolder.getNetworkConfig())
    }

    val emailVerificationRepository: emailverification.EmailVerificationRepository by lazy {
        emailverification.EmailVerificationRepository(
            com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService(
                javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.emailVerification.api.EmailVerificationApi::class.java) },
                moshi,
            ),
        )
    }

    val registerUserUseCase: com.aa.swipe.registeruser.usecase.RegisterUserUseCase by lazy {
        com.aa.swipe.registeruser.usecase.RegisterUserUseCase(userPreferenceStore, onboardingRepository, sessionManager, appConfiguration)
    }

    val billingRepository: com.aa.swipe.billing.repository.BillingRepository by lazy {
        com.aa.swipe.billing.repository.BillingRepository(
            networkClient.services.value[com.aa.swipe.network.domains.billing.service.BillingService::class.java]
                as com.aa.swipe.network.domains.billing.service.BillingService,
        )
    }

    /** Play Billing; under Robolectric it reaches no store, so every purchase ends unpaid. */
    val billingClient: com.aa.swipe.billing.client.BillingClient by lazy {
        com.aa.swipe.billing.client.GooglePlayBilling(application, userIdProvider, billingRepository, dispatcherProvider)
    }

    val currencyRepository: com.aa.swipe.billing.repository.CurrencyRepository by lazy {
        com.aa.swipe.billing.repository.CurrencyRepository(dispatcherProvider, javax.inject.Provider { userSettingsManager }, javax.inject.Provider { billingClient })
    }

    private val viewModelProviders: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> by lazy {
        mapOf(
            com.aa.swipe.splash.vm.SplashViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.splash.vm.SplashViewModel(sessionManager, userIdProvider, appConfigLoader)
            },
            com.aa.swipe.auth.viewmodel.SignInViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.auth.viewmodel.SignInViewModel(appConfiguration, dispatcherProvider, anonymousTokenProvider, appConfigLoader, appConfigLoader)
            },
            com.aa.swipe.auth.sms.vm.SmsAuthViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.auth.sms.vm.SmsAuthViewModel(userPreferenceStore, authRepository, sessionManager, anonymousTokenProvider, registerUserUseCase)
            },
            com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel(userPreferenceStore, authRepository, sessionManager, dispatcherProvider)
            },
            com.aa.swipe.capturename.viewmodel.CaptureNameViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturename.viewmodel.CaptureNameViewModel(onboardingRepository, application.resources, registerUserUseCase)
            },
            viewmodel.WelcomeViewModel::class.java to { _: SavedStateHandle -> viewmodel.WelcomeViewModel(userPreferenceStore) },
            com.aa.swipe.captureemailverification.viewmodel.CaptureEmailVerificationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureemailverification.viewmodel.CaptureEmailVerificationViewModel(
                    emailVerificationRepository,
                    authRepository,
                    userPreferenceStore,
                )
            },
            com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel(
                    com.aa.swipe.onboarding.survey.repo.SurveyRepository(onboardingService),
                    eventTrackingManager,
                )
            },
            com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel()
            },
            com.aa.swipe.billing.manage.vm.ManageBillingViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.billing.manage.vm.ManageBillingViewModel(billingRepository)
            },
            app.streaks.interstitial.StreaksInterstitialViewModel::class.java to { _: SavedStateHandle ->
                app.streaks.interstitial.StreaksInterstitialViewModel(userPreferenceStore, eventTrackingManager)
            },
            com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerViewModel()
            },
        )
    }

    fun viewModelKeys(): Map<Class<*>, Boolean> = viewModelProviders.keys.associateWith { true }

    fun putViewModelProviders(map: MutableMap<Class<*>, javax.inject.Provider<ViewModel>>, handle: SavedStateHandle) {
        viewModelProviders.forEach { (type, create) -> map[type] = javax.inject.Provider { create(handle) } }
    }

    fun injectActivity(activity: MviActivity) {
    }

    /** The chat SDK facade and its connection state handler (the application resets it at start). */
    val uiKitFacade: uikit.facade.UIKitFacade by lazy { uikit.facade.UIKitFacadeImpl() }
    val chatConnection: app.chat.connection.ChatConnection by lazy { app.chat.connection.SendBirdConnectionManager(uiKitFacade) }

    /** The application's members (see BaseApplication and YuzuApplicationMembersInjector). */
    fun injectApplication(application: BaseApplication) {
        if (application is YuzuApplication) application.connectionStateHandler = chatConnection
    }
}
