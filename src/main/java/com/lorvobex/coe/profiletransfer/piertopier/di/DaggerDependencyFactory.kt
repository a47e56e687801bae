/*
 * Builds every part of the transfer engine by hand, with one create method per binding. Each
 * method takes its dependencies as parameters and calls the constructor directly, so each call
 * returns a new instance. The graph runs from leaf helpers such as the clock, UUIDs, IO and
 * dispatchers, through repositories and web services, to use cases, actions and controllers. On
 * the encryption path, the public key repository feeds the body encryption mode factory, and seven
 * web repositories take that factory. The decision flow is a chain of action objects, each built
 * with the action that follows it, and CheckEnabled is the entry that the decision service takes.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.CampaignToDomainGapCaptureTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.CampaignToDomainGapCaptureTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ConfirmTransferWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ConfirmTransferWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.IntentFactory
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.IntentFactoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ModalTransferStateValidator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ModalTransferStateValidatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.StartTransferWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.StartTransferWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerFactory
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignEventPublisher
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewControllerBinder
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewFactory
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferStateTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragmentFactory
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.ApplicationFactory
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.DeviceStateController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.EventController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.TimeSpanController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.CompanionAdDisplayController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.RequiredBrandController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SdkEnabledStateController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SensitiveEnabledStateController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SignalUserChangeController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.TransferModalAvailabilityController
import com.lorvobex.coe.profiletransfer.piertopier.data.device.AccessTokenRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.CompanionAssetsRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.CurrentTransferModalRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.CurrentUserContextRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.DisplayedTransferModalsRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.DomainToPersistedEventTranslator
import com.lorvobex.coe.profiletransfer.piertopier.data.device.EnabledStateRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalEventRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestReader
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.PresentationSourceRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.RequiredTransferBrandRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.SensitiveEnabledStateRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.BrandEventRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.GeneralFactorsRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.SensitiveFactorsRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenCircuitBreakerFetch
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenRemoteFetch
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainGeneralFactorsTranslator
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainSensitiveFactorsTranslator
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslator
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.events.EventRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.events.EventsWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions.CompanionAdImpressionsWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions.CurrentCompanionAdRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed.MarkDecisionDisplayedRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed.MarkDecisionDisplayedWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey.FetchPublicKeyWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey.PublicKeyRepository
import com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.FetchRemoteConfigWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.RemoteConfigurationRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.DomainToWebStartTransferRequestTranslator
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.DomainToWebStartTransferRequestTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.DomainToWebTransferDecisionRequestTranslator
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.DomainToWebTransferDecisionRequestTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.BrandEventRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.MarkDecisionDisplayedRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteConfigurationRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.StartTransferRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.TransferDecisionRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.AcquireRemoteAssets
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.AcquireRemoteAssetsImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureContext
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureContextImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRemoteConfiguration
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRequiredBrandIfAny
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckEnabled
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfDecisionExists
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfLocalAssetsCanBeReused
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfLocalAssetsCanBeReusedImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssets
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssetsImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.InvokeModalAvailabilityCallback
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.InvokeModalAvailabilityCallbackImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.MakeDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetModalNotAvailable
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.AllowAnyBrandUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdAvailabilityUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdImpressionUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.DeliverBrandEventUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCurrentTransferModalUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchEnabledStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchSensitiveEnabledStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleDisplayedModalUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKDisabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKEnabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveDisabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveEnabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.MarkCompanionAdDisplayedUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.RequireBrandUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ResetDisplayedTransferModalsUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.CircuitBreakerEventWriter
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.DeliverEventUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.AgeFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.DeviceInfoFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.FileUnzipper
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil
import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers
import com.lorvobex.coe.profiletransfer.piertopier.utils.TickerFlowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.ZipConverter
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.BrandDeliverableEventsFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIoImplementation
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AtomicFileWriter
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AtomicFileWriterImplementation
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory

/**
 * The module the container's factories create each binding with (DaggerDependencyFactory_Create*Factory): one
 * method a binding, the implementation of each part of the engine.
 */
@Suppress("UNUSED_PARAMETER")
object DaggerDependencyFactory {
    /**
     * BrandConfigurationContainerImplementation is built with no arguments. The web repositories
     * read the configured brand's baseUrl and apiId from it, and EventFactory, the campaign parts
     * and the modal validator also take it.
     */
    fun createBrandConfigurationFactory(): BrandConfigurationContainer = BrandConfigurationContainerImplementation()
    /**
     * The access token callback container has no dependencies, and the remote token fetch is built
     * on it.
     */
    fun createAccessTokenCallBackContainer(
    ): AccessTokenCallbackContainer = AccessTokenCallbackContainerImplementation()
    /**
     * Built with no arguments. Directory IO and the device state, time-span and event controllers
     * take it.
     */
    fun createContextContainer(): AndroidContextContainer = AndroidContextContainerImplementation()
    /**
     * Returns DaggerDependencyFactoryPierToPierDispatchers. The background scope, the work manager
     * and the event controller take these dispatchers.
     */
    fun createPierToPierDispatches(): PierToPierDispatchers = DaggerDependencyFactoryPierToPierDispatchers()
    /**
     * The background scope is built on the dispatchers. The event bus, HandleDisplayedModalUseCase
     * and the device, time-span, event, SDK-state and sensitive-state controllers take it.
     */
    fun createBackgroundScope(
        pierToPierDispatchers: PierToPierDispatchers,
    ): BackgroundCoroutineScope = BackgroundCoroutineScope(pierToPierDispatchers)
    /**
     * ApplicationFactory has no dependencies, and the device state, time-span and event
     * controllers take it.
     */
    fun createApplicationFactory(): ApplicationFactory = ApplicationFactory()
    /**
     * The enabled-state repository has no dependencies. The SDK enable, disable and fetch use
     * cases take it, and so does the CheckEnabled action.
     */
    fun createEnabledStateRepository(): EnabledStateRepository = EnabledStateRepositoryImplementation()
    /**
     * NowFactory is the clock. It is taken by the public key and remote config caches, the user
     * context, event and token code, the duration monitors, AgeFactory and the work manager.
     */
    fun createNowFactory(): NowFactory = NowFactory()
    /**
     * UuidFactory has no dependencies. The user context repository, EventFactory, the work manager
     * and two availability parts take it.
     */
    fun createUuidFactory(): UuidFactory = UuidFactory()
    /**
     * The user context repository is built from the clock and the UUID source. Most use cases and
     * several decision actions below take it.
     */
    fun createCurrentUserContextRepository(
        nowFactory: NowFactory,
        uuidFactory: UuidFactory,
    ): CurrentUserContextRepository = CurrentUserContextRepositoryImplementation(nowFactory, uuidFactory)
    /**
     * The current transfer modal repository has no dependencies. CheckIfDecisionExists,
     * SetDecisionAvailable, SetModalNotAvailable and FetchCurrentTransferModalUseCase take it.
     */
    fun createCurrentModalRepository(): CurrentTransferModalRepository = CurrentTransferModalRepositoryImplementation()
    /**
     * BrandDeliverableEventsFactory has no dependencies and is one of the five inputs of
     * EventFactory.
     */
    fun createBrandDeliverableEventsFactory(): BrandDeliverableEventsFactory = BrandDeliverableEventsFactory()
    /**
     * EventFactory takes the clock, the brand-deliverable events factory, the brand configuration,
     * the user context and UUIDs, in that constructor order. The event bus is built on it.
     */
    fun createEventFactory(
        nowFactory: NowFactory,
        brandDeliverableEventsFactory: BrandDeliverableEventsFactory,
        brandConfigurationContainer: BrandConfigurationContainer,
        currentUserContextRepository: CurrentUserContextRepository,
        uuidFactory: UuidFactory,
    ): EventFactory =
        EventFactory(nowFactory, brandDeliverableEventsFactory, brandConfigurationContainer, currentUserContextRepository, uuidFactory)
    /**
     * Directory IO is built on the Android context container. The local event repository, the
     * local web app repository and the file unzipper take it.
     */
    fun createAndroidDirectoryIo(
        androidContextContainer: AndroidContextContainer,
    ): AndroidDirectoryIo = AndroidDirectoryIoImplementation(androidContextContainer)
    /**
     * Builds the persisted-event translator that the local event repository takes, with no
     * arguments.
     */
    fun domainToPersistedEventTranslator(): DomainToPersistedEventTranslator = DomainToPersistedEventTranslator()
    /**
     * AtomicFileWriterImplementation has no dependencies, and only the local event repository
     * takes it.
     */
    fun createAtomicFileWriter(): AtomicFileWriter = AtomicFileWriterImplementation()
    /**
     * PathUtil has no dependencies. The local event repository, the local web app repository and
     * the file unzipper take it.
     */
    fun createPathUtil(): PathUtil = PathUtil()
    /**
     * LocalEventRepositoryImplementation gets the five parameters in the order listed, plus a
     * literal null as its sixth constructor argument. The event bus, CircuitBreakerEventWriter and
     * DeliverEventUseCase take it.
     */
    fun createLocalEventRepository(
        androidDirectoryIo: AndroidDirectoryIo,
        domainToPersistedEventTranslator: DomainToPersistedEventTranslator,
        atomicFileWriter: AtomicFileWriter,
        nowFactory: NowFactory,
        pathUtil: PathUtil,
    ): LocalEventRepository =
        LocalEventRepositoryImplementation(androidDirectoryIo, domainToPersistedEventTranslator, atomicFileWriter, nowFactory, pathUtil, null)
    /**
     * The event bus is built on the background scope, EventFactory and the local event repository.
     * The remote token fetch, both factor repositories, the decision service, the campaign event
     * publisher, the web view binder, the event controller and the modal validator all take it.
     */
    fun createEventBusRepository(
        backgroundCoroutineScope: BackgroundCoroutineScope,
        eventFactory: EventFactory,
        localEventRepository: LocalEventRepository,
    ): EventBus = EventBus(backgroundCoroutineScope, eventFactory, localEventRepository)
    /**
     * Duration monitors are built on the clock. The remote token fetch, both factor repositories
     * and the decision service take this factory.
     */
    fun createDurationMonitorFactory(
        nowFactory: NowFactory,
    ): DurationMonitorFactory = DurationMonitorFactory(nowFactory)
    /**
     * The remote token fetch is built from the callback container, the event bus and the duration
     * monitor factory. The circuit breaker fetch below is built on it.
     */
    fun createAccessTokenRemoteFetch(
        accessTokenCallbackContainer: AccessTokenCallbackContainer,
        nowFactory: NowFactory,
        eventBus: EventBus,
        durationMonitorFactory: DurationMonitorFactory,
    ): AccessTokenRemoteFetch = AccessTokenRemoteFetch(accessTokenCallbackContainer, eventBus, durationMonitorFactory)
    /**
     * The circuit breaker fetch takes the remote fetch and the clock. It is in turn the only fetch
     * that the access token repository is built on.
     */
    fun createAccessTokenCircuitBreakerFetch(
        accessTokenRemoteFetch: AccessTokenRemoteFetch,
        nowFactory: NowFactory,
    ): AccessTokenCircuitBreakerFetch = AccessTokenCircuitBreakerFetch(accessTokenRemoteFetch, nowFactory)
    /**
     * The access token repository is built on the circuit breaker fetch and the clock.
     * CaptureToken and the start, confirm, displayed-modal, token-fetch and companion-ad-displayed
     * use cases take it, and so does CircuitBreakerEventWriter.
     */
    fun createAccessTokenRepository(
        accessTokenCircuitBreakerFetch: AccessTokenCircuitBreakerFetch,
        nowFactory: NowFactory,
    ): AccessTokenRepository = AccessTokenRepositoryImplementation(accessTokenCircuitBreakerFetch, nowFactory)
    /**
     * The general factors callback container has no dependencies, and the general factors
     * repository takes it.
     */
    fun createGeneralFactorsCallBackContainer(
    ): GeneralFactorsCallbackContainer = GeneralFactorsCallbackContainerImplementation()
    /**
     * Returns a DeviceInfoFactory built with no arguments, and the general factors translator
     * takes it.
     */
    fun createDeviceInfoRepository(): DeviceInfoFactory = DeviceInfoFactory()
    /**
     * The sensitive enabled-state repository has no dependencies. The general factors translator,
     * CaptureSensitiveFactors and the three sensitive-state use cases take it.
     */
    fun createSensitiveEnableStateRepository(
    ): SensitiveEnableStateRepository = SensitiveEnabledStateRepositoryImplementation()
    /**
     * The general factors translator needs both device info and the sensitive enabled state, in
     * that constructor order.
     */
    fun createEngineToDomainGeneralFactorsTranslator(
        deviceInfoFactory: DeviceInfoFactory,
        sensitiveEnableStateRepository: SensitiveEnableStateRepository,
    ): EngineToDomainGeneralFactorsTranslator =
        EngineToDomainGeneralFactorsTranslator(deviceInfoFactory, sensitiveEnableStateRepository)
    /**
     * The general factors repository is built from the callback container, the engine translator,
     * the event bus and the duration monitors. CaptureGeneralFactors and StartTransferUseCase take
     * it.
     */
    fun createGeneralFactorsRepository(
        generalFactorsCallbackContainer: GeneralFactorsCallbackContainer,
        engineToDomainGeneralFactorsTranslator: EngineToDomainGeneralFactorsTranslator,
        eventBus: EventBus,
        durationMonitorFactory: DurationMonitorFactory,
    ): GeneralFactorsRepository =
        GeneralFactorsRepositoryImplementation(generalFactorsCallbackContainer, engineToDomainGeneralFactorsTranslator, eventBus, durationMonitorFactory)
    /**
     * The remote config web service has no dependencies, and only the remote config repository
     * takes it.
     */
    fun createFetchRemoteConfigWebService(): FetchRemoteConfigWebService = FetchRemoteConfigWebService()
    /**
     * SecureBytesFactory has no dependencies and is the sole constructor argument of the request
     * encryptor factory.
     */
    fun createSecureBytesFactory(): SecureBytesFactory = SecureBytesFactory()
    /**
     * The request encryptor factory is built on SecureBytesFactory. It is the first of the four
     * inputs of the body encryption mode factory.
     */
    fun createRequestEncryptorFactory(
        secureBytesFactory: SecureBytesFactory,
    ): RequestEncryptorFactory = RequestEncryptorFactory(secureBytesFactory)
    /**
     * The response decryptor factory has no dependencies and is the second input of the body
     * encryption mode factory.
     */
    fun createResponseDecryptorFactory(): ResponseDecryptorFactory = ResponseDecryptorFactory()
    /**
     * BuildConfigFactory has no dependencies. Both the body encryption mode factory and the
     * decision service take it.
     */
    fun createBuildConfigFactory(): BuildConfigFactory = BuildConfigFactory()
    /**
     * The public key web service has no dependencies, and only PublicKeyRepository takes it.
     */
    fun createFetchPublicKeyWebService(): FetchPublicKeyWebService = FetchPublicKeyWebService()
    /**
     * Binds PublicKeyRepository as the PublicKeyFactory, built with the clock, the key web service
     * and the brand configuration. The body encryption mode factory below takes it as its last
     * argument.
     */
    fun createPublicKeyRepository(
        nowFactory: NowFactory,
        fetchPublicKeyWebService: FetchPublicKeyWebService,
        brandConfigurationContainer: BrandConfigurationContainer,
    ): PublicKeyFactory = PublicKeyRepository(nowFactory, fetchPublicKeyWebService, brandConfigurationContainer)
    /**
     * Returns BodyEncryptionModeFactoryImplementation, built from the encryptor, the decryptor,
     * the build config and the public key factory in that order. Seven repositories take this
     * factory: remote config, transfer decision, current companion ad, start transfer, mark
     * displayed, confirm transfer and events.
     */
    fun createBodyEncryptionInterceptorFactory(
        requestEncryptorFactory: RequestEncryptorFactory,
        responseDecryptorFactory: ResponseDecryptorFactory,
        buildConfigFactory: BuildConfigFactory,
        publicKeyFactory: PublicKeyFactory,
    ): BodyEncryptionModeFactory =
        BodyEncryptionModeFactoryImplementation(requestEncryptorFactory, responseDecryptorFactory, buildConfigFactory, publicKeyFactory)
    /**
     * The remote config repository takes the clock for its one-hour cache, then the web service,
     * the brand configuration and the encryption mode factory, in constructor order.
     * CaptureRemoteConfiguration is built on it.
     */
    fun createRemoteConfigRepository(
        nowFactory: NowFactory,
        fetchRemoteConfigWebService: FetchRemoteConfigWebService,
        brandConfigurationContainer: BrandConfigurationContainer,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): RemoteConfigurationRepository =
        RemoteConfigurationRepositoryImplementation(nowFactory, fetchRemoteConfigWebService, brandConfigurationContainer, bodyEncryptionModeFactory)
    /**
     * The sensitive factors callback container has no dependencies, and the sensitive factors
     * repository takes it.
     */
    fun createSensitiveFactorsCallbackContainer(
    ): SensitiveFactorsCallbackContainer = SensitiveFactorsCallbackContainerImplementation()
    /**
     * The sensitive factors engine translator takes no arguments, unlike the general factors
     * translator.
     */
    fun createEngineToDomainSensitiveFactorsTranslator(
    ): EngineToDomainSensitiveFactorsTranslator = EngineToDomainSensitiveFactorsTranslator()
    /**
     * Follows createGeneralFactorsRepository's shape for sensitive factors.
     * CaptureSensitiveFactors and StartTransferUseCase take the result.
     */
    fun createSensitiveFactorsRepository(
        sensitiveFactorsCallbackContainer: SensitiveFactorsCallbackContainer,
        engineToDomainSensitiveFactorsTranslator: EngineToDomainSensitiveFactorsTranslator,
        eventBus: EventBus,
        durationMonitorFactory: DurationMonitorFactory,
    ): SensitiveFactorsRepository =
        SensitiveFactorsRepositoryImplementation(sensitiveFactorsCallbackContainer, engineToDomainSensitiveFactorsTranslator, eventBus, durationMonitorFactory)
    /**
     * The required transfer brand repository has no dependencies. CaptureRequiredBrandIfAny and
     * the require-brand and allow-any-brand use cases take it.
     */
    fun createRequiredTransferBrandRepository(
    ): RequiredTransferBrandRepository = RequiredTransferBrandRepositoryImplementation()
    /**
     * Binds the decision web service interface to TransferDecisionWebServiceImplementation, which
     * needs no arguments.
     */
    fun createTransferDecisionWebService(): TransferDecisionWebService = TransferDecisionWebServiceImplementation()
    /**
     * The decision request translator implementation takes no arguments, and the decision
     * repository takes it.
     */
    fun createDomainToWebTransferDecisionRequestTranslator(
    ): DomainToWebTransferDecisionRequestTranslator = DomainToWebTransferDecisionRequestTranslatorImplementation()
    /**
     * The decision repository takes the brand configuration, the web service, the translator and
     * the encryption mode factory, in constructor order. MakeDecision is built on it.
     */
    fun createTransferDecisionRepository(
        brandConfigurationContainer: BrandConfigurationContainer,
        transferDecisionWebService: TransferDecisionWebService,
        domainToWebTransferDecisionRequestTranslator: DomainToWebTransferDecisionRequestTranslator,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): TransferDecisionRepository =
        TransferDecisionRepositoryImplementation(brandConfigurationContainer, transferDecisionWebService, domainToWebTransferDecisionRequestTranslator, bodyEncryptionModeFactory)
    /**
     * The manifest reader has no dependencies, and only the manifest auditor takes it.
     */
    fun createLocalWebAppManifestReader(): LocalWebAppManifestReader = LocalWebAppManifestReader()
    /**
     * The manifest auditor is built on the manifest reader. Both the local web app repository and
     * the companion assets repository take it.
     */
    fun createLocalWebAppManifestAuditor(
        localWebAppManifestReader: LocalWebAppManifestReader,
    ): LocalWebAppManifestAuditor = LocalWebAppManifestAuditor(localWebAppManifestReader)
    /**
     * The local web app repository is built from directory IO, the manifest auditor and PathUtil.
     * CheckIfLocalAssetsCanBeReused, AcquireRemoteAssets and the modal validator take it.
     */
    fun createLocalWebAppRepository(
        androidDirectoryIo: AndroidDirectoryIo,
        localWebAppManifestAuditor: LocalWebAppManifestAuditor,
        pathUtil: PathUtil,
    ): LocalWebAppRepository =
        LocalWebAppRepositoryImplementation(androidDirectoryIo, localWebAppManifestAuditor, pathUtil)
    /**
     * Returns the decision-availability callback container built with no arguments, and
     * InvokeModalAvailabilityCallbackImplementation is built on it.
     */
    fun createTransferModalAvailableCallbackContainer(
    ): DecisionAvailabilityDeterminedCallbackContainer = DecisionAvailabilityDeterminedCallbackContainerImplementation()
    /**
     * Both SetDecisionAvailable and SetModalNotAvailable take this callback invoker.
     */
    fun createInvokeModalAvailabilityCallback(
        decisionAvailabilityDeterminedCallbackContainer: DecisionAvailabilityDeterminedCallbackContainer,
    ): InvokeModalAvailabilityCallback =
        InvokeModalAvailabilityCallbackImplementation(decisionAvailabilityDeterminedCallbackContainer)
    /**
     * The companion ad impressions web service has no dependencies, and only the current companion
     * ad repository takes it.
     */
    fun createCompanionAdImpressionsWebService(): CompanionAdImpressionsWebService = CompanionAdImpressionsWebService()
    /**
     * The companion ad repository's constructor takes the web service, the brand configuration and
     * the encryption mode factory. SetDecisionAvailable, CheckIfDecisionExists and the three
     * companion ad use cases take the result.
     */
    fun createCurrentCompanionAdRepository(
        companionAdImpressionsWebService: CompanionAdImpressionsWebService,
        nowFactory: NowFactory,
        brandConfigurationContainer: BrandConfigurationContainer,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): CurrentCompanionAdRepository =
        CurrentCompanionAdRepositoryImplementation(companionAdImpressionsWebService, brandConfigurationContainer, bodyEncryptionModeFactory)
    /**
     * Returns SetDecisionAvailable, built from the current modal, the user context, the
     * availability callback and the companion ad repository. ExtractCompanionAssets,
     * AcquireRemoteAssets and CheckIfLocalAssetsCanBeReused each take it, so it has to exist
     * before any of them.
     */
    fun createSetModalAvailable(
        currentTransferModalRepository: CurrentTransferModalRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        invokeModalAvailabilityCallback: InvokeModalAvailabilityCallback,
        currentCompanionAdRepository: CurrentCompanionAdRepository,
    ): SetDecisionAvailable =
        SetDecisionAvailable(currentTransferModalRepository, currentUserContextRepository, invokeModalAvailabilityCallback, currentCompanionAdRepository)
    /**
     * ZipConverter has no dependencies, and only the remote web app repository takes it.
     */
    fun createZipConverter(): ZipConverter = ZipConverter()
    /**
     * The file unzipper is built on directory IO and PathUtil, and the remote web app repository
     * takes it.
     */
    fun createFileUnzipper(
        androidDirectoryIo: AndroidDirectoryIo,
        pathUtil: PathUtil,
    ): FileUnzipper = FileUnzipper(androidDirectoryIo, pathUtil)
    /**
     * Binds the remote web app web service interface to its implementation, built with no
     * arguments.
     */
    fun createRemoteWebAppService(): RemoteWebAppWebService = RemoteWebAppWebServiceImplementation()
    /**
     * The remote web app repository is built from the zip converter, the file unzipper and the web
     * app web service. AcquireRemoteAssets takes it.
     */
    fun createRemoteWebAppRepository(
        zipConverter: ZipConverter,
        fileUnzipper: FileUnzipper,
        remoteWebAppWebService: RemoteWebAppWebService,
    ): RemoteWebAppRepository = RemoteWebAppRepositoryImplementation(zipConverter, fileUnzipper, remoteWebAppWebService)
    /**
     * The companion assets repository is built on the manifest auditor alone, and
     * ExtractCompanionAssets takes it.
     */
    fun createCompanionAssetsRepository(
        localWebAppManifestAuditor: LocalWebAppManifestAuditor,
    ): CompanionAssetsRepository = CompanionAssetsRepositoryImplementation(localWebAppManifestAuditor)
    /**
     * ExtractCompanionAssets takes the companion assets repository and SetDecisionAvailable. Both
     * asset actions below take it in turn.
     */
    fun createExtractCompanionAssets(
        companionAssetsRepository: CompanionAssetsRepository,
        setDecisionAvailable: SetDecisionAvailable,
    ): ExtractCompanionAssets = ExtractCompanionAssetsImplementation(companionAssetsRepository, setDecisionAvailable)
    /**
     * AcquireRemoteAssets is built from the local and remote web app repositories plus
     * SetDecisionAvailable and ExtractCompanionAssets. CheckIfLocalAssetsCanBeReused takes it.
     */
    fun createAcquireRemoteAssets(
        localWebAppRepository: LocalWebAppRepository,
        remoteWebAppRepository: RemoteWebAppRepository,
        setDecisionAvailable: SetDecisionAvailable,
        extractCompanionAssets: ExtractCompanionAssets,
    ): AcquireRemoteAssets =
        AcquireRemoteAssetsImplementation(localWebAppRepository, remoteWebAppRepository, setDecisionAvailable, extractCompanionAssets)
    /**
     * CheckIfLocalAssetsCanBeReused takes AcquireRemoteAssets along with the local web app
     * repository, SetDecisionAvailable and ExtractCompanionAssets. MakeDecision is built on it.
     */
    fun createCheckIfLocalAssetsCanBeReused(
        localWebAppRepository: LocalWebAppRepository,
        setDecisionAvailable: SetDecisionAvailable,
        acquireRemoteAssets: AcquireRemoteAssets,
        extractCompanionAssets: ExtractCompanionAssets,
    ): CheckIfLocalAssetsCanBeReused =
        CheckIfLocalAssetsCanBeReusedImplementation(localWebAppRepository, setDecisionAvailable, acquireRemoteAssets, extractCompanionAssets)
    /**
     * SetModalNotAvailable is built from the current modal, the user context and the availability
     * callback. Unlike SetDecisionAvailable, it takes no companion ad repository.
     */
    fun createSetModalNotAvailable(
        currentTransferModalRepository: CurrentTransferModalRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        invokeModalAvailabilityCallback: InvokeModalAvailabilityCallback,
    ): SetModalNotAvailable =
        SetModalNotAvailable(currentTransferModalRepository, currentUserContextRepository, invokeModalAvailabilityCallback)
    /**
     * MakeDecision is built from the decision repository, CheckIfLocalAssetsCanBeReused and
     * SetModalNotAvailable. CaptureRequiredBrandIfAny takes it.
     */
    fun createMakeDecision(
        transferDecisionRepository: TransferDecisionRepository,
        checkIfLocalAssetsCanBeReused: CheckIfLocalAssetsCanBeReused,
        setModalNotAvailable: SetModalNotAvailable,
    ): MakeDecision = MakeDecision(transferDecisionRepository, checkIfLocalAssetsCanBeReused, setModalNotAvailable)
    /**
     * From here back to CheckEnabled, each action is built with the next action in the chain, so
     * each factory's last action parameter is the one wired just above it.
     * CaptureRequiredBrandIfAny takes MakeDecision.
     */
    fun createCaptureRequiredBrandIfAny(
        requiredTransferBrandRepository: RequiredTransferBrandRepository,
        makeDecision: MakeDecision,
    ): CaptureRequiredBrandIfAny = CaptureRequiredBrandIfAny(requiredTransferBrandRepository, makeDecision)
    /**
     * CaptureSensitiveFactors takes the sensitive factors repository, the sensitive enabled-state
     * repository and CaptureRequiredBrandIfAny.
     */
    fun createCaptureSensitiveFactors(
        sensitiveFactorsRepository: SensitiveFactorsRepository,
        sensitiveEnableStateRepository: SensitiveEnableStateRepository,
        captureRequiredBrandIfAny: CaptureRequiredBrandIfAny,
    ): CaptureSensitiveFactors =
        CaptureSensitiveFactors(sensitiveFactorsRepository, sensitiveEnableStateRepository, captureRequiredBrandIfAny)
    /**
     * CaptureRemoteConfiguration takes the remote config repository and CaptureSensitiveFactors.
     */
    fun createCaptureRemoteConfiguration(
        remoteConfigurationRepository: RemoteConfigurationRepository,
        captureSensitiveFactors: CaptureSensitiveFactors,
    ): CaptureRemoteConfiguration = CaptureRemoteConfiguration(remoteConfigurationRepository, captureSensitiveFactors)
    /**
     * CaptureGeneralFactors takes the general factors repository and CaptureRemoteConfiguration.
     */
    fun createCaptureGeneralFactors(
        generalFactorsRepository: GeneralFactorsRepository,
        captureRemoteConfiguration: CaptureRemoteConfiguration,
    ): CaptureGeneralFactors = CaptureGeneralFactors(generalFactorsRepository, captureRemoteConfiguration)
    /**
     * CaptureToken takes the access token repository and CaptureGeneralFactors.
     */
    fun createCaptureToken(
        accessTokenRepository: AccessTokenRepository,
        captureGeneralFactors: CaptureGeneralFactors,
    ): CaptureToken = CaptureToken(accessTokenRepository, captureGeneralFactors)
    /**
     * Returns CheckIfDecisionExists, built on the current modal repository, CaptureToken and the
     * companion ad repository.
     */
    fun createCheckIfCurrentModalExists(
        currentTransferModalRepository: CurrentTransferModalRepository,
        captureToken: CaptureToken,
        currentCompanionAdRepository: CurrentCompanionAdRepository,
    ): CheckIfDecisionExists =
        CheckIfDecisionExists(currentTransferModalRepository, captureToken, currentCompanionAdRepository)
    /**
     * CaptureContextImplementation takes the user context repository and CheckIfDecisionExists.
     */
    fun createCaptureContext(
        currentUserContextRepository: CurrentUserContextRepository,
        checkIfDecisionExists: CheckIfDecisionExists,
    ): CaptureContext = CaptureContextImplementation(currentUserContextRepository, checkIfDecisionExists)
    /**
     * No action takes CheckEnabled, and only the decision service does, so it is the chain's
     * entry. Building it needs every action wired above.
     */
    fun createCheckEnabled(
        enabledStateRepository: EnabledStateRepository,
        captureContext: CaptureContext,
    ): CheckEnabled = CheckEnabled(enabledStateRepository, captureContext)
    /**
     * The decision service takes CheckEnabled plus the event bus, the duration monitors and the
     * build config. The device state, time-span, SDK-enabled and sensitive-enabled controllers all
     * take it.
     */
    fun createDetermineModalService(
        checkEnabled: CheckEnabled,
        eventBus: EventBus,
        durationMonitorFactory: DurationMonitorFactory,
        buildConfigFactory: BuildConfigFactory,
    ): DetermineDecisionService =
        DetermineDecisionServiceImplementation(checkEnabled, eventBus, durationMonitorFactory, buildConfigFactory)
    /**
     * The displayed transfer modals repository has no dependencies. The reset, current modal fetch
     * and displayed-modal use cases take it.
     */
    fun createDisplayedTransferModalsRepository(
    ): DisplayedTransferModalsRepository = DisplayedTransferModalsRepositoryImplementation()
    /**
     * The reset use case is built on the displayed transfer modals repository alone, and the
     * device state controller takes it.
     */
    fun createResetDisplayedTransferModalsUseCase(
        displayedTransferModalsRepository: DisplayedTransferModalsRepository,
    ): ResetDisplayedTransferModalsUseCase = ResetDisplayedTransferModalsUseCase(displayedTransferModalsRepository)
    /**
     * The device state controller takes the context, the background scope, the application
     * factory, the decision service and the reset use case, in constructor order.
     */
    fun createDeviceStateController(
        androidContextContainer: AndroidContextContainer,
        backgroundCoroutineScope: BackgroundCoroutineScope,
        applicationFactory: ApplicationFactory,
        determineDecisionService: DetermineDecisionService,
        resetDisplayedTransferModalsUseCase: ResetDisplayedTransferModalsUseCase,
    ): DeviceStateController =
        DeviceStateController(androidContextContainer, backgroundCoroutineScope, applicationFactory, determineDecisionService, resetDisplayedTransferModalsUseCase)
    /**
     * TickerFlowFactory has no dependencies, and only the time-span controller takes it.
     */
    fun createTickerFlowFactory(): TickerFlowFactory = TickerFlowFactory()
    /**
     * The time-span controller takes the same first four inputs as the device state controller,
     * with the ticker flow factory in place of the reset use case.
     */
    fun createTimeSpanController(
        androidContextContainer: AndroidContextContainer,
        backgroundCoroutineScope: BackgroundCoroutineScope,
        applicationFactory: ApplicationFactory,
        determineDecisionService: DetermineDecisionService,
        tickerFlowFactory: TickerFlowFactory,
    ): TimeSpanController =
        TimeSpanController(androidContextContainer, backgroundCoroutineScope, applicationFactory, determineDecisionService, tickerFlowFactory)
    /**
     * The current modal fetch use case is built from the current modal, user context and displayed
     * modals repositories.
     */
    fun createFetchCurrentTransferModalUseCase(
        currentTransferModalRepository: CurrentTransferModalRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        displayedTransferModalsRepository: DisplayedTransferModalsRepository,
    ): FetchCurrentTransferModalUseCase =
        FetchCurrentTransferModalUseCase(currentTransferModalRepository, currentUserContextRepository, displayedTransferModalsRepository)
    /**
     * The transfer modal availability controller takes the current modal fetch use case and UUIDs.
     */
    fun createTransferModalAvailabilityController(
        fetchCurrentTransferModalUseCase: FetchCurrentTransferModalUseCase,
        uuidFactory: UuidFactory,
    ): TransferModalAvailabilityController =
        TransferModalAvailabilityController(fetchCurrentTransferModalUseCase, uuidFactory)
    /**
     * HandleUserChangeUseCase is built on the user context. Both the user change controller and
     * the required brand controller take it.
     */
    fun createHandleUserChangeUseCase(
        currentUserContextRepository: CurrentUserContextRepository,
    ): HandleUserChangeUseCase = HandleUserChangeUseCase(currentUserContextRepository)
    /**
     * The user change controller is built on HandleUserChangeUseCase alone.
     */
    fun createSignalUserChangeController(
        handleUserChangeUseCase: HandleUserChangeUseCase,
    ): SignalUserChangeController = SignalUserChangeController(handleUserChangeUseCase)
    /**
     * The work manager takes UUIDs, the clock and the dispatchers. The campaign controller factory
     * takes it.
     */
    fun createWorkManager(
        uuidFactory: UuidFactory,
        nowFactory: NowFactory,
        pierToPierDispatchers: PierToPierDispatchers,
    ): WorkManager = WorkManager(uuidFactory, nowFactory, pierToPierDispatchers)
    /**
     * The start, confirm and token-fetch work translators take no arguments, and all three go to
     * the campaign controller factory.
     */
    fun createStartWorkTranslator(): StartTransferWorkTranslator = StartTransferWorkTranslatorImplementation()
    fun createConfirmTransferWorkTranslator(
    ): ConfirmTransferWorkTranslator = ConfirmTransferWorkTranslatorImplementation()
    fun createFetchTokenWorkTranslator(): FetchTokenWorkTranslator = FetchTokenWorkTranslatorImplementation()
    /**
     * The common presentation state use case is built on the brand configuration alone.
     */
    fun createFetchCommonPresentationStateUseCase(
        brandConfigurationContainer: BrandConfigurationContainer,
    ): FetchCommonPresentationStateUseCase =
        FetchCommonPresentationStateUseCaseImplementation(brandConfigurationContainer)
    /**
     * CommonStateTranslatorImplementation and TransferStateTranslator both take no arguments, and
     * both go to the campaign controller factory.
     */
    fun createCommonStateTranslator(): CommonStateTranslator = CommonStateTranslatorImplementation()
    fun createTransferStartingPresentationStateTranslator(): TransferStateTranslator = TransferStateTranslator()
    /**
     * The token-fetch use case is built from the user context and the access token repository.
     */
    fun createFetchTokenUserCase(
        currentUserContextRepository: CurrentUserContextRepository,
        accessTokenRepository: AccessTokenRepository,
    ): FetchAccessTokenUseCase =
        FetchAccessTokenUseCaseImplementation(currentUserContextRepository, accessTokenRepository)
    /**
     * Binds the start-transfer request translator interface to its implementation, built with no
     * arguments.
     */
    fun createDomainToDataStartTransferRequestTranslator(
    ): DomainToWebStartTransferRequestTranslator = DomainToWebStartTransferRequestTranslatorImplementation()
    /**
     * Binds StartTransferWebService to StartTransferWebServiceImplementation, which holds no
     * fields.
     */
    fun createStartTransferWebService(): StartTransferWebService = StartTransferWebServiceImplementation()
    /**
     * The start transfer repository takes the translator, the web service, the brand configuration
     * and the encryption mode factory, in constructor order. StartTransferUseCase takes it.
     */
    fun createStartTransferRepositoryImplementation(
        domainToWebStartTransferRequestTranslator: DomainToWebStartTransferRequestTranslator,
        startTransferWebService: StartTransferWebService,
        brandConfigurationContainer: BrandConfigurationContainer,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): StartTransferRepository =
        StartTransferRepositoryImplementation(domainToWebStartTransferRequestTranslator, startTransferWebService, brandConfigurationContainer, bodyEncryptionModeFactory)
    /**
     * The presentation source repository has no dependencies. The start-transfer and
     * displayed-modal use cases take it.
     */
    fun createPresentationSourceRepository(
    ): PresentationSourceRepository = PresentationSourceRepositoryImplementation()
    /**
     * StartTransferUseCaseImplementation takes six repositories: sensitive factors, general
     * factors, user context, start transfer, access token and presentation source.
     */
    fun createStartTransferUseCase(
        sensitiveFactorsRepository: SensitiveFactorsRepository,
        generalFactorsRepository: GeneralFactorsRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        startTransferRepository: StartTransferRepository,
        accessTokenRepository: AccessTokenRepository,
        presentationSourceRepository: PresentationSourceRepository,
    ): StartTransferUseCase =
        StartTransferUseCaseImplementation(sensitiveFactorsRepository, generalFactorsRepository, currentUserContextRepository, startTransferRepository, accessTokenRepository, presentationSourceRepository)
    /**
     * The mark-displayed web service has no dependencies, and only the mark-displayed repository
     * takes it.
     */
    fun createMarkDecisionDisplayedWebService(): MarkDecisionDisplayedWebService = MarkDecisionDisplayedWebService()
    /**
     * The mark-displayed repository takes the brand configuration, the web service and the
     * encryption mode factory. HandleDisplayedModalUseCase takes it.
     */
    fun createMarkDecisionDisplayedRepository(
        brandConfigurationContainer: BrandConfigurationContainer,
        markDecisionDisplayedWebService: MarkDecisionDisplayedWebService,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): MarkDecisionDisplayedRepository =
        MarkDecisionDisplayedRepositoryImplementation(brandConfigurationContainer, markDecisionDisplayedWebService, bodyEncryptionModeFactory)
    /**
     * HandleDisplayedModalUseCase is built from the access token, user context, mark-displayed,
     * displayed modals and presentation source repositories, plus the background scope.
     */
    fun createHandleDisplayedModalUseCase(
        accessTokenRepository: AccessTokenRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        currentTransferModalRepository: CurrentTransferModalRepository,
        markDecisionDisplayedRepository: MarkDecisionDisplayedRepository,
        backgroundCoroutineScope: BackgroundCoroutineScope,
        displayedTransferModalsRepository: DisplayedTransferModalsRepository,
        presentationSourceRepository: PresentationSourceRepository,
    ): HandleDisplayedModalUseCase =
        HandleDisplayedModalUseCase(accessTokenRepository, currentUserContextRepository, markDecisionDisplayedRepository, backgroundCoroutineScope, displayedTransferModalsRepository, presentationSourceRepository)
    /**
     * Binds the confirm web service interface to its implementation, built with no arguments.
     */
    fun createConfirmTransferWebService(): ConfirmTransferWebService = ConfirmTransferWebServiceImplementation()
    /**
     * The confirm request translator implementation takes no arguments, and the confirm repository
     * takes it.
     */
    fun createDomainToDataConfirmTransferRequestDtoTranslator(
    ): DomainToWebConfirmTransferRequestTranslator = DomainToWebConfirmTransferRequestTranslatorImplementation()
    /**
     * The confirm repository takes the brand configuration, the web service, the translator and
     * the encryption mode factory, in constructor order.
     */
    fun createConfirmTransferRepository(
        brandConfigurationContainer: BrandConfigurationContainer,
        confirmTransferWebService: ConfirmTransferWebService,
        domainToWebConfirmTransferRequestTranslator: DomainToWebConfirmTransferRequestTranslator,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): ConfirmTransferRepository =
        ConfirmTransferRepositoryImplementation(brandConfigurationContainer, confirmTransferWebService, domainToWebConfirmTransferRequestTranslator, bodyEncryptionModeFactory)
    /**
     * ConfirmTransferUseCaseImplementation takes the user context, the confirm repository and the
     * access token repository.
     */
    fun createConfirmTransferUseCase(
        currentUserContextRepository: CurrentUserContextRepository,
        confirmTransferRepository: ConfirmTransferRepository,
        accessTokenRepository: AccessTokenRepository,
    ): ConfirmTransferUseCase =
        ConfirmTransferUseCaseImplementation(currentUserContextRepository, confirmTransferRepository, accessTokenRepository)
    /**
     * The gap capture translator takes no arguments and goes to the campaign controller factory.
     */
    fun createCampaignToDomainGapCaptureTranslator(
    ): CampaignToDomainGapCaptureTranslator = CampaignToDomainGapCaptureTranslatorImplementation()
    /**
     * IntentFactoryImplementation takes no arguments and goes to the campaign controller factory.
     */
    fun createIntentFactory(): IntentFactory = IntentFactoryImplementation()
    /**
     * AgeFactory is built on the clock, and the campaign event publisher takes it.
     */
    fun createAgeFactory(nowFactory: NowFactory): AgeFactory = AgeFactory(nowFactory)
    /**
     * The campaign event publisher takes the event bus, the brand configuration and AgeFactory. It
     * is the last input of the campaign controller factory.
     */
    fun createTransferModalCampaignEventPublisher(
        eventBus: EventBus,
        brandConfigurationContainer: BrandConfigurationContainer,
        ageFactory: AgeFactory,
    ): TransferModalCampaignEventPublisher =
        TransferModalCampaignEventPublisher(eventBus, brandConfigurationContainer, ageFactory)
    /**
     * The campaign controller factory takes fourteen inputs in one fixed order. These are the work
     * manager, the three work translators, the presentation state use case and its two
     * translators, and the token, start, displayed-modal and confirm use cases. The gap capture
     * translator, the intent factory and the event publisher come last.
     */
    fun createTransferModalCampaignControllerFactory(
        workManager: WorkManager,
        startTransferWorkTranslator: StartTransferWorkTranslator,
        confirmTransferWorkTranslator: ConfirmTransferWorkTranslator,
        fetchTokenWorkTranslator: FetchTokenWorkTranslator,
        fetchCommonPresentationStateUseCase: FetchCommonPresentationStateUseCase,
        commonStateTranslator: CommonStateTranslator,
        transferStateTranslator: TransferStateTranslator,
        fetchAccessTokenUseCase: FetchAccessTokenUseCase,
        startTransferUseCase: StartTransferUseCase,
        handleDisplayedModalUseCase: HandleDisplayedModalUseCase,
        confirmTransferUseCase: ConfirmTransferUseCase,
        campaignToDomainGapCaptureTranslator: CampaignToDomainGapCaptureTranslator,
        intentFactory: IntentFactory,
        transferModalCampaignEventPublisher: TransferModalCampaignEventPublisher,
    ): TransferModalCampaignControllerFactory =
        TransferModalCampaignControllerFactory(workManager, startTransferWorkTranslator, confirmTransferWorkTranslator, fetchTokenWorkTranslator, fetchCommonPresentationStateUseCase, commonStateTranslator, transferStateTranslator, fetchAccessTokenUseCase, startTransferUseCase, handleDisplayedModalUseCase, confirmTransferUseCase, campaignToDomainGapCaptureTranslator, intentFactory, transferModalCampaignEventPublisher)
    /**
     * The campaign web view factory takes no arguments, and only the web view controller binder
     * takes it.
     */
    fun createTransferModalCampaignWebViewFactory(
    ): TransferModalCampaignWebViewFactory = TransferModalCampaignWebViewFactory()
    /**
     * The web view controller binder takes the campaign controller factory, the web view factory,
     * the event bus and the brand configuration.
     */
    fun createTransferModalCampaignWebViewControllerBinder(
        transferModalCampaignControllerFactory: TransferModalCampaignControllerFactory,
        transferModalCampaignWebViewFactory: TransferModalCampaignWebViewFactory,
        eventBus: EventBus,
        brandConfigurationContainer: BrandConfigurationContainer,
    ): TransferModalCampaignWebViewControllerBinder =
        TransferModalCampaignWebViewControllerBinder(transferModalCampaignControllerFactory, transferModalCampaignWebViewFactory, eventBus, brandConfigurationContainer)
    /**
     * The transfer modal dialog fragment factory takes no arguments.
     */
    fun createTransferModalDialogFragmentFactory(
    ): TransferModalDialogFragmentFactory = TransferModalDialogFragmentFactory()
    /**
     * The SDK enable, disable and fetch use cases below are each built on the enabled-state
     * repository alone.
     */
    fun createHandleSDKEnabledUseCase(
        enabledStateRepository: EnabledStateRepository,
    ): HandleSDKEnabledUseCase = HandleSDKEnabledUseCase(enabledStateRepository)
    fun createHandleSDKDisabledUseCase(
        enabledStateRepository: EnabledStateRepository,
    ): HandleSDKDisabledUseCase = HandleSDKDisabledUseCase(enabledStateRepository)
    fun createFetchEnabledStateUseCase(
        enabledStateRepository: EnabledStateRepository,
    ): FetchEnabledStateUseCase = FetchEnabledStateUseCase(enabledStateRepository)
    /**
     * The SDK enabled-state controller takes the background scope, the three SDK-state use cases
     * and the decision service.
     */
    fun createSdkEnabledStateController(
        backgroundCoroutineScope: BackgroundCoroutineScope,
        handleSDKEnabledUseCase: HandleSDKEnabledUseCase,
        handleSDKDisabledUseCase: HandleSDKDisabledUseCase,
        fetchEnabledStateUseCase: FetchEnabledStateUseCase,
        determineDecisionService: DetermineDecisionService,
    ): SdkEnabledStateController =
        SdkEnabledStateController(backgroundCoroutineScope, handleSDKEnabledUseCase, handleSDKDisabledUseCase, fetchEnabledStateUseCase, determineDecisionService)
    /**
     * The events web service has no dependencies, and only the event repository takes it.
     */
    fun createEventsWebService(): EventsWebService = EventsWebService()
    /**
     * The event repository takes the brand configuration, the events web service and the
     * encryption mode factory. CircuitBreakerEventWriter takes it.
     */
    fun createEventRepository(
        brandConfigurationContainer: BrandConfigurationContainer,
        eventsWebService: EventsWebService,
        bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    ): EventRepository =
        EventRepositoryImplementation(brandConfigurationContainer, eventsWebService, bodyEncryptionModeFactory)
    /**
     * CircuitBreakerEventWriter is built from the event repository, the access token repository,
     * the user context, the clock and the local event repository.
     */
    fun createCircuitBreakerEventWriter(
        eventRepository: EventRepository,
        accessTokenRepository: AccessTokenRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        nowFactory: NowFactory,
        localEventRepository: LocalEventRepository,
    ): CircuitBreakerEventWriter =
        CircuitBreakerEventWriter(eventRepository, accessTokenRepository, currentUserContextRepository, nowFactory, localEventRepository)
    /**
     * DeliverEventUseCase takes the circuit breaker writer and the local event repository, and the
     * event controller takes it.
     */
    fun createDeliverEventUseCase(
        circuitBreakerEventWriter: CircuitBreakerEventWriter,
        localEventRepository: LocalEventRepository,
    ): DeliverEventUseCase = DeliverEventUseCase(circuitBreakerEventWriter, localEventRepository)
    /**
     * The event callback container has no dependencies, and the brand event repository takes it.
     */
    fun createEventCallbackContainer(): EventCallbackContainer = EventCallbackContainerImplementation()
    /**
     * BrandEventRepositoryImplementation is built on the event callback container, and
     * DeliverBrandEventUseCase takes it.
     */
    fun createBrandEventRepository(
        eventCallbackContainer: EventCallbackContainer,
        eventBus: EventBus,
        durationMonitorFactory: DurationMonitorFactory,
    ): BrandEventRepository = BrandEventRepositoryImplementation(eventCallbackContainer)
    /**
     * DeliverBrandEventUseCase is built on the brand event repository, and the event controller
     * takes it.
     */
    fun createDeliverBrandEventUseCase(
        brandEventRepository: BrandEventRepository,
    ): DeliverBrandEventUseCase = DeliverBrandEventUseCase(brandEventRepository)
    /**
     * The event controller takes the context, the background scope, the application factory, the
     * event bus, the dispatchers and both deliver use cases.
     */
    fun createEventsController(
        androidContextContainer: AndroidContextContainer,
        backgroundCoroutineScope: BackgroundCoroutineScope,
        applicationFactory: ApplicationFactory,
        eventBus: EventBus,
        pierToPierDispatchers: PierToPierDispatchers,
        deliverEventUseCase: DeliverEventUseCase,
        deliverBrandEventUseCase: DeliverBrandEventUseCase,
    ): EventController =
        EventController(androidContextContainer, backgroundCoroutineScope, applicationFactory, eventBus, pierToPierDispatchers, deliverEventUseCase, deliverBrandEventUseCase)
    /**
     * RequireBrandUseCase and AllowAnyBrandUseCase are built on the required transfer brand
     * repository, the same type that CaptureRequiredBrandIfAny takes.
     */
    fun createRequireBrandUseCase(
        requiredTransferBrandRepository: RequiredTransferBrandRepository,
    ): RequireBrandUseCase = RequireBrandUseCase(requiredTransferBrandRepository)
    fun createAllowAnyBrandUseCase(
        requiredTransferBrandRepository: RequiredTransferBrandRepository,
    ): AllowAnyBrandUseCase = AllowAnyBrandUseCase(requiredTransferBrandRepository)
    /**
     * RequiredBrandController takes the user change, require-brand and allow-any-brand use cases.
     */
    fun createRequiredBrandController(
        handleUserChangeUseCase: HandleUserChangeUseCase,
        requireBrandUseCase: RequireBrandUseCase,
        allowAnyBrandUseCase: AllowAnyBrandUseCase,
    ): RequiredBrandController =
        RequiredBrandController(handleUserChangeUseCase, requireBrandUseCase, allowAnyBrandUseCase)
    /**
     * The sensitive enable and disable use cases take both the sensitive enabled-state repository
     * and the user context repository. The fetch use case takes only the former.
     */
    fun createHandleSensitiveEnabledUseCase(
        sensitiveEnableStateRepository: SensitiveEnableStateRepository,
        currentUserContextRepository: CurrentUserContextRepository,
    ): HandleSensitiveEnabledUseCase =
        HandleSensitiveEnabledUseCase(sensitiveEnableStateRepository, currentUserContextRepository)
    fun createHandleSensitiveDisabledUseCase(
        sensitiveEnableStateRepository: SensitiveEnableStateRepository,
        currentUserContextRepository: CurrentUserContextRepository,
    ): HandleSensitiveDisabledUseCase =
        HandleSensitiveDisabledUseCase(sensitiveEnableStateRepository, currentUserContextRepository)
    fun createFetchSensitiveEnabledStateUseCase(
        sensitiveEnableStateRepository: SensitiveEnableStateRepository,
    ): FetchSensitiveEnabledStateUseCase = FetchSensitiveEnabledStateUseCase(sensitiveEnableStateRepository)
    /**
     * The sensitive enabled-state controller takes the same shape of inputs as the SDK one: the
     * background scope, the three sensitive-state use cases and the decision service.
     */
    fun createSensitiveEnabledStateController(
        backgroundCoroutineScope: BackgroundCoroutineScope,
        handleSensitiveEnabledUseCase: HandleSensitiveEnabledUseCase,
        handleSensitiveDisabledUseCase: HandleSensitiveDisabledUseCase,
        fetchSensitiveEnabledStateUseCase: FetchSensitiveEnabledStateUseCase,
        determineDecisionService: DetermineDecisionService,
    ): SensitiveEnabledStateController =
        SensitiveEnabledStateController(backgroundCoroutineScope, handleSensitiveEnabledUseCase, handleSensitiveDisabledUseCase, fetchSensitiveEnabledStateUseCase, determineDecisionService)
    /**
     * ModalTransferStateValidatorImplementation takes the local web app repository, the brand
     * configuration and the event bus.
     */
    fun createModalTransferStateValidator(
        localWebAppRepository: LocalWebAppRepository,
        brandConfigurationContainer: BrandConfigurationContainer,
        eventBus: EventBus,
    ): ModalTransferStateValidator =
        ModalTransferStateValidatorImplementation(localWebAppRepository, brandConfigurationContainer, eventBus)
    /**
     * MarkCompanionAdDisplayedUseCase takes the companion ad, access token and user context
     * repositories.
     */
    fun createMarkCompanionAdDisplayedUseCase(
        currentCompanionAdRepository: CurrentCompanionAdRepository,
        accessTokenRepository: AccessTokenRepository,
        currentUserContextRepository: CurrentUserContextRepository,
    ): MarkCompanionAdDisplayedUseCase =
        MarkCompanionAdDisplayedUseCase(currentCompanionAdRepository, accessTokenRepository, currentUserContextRepository)
    /**
     * Returns CompanionAdImpressionUseCase, built on the companion ad repository alone.
     */
    fun createCurrentSessionCompanionAdImpressionUseCase(
        currentCompanionAdRepository: CurrentCompanionAdRepository,
    ): CompanionAdImpressionUseCase = CompanionAdImpressionUseCase(currentCompanionAdRepository)
    /**
     * CompanionAdAvailabilityUseCase takes the companion ad repository, the user context and
     * UUIDs.
     */
    fun createCompanionAvailabilityUseCase(
        currentCompanionAdRepository: CurrentCompanionAdRepository,
        currentUserContextRepository: CurrentUserContextRepository,
        uuidFactory: UuidFactory,
    ): CompanionAdAvailabilityUseCase =
        CompanionAdAvailabilityUseCase(currentCompanionAdRepository, currentUserContextRepository, uuidFactory)
    /**
     * The companion ad display controller takes the mark-displayed, impression and availability
     * use cases, and no other binding here takes it.
     */
    fun createCompanionAdDisplayController(
        markCompanionAdDisplayedUseCase: MarkCompanionAdDisplayedUseCase,
        companionAdImpressionUseCase: CompanionAdImpressionUseCase,
        companionAdAvailabilityUseCase: CompanionAdAvailabilityUseCase,
    ): CompanionAdDisplayController =
        CompanionAdDisplayController(markCompanionAdDisplayedUseCase, companionAdImpressionUseCase, companionAdAvailabilityUseCase)
}
