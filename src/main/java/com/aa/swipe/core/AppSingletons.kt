/*
 * Each property is either a Kotlin lazy, built on its first read (synchronized by default) and
 * then reused, or a plain val built while AppSingletons is constructed, in declaration order. A
 * lazy block builds whatever it reads directly, so one first read can pull in a chain of other
 * objects. Arguments wrapped in javax.inject.Provider or a lambda are read only when invoked,
 * which lets pairs such as profileRepository and memberManager, or retrofit and networkClient,
 * refer to each other. Services flow from retrofit into serviceProviders and networkClient and are
 * fetched back by class. View models are built on demand from the viewModelProviders table.
 */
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
import com.aa.swipe.network.domains.migration.service.MigrationService
import com.aa.swipe.network.id.AppId
import com.squareup.moshi.Moshi
import network.NetworkClient
import retrofit2.Retrofit
import services.LazyServiceProvider
import services.ServiceProvider

/**
 * The singleton component's objects (see [YuzuApplicationComponents.SingletonC]): each is created once, on
 * first use, through the provider (*Factory / module) of the part that owns it. Also lists the view models
 * that Hilt's view-model factory creates ([putViewModelProviders]) and injects activities ([injectActivity])
 * and the application ([injectApplication]). A part adds its singletons and view models here.
 */
class AppSingletons(val application: Application) {

    /**
     * Many of the lazies below read this property, so it is built by whichever of them is read
     * first. Every holder of it then shares the same instance.
     */
    val dispatcherProvider: DispatcherProvider by lazy { ScopeManagerFactory.provideScopeManager() }

    /**
     * A plain val, created with AppSingletons. Its only uses are the encryption factory and the
     * key provider inside swipeDatabase.
     */
    private val databaseModule = DatabaseModule()

    val swipeDatabase: SwipeDatabase by lazy {
        // The database is set up in two steps. First an encryption factory is made from the key
        // store and the platform database factory. Then a key provider derived from that factory
        // is handed to SwipeDatabaseFactory with the application.
        val encryptionFactory = databaseModule.provideEncryptionFactory(
            application,
            EncryptionKeyStore(application),
            Optional.of(DatabaseFactoryProvider.provideDatabaseFactory(application)),
        )
        SwipeDatabaseFactory.provideSwipeDatabase(application, databaseModule.provideDatabaseKeyProvider(encryptionFactory))
    }

    val settingsManager: SettingsManager by lazy {
        // The settings DAO comes from swipeDatabase, so the first read of settingsManager also
        // builds the database and the dispatcher source.
        SettingsManagerFactory.provideSettingsManager(SettingsDaoFactory.provideSettingsDao(swipeDatabase), dispatcherProvider)
    }

    val userIdProvider: UserIdProvider by lazy {
        // The id provider takes the user-settings DAO and settingsManager. Its first read
        // therefore builds swipeDatabase and settingsManager if nothing has built them yet.
        UserIdFactory.provideUserId(UserSettingsDaoFactory.provideUserSettingsDao(swipeDatabase), settingsManager, dispatcherProvider)
    }

    val userSettingsManager: UserSettingsManager by lazy {
        // userIdProvider is read here, so the user-settings manager is always built after the id
        // provider it is given.
        UserSettingsManagerFactory.provideUserSettingsManager(
            UserSettingsDaoFactory.provideUserSettingsDao(swipeDatabase),
            userIdProvider,
            dispatcherProvider,
        )
    }

    val tokenManager: TokenManager by lazy {
        // The object SettingsRepositoryFactory returns from the user-level and app-level settings
        // managers is used as the TokenManager. The auth interceptor, the authenticator, the
        // pier-to-pier repository and the socket handshake all receive this one instance.
        SettingsRepositoryFactory.provideSettingsRepository(userSettingsManager, settingsManager, dispatcherProvider)
    }

    // Network: Moshi, the OkHttp/Retrofit client on NetworkConfig's base URL (a setting: system property
    // swipe.backend.url), and the service wrappers, looked up by class in networkClient.services.
    val moshi: Moshi by lazy { MoshiModule.provideMoshi(setOf(com.aa.swipe.swiper.toggle.adapter.ToggleTypeAdapter())) }

    /**
     * The holder starts with a default NetworkConfig. retrofit, rtnHttpClient,
     * anonymousTokenProvider and onboardingRepository each call getNetworkConfig() once, when they
     * are built, so a config set on the holder afterwards is not handed to them.
     * SettingsViewModel's VersionInfoProvider and the authenticator instead receive a lambda or
     * the holder itself.
     */
    val networkConfigHolder: NetworkConfigHolder by lazy { NetworkConfigHolder().apply { setNetworkConfig(NetworkConfig()) } }

    val appId: AppId by lazy {
        // Building the identifier also stores it in DeviceInfo.appId through also. Code reading
        // DeviceInfo.appId therefore sees it only after this lazy has run once, for example when
        // retrofit or the analytics dispatcher is first built.
        IdentifierModule.createDeviceIdentifier(
            application, dispatcherProvider, IdentifierModule.createAdIdFetcher(), IdentifierModule.createDeviceIdFetcher(),
        ).also { com.aa.swipe.util.DeviceInfo.appId = it }
    }

    /**
     * A plain val that adapts app.logging.Logger to the static logging.Logger. The API client, its
     * logging interceptor and the socket client all log through this one object.
     */
    private val networkLogger = object : app.logging.Logger {
        override fun log(tag: CharSequence, message: CharSequence) = logging.Logger.log(tag, message)
        override fun logError(tag: CharSequence, error: Throwable, message: CharSequence) = logging.Logger.logError(tag, error, message)
    }

    /**
     * One instance, passed as the dispatcher to both retrofit and networkClient, so the two share
     * it rather than each getting a new one.
     */
    private val httpDispatcher by lazy { OkHttpModule.provideClientSettings() }

    val retrofit: Retrofit by lazy {
        // The config is read once here and handed to the client builder, the auth interceptor and
        // the client itself. A config set on the holder later does not reach this Retrofit.
        val networkConfig = networkConfigHolder.getNetworkConfig()
        // Every argument is evaluated before the call. The geography interceptor's line therefore
        // builds locationClient and sessionManager, and with sessionManager the token manager, the
        // preference store and the analytics dispatcher. The authenticator's lambda reads
        // networkClient only when it runs.
        app.network.client.NetworkModule.provideApiRetrofit(
            networkConfig = networkConfig,
            apiKeyInterceptor = OkHttpModule.provideAuthInterceptor(tokenManager, networkConfig, appId),
            httpLoggingInterceptor = OkHttpModule.provideLoggerInterceptor(networkLogger),
            geographyInterceptor = app.location.factory.LocationRepositoryFactory.createLocationRepository(locationClient, sessionManager, moshi),
            dispatcher = httpDispatcher,
            connectionPool = OkHttpModule.provideClientConfig(),
            moshiConverterFactory = MoshiModule.provideMoshiConverterFactory(moshi),
            authenticator = app.network.client.NetworkModule.provideAuthenticator(
                { networkClient.services.value[AuthService::class.java] as AuthService },
                tokenManager,
                userIdProvider,
                networkConfigHolder,
            ),
            trustManager = network.client.NetworkModule.createTrustManager(),
            logger = networkLogger,
        )
    }

    /** The service providers; a part adds its own (LazyServiceProvider(retrofit, XApi) { XService(it, moshi) }). */
    val serviceProviders: MutableSet<ServiceProvider<*>> by lazy {
        // Most entries take { retrofit } and { moshi } as lambdas, and retrofit's authenticator
        // reaches networkClient (built from this set) only through a lambda. Retrofit, this set
        // and networkClient can therefore be built one after another, as long as those lambdas are
        // not called during the build. Every class cast out of networkClient.services below needs
        // its provider here; a class with none comes back null and the non-null cast throws.
        mutableSetOf(
            LazyServiceProvider({ retrofit }, AuthApi::class.java) { AuthService(it, moshi) },
            AbTestServiceModule.provideAbTestServiceFactory({ moshi }, { retrofit }),
            app.di.network.ServiceModule.provideService({ moshi }, { retrofit }),
            LazyServiceProvider({ retrofit }, MigrationApi::class.java) { MigrationService(it, moshi) },
            LazyServiceProvider({ retrofit }, ratecardapi.RateCardApi::class.java) { com.aa.swipe.network.domains.ratecard.service.RateCardService(it, moshi) },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.billing.service.BillingApi::class.java) {
                // BillingService is fetched by this class in billingRepository. The neighbouring
                // entries are likewise where PhotoService (photoUploadRequest, photoRepository),
                // StreaksService (streaksRepository) and PromptsService (promptsRepository) come
                // from.
                com.aa.swipe.network.domains.billing.service.BillingService(it, moshi)
            },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.photos.service.PhotoApi::class.java) {
                com.aa.swipe.network.domains.photos.service.PhotoService(it, moshi)
            },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.streaks.service.StreaksApi::class.java) {
                com.aa.swipe.network.domains.streaks.service.StreaksService(it, moshi)
            },
            LazyServiceProvider({ retrofit }, com.aa.swipe.network.domains.prompts.service.PromptsApi::class.java) {
                com.aa.swipe.network.domains.prompts.service.PromptsService(it, moshi)
            },
            app.notify.NotifyServiceModule.provideNotifyServiceFactory({ moshi }, { retrofit }),
            app.counts.CountsServiceModule.provideCountsServiceFactory({ moshi }, { retrofit }),
            app.network.di.AnalyticsModule.provideServiceFactory({ moshi }, { retrofit }),
            app.network.emailverification.EmailVerificationApiProvider.emailVerificationFactory({ moshi }, { retrofit }),
            profile.di.ProfileServiceModule.provideProfileServiceFactory({ moshi }, { retrofit }),
            profile.di.AffinityProfileServiceModule.provideAffinityProfileServiceFactory(userIdProvider, { moshi }, { retrofit }),
        )
    }

    val networkClient: NetworkClient by lazy {
        // The client is given this provider set, the config holder and the same httpDispatcher as
        // retrofit. The lazies below then index services.value by service class.
        network.client.NetworkModule.createNetworkClient(serviceProviders, networkConfigHolder, httpDispatcher)
    }

    /**
     * A single ConfigApi proxy. appConfigLoader, updateConfigurationSettings and
     * profileRepository's ConfigService all reach it through Provider { configApi }, so they share
     * it, and none of them creates it until the Provider is first called.
     */
    val configApi: ConfigApi by lazy { retrofit.create(ConfigApi::class.java) }

    /**
     * A store keyed by the user id provider. The same instance is given, together with
     * abTestRepository, to the swiper's and the location-capture screen's view models.
     */
    val abTestStore: app.abtest.ABTestStore by lazy { app.abtest.ABTestStore(userIdProvider) }

    val abTestRepository: com.aa.swipe.main.abtest.repo.AbTestRepository by lazy {
        com.aa.swipe.main.abtest.repo.AbTestRepository(networkClient)
    }

    val streaksRepository: app.streaks.StreaksRepository by lazy {
        // The streaks service is looked up by its class in networkClient and cast. It comes from
        // the StreaksApi entry in serviceProviders, which must be present for the cast to succeed.
        app.streaks.StreaksRepository(networkClient.services.value[com.aa.swipe.network.domains.streaks.service.StreaksService::class.java] as com.aa.swipe.network.domains.streaks.service.StreaksService)
    }

    /** The own profile's prompt answers (voice prompts). */
    val promptsRepository: com.aa.swipe.prompts.repo.PromptsRepository by lazy {
        // Same lookup-and-cast pattern as streaksRepository, using the PromptsApi entry in
        // serviceProviders.
        com.aa.swipe.prompts.repo.PromptsRepository(networkClient.services.value[com.aa.swipe.network.domains.prompts.service.PromptsService::class.java] as com.aa.swipe.network.domains.prompts.service.PromptsService)
    }

    val migrationRepository: migration.MigrationRepository by lazy {
        // MigrationService is fetched by class from the MigrationApi entry that serviceProviders
        // registers.
        migration.MigrationRepository(networkClient.services.value[MigrationService::class.java] as MigrationService)
    }

    /**
     * User-scoped preferences built from the application and the user id provider. Onboarding,
     * interstitial, analytics and start-up code below all share this instance.
     */
    val userPreferenceStore: UserPreferenceStore by lazy { UserPreferenceStore(application, userIdProvider) }

    /**
     * A plain configuration object created with no arguments. appConfigLoader, the analytics
     * config repository, profileRepository, memberManager and most view models receive this same
     * instance.
     */
    val appConfiguration: AppConfiguration by lazy { AppConfiguration() }

    private val analyticsDatabase: AnalyticsDatabase by lazy {
        // A Room database of its own, in the file "analytics_database", separate from
        // swipeDatabase. It is private, and eventDataRepository's DAO is the only thing taken from
        // it.
        Room.databaseBuilder(application, AnalyticsDatabase::class.java, "analytics_database").build()
    }

    val analyticsConfigRepository: AnalyticsConfigRepository by lazy {
        // The analytics config repository is built from the application and the shared
        // appConfiguration. The trackers and eventDataRepository all read this one instance.
        AnalyticsModule.provideAnalyticsConfigRepository(application, appConfiguration)
    }

    val eventDataRepository: EventDataRepository by lazy {
        // Events are stored through the analytics database's DAO. The work schedulers, every
        // tracker and the dispatcher receive this same repository.
        EventDataRepository(analyticsDatabase.analyticsEventDao(), analyticsConfigRepository, dispatcherProvider)
    }

    /**
     * One scheduler instance, shared by the AppsFlyer tracker, the local and PM API trackers, and
     * the dispatcher itself (as sendEvents).
     */
    private val analyticsWorkerScheduler by lazy { AnalyticsWorkerScheduler(WorkManager.getInstance(application), eventDataRepository) }

    val appsFlyerEventTracker: com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker by lazy {
        // Built as its own lazy so the same tracker object can go into eventTrackingManager's
        // tracker set and also directly to CaptureBirthdayViewModel and RetentionTrackerViewModel.
        AnalyticsModule.createAppsFlyerTracker(
            application, analyticsConfigRepository, dispatcherProvider, eventDataRepository, analyticsWorkerScheduler, userIdProvider,
        )
    }

    /** Hands analytics events to their trackers (AnalyticsModule); workers send what the trackers store. */
    val eventTrackingManager: AnalyticsEventDispatcher by lazy {
        // WorkManager.getInstance returns the process-wide WorkManager, so the backup scheduler
        // works with the same instance that analyticsWorkerScheduler was given.
        val workManager = WorkManager.getInstance(application)
        val sendEvents = analyticsWorkerScheduler
        // The backup scheduler receives two durations, 15 minutes and WorkManager's default
        // backoff delay of 30 seconds, plus the shared event repository.
        val backup = BackupAnalyticsWorkerScheduler(
            workManager,
            Duration.ofMinutes(15),
            Duration.ofMillis(WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS),
            eventDataRepository,
        )
        // The dispatcher gets a set of three trackers (local, AppsFlyer, PM API), the event
        // repository and both schedulers. The PM tracker's event repository fetches the analytics
        // service from networkClient only when its lambda runs, so building the dispatcher does
        // not build networkClient through that argument.
        AnalyticsEventDispatcher(
            setOf(
                AnalyticsModule.createLocalAnalyticsTracker(analyticsConfigRepository, dispatcherProvider, eventDataRepository, sendEvents),
                AnalyticsModule.provideAnalyticsTracker(appsFlyerEventTracker),
                AnalyticsModule.createPmApiTracker(analyticsConfigRepository, dispatcherProvider, eventDataRepository,
                    AnalyticsModule.provideEventRepository { app.network.di.AnalyticsModule.getAnalyticsService(networkClient) }, appId, sendEvents),
            ),
            eventDataRepository,
            sendEvents,
            backup,
        )
    }

    val appConfigLoader: com.aa.swipe.main.config.domain.AppConfigLoader by lazy {
        // Provider { configApi } defers the ConfigApi proxy until the loader first calls it.
        // sessionManager, SignInViewModel and CreateUserViewModel each pass this one loader for
        // two parameters.
        com.aa.swipe.main.config.domain.AppConfigLoader(javax.inject.Provider { configApi }, moshi, appConfiguration)
    }

    /** The layout configuration's loader (its last fetch time is kept between app starts). */
    val updateConfigurationSettings: com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings by lazy {
        com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings(javax.inject.Provider { configApi }, swipeDatabase.swiperDao, settingsManager)
    }

    val sessionManager: com.aa.swipe.session.manager.SessionManager by lazy {
        // updateConfigurationSettings and appConfigLoader are wrapped in Providers, so building
        // the session manager does not build them. The preference store, id provider, token
        // manager, dispatcher source and analytics dispatcher are built at once.
        com.aa.swipe.session.manager.SessionManager(
            userPreferenceStore,
            userIdProvider,
            tokenManager,
            dispatcherProvider,
            javax.inject.Provider { updateConfigurationSettings },
            javax.inject.Provider { appConfigLoader },
            javax.inject.Provider { appConfigLoader },
            eventTrackingManager,
        )
    }

    // Sign-in and onboarding.
    val authRepository: app.auth.network.AuthRepository by lazy {
        // AuthService is fetched from the first entry of serviceProviders. Retrofit's
        // authenticator looks up the same class, so sign-in and token refresh share one service.
        app.auth.network.AuthRepository(networkClient.services.value[AuthService::class.java] as AuthService)
    }

    val anonymousTokenProvider: com.aa.swipe.auth.sms.domain.AnonymousTokenProvider by lazy {
        // A new AuthSmsModule is made only to build this provider. The network config passed is
        // whatever the holder has when this lazy first runs.
        auth.sms.di.AuthSmsModule().provideSmsAuthUseCase(authRepository, networkConfigHolder.getNetworkConfig(), sessionManager)
    }

    val onboardingService: com.aa.swipe.network.domains.onboarding.service.OnboardingService by lazy {
        // The OnboardingApi proxy sits behind a Provider, so each get() calls retrofit.create
        // again. onboardingRepository, EmailOptInUseCase and BrandSurveyViewModel's
        // SurveyRepository share this one service.
        com.aa.swipe.network.domains.onboarding.service.OnboardingService(
            javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.onboarding.service.OnboardingApi::class.java) },
            moshi,
        )
    }

    val onboardingRepository: app.onboarding.OnboardingRepository by lazy {
        // Takes the holder's config at first read, like anonymousTokenProvider.
        app.onboarding.OnboardingRepository(onboardingService, networkConfigHolder.getNetworkConfig())
    }

    val emailVerificationRepository: emailverification.EmailVerificationRepository by lazy {
        // Uses the email verification service that EmailVerificationApiProvider registered in
        // serviceProviders, fetched from networkClient at first read.
        emailverification.EmailVerificationRepository(app.network.emailverification.EmailVerificationApiProvider.getEmailVerificationService(networkClient))
    }

    val registerUserUseCase: com.aa.swipe.registeruser.usecase.RegisterUserUseCase by lazy {
        // One registration use case, shared by the SMS, create-user, birthday, intention, email,
        // seeking, gender and name view models. Any state it keeps therefore carries across those
        // onboarding steps.
        com.aa.swipe.registeruser.usecase.RegisterUserUseCase(userPreferenceStore, onboardingRepository, sessionManager, appConfiguration)
    }

    /**
     * Declared after retrofit but usually built earlier, because retrofit's geography interceptor
     * reads it directly.
     */
    val locationClient: com.aa.swipe.location.LocationClient by lazy { com.aa.swipe.location.LocationClientImpl(application) }

    val userSettingsRepository: com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository by lazy {
        // Built on the profile service fetched from networkClient. The settings, swiper,
        // create-user and profile-visibility view models share it.
        com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository(
            profile.di.ProfileServiceModule.getProfileService(networkClient),
        )
    }

    val consentSettingsRepository: com.aa.swipe.consent.repo.ConsentSettingsRepository by lazy {
        // Each get() of the Provider calls retrofit.create for a fresh PrivacyConsentApi proxy.
        // This repository feeds the consent view models, trackingComplianceManager,
        // CreateUserStepChecker and pier-to-pier's ConsentSyncRepository.
        com.aa.swipe.consent.repo.ConsentSettingsRepository(javax.inject.Provider { retrofit.create(privacy.api.PrivacyConsentApi::class.java) })
    }

    val locationUpdateUseCase: com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase by lazy {
        // locationClient, profileRepository, sessionManager and userSettingsManager are all passed
        // as Providers. appStartupObserver or CreateUserViewModel can therefore build this use
        // case without pulling those objects in at that moment.
        profile.di.ProfileUseCaseModule.provideProfileUseCase(
            javax.inject.Provider { locationClient }, dispatcherProvider, javax.inject.Provider { profileRepository },
            javax.inject.Provider { sessionManager }, javax.inject.Provider { userSettingsManager },
        )
    }

    val registerProfileAttributesUseCase: com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase by lazy {
        // Reads profileRepository and sessionManager at once. The same instance serves the capture
        // relationship, denominations, pronouns, gender and intention steps.
        com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase(profileRepository, sessionManager)
    }

    /** The optional parts (live streaming, the connections carousel) that this app leaves out, and their defaults. */
    val dependencyProvider: DependencyProvider by lazy { DependencyProvider() }

    val trackingComplianceManager: com.aa.swipe.datacollection.TrackingComplianceManager by lazy {
        // consentSettingsRepository and sessionManager are passed as lambdas and read when the
        // collector calls them. appId and the dispatcher source are read at once.
        app.datacollection.DataCollectionModule.createDataCollector({ consentSettingsRepository }, { sessionManager }, dispatcherProvider, appId, application)
    }

    /** The fields every screen (BaseScreen) is given by its fragment component. */
    fun injectScreen(screen: BaseScreen) {
        // The only field set on a screen here is its user id provider.
        GroupMembersInjector.injectUserId(screen, userIdProvider)
    }

    /** Rate cards and the premium carousel's features (the account tab). */
    private val rateCardService get() = networkClient.services.value[com.aa.swipe.network.domains.ratecard.service.RateCardService::class.java]
        as com.aa.swipe.network.domains.ratecard.service.RateCardService

    /**
     * Plain vals created with AppSingletons. These two module objects build every rate-card object
     * below, including the interactor made for each RateCardViewModel.
     */
    private val rateCardDomainModule = app.ratecard.di.RateCardDomainModule()
    private val rateCardFacadeModule = app.ratecard.di.RateCardFacadeModule()

    val rateCardAreaIdRepository: com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository by lazy {
        // Built through a RateCardDataModule made for this call, from settingsManager and the
        // database's rate-card DAO. rateCardRepository and premiumFeaturesLoader's config
        // repository share this instance.
        app.ratecard.di.RateCardDataModule().createRateCardAreaIdRepository(application, dispatcherProvider, settingsManager, swipeDatabase.rateCardDao)
    }

    val rateCardRepository: com.aa.swipe.ratecard.repositories.RateCardRepository by lazy {
        // rateCardService is a getter, so this looks the service up in networkClient at build
        // time. memberManager and currencyRepository are built here too; currencyRepository itself
        // keeps billingClient behind a Provider.
        rateCardDomainModule.createRateCardRepository(
            rateCardService, rateCardAreaIdRepository, memberManager, dispatcherProvider,
            rateCardDomainModule.createRateCardMapper(), currencyRepository,
        )
    }

    val premiumFeaturesLoader: com.aa.swipe.account.PremiumFeaturesLoader by lazy {
        // The config repository made here uses the same service and area-id repository as
        // rateCardRepository, but it is a separate object that only this loader holds.
        com.aa.swipe.account.PremiumFeaturesLoader(
            rateCardFacadeModule.createRateCardConfigRepository(dispatcherProvider, rateCardService, appConfiguration, rateCardAreaIdRepository),
            appConfiguration, dispatcherProvider,
        )
    }

    val billingRepository: com.aa.swipe.billing.repository.BillingRepository by lazy {
        // Fetches BillingService by class and casts it. The billing client, the settings view
        // model and ManageBillingViewModel share this repository.
        com.aa.swipe.billing.repository.BillingRepository(
            networkClient.services.value[com.aa.swipe.network.domains.billing.service.BillingService::class.java]
                as com.aa.swipe.network.domains.billing.service.BillingService,
        )
    }

    /** Play Billing; under Robolectric it reaches no store, so every purchase ends unpaid. */
    val billingClient: com.aa.swipe.billing.client.BillingClient by lazy {
        // Reads billingRepository and userIdProvider eagerly. currencyRepository, PurchaseUseCase
        // and MainActivity all receive this one client.
        com.aa.swipe.billing.client.GooglePlayBilling(application, userIdProvider, billingRepository, dispatcherProvider)
    }

    val currencyRepository: com.aa.swipe.billing.repository.CurrencyRepository by lazy {
        // userSettingsManager and billingClient are deferred with Providers. As a result,
        // currencyRepository, which rateCardRepository reads eagerly, does not start the Play
        // billing client by itself.
        com.aa.swipe.billing.repository.CurrencyRepository(dispatcherProvider, javax.inject.Provider { userSettingsManager }, javax.inject.Provider { billingClient })
    }

    // Start-up: what every BaseSwipeActivity is given (see injectActivity).
    val profileRepository: com.aa.swipe.network.domains.profile.repo.ProfileRepository by lazy {
        // memberManager is passed as a Provider because memberManager's own block takes Provider {
        // profileRepository }. With both deferred, either can be read first without re-entering
        // the other's lazy block. The ConfigService here is a private instance; the profile and
        // affinity services are fetched from networkClient by class.
        profile.di.ProfileRepoModule.provideProfileRepo(
            javax.inject.Provider { memberManager },
            dispatcherProvider,
            com.aa.swipe.network.domains.config.service.ConfigService(javax.inject.Provider { configApi }, moshi),
            appConfiguration,
            profile.di.AffinityProfileServiceModule.getAffinityProfileService(networkClient),
            profile.di.ProfileServiceModule.getProfileService(networkClient),
            dependencyProvider.createScreenDataSource(),
        )
    }

    val memberManager: com.aa.swipe.main.MemberManager by lazy {
        // profileRepository goes in as a Provider (see profileRepository). userSettingsManager,
        // the analytics dispatcher, appConfiguration and the preference store are built here if
        // needed.
        com.aa.swipe.main.MemberManager(
            javax.inject.Provider { profileRepository }, dispatcherProvider, userSettingsManager, eventTrackingManager,
            appConfiguration, userPreferenceStore,
        )
    }

    val notificationClient: com.aa.swipe.notify.NotificationClient by lazy {
        // The system NotificationManager is taken from getSystemService and cast. Every push
        // handler and CreateUserViewModel share the client.
        com.aa.swipe.notify.NotificationClientFactory.createClient(
            application, dispatcherProvider, application.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager,
        )
    }

    /** Real-time notifications: one web socket to the RTN service (NetworkConfig's RTN URL) as the signed-in member. */
    val rtnManager: com.aa.swipe.rtn.RtnManager by lazy {
        // rtnHttpClient is passed as a lambda, so the socket client is built only when the event
        // service first calls it.
        val events = com.aa.swipe.rtn.RtnEventServiceFactory.createEventService({ rtnHttpClient }, dispatcherProvider, eventTrackingManager, moshi)
        // The event service is registered only under ToastSource.Default. countsProvider goes in
        // as a lambda, while sessionManager and moshi are read at once.
        com.aa.swipe.rtn.RtnServiceProviderFactory.createService(
            application, dispatcherProvider, sessionManager, mapOf(com.aa.swipe.rtn.ToastSource.Default to events), { countsProvider }, moshi,
        )
    }

    /** The socket's client, built at the first connection (the network settings are read then). */
    private val rtnHttpClient: okhttp3.OkHttpClient by lazy {
        val networkConfig = networkConfigHolder.getNetworkConfig()
        // The handshake is built from the token manager, the user id provider, appId and the
        // network config read just above.
        val handshake = com.aa.swipe.rtn.RtnWebSocketServiceFactory.createWebSocketService(tokenManager, userIdProvider, appId, networkConfig)
        // A separate client from retrofit's, with its own client config, trust manager and logging
        // interceptor, plus the handshake. The network logger is shared with retrofit.
        com.aa.swipe.rtn.RtnHttpClientFactory.createHttpClient(
            OkHttpModule.provideClientConfig(), networkConfig, network.client.NetworkModule.createTrustManager(), handshake,
            OkHttpModule.provideLoggerInterceptor(networkLogger), networkLogger,
        )
    }

    // Browse and match: the image loader, notes, the report dialog's reasons.
    val imageLoader: com.aa.swipe.image.BaseImageLoader by lazy { com.aa.swipe.image.CoilImageLoader(application) }

    val connectionNotesHelper: app.notes.ConnectionNotesHelper by lazy {
        // A new AppBehaviorProvider builds the helper. The ConfigManager singleton is read when
        // this lazy first runs.
        app.di.provider.AppBehaviorProvider().provideMemberBehavior(appConfiguration, com.aa.swipe.core.configuration.ConfigManager.getInstance(), memberManager)
    }

    val surveyInterstitialRepository: com.aa.swipe.interstitial.repository.SurveyInterstitialRepository by lazy {
        // The analytics repo's lambda fetches the analytics service from networkClient only when
        // it is called.
        com.aa.swipe.interstitial.repository.SurveyInterstitialRepository(
            com.aa.swipe.analytics.repo.AnalyticsEventRepo { app.network.di.AnalyticsModule.getAnalyticsService(networkClient) },
        )
    }

    val notesSpotlightState: notes.spotlight.NotesSpotlightState by lazy {
        // A single spotlight state shared by the nav updater, the connections, spotlight, notes
        // rate-card and swiper view models, and the notes intro's SpotlightConfigRepository.
        notes.spotlight.NotesSpotlightState(userPreferenceStore, appConfiguration, memberManager)
    }

    val reportDataSourceFactory: com.aa.swipe.user.injection.ReportDataSourceFactory by lazy {
        // Both sources are Providers. The communities report repository is built only when first
        // asked for, and each get() of the second makes a new ReportDataRepository.
        com.aa.swipe.nav.NavModule.createReportUserRepository(
            javax.inject.Provider { communitiesReportUserRepository },
            javax.inject.Provider { com.aa.swipe.user.injection.ReportDataRepository() },
        )
    }

    val interactionsRepository: com.aa.swipe.network.domains.interactions.repo.InteractionsRepository by lazy {
        // The repository owns its own Match and Affinity interactions services. These are distinct
        // from matchInteractionsService and from the Affinity service built for pushHandlers, and
        // each service's Provider calls retrofit.create on every get().
        com.aa.swipe.network.domains.interactions.repo.InteractionsRepository(
            dispatcherProvider, memberManager,
            com.aa.swipe.network.domains.interactions.service.MatchInteractionsService(
                javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.interactions.service.MatchInteractionsApi::class.java) }, moshi,
            ),
            com.aa.swipe.network.domains.interactions.service.AffinityInteractionsService(
                javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.interactions.service.AffinityInteractionsApi::class.java) }, moshi,
            ),
            eventTrackingManager,
            com.aa.swipe.network.moshi.UTCDateAdapter(networkLogger),
        )
    }

    /** The bottom bar's configuration (its options follow the remote configuration and the communities state). */
    /** The nav bar's badge counts (GET /api/counts), loaded on refresh(). */
    val countsProvider: com.aa.swipe.network.domains.counts.provider.CountsProvider by lazy {
        // The counts service is fetched from networkClient by class at first read. The nav bar
        // view model, the push handlers, the swly filters, the RTN service and MainActivity share
        // this provider.
        app.counts.CountsProviderModule.provideCountsProvider(app.counts.CountsServiceModule.getCountsService(networkClient), dispatcherProvider)
    }

    val navConfigProvider: com.aa.swipe.nav.config.NavConfigProvider by lazy {
        // Reads communitiesConfigRepository eagerly, so building the nav config also builds the
        // communities settings and terms repositories.
        com.aa.swipe.nav.NavModule.createNavConfig(communitiesConfigRepository, dispatcherProvider, appConfiguration)
    }

    /**
     * Rebuilds the nav menu when an updater finds it out of date (NavUpdatersModule's set): the default and spotlight
     * updaters and the communities check (CommunitiesModule2.provideNavUpdater).
     */
    val navMenuOptionUpdateDispatcher: com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher by lazy {
        val navUpdaters = app.nav.di.NavUpdatersModule()
        // The updater set holds three entries: the default option updater, the notes spotlight
        // updater, and the communities updater built from communitiesModule2 and the communities
        // settings.
        navUpdaters.createNavMenuUpdater(
            navConfigProvider, setOf(navUpdaters.createNavMenuOptionUpdate(), navUpdaters.createNotesSpotlightUpdater(navConfigProvider, notesSpotlightState),
            app.communities.di.NavUpdaterFactory.provideNavUpdater(communitiesModule2, navConfigProvider, communitiesConfigRepository)),
            appConfigLoader, dispatcherProvider, appConfiguration,
        )
    }

    val offensivePhrasesManager: com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager by lazy {
        // One manager for the app. ConversationViewModel and every BaseSwipeActivity (through
        // swipeActivityInjector) get this instance, so they share the phrases it loads.
        com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager(dispatcherProvider, interactionsRepository)
    }

    /** Read receipts / their banner on the conversation screen. */
    val readReceiptVisibilityCheckFacade: com.aa.swipe.conversation.domain.ReadReceiptVisibilityCheckFacade by lazy {
        // The dismissed flag is kept in the private "conversation" preferences file, so a
        // dismissal outlives the process. ConversationViewModel and the ConversationPageLoader
        // made with it receive this same facade.
        com.aa.swipe.conversation.domain.ReadReceiptVisibilityCheckFacade(
            memberManager, application.getSharedPreferences("conversation", android.content.Context.MODE_PRIVATE),
        )
    }

    // Premium: boost selection.
    val boostModule = app.boost.di.BoostModule()

    val boostRepository: com.aa.swipe.boost.repo.BoostRepository by lazy {
        // A plain BoostModule created with AppSingletons. This repository is shared by the boost
        // controller and starter built for each BoostSelectionViewModel.
        boostModule.provideBoostRepository(dispatcherProvider, settingsManager)
    }

    // Push: the push handlers FirebasePushListener hands each push to.
    val fcmPrefs: com.aa.swipe.firebase.fcm.FcmPrefs by lazy { com.aa.swipe.firebase.fcm.FcmPrefs(application, userIdProvider) }

    /** The match interactions the message-notification dismiss service is given. */
    val matchInteractionsService: com.aa.swipe.network.domains.interactions.service.MatchInteractionsService by lazy {
        // A separate instance from the one inside interactionsRepository, built on the same
        // MatchInteractionsApi through its own Provider.
        com.aa.swipe.network.domains.interactions.service.MatchInteractionsService(
            javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.interactions.service.MatchInteractionsApi::class.java) }, moshi,
        )
    }

    val pushProfileService: com.aa.swipe.network.domains.profile.service.ProfileService by lazy {
        // One lookup of the profile service in networkClient, reused by every push handler below.
        profile.di.ProfileServiceModule.getProfileService(networkClient)
    }

    /** The communities pushes, each shown by the handler the communities module builds for it. */
    private val communitiesPushHandlers: Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler> by lazy {
        // m and profileService are read once, so all six communities handlers get the same module
        // and profile service.
        val m = communitiesModule
        val profileService = pushProfileService
        mapOf(
            com.aa.swipe.push.PushType.COMMUNITIES_DIRECT_REPLIES to app.communities.di.PushHandlerFactory.providePushHandler(m, notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.COMMUNITIES_REACTIONS to app.communities.di.ProfilePushFactory.provideProfilePush(m, notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.COMMUNITIES_MENTIONS to app.communities.di.PushNotifierFactory.providePushNotifier(m, notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.COMMUNITIES_SPACE_ANNOUNCEMENTS to app.communities.di.CountsPushFactory.provideCountsPush(m, notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.COMMUNITIES_SPACE to app.communities.di.PushManagerFactory.providePushManager(m, notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.COMMUNITIES_SURGE to app.communities.di.PushSyncFactory.providePushSync(m, notificationClient, countsProvider, profileService),
        )
    }

    /** The screens a deep-link push opens, by the push's deep link action. */
    val pushScreenTypes: Map<String, com.aa.swipe.nav.option.NavOption> by lazy {
        app.push.config.NavOptionProvider().run {
            // Keys are deep link action strings. A NavOptionProvider is made only to build this
            // map, and every handler below that takes screens gets this same map.
            mapOf("home" to homeOption(), "search" to searchOption(), "chat" to chatOption(), "profile" to profileOption(), "settings" to settingsOption())
        }
    }

    /** One handler per push kind, as PushFactory builds them (and the communities module its own); a push of no registered kind (DEFAULT) shows as an external-URL push. */
    val pushHandlers: Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler> by lazy {
        // One PushFactory and one broadcast handler built with moshi; every handler below that
        // takes a broadcaster shares it.
        val factory = app.push.config.PushFactory()
        val broadcaster = factory.createBroadcastHandler(moshi)
        val profileService = pushProfileService
        val screens = pushScreenTypes
        // DEFAULT and EXTERNAL_URL both map to this single handler object.
        val externalUrl = factory.createExternalUrl(notificationClient, countsProvider, profileService, broadcaster)
        // A separate AffinityInteractionsService for the message push, not the one inside
        // interactionsRepository.
        val interactions = com.aa.swipe.network.domains.interactions.service.AffinityInteractionsService(
            javax.inject.Provider { retrofit.create(com.aa.swipe.network.domains.interactions.service.AffinityInteractionsApi::class.java) }, moshi,
        )
        // Map plus adds the communities handlers after the core ones; for a key in both, the
        // communities handler would win. ELITE_LIKE and REAL_TIME_SUPER_LIKE are the only core
        // handlers built without the broadcaster.
        mapOf(
            com.aa.swipe.push.PushType.DEFAULT to externalUrl,
            com.aa.swipe.push.PushType.EXTERNAL_URL to externalUrl,
            com.aa.swipe.push.PushType.MESSAGE to factory.createMessage(notificationClient, interactions, dispatcherProvider, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.COMMUNITIES_HOME to factory.createCommunitiesHome(screens, notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.CONNECTIONS to factory.createConnections(screens, notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.PROFILE to factory.createProfile(screens, notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.SWIPER to factory.createSwiper(screens, notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.SWLY to factory.createSwly(screens, notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.ELITE_LIKE to factory.createEliteLike(notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.REAL_TIME_SUPER_LIKE to factory.createRealTimeSuperLike(notificationClient, countsProvider, profileService),
            com.aa.swipe.push.PushType.MUTUAL_MATCH_CONNECTION to factory.createMutualMatchConnection(notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION to factory.createMutualMatchSuperLikeConnection(notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.RATE_CARD to factory.createRateCard(notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.RETENTION to factory.createRetention(notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.SAFETY_TIPS_LOCAL to factory.createSafetyTipsLocal(notificationClient, countsProvider, profileService, broadcaster),
            com.aa.swipe.push.PushType.SAFETY_TIPS_REMOTE to factory.createSafetyTipsRemote(notificationClient, countsProvider, profileService, broadcaster),
        ) + communitiesPushHandlers
    }
    // Premium: the rate card's purchase and reward-ad paths.
    val purchaseUseCase: com.aa.swipe.billing.usecase.PurchaseUseCase by lazy {
        // One purchase use case, shared by the rate card, SWLY interstitial and notes rate-card
        // view models.
        com.aa.swipe.billing.usecase.PurchaseUseCase(billingClient, eventTrackingManager, memberManager)
    }

    val rateCardRewardAdManager: com.aa.swipe.ratecard.domain.RateCardRewardAdManager by lazy {
        // The four reward-ad use cases are built here from rateCardDomainModule. RateCardViewModel
        // gets this manager twice: inside its interactor and directly.
        rateCardFacadeModule.createRateCardRewardAdManager(
            eventTrackingManager,
            rateCardDomainModule.createLoadRewardAdUseCase(application, dispatcherProvider),
            rateCardDomainModule.createPrepareRewardAdToStartUseCase(dispatcherProvider, profileRepository, appId, userIdProvider, application.packageName),
            rateCardDomainModule.createRewardAdFinishedUseCase(dispatcherProvider, userSettingsManager, memberManager),
            rateCardDomainModule.createGetRewardAdEligibilityUseCase(dispatcherProvider, userSettingsManager, profileRepository, memberManager),
        )
    }

    /** The user's push and email notification settings (settings pages). */
    val notificationDataSource: app.data.notify.NotificationDataSource by lazy {
        // Built on the notify service fetched from networkClient. The notification settings view
        // models and FcmRegistrationViewModel share it.
        app.data.notify.NotificationDataSource(app.notify.NotifyServiceModule.getNotifyService(networkClient))
    }

    private val viewModelProviders: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> by lazy {
        // Each entry maps a view-model class to a factory taking a SavedStateHandle. Building the
        // map builds none of the dependencies, because the lambdas read the lazies only when a
        // view model is created. Each call makes a new view model with new helpers
        // (EventTrackingManager wrappers, ConversationPageLoader, SaveConsentUseCase and similar),
        // while the lazies they read stay shared.
        mapOf(
            com.aa.swipe.settings.notifications.push.PushNotificationSettingsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.settings.notifications.push.PushNotificationSettingsViewModel(notificationDataSource)
            },
            com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel(notificationDataSource, profileRepository)
            },
            com.aa.swipe.settings.notifications.NotificationToggleViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.settings.notifications.NotificationToggleViewModel(notificationDataSource)
            },
            com.aa.swipe.settings2.vm.SettingsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.settings2.vm.SettingsViewModel(
                    app.version.VersionInfoProvider { networkConfigHolder.getNetworkConfig() }, dispatcherProvider, profileRepository,
                    userSettingsManager, userSettingsRepository, billingRepository, appConfigLoader, dependencyProvider.settingsProvider, appConfiguration,
                    userIdProvider, userPreferenceStore, memberManager, advancedFiltersAvailable,
                )
            },
            com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel(
                    profileRepository, userIdProvider, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), dispatcherProvider,
                )
            },
            com.aa.swipe.settings.DeveloperSettingsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.settings.DeveloperSettingsViewModel(adsInitializer, profileRepository, dispatcherProvider)
            },
            profileattributes.ProfileAttributesViewModel::class.java to { _: SavedStateHandle ->
                profileattributes.ProfileAttributesViewModel(userPreferenceStore, eventTrackingManager)
            },
            com.aa.swipe.ratecard.ui.RateCardViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.ratecard.ui.RateCardViewModel(
                    rateCardFacadeModule.createRateCardInteractor(
                        application, rateCardRepository, dispatcherProvider, rateCardRewardAdManager, memberManager, currencyRepository,
                    ),
                    purchaseUseCase,
                    rateCardRewardAdManager,
                    com.aa.swipe.location.LocationCheck(locationClient),
                    eventTrackingManager,
                    memberManager,
                )
            },
            com.aa.swipe.boost.ui.selection.BoostSelectionViewModel::class.java to { _: SavedStateHandle ->
                val domain = app.boost.di.BoostDomainFactory()
                // A BoostDomainFactory is made per view model, so the notifier, controller and
                // starter are new each time. boostRepository is the shared lazy.
                com.aa.swipe.boost.ui.selection.BoostSelectionViewModel(
                    domain.createBoostNotifier(application, dispatcherProvider, memberManager),
                    domain.createBoostController(dispatcherProvider, memberManager, boostRepository),
                    domain.createBoostStarter(dispatcherProvider, boostModule.provideBoostScheduler(application), boostRepository),
                    memberManager,
                    eventTrackingManager,
                )
            },
            com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel(userPreferenceStore)
            },
            com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel(
                    com.aa.swipe.spotlight.repository.SpotlightConfigRepository(notesSpotlightState),
                    com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), userIdProvider,
                )
            },
            com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel(interactionsRepository, appConfiguration, eventTrackingManager, memberManager)
            },
            com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel(eventTrackingManager)
            },
            com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel(eventTrackingManager, purchaseUseCase, swlyAlcRepository)
            },
            app.fennolia.FennoLiaViewModel::class.java to { _: SavedStateHandle ->
                app.fennolia.FennoLiaViewModel(userPreferenceStore, eventTrackingManager, userIdProvider)
            },
            com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel(application.resources, interactionsRepository, eventTrackingManager)
            },
            com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel(appConfiguration, eventTrackingManager, userPreferenceStore, swipeCountManager, memberManager)
            },
            app.renmevio.popup.SwlyPopupViewModel::class.java to { _: SavedStateHandle ->
                app.renmevio.popup.SwlyPopupViewModel(eventTrackingManager, memberManager, userIdProvider)
            },
            com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel(notesSpotlightState, purchaseUseCase, rateCardRepository, appConfiguration)
            },
            com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel(
                    appConfiguration, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), countsProvider, interactionsRepository, memberManager,
                )
            },
            // Conversations.
            com.aa.swipe.conversation.viewmodel.ConversationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.conversation.viewmodel.ConversationViewModel(
                    interactionsRepository, profileRepository, offensivePhrasesManager, appConfiguration, readReceiptVisibilityCheckFacade,
                    com.aa.swipe.conversation.domain.ConversationPageLoader(interactionsRepository, readReceiptVisibilityCheckFacade, dispatcherProvider),
                )
            },
            // Connections screen.
            com.aa.swipe.connections.viewmodel.ConnectionsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.connections.viewmodel.ConnectionsViewModel(
                    application.resources, interactionsRepository, dispatcherProvider, memberManager, countsProvider, notesSpotlightState,
                    appConfiguration, com.aa.swipe.core.configuration.ConfigManager.getInstance(), eventTrackingManager,
                )
            },
            com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel(interactionsRepository)
            },
            com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel(eventTrackingManager)
            },
            // Communities.
            com.aa.swipe.communities.ui.container.CommunitiesContainerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.communities.ui.container.CommunitiesContainerViewModel(communitiesJoin, communitiesConfigRepository, appConfigLoader)
            },
            com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel(communitiesTosRepository, userIdProvider, eventTrackingManager)
            },
            com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel(communitiesNotificationRepository, communitiesNotificationRecorder)
            },
            com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel(communitiesReportUserRepository)
            },
            com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel::class.java to { _: SavedStateHandle ->
                val spaces = app.communities.di.GroupSpaceListUseCaseFactory.provideGetGroupSpaceUseCase(
                    communitiesModule2, communitiesSpaces, communitiesCounters, dispatcherProvider,
                )
                // spaces is built once and passed both directly and into the group-space use case,
                // so the two use the same list use case.
                com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel(
                    application, spaces, app.communities.di.GroupSpaceUseCaseFactory.provideGroupSpaceUseCase(communitiesModule2, spaces, communitiesSpaces, dispatcherProvider),
                    java.text.NumberFormat.getInstance(),
                )
            },
            com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel::class.java to { handle: SavedStateHandle ->
                com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel(handle, application, communitiesReportMessageRepository)
            },
            com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel(
                    eventTrackingManager, communitiesNotificationRecorder, communitiesHomeFeed, communitiesChannelHandler, uiKitFacade,
                    communitiesNotificationRepository, userIdProvider, communitiesCacheClearer,
                )
            },
            com.aa.swipe.communities.ui.space.GroupSpaceViewModel::class.java to { _: SavedStateHandle ->
                val m = communitiesModule2
                // photos is built once per view model and given both to the view model and to the
                // photos use case.
                val photos = app.communities.di.ContextRepositoryFactory.provideContextRepository(m, application, dispatcherProvider)
                // spaces, like photos, goes both to the view model and into the group-space use
                // case.
                val spaces = app.communities.di.GroupSpaceListUseCaseFactory.provideGetGroupSpaceUseCase(m, communitiesSpaces, communitiesCounters, dispatcherProvider)
                // uiKitFacade, communitiesChannelHandler and the repositories passed here are the
                // shared lazies. Only photos, spaces and the use cases are new per view model.
                com.aa.swipe.communities.ui.space.GroupSpaceViewModel(
                    communitiesConfigRepository, communitiesReportMessageRepository, photos, communitiesEmojiRepository, communitiesUserRepository,
                    spaces, app.communities.di.GroupSpaceUseCaseFactory.provideGroupSpaceUseCase(m, spaces, communitiesSpaces, dispatcherProvider),
                    app.communities.di.RouteUseCaseFactory.provideRouteUseCase(
                        m, dispatcherProvider, app.communities.di.RouteRepositoryFactory.provideRouteRepository(m, communitiesService, dispatcherProvider),
                    ),
                    app.communities.di.PhotosUseCaseFactory.providePhotosUseCase(m, application, dispatcherProvider, photos), uiKitFacade,
                    app.communities.di.EmojiUseCaseFactory.provideEmojiListUseCase(m, communitiesEmojiRepository, dispatcherProvider),
                    app.communities.di.EmojiSelectionUseCaseFactory.provideEmojiReactionUseCase(m, dispatcherProvider, communitiesEmojiRepository, uiKitFacade, communitiesReportUserRepository),
                    communitiesChannelHandler, communitiesMessagesRepository,
                )
            },
            // Swiper interstitials.
            com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel(userPreferenceStore)
            },
            com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel(userPreferenceStore)
            },
            app.distance.viewmodel.DistanceInterstitialViewModel::class.java to { _: SavedStateHandle ->
                app.distance.viewmodel.DistanceInterstitialViewModel(userPreferenceStore, userIdProvider, eventTrackingManager)
            },
            app.filter.viewmodel.FilterInterstitialViewModel::class.java to { _: SavedStateHandle ->
                app.filter.viewmodel.FilterInterstitialViewModel(userPreferenceStore, userIdProvider, eventTrackingManager)
            },
            com.aa.swipe.user.injection.ReportUserViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.user.injection.ReportUserViewModel(reportDataSourceFactory, appConfiguration)
            },
            com.aa.swipe.match.viewmodel.MatchViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.match.viewmodel.MatchViewModel(interactionsRepository, application.resources, eventTrackingManager, appConfiguration, connectionNotesHelper)
            },
            com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel(
                    interactionsRepository, appConfiguration, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), application.resources,
                )
            },
            com.elvodex.interstitial.SurveyViewModel::class.java to { _: SavedStateHandle ->
                com.elvodex.interstitial.SurveyViewModel(
                    com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), userIdProvider, dispatcherProvider, surveyInterstitialRepository,
                )
            },
            com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel(
                    application.resources, notesSpotlightState, locationClient, eventTrackingManager, memberManager,
                    com.aa.swipe.spotlight.repository.SpotlightUserRepository(
                        javax.inject.Provider { retrofit.create(com.aa.swipe.spotlight.repository.SpotlightApi::class.java) }, moshi,
                    ),
                )
            },
            com.aa.swipe.portals.viewmodel.PortalsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.portals.viewmodel.PortalsViewModel(
                    com.aa.swipe.portals.repo.PortalProfilesRepository(
                        javax.inject.Provider { retrofit.create(com.aa.swipe.portals.repo.PortalsApi::class.java) }, moshi,
                    ),
                    interactionsRepository, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager),
                )
            },
            com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel(interactionsRepository, memberManager)
            },
            com.aa.swipe.swiper.viewmodel.SwiperConfigViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swiper.viewmodel.SwiperConfigViewModel(swipeDatabase.swiperDao, settingsManager)
            },
            com.aa.swipe.swiper.viewmodel.SwiperViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swiper.viewmodel.SwiperViewModel(
                    dispatcherProvider, profileRepository, interactionsRepository, swlyAlcRepository, userPreferenceStore,
                    userSettingsRepository, appConfigLoader, appConfiguration, swipeCountManager, memberManager, notesSpotlightState,
                    rateCardRepository, surveyRepository, eventTrackingManager, locationClient, pierToPier, userIdProvider,
                    application.resources, userSettingsManager, connectionNotesHelper, com.aa.swipe.core.configuration.ConfigManager.getInstance(),
                    com.aa.swipe.prioritylikes.domain.PriorityLikesDrawerVisible(appConfiguration, memberManager),
                    com.elvodex.advancedfilters.domain.ShouldShowAdvancedFiltersEmptyStateTextUseCase(advancedFiltersAvailable, advancedFiltersRepository),
                    com.elvodex.advancedfilters.domain.ShowPersonalizedToolTipUseCase(advancedFiltersAvailable, advancedFiltersRepository),
                    com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade(advancedFiltersRepository),
                    advancedFilterState,
                    com.elvodex.advancedfilters.domain.SetAdvancedFiltersVisibilityUseCase(advancedFiltersAvailable, advancedFiltersRepository, advancedFilterState),
                    com.elvodex.advancedfilters.domain.SearchFiltersUseCase(advancedFiltersAvailable, advancedFiltersRepository, dispatcherProvider),
                    com.elvodex.advancedfilters.domain.UpdateAdvancedFiltersBySearchResult(advancedFilterState),
                    com.aa.swipe.swiper.AdvancedFiltersUpdater(advancedFiltersAvailable, advancedFiltersRepository),
                    powerBoostSwiperCardVisibleFacade, boostModule.providePowerBoostSwiperModel(memberManager),
                    moshi, abTestRepository, abTestStore,
                )
            },
            // Own profile: account tab, prompts.
            com.aa.swipe.account.viewmodel.AccountViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.account.viewmodel.AccountViewModel(
                    application, profileRepository, appConfiguration, memberManager, userIdProvider, rateCardRepository,
                    premiumFeaturesLoader, com.aa.swipe.core.configuration.ConfigManager.getInstance(),
                )
            },
            com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel(profileRepository, application.resources, dispatcherProvider, appConfiguration, dependencyProvider.settingsProvider)
            },
            com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel(photoRepository, imageUtil, photoSharedManagerFactory)
            },
            // Edit profile's attributes section.
            com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel(
                    profileRepository, dispatcherProvider, userPreferenceStore, app.di.ProviderSingleton.provideWebSocket(), appConfiguration,
                )
            },
            app.jalsavex.EditProfileJalsaVexViewModel::class.java to { _: SavedStateHandle ->
                app.jalsavex.EditProfileJalsaVexViewModel(profileRepository, eventTrackingManager)
            },
            app.drarirex.EditProfileDrariRexViewModel::class.java to { _: SavedStateHandle ->
                app.drarirex.EditProfileDrariRexViewModel(eventTrackingManager)
            },
            com.elvodex.tiktok.viewmodel.TikTokAuthViewModel::class.java to { _: SavedStateHandle ->
                com.elvodex.tiktok.viewmodel.TikTokAuthViewModel(application.resources, eventTrackingManager)
            },
            app.photocrop.PhotoCropViewModel::class.java to { _: SavedStateHandle ->
                app.photocrop.PhotoCropViewModel(photoUploadRequest, imageUtil)
            },
            com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel(profileRepository, eventTrackingManager)
            },
            com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptAnswerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptAnswerViewModel(
                    promptsRepository, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager),
                )
            },
            com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.DeleteViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.DeleteViewModel()
            },
            com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel(userPreferenceStore, profileRepository)
            },
            com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel(profileRepository, eventTrackingManager)
            },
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
            com.aa.swipe.createuser.viewmodel.CreateUserViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.createuser.viewmodel.CreateUserViewModel(
                    application, userIdProvider, profileRepository, appConfiguration, userSettingsRepository, notificationClient,
                    eventTrackingManager, userPreferenceStore,
                    com.aa.swipe.createuser.util.CreateUserStepChecker(
                        profileRepository, consentSettingsRepository, emailVerificationRepository,
                        com.aa.swipe.core.configuration.ConfigManager.getInstance(), appConfiguration, userPreferenceStore,
                    ),
                    registerUserUseCase, userSettingsManager, locationUpdateUseCase, com.aa.swipe.core.configuration.ConfigManager.getInstance(),
                    authRepository, sessionManager, appConfigLoader, appConfigLoader,
                )
            },
            com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel(
                    onboardingRepository, application.resources, com.aa.swipe.core.configuration.ConfigManager.getInstance(),
                    appsFlyerEventTracker, registerUserUseCase,
                )
            },
            com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel(
                    onboardingRepository, profileRepository, sessionManager, dispatcherProvider, trackingComplianceManager,
                    profileRepository, userPreferenceStore, com.aa.swipe.core.configuration.ConfigManager.getInstance(),
                )
            },
            com.aa.swipe.captureintention.viewmodel.CaptureIntentionViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureintention.viewmodel.CaptureIntentionViewModel(
                    eventTrackingManager, registerUserUseCase, registerProfileAttributesUseCase, userPreferenceStore,
                    com.aa.swipe.core.configuration.ConfigManager.getInstance(), userSettingsManager,
                )
            },
            com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel()
            },
            com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel(dispatcherProvider, profileRepository)
            },
            com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel(
                    profileRepository, com.aa.swipe.core.configuration.ConfigManager.getInstance(), application.resources,
                )
            },
            com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel(registerUserUseCase, profileRepository, dispatcherProvider, userSettingsManager)
            },
            com.aa.swipe.captureoccupation.vm.CaptureOccupationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureoccupation.vm.CaptureOccupationViewModel(com.aa.swipe.registeruser.usecase.ConsentUseCase(profileRepository, sessionManager))
            },
            // Consent manager (o): the consent screen and its pages over the consent tables and /api/marketing/privacyconsents.
            com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel(
                    consentSettingsRepository, swipeDatabase.consentDao, swipeDatabase.consentPartnerDao,
                    swipeDatabase.consentPartnerMetadataDao, profileRepository,
                )
            },
            com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel(consentSettingsRepository, swipeDatabase.consentDao, swipeDatabase.consentPartnerDao)
            },
            com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel(swipeDatabase.consentDao, swipeDatabase.consentPartnerDao)
            },
            com.aa.swipe.consent.partner.viewmodel.PartnerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.consent.partner.viewmodel.PartnerViewModel(
                    swipeDatabase.consentDao, swipeDatabase.consentPartnerDao, swipeDatabase.consentPartnerMetadataDao,
                )
            },
            com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel(
                    consentSettingsRepository,
                    com.aa.swipe.consent.usecase.SaveConsentUseCase(javax.inject.Provider { retrofit.create(privacy.api.PrivacyConsentApi::class.java) }),
                    userIdProvider,
                )
            },
            com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel()
            },
            com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel(com.aa.swipe.registeruser.usecase.SelfEssayUseCase(profileRepository, sessionManager))
            },
            com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel(
                    userPreferenceStore, userIdProvider, application.resources, onboardingRepository, registerUserUseCase, profileRepository,
                    com.aa.swipe.registeruser.usecase.EmailOptInUseCase(onboardingService, sessionManager), eventTrackingManager,
                )
            },
            com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel(profileRepository, registerProfileAttributesUseCase, eventTrackingManager)
            },
            com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel(profileRepository, registerProfileAttributesUseCase)
            },
            com.aa.swipe.captureroots.vm.CaptureRootsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.captureroots.vm.CaptureRootsViewModel(profileRepository)
            },
            com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel(profileRepository, registerProfileAttributesUseCase)
            },
            com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel(profileRepository, imageUtil, photoRepository, photoSharedManagerFactory)
            },
            com.aa.swipe.photo.picker.viewmodel.PhotoPickerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.photo.picker.viewmodel.PhotoPickerViewModel(com.aa.swipe.photo.picker.repo.PhotoPickerRepo(application.contentResolver))
            },
            com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel(
                    trackingComplianceManager, dispatcherProvider, abTestStore, navMenuOptionUpdateDispatcher, abTestRepository, locationClient,
                )
            },
            com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel(
                    profileRepository, registerUserUseCase, registerProfileAttributesUseCase,
                    com.aa.swipe.registeruser.usecase.UpdateUserGenderUseCase(profileRepository, sessionManager), appConfiguration,
                )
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
            com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel(
                    usecase.ProfileVisibilityOptionsUseCase(memberManager), memberManager, userSettingsRepository, appConfiguration,
                )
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
            // The main screen: its nav bars and the profile tooltip.
            com.aa.swipe.nav.NavViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.nav.NavViewModel(com.aa.swipe.nav.NavOptionFactory.provideNavOption(), countsProvider)
            },
            com.aa.swipe.tiktok.tooltip.viewmodel.TikTokTooltipViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.tiktok.tooltip.viewmodel.TikTokTooltipViewModel(
                    com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), userSettingsManager, com.aa.swipe.tiktok.repo.TikTokRepo(),
                )
            },
            // The main screen: streaks toasts, selfie prompts, push token, remote config, D7 retention.
            com.aa.swipe.swiper.viewmodel.TikTokVideosViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.swiper.viewmodel.TikTokVideosViewModel()
            },
            com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel(
                    userPreferenceStore, streaksRepository, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager),
                )
            },
            com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel(
                    profileRepository, com.aa.swipe.analytics.EventTrackingManager(eventTrackingManager), application.resources,
                    appConfiguration, userPreferenceStore,
                )
            },
            com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel(
                    profileRepository, eventTrackingManager, application.resources, appConfiguration, userIdProvider,
                    userPreferenceStore, com.aa.swipe.core.configuration.ConfigManager.getInstance(),
                )
            },
            com.aa.swipe.analytics.trackers.appsFlyer.RetentionTrackerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.analytics.trackers.appsFlyer.RetentionTrackerViewModel(userPreferenceStore, appsFlyerEventTracker)
            },
            app.ui.sticker.StickerInterstitialViewModel::class.java to { _: SavedStateHandle ->
                app.ui.sticker.StickerInterstitialViewModel(userPreferenceStore, userIdProvider, eventTrackingManager)
            },
            com.aa.swipe.firebase.fcm.FcmRegistrationViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.firebase.fcm.FcmRegistrationViewModel(notificationDataSource, fcmPrefs)
            },
            com.aa.swipe.api.config.RemoteConfigViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.api.config.RemoteConfigViewModel(
                    com.aa.swipe.api.config.RemoteConfigRepository(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()),
                    dispatcherProvider, moshi,
                )
            },
            // Own profile's stickers: search, details and edit profile's card.
            com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel(stickerRepository, profileRepository, profileRepository, userIdProvider)
            },
            com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel(
                    stickerRepository, interactionsRepository, profileRepository, appConfiguration, userIdProvider, swipeCountManager,
                    memberManager, locationClient, userPreferenceStore,
                )
            },
            com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel::class.java to { _: SavedStateHandle ->
                com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel(stickerRepository, profileRepository)
            },
        )
    }

    val stickerRepository: com.aa.swipe.network.domains.profile.repo.StickerRepository by lazy {
        // Declared after viewModelProviders but read by its sticker entries. This works because
        // those lambdas run only after construction.
        com.aa.swipe.network.domains.profile.repo.StickerRepository(profile.di.AffinityProfileServiceModule.getAffinityProfileService(networkClient))
    }

    /**
     * Every key maps to true; the map only marks which view-model classes this table can create.
     */
    fun viewModelKeys(): Map<Class<*>, Boolean> = viewModelProviders.keys.associateWith { true }

    fun putViewModelProviders(map: MutableMap<Class<*>, javax.inject.Provider<ViewModel>>, handle: SavedStateHandle) {
        // Each Provider captures handle and calls its factory on every get(), so repeated gets
        // make separate view models. Only the communities MessageModerationViewModel uses the
        // handle. An entry already in map for the same class is overwritten.
        viewModelProviders.forEach { (type, create) -> map[type] = javax.inject.Provider { create(handle) } }
    }

    fun injectActivity(activity: MviActivity) {
        // The checks are separate ifs, not else-if, so an activity matching several types gets
        // each group of fields. Reading swipeActivityInjector here builds the injector but none of
        // its lambdas' targets.
        if (activity is BaseSwipeActivity) swipeActivityInjector.injectMembers(activity)
        // The match screens: MatchActivity's and GemMatchActivity's @Inject members.
        if (activity is com.aa.swipe.match.MatchActivity) {
            // MatchActivity and GemMatchActivity share the one feedbackPresenter.
            activity.feedbackPresenter = feedbackPresenter
            activity.imageLoader = imageLoader
        }
        if (activity is com.aa.swipe.spotlight.match.view.GemMatchActivity) {
            activity.feedbackPresenter = feedbackPresenter
            activity.userSettingsManager = userSettingsManager
        }
        // The likes carousel: its image loader, configuration and profile texts.
        if (activity is com.aa.swipe.swlyalc.carousel.view.SwlyCarouselActivity) {
            activity.imageLoader = imageLoader
            activity.appConfiguration = appConfiguration
            // swiperProfileFactory is a plain val, so it already exists when any activity is
            // injected.
            activity.swiperUserUtilFactory = swiperProfileFactory
        }
        // The in-app photo picker (o): its image loader.
        if (activity is com.aa.swipe.photo.picker.view.PhotoPickerActivity) activity.imageLoader = imageLoader
        // The main screen (k): its @Inject members.
        if (activity is com.aa.swipe.main.MainActivity) {
            // Each assignment reads a lazy, so the first MainActivity injection builds the billing
            // client, interstitial helper, nav config, swipe counter and counts provider if they
            // are not built yet.
            activity.appConfiguration = appConfiguration
            activity.billingClient = billingClient
            activity.communitiesNavigation = communitiesNavigation
            activity.determineInterstitialHelper = interstitialHelper
            activity.navConfigProvider = navConfigProvider
            activity.prefs = userPreferenceStore
            activity.profileRepo = profileRepository
            activity.swipeCountManager = swipeCountManager
            activity.userSettingsManager = userSettingsManager
            activity.affinityCountsProvider = countsProvider
        }
    }

    /** The profile texts of a user card (distance, online state), as SingleUserActivity's injector makes them. */
    val swiperProfileFactory = object : com.aa.swipe.swiper.view.SwiperProfileViewModel.Factory {
        // A fresh SwiperProfileViewModel per call. appConfiguration and connectionNotesHelper are
        // read when create runs, not when this object is made during construction.
        override fun create(user: com.aa.swipe.model.User, showGamePad: Boolean, config: List<com.aa.swipe.swiper.model.config.SwiperConfigItem>) =
            com.aa.swipe.swiper.view.SwiperProfileViewModel(appConfiguration, connectionNotesHelper, com.aa.swipe.core.configuration.ConfigManager.getInstance(), user, showGamePad, config)
    }

    /**
     * One evaluation object, shared by interstitialHelper and appStartupObserver.
     */
    val interstitialEvaluation: com.elvodex.interstitial.InterstitialEvaluation by lazy { com.elvodex.interstitial.InterstitialEvaluation() }

    /**
     * A plain val; interstitialHelper and both survey maps are built from this one module.
     */
    private val surveyInterstitialModule = app.di.providers.SurveyInterstitialModule()

    /** The main screen's interstitials: one per pass, by priority (InterstitialHelper). */
    val interstitialHelper: com.elvodex.interstitial.InterstitialHelper by lazy {
        // The same appConfiguration fills two parameters. streaksRepository and
        // interactionsRepository are read at once.
        surveyInterstitialModule.provideInterstitialManager(
            userPreferenceStore, interactionsRepository, streaksRepository, appConfiguration, memberManager,
            interstitialEvaluation, appConfiguration,
        )
    }

    /** A survey interstitial's layout by its template; a portal's survey (and a template without one) takes the fallback. */
    val surveyScreens: Map<com.aa.swipe.model.SurveyTemplate, app.survey.screen.SurveyScreen> by lazy {
        // SwiperCard appears only in swiperSurveyTemplates, while Portals is the template mapped
        // to the fallback source.
        mapOf(
            com.aa.swipe.model.SurveyTemplate.FullDialog to surveyInterstitialModule.providePrimarySurveyImageSource(imageLoader),
            com.aa.swipe.model.SurveyTemplate.MediumDialog to surveyInterstitialModule.provideSecondarySurveyImageSource(imageLoader),
            com.aa.swipe.model.SurveyTemplate.Interstitial to surveyInterstitialModule.provideTertiarySurveyImageSource(imageLoader),
            com.aa.swipe.model.SurveyTemplate.Portals to surveyInterstitialModule.provideFallbackSurveyImageSource(imageLoader),
        )
    }

    /** The survey cards of the swiper's stack. */
    val swiperSurveyTemplates: Map<com.aa.swipe.model.SurveyTemplate, app.survey.screen.SwiperSurveyViewFactory> by lazy {
        mapOf(com.aa.swipe.model.SurveyTemplate.SwiperCard to surveyInterstitialModule.provideSurveyImagePreloader(imageLoader))
    }

    val communitiesNavigation: communities.CommunitiesNavigationFacade by lazy { communities.CommunitiesNavigationFacade() }

    /** Asks for feedback once, after a good moment (the match, conversation and who-liked-you screens). */
    /** Screens' ad loaders (connections banner): no banner ad unit is set up in this build. */
    val adManagerFactory: com.aa.swipe.ads.AdManager.AdManagerFactory by lazy { com.aa.swipe.ads.AdManager.AdManagerFactory(null) }

    /** A conversation's message dates: read receipts' dates when they are on, else the default labels. */
    fun messageDateParser(context: android.content.Context): messagedate.MessageDateParser =
        messagedate.ReadReceiptDateParser(context, appConfiguration, memberManager, messagedate.DefaultDateParser(context))

    /**
     * Given to MatchActivity and GemMatchActivity by injectActivity.
     */
    val feedbackPresenter: feedback.FeedbackPresenter by lazy { feedback.FeedbackPresenterImpl(userSettingsManager, eventTrackingManager) }

    /** The members every BaseSwipeActivity is given. */
    private val swipeActivityInjector by lazy {
        // Every dependency is a lambda, so building the injector builds none of them. Each is read
        // when the injector calls its lambda.
        MemberFragmentMembersInjector(
            { sessionManager }, { rtnManager }, { memberManager }, { offensivePhrasesManager },
            { swipeDatabase.consentDao }, { swipeDatabase.consentPartnerDao }, { swipeDatabase.consentPartnerMetadataDao },
            { navMenuOptionUpdateDispatcher }, { dispatcherProvider }, { notificationClient },
            { pierToPier }, { userIdProvider }, { profileRepository }, { eventTrackingManager },
        )
    }

    // Swiper: swipe counters, the advanced filters, the power-boost card, the offers slipped between cards.
    /** The profile transfer ("pier to pier"): the engine's host side; BaseSwipeActivity and the swiper hold it. */
    val pierToPier: com.elvodex.piertopier.domain.PierToPier by lazy {
        // The engine receives a DispatcherProviderImpl wrapper around the shared dispatcher
        // source. Its consent repository reads the three consent DAOs and
        // consentSettingsRepository, and its profile repository wraps profileRepository.
        app.di.factories.PierToPierDomainModule().createPierToPierDomain(
            application, app.scope.DispatcherProviderImpl(dispatcherProvider),
            pierToPierRepository = com.aa.swipe.piertopier.repos.piertopier.PierToPierRepositoryImpl(
                profileRepository, tokenManager, locationClient, profile.mapping.GeneralFactorsMapperImpl(), profile.mapping.SensitiveFactorsMapperImpl(),
            ),
            configRepo = com.aa.swipe.piertopier.repo.AppSettingsProvider(appConfiguration, com.aa.swipe.core.configuration.ConfigManager.getInstance(), memberManager),
            consentsRepo = com.aa.swipe.piertopier.repo.ConsentSyncRepository(
                swipeDatabase.consentDao, swipeDatabase.consentPartnerDao, consentSettingsRepository, swipeDatabase.consentPartnerMetadataDao, dispatcherProvider,
            ),
            profileRepo = com.aa.swipe.piertopier.repo.AffinityCountProvider(profileRepository),
        )
    }
    /**
     * The swipe counter is shared by the swiper, super-likes modal and sticker details view
     * models, the power-boost facade, swlyAlcRepository, MainActivity and appStartupObserver.
     */
    val swipeCountManager: com.aa.swipe.ads.SwipeCountManager by lazy { com.aa.swipe.ads.SwipeCountManager(userPreferenceStore, userSettingsManager) }
    val advancedFiltersRepository: com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository by lazy { com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository() }
    val adsInitializer: app.ads.AdsInitializer by lazy { app.ads.AdsInitializer(application) }
    val advancedFiltersAvailable by lazy { com.elvodex.advancedfilters.domain.AvailableUseCase(appConfiguration, memberManager) }
    /**
     * One FilterStateUseCase shared by every SwiperViewModel. Each swiper gets it directly and
     * inside SetAdvancedFiltersVisibilityUseCase and UpdateAdvancedFiltersBySearchResult, so the
     * filter state outlives a single view model.
     */
    private val advancedFilterState by lazy {
        com.elvodex.advancedfilters.domain.FilterStateUseCase(dispatcherProvider, advancedFiltersRepository, mappers.FilterMapper(), advancedFiltersAvailable)
    }
    val powerBoostSwiperCardVisibleFacade by lazy {
        // interactionsRepository is passed as a Provider. The analytics repo's lambda fetches the
        // analytics service from networkClient only when it is called.
        boostModule.providePowerBoostSwiper(swipeCountManager, memberManager, boostModule.providePowerBoostSwiperModel(memberManager),
            javax.inject.Provider { interactionsRepository },
            com.aa.swipe.analytics.repo.AnalyticsEventRepo { app.network.di.AnalyticsModule.getAnalyticsService(networkClient) }, dispatcherProvider)
    }
    /**
     * The SwlyAlcApi Provider calls retrofit.create on each get(). rateCardRepository,
     * memberManager and swipeCountManager are read at once.
     */
    val swlyAlcRepository by lazy { com.aa.swipe.swlyalc.repository.SwlyAlcRepository(rateCardRepository, memberManager, swipeCountManager, javax.inject.Provider { retrofit.create(com.aa.swipe.swlyalc.repository.SwlyAlcApi::class.java) }) }
    val surveyRepository by lazy { com.aa.swipe.interstitial.domain.SurveyRepository(appConfiguration, moshi) }
    val retrievePortalInterstitials by lazy { com.aa.swipe.interstitial.domain.RetrievePortalInterstitials() }

    /** The chat SDK facade and its connection state handler (the application resets it at start). */
    val uiKitFacade: uikit.facade.UIKitFacade by lazy { app.communities.di.SendBirdAdapterFactory2.provideSendBirdAdapter(communitiesModule) }
    /**
     * One chat client, shared by chatConnection and chatConnectionManager so both act on the same
     * connection.
     */
    private val sendBirdConnectionManager by lazy { app.communities.di.SendBirdAdapterFactory.provideSendBirdClient(communitiesModule, uiKitFacade) }
    val chatConnection: app.chat.connection.ChatConnection by lazy {
        app.communities.di.SendBirdEventHandlerFactory.provideEventHandler(communitiesModule, sendBirdConnectionManager)
    }
    val chatConnectionManager: app.chat.connection.ChatConnectionManager by lazy {
        app.communities.di.SendBirdEventHandlerFactory2.provideSendBirdEventHandler(communitiesModule, sendBirdConnectionManager)
    }

    // Communities: the communities service, the chat user and its session, the terms, the remote
    // settings, joining the chat, notifications and reports (app/communities/di's providers).
    private val communitiesModule = app.communities.di.CommunitiesModule()
    /**
     * Plain vals built at construction. uiKitFacade and the other communities lazies declared
     * above them can read them because a lazy runs only after the constructor has finished.
     */
    private val communitiesDataModule = com.aa.swipe.communities.CommunitiesModule()
    /**
     * A getter: each read looks the affinity profile service up in networkClient again.
     */
    private val communitiesProfileService get() = profile.di.AffinityProfileServiceModule.getAffinityProfileService(networkClient)

    val communitiesService: com.app.swipe.communities.network.service.CommunitiesService by lazy {
        // Built by its own service-provider object, outside serviceProviders and networkClient,
        // and cast to CommunitiesService after create().
        app.communities.di2.CommunitiesServiceModule().createServiceProvider(javax.inject.Provider { moshi }, javax.inject.Provider { retrofit })
            .create() as com.app.swipe.communities.network.service.CommunitiesService
    }

    val communitiesUserRepository: com.aa.swipe.communities.repositories.SessionRepository by lazy {
        // The session repository reads uiKitFacade and communitiesService at once. The service
        // repository made here is built on the affinity profile service.
        app.communities.di.CommunitiesUserRepositoryFactory.provideCommunitiesUserRepository(
            communitiesModule, uiKitFacade,
            com.aa.swipe.communities.CommunitiesServiceRepositoryFactory.provideRepository(communitiesDataModule, communitiesProfileService),
            communitiesService, dispatcherProvider,
        )
    }

    val communitiesTosRepository: com.aa.swipe.communities.repositories.TosRepository by lazy {
        app.communities.di.CommunitiesRepositoryFactory2.provideCommunitiesRepository(
            communitiesModule,
            com.aa.swipe.communities.ProfileServiceRepositoryFactory.provideRepository(communitiesDataModule, communitiesProfileService),
            dispatcherProvider,
        )
    }

    val communitiesConfigRepository: com.aa.swipe.communities.repositories.MutableChannelStatus by lazy {
        // communitiesTosRepository is read eagerly, so building the communities settings also
        // builds the terms repository.
        app.communities.di.CommunitiesSettingsRepositoryFactory.provideSettingsRepository(
            communitiesModule, com.aa.swipe.communities.AppConfigRepositoryFactory.provideRepository(communitiesDataModule, appConfiguration),
            settingsManager, dispatcherProvider, communitiesTosRepository,
        )
    }

    /** The communities module's providers of use cases, made anew on each call (CommunitiesModule2). */
    private val communitiesModule2 = app.communities.di.CommunitiesModule2()

    val communitiesJoin: com.elvodex.communities.domain.SyncFlagStore by lazy {
        // chatConnectionManager is read once into connection and passed to both the initialize use
        // case and the connection use case, so they act on the same manager.
        val connection = chatConnectionManager
        app.communities.di.ConnectCommunitiesUseCaseFactory.provideConnectionUseCase(
            communitiesModule2,
            app.communities.di.InitializeCommunitiesUseCaseFactory.provideInitializeCommunitiesUseCase(
                communitiesModule2, application, communitiesConfigRepository, communitiesUserRepository, connection, uiKitFacade,
                app.communities.di.ExternalServiceFactory.provideExternalService(communitiesModule),
            ),
            app.communities.di.LoginCommunitiesUserUseCaseFactory.provideLoginCommunitiesUserUseCase(communitiesModule2, uiKitFacade),
            connection,
            dispatcherProvider,
            userIdProvider,
            eventTrackingManager,
        )
    }

    /** Signing out of the app signs the member out of the chat and clears the cached spaces (settings' logout). */
    val communitiesLogout: com.elvodex.communities.domain.EventCallback
        get() = app.communities.di.CommunitiesUseCaseFactory.provideCommunitiesUseCase(
            communitiesModule2, uiKitFacade, communitiesUserRepository, communitiesSpaces,
            chatConnectionManager, dispatcherProvider,
        )

    val communitiesSpaces: com.aa.swipe.communities.repositories.GroupSpaceRepository by lazy {
        // Reads communitiesCounters eagerly. The data-side repository made here takes
        // swipeDatabase's communities repository, settingsManager and the user id provider.
        app.communities.di.CommunitiesSpaceRepositoryFactory.provideCommunitiesSpaceRepository(
            communitiesModule, communitiesService, dispatcherProvider,
            com.aa.swipe.communities.CommunitiesSpaceRepositoryFactory.provideRepository(communitiesDataModule, swipeDatabase.communitiesRepository, settingsManager, userIdProvider),
            communitiesCounters, settingsManager, userIdProvider,
        )
    }

    val communitiesCounters: com.aa.swipe.communities.repositories.SpaceRepository by lazy {
        // The counters repository is built from communitiesService alone. communitiesSpaces and
        // the group-space use cases read it.
        app.communities.di.CommunitiesRepositoryFactory.provideCommunitiesRepository(communitiesModule, communitiesService, dispatcherProvider)
    }

    val communitiesMessagesRepository: com.aa.swipe.communities.repositories.MessageStatusRepository by lazy {
        // Reads communitiesSpaces eagerly, so the first read also builds the spaces and counters
        // repositories.
        app.communities.di.GroupSpaceRepositoryFactory.provideGroupSpaceRepository(communitiesModule, settingsManager, dispatcherProvider, communitiesSpaces, userIdProvider)
    }

    val communitiesThreadRepository: com.aa.swipe.communities.repositories.ChatMessageRepository2 by lazy {
        // communitiesReportUserRepository is read eagerly here, and it in turn builds
        // communitiesNotificationRepository and rtnManager.
        app.communities.di.SendBirdReportUserRepositoryFactory.provideSendBirdReportUserRepository(
            communitiesModule, communitiesChannelHandler, dispatcherProvider, communitiesReportUserRepository, settingsManager, userIdProvider,
        )
    }

    val communitiesChannelHandler: com.elvodex.communities.domain.CommunitiesGroupChannelHandler by lazy {
        app.communities.di.CommunitiesDomainFactory.provideCommunitiesDomain(communitiesModule, uiKitFacade)
    }

    val communitiesNotificationRepository: com.aa.swipe.communities.repositories.NotificationRepository by lazy {
        // Built on rtnManager, so the first read of this repository builds the real-time
        // notification manager if nothing has yet.
        app.communities.di.RtnRepositoryFactory.provideRtnRepository(communitiesModule, dispatcherProvider, communitiesService, rtnManager)
    }

    /** Opening an in-app notification records it as read in its space (communities module's InAppNotificationRecorder). */
    val communitiesNotificationRecorder: com.elvodex.communities.domain.InAppNotificationRecorder by lazy {
        // The last-read use case is built here and reads communitiesThreadRepository. Building the
        // recorder therefore builds the thread, report-user, notification and RTN objects, as well
        // as the report-message repository.
        app.communities.di.ReportMessageUseCaseFactory.provideReportMessageUseCase(
            communitiesModule2, dispatcherProvider, uiKitFacade, communitiesUserRepository, communitiesMessagesRepository,
            app.communities.di.LastReadMessageUseCaseFactory.provideLastReadMessageUseCase(
                communitiesModule2, communitiesMessagesRepository, communitiesThreadRepository, dispatcherProvider,
            ),
            communitiesReportMessageRepository,
        )
    }

    val communitiesReportUserRepository: com.aa.swipe.communities.repositories.ReportUserRepository by lazy {
        app.communities.di.InAppNotificationsRepositoryFactory.provideInAppNotificationsRepository(
            communitiesModule, uiKitFacade, dispatcherProvider, communitiesService, communitiesNotificationRepository,
        )
    }

    val communitiesReportMessageRepository: com.aa.swipe.communities.repositories.MessageReportRepository by lazy {
        // communitiesModule2, not communitiesModule, builds this one. It reads
        // communitiesUserRepository and communitiesConfigRepository at once.
        app.communities.di.CommunitiesConfigRepositoryFactory.provideCommunitiesConfigRepository(
            communitiesModule2, dispatcherProvider, communitiesUserRepository, settingsManager, communitiesService, appConfiguration,
            userIdProvider, communitiesConfigRepository,
        )
    }

    /** The spaces home's feed (communities module's CommunityHomeFeed). */
    val communitiesHomeFeed: com.elvodex.communities.domain.CommunityHomeFeed by lazy {
        app.communities.di.GroupSpaceUseCaseFactory2.provideGroupSpaceUpdateUseCase(
            communitiesModule2, application, dispatcherProvider, communitiesSpaces, communitiesCounters, uiKitFacade, communitiesChannelHandler,
        )
    }

    /** The app's emoji table (AppModule.provideEmojiRepository); no names are excluded. */
    val emojiRepository: com.aa.swipe.emoji.repository.EmojiRepository by lazy {
        // Built on swipeDatabase's emoji store, settingsManager and the user id provider. The
        // communities emoji repository wraps this same table.
        com.aa.swipe.emoji.repository.EmojiRepository(application, dispatcherProvider, swipeDatabase.emojiRepository, settingsManager, userIdProvider, emptySet())
    }

    /** The communities' emojis: the app's emoji table, recent ones as suggestions (communities modules' providers). */
    val communitiesEmojiRepository: com.aa.swipe.communities.repositories.emojis.EmojiRepository by lazy {
        val module = communitiesDataModule
        // module is the communities data module. emojiRepository goes into two of the four sources
        // built here, so the communities picker and the app share one emoji table.
        app.communities.di.EmojiRepositoryFactory.provideEmojiRepository(
            communitiesModule, dispatcherProvider,
            com.aa.swipe.communities.EmojiCommunitiesRepositoryFactory.provideRepository(module, emojiRepository, dispatcherProvider),
            app.communities.di.EmojiRepositoryFactory2.provideEmojiRepository(communitiesModule),
            com.aa.swipe.communities.EmojiScopeRepositoryFactory.provideRepository(module, dispatcherProvider, emojiRepository),
            com.aa.swipe.communities.CommunitiesTagsFactory.provideTags(module),
        )
    }

    /** The spaces home's start-up job: caches emojis, trims cached messages, clears blocked users, flushes pending reads. */
    val communitiesCacheClearer: com.elvodex.communities.domain.TosSyncJobProvider
        get() = app.communities.di.CommunitiesMessagesUseCaseFactory.provideBlockedUserUseCase(
            communitiesModule2, dispatcherProvider, communitiesEmojiRepository, communitiesReportUserRepository,
            app.communities.di.CommunitiesDomainFactory2.provideCommunitiesDomain(communitiesModule2, application, uiKitFacade, dispatcherProvider, communitiesSpaces),
            communitiesMessagesRepository,
        )

    // Own profile's photos: edit profile's grid, the crop screen.
    val imageUtil: com.aa.swipe.analytics.util.ImageUtil by lazy { com.aa.swipe.analytics.util.ImageUtil(application) }

    val photoUploadRequest: app.upload.PhotoUploadRequest by lazy {
        // PhotoService is fetched by class from networkClient, so the PhotoApi entry in
        // serviceProviders must be registered for the cast to succeed.
        app.upload.PhotoUploadRequest(networkClient.services.value[com.aa.swipe.network.domains.photos.service.PhotoService::class.java] as com.aa.swipe.network.domains.photos.service.PhotoService)
    }

    val photoRepository: com.aa.swipe.photo.repo.PhotoRepository by lazy {
        // The second argument is a communities domain object. The first read of photoRepository
        // therefore builds the communities settings, terms and user repositories.
        com.aa.swipe.photo.repo.PhotoRepository(
            networkClient.services.value[com.aa.swipe.network.domains.photos.service.PhotoService::class.java] as com.aa.swipe.network.domains.photos.service.PhotoService,
            com.aa.swipe.communities.CommunitiesDomainFactory.provideDomain(
                communitiesDataModule, communitiesConfigRepository, communitiesTosRepository, communitiesUserRepository, dispatcherProvider,
            ),
        )
    }

    val photoSharedManagerFactory = object : com.aa.swipe.photoshared.PhotoSharedManagerImpl.PhotoSharedManagerFactory {
        // A plain val factory. Each create builds a new PhotoSharedManagerImpl tied to the
        // caller's viewModelScope, with its own UploadPhotoTask; the repositories it receives are
        // the shared lazies.
        override fun create(viewModelScope: kotlinx.coroutines.CoroutineScope) = com.aa.swipe.photoshared.PhotoSharedManagerImpl(
            viewModelScope, photoRepository, profileRepository, photoUploadRequest, imageUtil,
            com.aa.swipe.capturephoto.network.UploadPhotoTask(photoUploadRequest, imageUtil, photoRepository),
        )
    }

    /** The nav tabs' shared record (NavFragment hands it the tab it leaves). */
    val navInstance: navigation.NavInstance by lazy {
        // The resolver in ConfigManager's config at the first read of navInstance is the one the
        // nav options are built with.
        app.nav.di.NavOptionsFactory.createNavOptions(com.aa.swipe.core.configuration.ConfigManager.getInstance().config.getNavResolver())
    }

    /** Refreshes configuration, location and real-time state when the app comes to the foreground (AppModule.provideCoreManager). */
    val appStartupObserver: AppStartupObserver by lazy {
        // The observer's scope combines a SupervisorJob with the IO context, so one failing child
        // coroutine does not cancel the others. updateConfigurationSettings is passed as a
        // Provider; rtnManager, trackingComplianceManager and the rest are built at once.
        AppStartupObserver(
            userPreferenceStore, application, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + dispatcherProvider.ioContext()),
            trackingComplianceManager, rtnManager, swipeCountManager, eventTrackingManager, locationClient,
            javax.inject.Provider { updateConfigurationSettings }, dependencyProvider.createLiveMaintenanceMode(), interstitialEvaluation,
            boostModule.provideBoostAlarmScheduler(application), locationUpdateUseCase,
            currencyRepository, userSettingsManager, powerBoostSwiperCardVisibleFacade,
        )
    }

    /** The application's members (see BaseApplication and YuzuApplicationMembersInjector). */
    fun injectApplication(application: BaseApplication) {
        // connectionStateHandler is set only on a YuzuApplication, and reading chatConnection here
        // builds the shared chat client.
        if (application is YuzuApplication) application.connectionStateHandler = chatConnection
        // Every BaseApplication gets the listener. Reading appStartupObserver here builds it,
        // along with everything it takes eagerly.
        application.lifecycleListener = appStartupObserver
    }
}
