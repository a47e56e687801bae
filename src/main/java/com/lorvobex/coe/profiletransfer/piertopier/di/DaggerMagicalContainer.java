/*
 * Builds and hands out the object graph for the pier-to-pier profile transfer engine, using
 * Dagger's Provider and DoubleCheck types. The Builder or create() produce a MagicalContainerImpl,
 * whose constructor fills 132 provider fields, 100 in initialize() and 32 in initialize2(). Each
 * field wraps a DaggerDependencyFactory_* factory in DoubleCheck, so every binding is built at
 * most once per container, and only when first asked for. Callers then either fetch the campaign
 * web view controller binder or pass an EngineImplementation to be field-injected with 20 of these
 * shared objects. Because each factory is handed the provider fields of its dependencies, the
 * assignments must run in dependency order.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.EngineImplementation;
import com.lorvobex.coe.profiletransfer.piertopier.EngineImplementation_MembersInjector;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.CampaignToDomainGapCaptureTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ConfirmTransferWorkTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.IntentFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ModalTransferStateValidator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.StartTransferWorkTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignEventPublisher;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewControllerBinder;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferStateTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragmentFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.ApplicationFactory;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.DeviceStateController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.EventController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.TimeSpanController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.CompanionAdDisplayController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.RequiredBrandController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SdkEnabledStateController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SensitiveEnabledStateController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SignalUserChangeController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.TransferModalAvailabilityController;
import com.lorvobex.coe.profiletransfer.piertopier.data.device.DomainToPersistedEventTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor;
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestReader;
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenCircuitBreakerFetch;
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken.AccessTokenRemoteFetch;
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainGeneralFactorsTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainSensitiveFactorsTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.events.EventsWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.impressions.CompanionAdImpressionsWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.markDecisionDisplayed.MarkDecisionDisplayedWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey.FetchPublicKeyWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.FetchRemoteConfigWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.DomainToWebStartTransferRequestTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.DomainToWebTransferDecisionRequestTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.TransferDecisionWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.BrandEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.MarkDecisionDisplayedRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteConfigurationRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.StartTransferRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.TransferDecisionRepository;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.AcquireRemoteAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureContext;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureGeneralFactors;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRemoteConfiguration;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureRequiredBrandIfAny;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureSensitiveFactors;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CaptureToken;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckEnabled;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfDecisionExists;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckIfLocalAssetsCanBeReused;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.ExtractCompanionAssets;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.InvokeModalAvailabilityCallback;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.MakeDecision;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetDecisionAvailable;
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.SetModalNotAvailable;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.AllowAnyBrandUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdAvailabilityUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdImpressionUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.DeliverBrandEventUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCurrentTransferModalUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchEnabledStateUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchSensitiveEnabledStateUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleDisplayedModalUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKDisabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKEnabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveDisabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveEnabledUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.MarkCompanionAdDisplayedUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.RequireBrandUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ResetDisplayedTransferModalsUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.CircuitBreakerEventWriter;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.DeliverEventUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.utils.AgeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.DeviceInfoFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.FileUnzipper;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers;
import com.lorvobex.coe.profiletransfer.piertopier.utils.TickerFlowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.ZipConverter;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope;
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.BrandDeliverableEventsFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus;
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo;
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AtomicFileWriter;
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for obtaining a MagicalContainer; it has no state of its own, and every container it
 * returns owns a separate set of cached objects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMagicalContainer {
  // Kept private so the class only serves as a holder for the static builder() and create()
  // methods.
  private DaggerMagicalContainer() {
  }

  // Returns a fresh Builder; the only configuration it accepts is a module argument that build()
  // never reads, so builder().build() and create() give equivalent containers.
  public static Builder builder() {
    return new Builder();
  }

  // Shorthand for builder().build(). Each call produces a new container, so two calls give two
  // independent graphs that share no cached instances such as the event bus or token repository.
  public static MagicalContainer create() {
    return new Builder().build();
  }

  // Builder holds no fields, so build() may be called repeatedly; each call yields a new,
  // independent container.
  public static final class Builder {
    /**
     * Private so that instances come only from DaggerMagicalContainer.builder().
     */
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder daggerDependencyFactory(DaggerDependencyFactory daggerDependencyFactory) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException on null, so passing null
      // fails here even though the argument is not stored; the same builder is returned so calls
      // can be chained.
      Preconditions.checkNotNull(daggerDependencyFactory);
      return this;
    }

    /**
     * Creates the implementation directly; all wiring happens inside its constructor, which sets
     * up providers but builds none of the objects they supply.
     */
    public MagicalContainer build() {
      return new MagicalContainerImpl();
    }
  }

  // Holds one memoizing provider per binding and implements MagicalContainer by reading from them.
  // Objects come into existence lazily: the first get() on a provider builds its object and,
  // through the providers passed to its factory, whatever that object's factory asks for.
  public static final class MagicalContainerImpl implements MagicalContainer {
    private final MagicalContainerImpl magicalContainerImpl = this;

    /**
     * Each provider field from here on is assigned exactly once, in initialize() or initialize2(),
     * with a DoubleCheck wrapper: the first get() runs the factory and caches the result, and
     * later calls, including concurrent ones, return that same object for the life of this
     * container.
     */
    private Provider<BrandConfigurationContainer> createBrandConfigurationFactoryProvider;

    private Provider<AccessTokenCallbackContainer> createAccessTokenCallBackContainerProvider;

    /**
     * The Android context container is shared by the directory IO, the device state, time span and
     * events controllers, and is also injected into the engine, so they all see the same instance.
     */
    private Provider<AndroidContextContainer> createContextContainerProvider;

    /**
     * The dispatchers object feeds the background coroutine scope, the WorkManager and the events
     * controller, so all three are built from one shared instance.
     */
    private Provider<PierToPierDispatchers> createPierToPierDispatchesProvider;

    /**
     * The single background scope is passed to the event bus, the device, time span, SDK-enabled,
     * sensitive-enabled and events controllers, and the displayed-modal use case.
     */
    private Provider<BackgroundCoroutineScope> createBackgroundScopeProvider;

    private Provider<ApplicationFactory> createApplicationFactoryProvider;

    private Provider<EnabledStateRepository> createEnabledStateRepositoryProvider;

    /**
     * The NowFactory is the most widely shared dependency in this graph, passed to the user
     * context, event, token, public key, remote config, companion ad, WorkManager, age and circuit
     * breaker event writer bindings.
     */
    private Provider<NowFactory> createNowFactoryProvider;

    private Provider<UuidFactory> createUuidFactoryProvider;

    /**
     * One current user context repository is shared by the decision actions, the transfer use
     * cases, the companion ad use cases and the user-change handling, so a change made through one
     * is visible to all the others.
     */
    private Provider<CurrentUserContextRepository> createCurrentUserContextRepositoryProvider;

    /**
     * The current modal repository is read and written by the decision actions
     * (SetDecisionAvailable, SetModalNotAvailable, CheckIfDecisionExists) and by the fetch and
     * displayed-modal use cases, all through this single instance.
     */
    private Provider<CurrentTransferModalRepository> createCurrentModalRepositoryProvider;

    private Provider<BrandDeliverableEventsFactory> createBrandDeliverableEventsFactoryProvider;

    private Provider<EventFactory> createEventFactoryProvider;

    private Provider<AndroidDirectoryIo> createAndroidDirectoryIoProvider;

    private Provider<DomainToPersistedEventTranslator> DomainToPersistedEventTranslatorProvider;

    private Provider<AtomicFileWriter> createAtomicFileWriterProvider;

    private Provider<PathUtil> createPathUtilProvider;

    private Provider<LocalEventRepository> createLocalEventRepositoryProvider;

    /**
     * Holds the EventBus even though the field name says repository; it is the provider passed
     * wherever an event bus is required, from the token fetch to the campaign publisher.
     */
    private Provider<EventBus> createEventBusRepositoryProvider;

    private Provider<DurationMonitorFactory> createDurationMonitorFactoryProvider;

    private Provider<AccessTokenRemoteFetch> createAccessTokenRemoteFetchProvider;

    private Provider<AccessTokenCircuitBreakerFetch> createAccessTokenCircuitBreakerFetchProvider;

    /**
     * The access token repository is shared by the decision chain (CaptureToken) and by the
     * fetch-token, start, confirm, displayed-modal, mark-companion-ad and circuit breaker event
     * writer bindings.
     */
    private Provider<AccessTokenRepository> createAccessTokenRepositoryProvider;

    private Provider<GeneralFactorsCallbackContainer> createGeneralFactorsCallBackContainerProvider;

    private Provider<DeviceInfoFactory> createDeviceInfoRepositoryProvider;

    private Provider<SensitiveEnableStateRepository> createSensitiveEnableStateRepositoryProvider;

    private Provider<EngineToDomainGeneralFactorsTranslator> createEngineToDomainGeneralFactorsTranslatorProvider;

    private Provider<GeneralFactorsRepository> createGeneralFactorsRepositoryProvider;

    private Provider<FetchRemoteConfigWebService> createFetchRemoteConfigWebServiceProvider;

    private Provider<SecureBytesFactory> createSecureBytesFactoryProvider;

    private Provider<RequestEncryptorFactory> createRequestEncryptorFactoryProvider;

    private Provider<ResponseDecryptorFactory> createResponseDecryptorFactoryProvider;

    private Provider<BuildConfigFactory> createBuildConfigFactoryProvider;

    private Provider<FetchPublicKeyWebService> createFetchPublicKeyWebServiceProvider;

    private Provider<PublicKeyFactory> createPublicKeyRepositoryProvider;

    /**
     * Holds the BodyEncryptionModeFactory despite its interceptor-style name; the remote config,
     * transfer decision, companion ad, start transfer, mark displayed, confirm transfer and events
     * repositories all receive this one provider.
     */
    private Provider<BodyEncryptionModeFactory> createBodyEncryptionInterceptorFactoryProvider;

    private Provider<RemoteConfigurationRepository> createRemoteConfigRepositoryProvider;

    private Provider<SensitiveFactorsCallbackContainer> createSensitiveFactorsCallbackContainerProvider;

    private Provider<EngineToDomainSensitiveFactorsTranslator> createEngineToDomainSensitiveFactorsTranslatorProvider;

    private Provider<SensitiveFactorsRepository> createSensitiveFactorsRepositoryProvider;

    private Provider<RequiredTransferBrandRepository> createRequiredTransferBrandRepositoryProvider;

    private Provider<TransferDecisionWebService> createTransferDecisionWebServiceProvider;

    private Provider<DomainToWebTransferDecisionRequestTranslator> createDomainToWebTransferDecisionRequestTranslatorProvider;

    private Provider<TransferDecisionRepository> createTransferDecisionRepositoryProvider;

    private Provider<LocalWebAppManifestReader> createLocalWebAppManifestReaderProvider;

    private Provider<LocalWebAppManifestAuditor> createLocalWebAppManifestAuditorProvider;

    private Provider<LocalWebAppRepository> createLocalWebAppRepositoryProvider;

    /**
     * Holds the DecisionAvailabilityDeterminedCallbackContainer; the same instance reaches
     * InvokeModalAvailabilityCallback and is also injected into the engine.
     */
    private Provider<DecisionAvailabilityDeterminedCallbackContainer> createTransferModalAvailableCallbackContainerProvider;

    private Provider<InvokeModalAvailabilityCallback> createInvokeModalAvailabilityCallbackProvider;

    private Provider<CompanionAdImpressionsWebService> createCompanionAdImpressionsWebServiceProvider;

    private Provider<CurrentCompanionAdRepository> createCurrentCompanionAdRepositoryProvider;

    /**
     * Named for a modal, but this field supplies SetDecisionAvailable, one of the two final steps
     * of the decision chain.
     */
    private Provider<SetDecisionAvailable> createSetModalAvailableProvider;

    private Provider<ZipConverter> createZipConverterProvider;

    private Provider<FileUnzipper> createFileUnzipperProvider;

    private Provider<RemoteWebAppWebService> createRemoteWebAppServiceProvider;

    private Provider<RemoteWebAppRepository> createRemoteWebAppRepositoryProvider;

    private Provider<CompanionAssetsRepository> createCompanionAssetsRepositoryProvider;

    private Provider<ExtractCompanionAssets> createExtractCompanionAssetsProvider;

    private Provider<AcquireRemoteAssets> createAcquireRemoteAssetsProvider;

    private Provider<CheckIfLocalAssetsCanBeReused> createCheckIfLocalAssetsCanBeReusedProvider;

    private Provider<SetModalNotAvailable> createSetModalNotAvailableProvider;

    private Provider<MakeDecision> createMakeDecisionProvider;

    private Provider<CaptureRequiredBrandIfAny> createCaptureRequiredBrandIfAnyProvider;

    private Provider<CaptureSensitiveFactors> createCaptureSensitiveFactorsProvider;

    private Provider<CaptureRemoteConfiguration> createCaptureRemoteConfigurationProvider;

    private Provider<CaptureGeneralFactors> createCaptureGeneralFactorsProvider;

    private Provider<CaptureToken> createCaptureTokenProvider;

    /**
     * Named for the current modal, but this field supplies the CheckIfDecisionExists action.
     */
    private Provider<CheckIfDecisionExists> createCheckIfCurrentModalExistsProvider;

    private Provider<CaptureContext> createCaptureContextProvider;

    private Provider<CheckEnabled> createCheckEnabledProvider;

    /**
     * Supplies the DetermineDecisionService whose factory receives the head of the action chain,
     * CheckEnabled, and four controllers are built on top of it.
     */
    private Provider<DetermineDecisionService> createDetermineModalServiceProvider;

    private Provider<DisplayedTransferModalsRepository> createDisplayedTransferModalsRepositoryProvider;

    private Provider<ResetDisplayedTransferModalsUseCase> createResetDisplayedTransferModalsUseCaseProvider;

    private Provider<DeviceStateController> createDeviceStateControllerProvider;

    private Provider<TickerFlowFactory> createTickerFlowFactoryProvider;

    private Provider<TimeSpanController> createTimeSpanControllerProvider;

    private Provider<FetchCurrentTransferModalUseCase> createFetchCurrentTransferModalUseCaseProvider;

    private Provider<TransferModalAvailabilityController> createTransferModalAvailabilityControllerProvider;

    private Provider<HandleUserChangeUseCase> createHandleUserChangeUseCaseProvider;

    private Provider<SignalUserChangeController> createSignalUserChangeControllerProvider;

    private Provider<WorkManager> createWorkManagerProvider;

    private Provider<StartTransferWorkTranslator> createStartWorkTranslatorProvider;

    private Provider<ConfirmTransferWorkTranslator> createConfirmTransferWorkTranslatorProvider;

    private Provider<FetchTokenWorkTranslator> createFetchTokenWorkTranslatorProvider;

    private Provider<FetchCommonPresentationStateUseCase> createFetchCommonPresentationStateUseCaseProvider;

    private Provider<CommonStateTranslator> createCommonStateTranslatorProvider;

    /**
     * Supplies a TransferStateTranslator; the field keeps the transfer-starting name used by its
     * factory.
     */
    private Provider<TransferStateTranslator> createTransferStartingPresentationStateTranslatorProvider;

    private Provider<FetchAccessTokenUseCase> createFetchTokenUserCaseProvider;

    private Provider<DomainToWebStartTransferRequestTranslator> createDomainToDataStartTransferRequestTranslatorProvider;

    private Provider<StartTransferWebService> createStartTransferWebServiceProvider;

    private Provider<StartTransferRepository> createStartTransferRepositoryImplementationProvider;

    private Provider<PresentationSourceRepository> createPresentationSourceRepositoryProvider;

    private Provider<StartTransferUseCase> createStartTransferUseCaseProvider;

    private Provider<MarkDecisionDisplayedWebService> createMarkDecisionDisplayedWebServiceProvider;

    private Provider<MarkDecisionDisplayedRepository> createMarkDecisionDisplayedRepositoryProvider;

    private Provider<HandleDisplayedModalUseCase> createHandleDisplayedModalUseCaseProvider;

    private Provider<ConfirmTransferWebService> createConfirmTransferWebServiceProvider;

    private Provider<DomainToWebConfirmTransferRequestTranslator> createDomainToDataConfirmTransferRequestDtoTranslatorProvider;

    private Provider<ConfirmTransferRepository> createConfirmTransferRepositoryProvider;

    private Provider<ConfirmTransferUseCase> createConfirmTransferUseCaseProvider;

    private Provider<CampaignToDomainGapCaptureTranslator> createCampaignToDomainGapCaptureTranslatorProvider;

    private Provider<IntentFactory> createIntentFactoryProvider;

    private Provider<AgeFactory> createAgeFactoryProvider;

    private Provider<TransferModalCampaignEventPublisher> createTransferModalCampaignEventPublisherProvider;

    private Provider<TransferModalCampaignControllerFactory> createTransferModalCampaignControllerFactoryProvider;

    private Provider<TransferModalCampaignWebViewFactory> createTransferModalCampaignWebViewFactoryProvider;

    private Provider<TransferModalCampaignWebViewControllerBinder> createTransferModalCampaignWebViewControllerBinderProvider;

    private Provider<TransferModalDialogFragmentFactory> createTransferModalDialogFragmentFactoryProvider;

    private Provider<HandleSDKEnabledUseCase> createHandleSDKEnabledUseCaseProvider;

    private Provider<HandleSDKDisabledUseCase> createHandleSDKDisabledUseCaseProvider;

    private Provider<FetchEnabledStateUseCase> createFetchEnabledStateUseCaseProvider;

    private Provider<SdkEnabledStateController> createSdkEnabledStateControllerProvider;

    private Provider<EventsWebService> createEventsWebServiceProvider;

    private Provider<CircuitBreakerEventWriter> createCircuitBreakerEventWriterProvider;

    private Provider<EventRepository> createEventRepositoryProvider;

    private Provider<DeliverEventUseCase> createDeliverEventUseCaseProvider;

    private Provider<EventCallbackContainer> createEventCallbackContainerProvider;

    private Provider<BrandEventRepository> createBrandEventRepositoryProvider;

    private Provider<DeliverBrandEventUseCase> createDeliverBrandEventUseCaseProvider;

    private Provider<EventController> createEventsControllerProvider;

    private Provider<RequireBrandUseCase> createRequireBrandUseCaseProvider;

    private Provider<AllowAnyBrandUseCase> createAllowAnyBrandUseCaseProvider;

    private Provider<RequiredBrandController> createRequiredBrandControllerProvider;

    private Provider<HandleSensitiveEnabledUseCase> createHandleSensitiveEnabledUseCaseProvider;

    private Provider<HandleSensitiveDisabledUseCase> createHandleSensitiveDisabledUseCaseProvider;

    private Provider<FetchSensitiveEnabledStateUseCase> createFetchSensitiveEnabledStateUseCaseProvider;

    private Provider<SensitiveEnabledStateController> createSensitiveEnabledStateControllerProvider;

    private Provider<ModalTransferStateValidator> createModalTransferStateValidatorProvider;

    private Provider<MarkCompanionAdDisplayedUseCase> createMarkCompanionAdDisplayedUseCaseProvider;

    private Provider<CompanionAdImpressionUseCase> createCurrentSessionCompanionAdImpressionUseCaseProvider;

    private Provider<CompanionAdAvailabilityUseCase> createCompanionAvailabilityUseCaseProvider;

    /**
     * Last field; every field from createBrandConfigurationFactoryProvider down to this one is set
     * before the constructor returns.
     */
    private Provider<CompanionAdDisplayController> createCompanionAdDisplayControllerProvider;

    /**
     * Assigns all providers but builds no objects. initialize() must run first, because
     * initialize2() passes providers that only initialize() sets, such as the event bus, work
     * manager and determine-decision service; with the order swapped those arguments would be
     * null.
     */
    private MagicalContainerImpl() {

      // Sets the first 100 providers, from brand configuration through the confirm transfer use
      // case.
      initialize();
      // Sets the remaining 32, from the campaign gap translator through the companion ad display
      // controller.
      initialize2();
    }

    /**
     * Assigns providers in dependency order. Each create call receives the current values of the
     * fields it names, so a field must be assigned before any line that passes it; moving a line
     * above its inputs would hand a null provider to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Brand configuration is needed by the event factory, public key, remote config, decision,
      // companion ad and transfer repositories, so it is among the first fields set.
      this.createBrandConfigurationFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateBrandConfigurationFactoryFactory.create());
      this.createAccessTokenCallBackContainerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAccessTokenCallBackContainerFactory.create());
      this.createContextContainerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateContextContainerFactory.create());
      this.createPierToPierDispatchesProvider = DoubleCheck.provider(DaggerDependencyFactory_CreatePierToPierDispatchesFactory.create());
      // The first assignment that takes a dependency, which is why the dispatchers provider is
      // assigned on the line above it.
      this.createBackgroundScopeProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateBackgroundScopeFactory.create(createPierToPierDispatchesProvider));
      this.createApplicationFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateApplicationFactoryFactory.create());
      this.createEnabledStateRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEnabledStateRepositoryFactory.create());
      this.createNowFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateNowFactoryFactory.create());
      this.createUuidFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateUuidFactoryFactory.create());
      // Needs both the Now and Uuid factory providers, so it comes after the two lines that set
      // them.
      this.createCurrentUserContextRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCurrentUserContextRepositoryFactory.create(createNowFactoryProvider, createUuidFactoryProvider));
      this.createCurrentModalRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCurrentModalRepositoryFactory.create());
      this.createBrandDeliverableEventsFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateBrandDeliverableEventsFactoryFactory.create());
      // The event factory combines five providers: time, brand deliverable events, brand
      // configuration, user context and UUIDs. All five are assigned above.
      this.createEventFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEventFactoryFactory.create(createNowFactoryProvider, createBrandDeliverableEventsFactoryProvider, createBrandConfigurationFactoryProvider, createCurrentUserContextRepositoryProvider, createUuidFactoryProvider));
      this.createAndroidDirectoryIoProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAndroidDirectoryIoFactory.create(createContextContainerProvider));
      this.DomainToPersistedEventTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_DomainToPersistedEventTranslatorFactory.create());
      this.createAtomicFileWriterProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAtomicFileWriterFactory.create());
      this.createPathUtilProvider = DoubleCheck.provider(DaggerDependencyFactory_CreatePathUtilFactory.create());
      // The local event repository draws on five providers set above: directory IO (which itself
      // needs the context container), the persisted-event translator, the atomic file writer, time
      // and the path utility.
      this.createLocalEventRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateLocalEventRepositoryFactory.create(createAndroidDirectoryIoProvider, DomainToPersistedEventTranslatorProvider, createAtomicFileWriterProvider, createNowFactoryProvider, createPathUtilProvider));
      // The event bus needs the background scope, the event factory and the local event
      // repository, so it has to follow all three of them; nearly every later event-producing
      // binding depends on it.
      this.createEventBusRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEventBusRepositoryFactory.create(createBackgroundScopeProvider, createEventFactoryProvider, createLocalEventRepositoryProvider));
      // The duration monitor factory only needs time, yet it must precede the token, factor,
      // decision and brand event bindings, which all take it.
      this.createDurationMonitorFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDurationMonitorFactoryFactory.create(createNowFactoryProvider));
      // Access tokens are assembled in three layers: the remote fetch gets the callback container,
      // time, event bus and duration monitor. The circuit breaker fetch is built from the remote
      // fetch, and the repository is built from the circuit breaker fetch, each also taking time.
      this.createAccessTokenRemoteFetchProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAccessTokenRemoteFetchFactory.create(createAccessTokenCallBackContainerProvider, createNowFactoryProvider, createEventBusRepositoryProvider, createDurationMonitorFactoryProvider));
      this.createAccessTokenCircuitBreakerFetchProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAccessTokenCircuitBreakerFetchFactory.create(createAccessTokenRemoteFetchProvider, createNowFactoryProvider));
      this.createAccessTokenRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAccessTokenRepositoryFactory.create(createAccessTokenCircuitBreakerFetchProvider, createNowFactoryProvider));
      this.createGeneralFactorsCallBackContainerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateGeneralFactorsCallBackContainerFactory.create());
      this.createDeviceInfoRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDeviceInfoRepositoryFactory.create());
      this.createSensitiveEnableStateRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSensitiveEnableStateRepositoryFactory.create());
      // The general factors translator takes the device info factory and the sensitive enable
      // state repository, so that state object is shared with the sensitive capture step and the
      // sensitive use cases.
      this.createEngineToDomainGeneralFactorsTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEngineToDomainGeneralFactorsTranslatorFactory.create(createDeviceInfoRepositoryProvider, createSensitiveEnableStateRepositoryProvider));
      // General factors draw on the engine callback container, the translator, the event bus and
      // the duration monitor; the same callback container instance is later injected into the
      // engine.
      this.createGeneralFactorsRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateGeneralFactorsRepositoryFactory.create(createGeneralFactorsCallBackContainerProvider, createEngineToDomainGeneralFactorsTranslatorProvider, createEventBusRepositoryProvider, createDurationMonitorFactoryProvider));
      this.createFetchRemoteConfigWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchRemoteConfigWebServiceFactory.create());
      this.createSecureBytesFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSecureBytesFactoryFactory.create());
      // The request encryptor factory needs the secure bytes factory; the response decryptor
      // factory needs nothing.
      this.createRequestEncryptorFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory.create(createSecureBytesFactoryProvider));
      this.createResponseDecryptorFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateResponseDecryptorFactoryFactory.create());
      this.createBuildConfigFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateBuildConfigFactoryFactory.create());
      this.createFetchPublicKeyWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchPublicKeyWebServiceFactory.create());
      // The public key repository is built from time, the public key web service and brand
      // configuration. Its field is named for a repository, but it supplies a PublicKeyFactory.
      this.createPublicKeyRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreatePublicKeyRepositoryFactory.create(createNowFactoryProvider, createFetchPublicKeyWebServiceProvider, createBrandConfigurationFactoryProvider));
      // The body encryption factory gathers the encryptor, decryptor, build config and public key
      // providers set on the lines just above, so all four must come first.
      this.createBodyEncryptionInterceptorFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateBodyEncryptionInterceptorFactoryFactory.create(createRequestEncryptorFactoryProvider, createResponseDecryptorFactoryProvider, createBuildConfigFactoryProvider, createPublicKeyRepositoryProvider));
      // Remote configuration needs the encryption factory from the line above, as do the later
      // web-backed repositories.
      this.createRemoteConfigRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRemoteConfigRepositoryFactory.create(createNowFactoryProvider, createFetchRemoteConfigWebServiceProvider, createBrandConfigurationFactoryProvider, createBodyEncryptionInterceptorFactoryProvider));
      this.createSensitiveFactorsCallbackContainerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSensitiveFactorsCallbackContainerFactory.create());
      this.createEngineToDomainSensitiveFactorsTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEngineToDomainSensitiveFactorsTranslatorFactory.create());
      // Mirrors the general factors wiring: the sensitive callback container (also injected into
      // the engine), a translator, the event bus and the duration monitor.
      this.createSensitiveFactorsRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSensitiveFactorsRepositoryFactory.create(createSensitiveFactorsCallbackContainerProvider, createEngineToDomainSensitiveFactorsTranslatorProvider, createEventBusRepositoryProvider, createDurationMonitorFactoryProvider));
      this.createRequiredTransferBrandRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRequiredTransferBrandRepositoryFactory.create());
      this.createTransferDecisionWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferDecisionWebServiceFactory.create());
      this.createDomainToWebTransferDecisionRequestTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDomainToWebTransferDecisionRequestTranslatorFactory.create());
      // Transfer decisions combine brand configuration, their web service, a request translator
      // and the encryption factory.
      this.createTransferDecisionRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferDecisionRepositoryFactory.create(createBrandConfigurationFactoryProvider, createTransferDecisionWebServiceProvider, createDomainToWebTransferDecisionRequestTranslatorProvider, createBodyEncryptionInterceptorFactoryProvider));
      this.createLocalWebAppManifestReaderProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateLocalWebAppManifestReaderFactory.create());
      // The manifest auditor is built from the manifest reader; local web app and companion asset
      // repositories both take this same auditor.
      this.createLocalWebAppManifestAuditorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateLocalWebAppManifestAuditorFactory.create(createLocalWebAppManifestReaderProvider));
      // The local web app repository reuses the shared directory IO and path utility; the reuse
      // check, remote asset step and modal state validator all receive it.
      this.createLocalWebAppRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateLocalWebAppRepositoryFactory.create(createAndroidDirectoryIoProvider, createLocalWebAppManifestAuditorProvider, createPathUtilProvider));
      this.createTransferModalAvailableCallbackContainerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalAvailableCallbackContainerFactory.create());
      // Its only input is the availability callback container, and both SetDecisionAvailable and
      // SetModalNotAvailable receive it.
      this.createInvokeModalAvailabilityCallbackProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateInvokeModalAvailabilityCallbackFactory.create(createTransferModalAvailableCallbackContainerProvider));
      this.createCompanionAdImpressionsWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCompanionAdImpressionsWebServiceFactory.create());
      // The current companion ad repository is reached from the decision chain,
      // CheckIfDecisionExists and the three companion ad use cases, so all of them share one
      // instance.
      this.createCurrentCompanionAdRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCurrentCompanionAdRepositoryFactory.create(createCompanionAdImpressionsWebServiceProvider, createNowFactoryProvider, createBrandConfigurationFactoryProvider, createBodyEncryptionInterceptorFactoryProvider));
      // SetDecisionAvailable is built from the modal, user context, callback and companion ad
      // providers; the steps that lead to it are built after it because their factories take its
      // provider.
      this.createSetModalAvailableProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSetModalAvailableFactory.create(createCurrentModalRepositoryProvider, createCurrentUserContextRepositoryProvider, createInvokeModalAvailabilityCallbackProvider, createCurrentCompanionAdRepositoryProvider));
      this.createZipConverterProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateZipConverterFactory.create());
      // The unzipper reuses directory IO and the path utility, and the remote web app repository
      // below takes it together with the zip converter and remote service.
      this.createFileUnzipperProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFileUnzipperFactory.create(createAndroidDirectoryIoProvider, createPathUtilProvider));
      this.createRemoteWebAppServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRemoteWebAppServiceFactory.create());
      this.createRemoteWebAppRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRemoteWebAppRepositoryFactory.create(createZipConverterProvider, createFileUnzipperProvider, createRemoteWebAppServiceProvider));
      this.createCompanionAssetsRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCompanionAssetsRepositoryFactory.create(createLocalWebAppManifestAuditorProvider));
      // Extracting companion assets takes the companion asset repository and SetDecisionAvailable.
      this.createExtractCompanionAssetsProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateExtractCompanionAssetsFactory.create(createCompanionAssetsRepositoryProvider, createSetModalAvailableProvider));
      // AcquireRemoteAssets takes both the local and remote web app repositories plus
      // SetDecisionAvailable and ExtractCompanionAssets.
      this.createAcquireRemoteAssetsProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAcquireRemoteAssetsFactory.create(createLocalWebAppRepositoryProvider, createRemoteWebAppRepositoryProvider, createSetModalAvailableProvider, createExtractCompanionAssetsProvider));
      // The reuse check takes the local repository and the three asset-stage providers above,
      // SetDecisionAvailable, AcquireRemoteAssets and ExtractCompanionAssets, so it must follow
      // all of them.
      this.createCheckIfLocalAssetsCanBeReusedProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCheckIfLocalAssetsCanBeReusedFactory.create(createLocalWebAppRepositoryProvider, createSetModalAvailableProvider, createAcquireRemoteAssetsProvider, createExtractCompanionAssetsProvider));
      // SetModalNotAvailable takes the same modal, user context and callback providers as
      // SetDecisionAvailable, minus the companion ad repository.
      this.createSetModalNotAvailableProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSetModalNotAvailableFactory.create(createCurrentModalRepositoryProvider, createCurrentUserContextRepositoryProvider, createInvokeModalAvailabilityCallbackProvider));
      // MakeDecision depends on the decision repository, the reuse check and SetModalNotAvailable,
      // which covers both routes toward the end of the chain.
      this.createMakeDecisionProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateMakeDecisionFactory.create(createTransferDecisionRepositoryProvider, createCheckIfLocalAssetsCanBeReusedProvider, createSetModalNotAvailableProvider));
      // From here up to CheckEnabled each action receives the provider of the action assigned on
      // the line before it. That makes the dependency order CheckEnabled, CaptureContext,
      // CheckIfDecisionExists, CaptureToken, CaptureGeneralFactors, CaptureRemoteConfiguration,
      // CaptureSensitiveFactors, CaptureRequiredBrandIfAny, MakeDecision, so the list is built
      // from the tail toward the head.
      this.createCaptureRequiredBrandIfAnyProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCaptureRequiredBrandIfAnyFactory.create(createRequiredTransferBrandRepositoryProvider, createMakeDecisionProvider));
      // Takes both the sensitive factors repository and the sensitive enable state repository,
      // along with the next action.
      this.createCaptureSensitiveFactorsProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCaptureSensitiveFactorsFactory.create(createSensitiveFactorsRepositoryProvider, createSensitiveEnableStateRepositoryProvider, createCaptureRequiredBrandIfAnyProvider));
      this.createCaptureRemoteConfigurationProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCaptureRemoteConfigurationFactory.create(createRemoteConfigRepositoryProvider, createCaptureSensitiveFactorsProvider));
      this.createCaptureGeneralFactorsProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCaptureGeneralFactorsFactory.create(createGeneralFactorsRepositoryProvider, createCaptureRemoteConfigurationProvider));
      this.createCaptureTokenProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCaptureTokenFactory.create(createAccessTokenRepositoryProvider, createCaptureGeneralFactorsProvider));
      // Besides the next action, this step receives the current modal and companion ad
      // repositories.
      this.createCheckIfCurrentModalExistsProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCheckIfCurrentModalExistsFactory.create(createCurrentModalRepositoryProvider, createCaptureTokenProvider, createCurrentCompanionAdRepositoryProvider));
      this.createCaptureContextProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCaptureContextFactory.create(createCurrentUserContextRepositoryProvider, createCheckIfCurrentModalExistsProvider));
      // CheckEnabled is the head of the chain and the only action handed to the service; it reads
      // the SDK enabled state repository.
      this.createCheckEnabledProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCheckEnabledFactory.create(createEnabledStateRepositoryProvider, createCaptureContextProvider));
      // The service combines the chain head with the event bus, duration monitor and build config.
      // Its single instance is shared by the device state, time span, SDK-enabled and
      // sensitive-enabled controllers.
      this.createDetermineModalServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDetermineModalServiceFactory.create(createCheckEnabledProvider, createEventBusRepositoryProvider, createDurationMonitorFactoryProvider, createBuildConfigFactoryProvider));
      this.createDisplayedTransferModalsRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDisplayedTransferModalsRepositoryFactory.create());
      this.createResetDisplayedTransferModalsUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateResetDisplayedTransferModalsUseCaseFactory.create(createDisplayedTransferModalsRepositoryProvider));
      // The device state controller triggers determination through the shared service and also
      // receives the reset use case for displayed modals.
      this.createDeviceStateControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDeviceStateControllerFactory.create(createContextContainerProvider, createBackgroundScopeProvider, createApplicationFactoryProvider, createDetermineModalServiceProvider, createResetDisplayedTransferModalsUseCaseProvider));
      this.createTickerFlowFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTickerFlowFactoryFactory.create());
      // The time span controller has the same context, scope, application and service inputs as
      // the device controller, plus a ticker flow factory in place of the reset use case.
      this.createTimeSpanControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTimeSpanControllerFactory.create(createContextContainerProvider, createBackgroundScopeProvider, createApplicationFactoryProvider, createDetermineModalServiceProvider, createTickerFlowFactoryProvider));
      this.createFetchCurrentTransferModalUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchCurrentTransferModalUseCaseFactory.create(createCurrentModalRepositoryProvider, createCurrentUserContextRepositoryProvider, createDisplayedTransferModalsRepositoryProvider));
      // Availability queries go through the fetch use case, which reads the current modal, the
      // user context and the displayed-modals repository, so it sees what the decision chain
      // stored.
      this.createTransferModalAvailabilityControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalAvailabilityControllerFactory.create(createFetchCurrentTransferModalUseCaseProvider, createUuidFactoryProvider));
      this.createHandleUserChangeUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateHandleUserChangeUseCaseFactory.create(createCurrentUserContextRepositoryProvider));
      this.createSignalUserChangeControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSignalUserChangeControllerFactory.create(createHandleUserChangeUseCaseProvider));
      // The WorkManager uses UUIDs, time and the shared dispatchers; the campaign controller
      // factory in initialize2() needs it, which is one reason initialize() must run first.
      this.createWorkManagerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateWorkManagerFactory.create(createUuidFactoryProvider, createNowFactoryProvider, createPierToPierDispatchesProvider));
      this.createStartWorkTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateStartWorkTranslatorFactory.create());
      this.createConfirmTransferWorkTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateConfirmTransferWorkTranslatorFactory.create());
      this.createFetchTokenWorkTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchTokenWorkTranslatorFactory.create());
      this.createFetchCommonPresentationStateUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchCommonPresentationStateUseCaseFactory.create(createBrandConfigurationFactoryProvider));
      this.createCommonStateTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCommonStateTranslatorFactory.create());
      this.createTransferStartingPresentationStateTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferStartingPresentationStateTranslatorFactory.create());
      this.createFetchTokenUserCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchTokenUserCaseFactory.create(createCurrentUserContextRepositoryProvider, createAccessTokenRepositoryProvider));
      this.createDomainToDataStartTransferRequestTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDomainToDataStartTransferRequestTranslatorFactory.create());
      this.createStartTransferWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateStartTransferWebServiceFactory.create());
      // The start transfer repository follows the web repository pattern: request translator, web
      // service, brand configuration and encryption factory.
      this.createStartTransferRepositoryImplementationProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateStartTransferRepositoryImplementationFactory.create(createDomainToDataStartTransferRequestTranslatorProvider, createStartTransferWebServiceProvider, createBrandConfigurationFactoryProvider, createBodyEncryptionInterceptorFactoryProvider));
      this.createPresentationSourceRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreatePresentationSourceRepositoryFactory.create());
      // Starting a transfer draws on six providers: sensitive and general factors, user context,
      // the start repository, access tokens and the presentation source repository. The same
      // presentation source instance is injected into the engine.
      this.createStartTransferUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateStartTransferUseCaseFactory.create(createSensitiveFactorsRepositoryProvider, createGeneralFactorsRepositoryProvider, createCurrentUserContextRepositoryProvider, createStartTransferRepositoryImplementationProvider, createAccessTokenRepositoryProvider, createPresentationSourceRepositoryProvider));
      this.createMarkDecisionDisplayedWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateMarkDecisionDisplayedWebServiceFactory.create());
      this.createMarkDecisionDisplayedRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateMarkDecisionDisplayedRepositoryFactory.create(createBrandConfigurationFactoryProvider, createMarkDecisionDisplayedWebServiceProvider, createBodyEncryptionInterceptorFactoryProvider));
      // The displayed-modal use case has the widest fan-in in this method, with seven providers
      // including the background scope and the displayed-modals repository that is also used for
      // fetching and resetting.
      this.createHandleDisplayedModalUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateHandleDisplayedModalUseCaseFactory.create(createAccessTokenRepositoryProvider, createCurrentUserContextRepositoryProvider, createCurrentModalRepositoryProvider, createMarkDecisionDisplayedRepositoryProvider, createBackgroundScopeProvider, createDisplayedTransferModalsRepositoryProvider, createPresentationSourceRepositoryProvider));
      this.createConfirmTransferWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateConfirmTransferWebServiceFactory.create());
      this.createDomainToDataConfirmTransferRequestDtoTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDomainToDataConfirmTransferRequestDtoTranslatorFactory.create());
      this.createConfirmTransferRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory.create(createBrandConfigurationFactoryProvider, createConfirmTransferWebServiceProvider, createDomainToDataConfirmTransferRequestDtoTranslatorProvider, createBodyEncryptionInterceptorFactoryProvider));
      // Confirming needs the user context, the confirm repository assembled on the line above and
      // the token repository.
      this.createConfirmTransferUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateConfirmTransferUseCaseFactory.create(createCurrentUserContextRepositoryProvider, createConfirmTransferRepositoryProvider, createAccessTokenRepositoryProvider));
    }

    /**
     * Assigns the second batch. Several inputs here, such as the event bus, brand configuration,
     * work manager, determine-decision service and token repository, are fields that initialize()
     * set, so it is only correct after initialize() has run.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      this.createCampaignToDomainGapCaptureTranslatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCampaignToDomainGapCaptureTranslatorFactory.create());
      this.createIntentFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateIntentFactoryFactory.create());
      // The age factory uses time; the campaign event publisher below combines it with the event
      // bus and brand configuration.
      this.createAgeFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAgeFactoryFactory.create(createNowFactoryProvider));
      this.createTransferModalCampaignEventPublisherProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalCampaignEventPublisherFactory.create(createEventBusRepositoryProvider, createBrandConfigurationFactoryProvider, createAgeFactoryProvider));
      // The campaign controller factory takes fourteen providers, spanning work scheduling, work
      // translators, presentation state, token, start, displayed-modal and confirm use cases, the
      // gap translator, intents and the event publisher. Every one of them is assigned before this
      // line.
      this.createTransferModalCampaignControllerFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalCampaignControllerFactoryFactory.create(createWorkManagerProvider, createStartWorkTranslatorProvider, createConfirmTransferWorkTranslatorProvider, createFetchTokenWorkTranslatorProvider, createFetchCommonPresentationStateUseCaseProvider, createCommonStateTranslatorProvider, createTransferStartingPresentationStateTranslatorProvider, createFetchTokenUserCaseProvider, createStartTransferUseCaseProvider, createHandleDisplayedModalUseCaseProvider, createConfirmTransferUseCaseProvider, createCampaignToDomainGapCaptureTranslatorProvider, createIntentFactoryProvider, createTransferModalCampaignEventPublisherProvider));
      this.createTransferModalCampaignWebViewFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalCampaignWebViewFactoryFactory.create());
      // The binder combines the controller factory, the web view factory, the event bus and brand
      // configuration; it is both returned by createTransferModalCampaignWebViewControllerBinder()
      // and injected into the engine, and both receive the same instance.
      this.createTransferModalCampaignWebViewControllerBinderProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalCampaignWebViewControllerBinderFactory.create(createTransferModalCampaignControllerFactoryProvider, createTransferModalCampaignWebViewFactoryProvider, createEventBusRepositoryProvider, createBrandConfigurationFactoryProvider));
      this.createTransferModalDialogFragmentFactoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateTransferModalDialogFragmentFactoryFactory.create());
      this.createHandleSDKEnabledUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateHandleSDKEnabledUseCaseFactory.create(createEnabledStateRepositoryProvider));
      this.createHandleSDKDisabledUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateHandleSDKDisabledUseCaseFactory.create(createEnabledStateRepositoryProvider));
      this.createFetchEnabledStateUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchEnabledStateUseCaseFactory.create(createEnabledStateRepositoryProvider));
      // The SDK enabled controller takes enable, disable and fetch use cases that all share one
      // enabled state repository, which CheckEnabled also reads, together with the determination
      // service.
      this.createSdkEnabledStateControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSdkEnabledStateControllerFactory.create(createBackgroundScopeProvider, createHandleSDKEnabledUseCaseProvider, createHandleSDKDisabledUseCaseProvider, createFetchEnabledStateUseCaseProvider, createDetermineModalServiceProvider));
      this.createEventsWebServiceProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEventsWebServiceFactory.create());
      // Assigned before the circuit breaker writer even though its field is declared after it,
      // because the writer's factory takes this provider; the assignment order, not the
      // declaration order, is what matters.
      this.createEventRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEventRepositoryFactory.create(createBrandConfigurationFactoryProvider, createEventsWebServiceProvider, createBodyEncryptionInterceptorFactoryProvider));
      // The circuit breaker writer combines the events repository, tokens, user context, time and
      // the local event repository.
      this.createCircuitBreakerEventWriterProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCircuitBreakerEventWriterFactory.create(createEventRepositoryProvider, createAccessTokenRepositoryProvider, createCurrentUserContextRepositoryProvider, createNowFactoryProvider, createLocalEventRepositoryProvider));
      // Delivery uses the circuit breaker writer and the same local event repository that backs
      // the event bus.
      this.createDeliverEventUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDeliverEventUseCaseFactory.create(createCircuitBreakerEventWriterProvider, createLocalEventRepositoryProvider));
      this.createEventCallbackContainerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEventCallbackContainerFactory.create());
      // Brand events go through the event callback container, which is also injected into the
      // engine, plus the event bus and duration monitor.
      this.createBrandEventRepositoryProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateBrandEventRepositoryFactory.create(createEventCallbackContainerProvider, createEventBusRepositoryProvider, createDurationMonitorFactoryProvider));
      this.createDeliverBrandEventUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateDeliverBrandEventUseCaseFactory.create(createBrandEventRepositoryProvider));
      // The events controller receives both delivery use cases along with the context, scope,
      // application, event bus and dispatchers.
      this.createEventsControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateEventsControllerFactory.create(createContextContainerProvider, createBackgroundScopeProvider, createApplicationFactoryProvider, createEventBusRepositoryProvider, createPierToPierDispatchesProvider, createDeliverEventUseCaseProvider, createDeliverBrandEventUseCaseProvider));
      this.createRequireBrandUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRequireBrandUseCaseFactory.create(createRequiredTransferBrandRepositoryProvider));
      this.createAllowAnyBrandUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateAllowAnyBrandUseCaseFactory.create(createRequiredTransferBrandRepositoryProvider));
      // The required brand controller combines the user-change use case, which is also used by the
      // user-change controller, with the require-brand and allow-any-brand use cases. Both of
      // those share the required brand repository read by CaptureRequiredBrandIfAny.
      this.createRequiredBrandControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateRequiredBrandControllerFactory.create(createHandleUserChangeUseCaseProvider, createRequireBrandUseCaseProvider, createAllowAnyBrandUseCaseProvider));
      this.createHandleSensitiveEnabledUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateHandleSensitiveEnabledUseCaseFactory.create(createSensitiveEnableStateRepositoryProvider, createCurrentUserContextRepositoryProvider));
      this.createHandleSensitiveDisabledUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateHandleSensitiveDisabledUseCaseFactory.create(createSensitiveEnableStateRepositoryProvider, createCurrentUserContextRepositoryProvider));
      this.createFetchSensitiveEnabledStateUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateFetchSensitiveEnabledStateUseCaseFactory.create(createSensitiveEnableStateRepositoryProvider));
      // Mirrors the SDK enabled controller; here the enable and disable use cases also take the
      // user context repository.
      this.createSensitiveEnabledStateControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateSensitiveEnabledStateControllerFactory.create(createBackgroundScopeProvider, createHandleSensitiveEnabledUseCaseProvider, createHandleSensitiveDisabledUseCaseProvider, createFetchSensitiveEnabledStateUseCaseProvider, createDetermineModalServiceProvider));
      // The validator reads the local web app repository that the decision chain's asset steps
      // use, so it sees the same instance those steps worked with.
      this.createModalTransferStateValidatorProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateModalTransferStateValidatorFactory.create(createLocalWebAppRepositoryProvider, createBrandConfigurationFactoryProvider, createEventBusRepositoryProvider));
      this.createMarkCompanionAdDisplayedUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateMarkCompanionAdDisplayedUseCaseFactory.create(createCurrentCompanionAdRepositoryProvider, createAccessTokenRepositoryProvider, createCurrentUserContextRepositoryProvider));
      this.createCurrentSessionCompanionAdImpressionUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCurrentSessionCompanionAdImpressionUseCaseFactory.create(createCurrentCompanionAdRepositoryProvider));
      this.createCompanionAvailabilityUseCaseProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCompanionAvailabilityUseCaseFactory.create(createCurrentCompanionAdRepositoryProvider, createCurrentUserContextRepositoryProvider, createUuidFactoryProvider));
      // Last assignment; the companion ad controller combines mark-displayed, impression and
      // availability use cases, all backed by one companion ad repository.
      this.createCompanionAdDisplayControllerProvider = DoubleCheck.provider(DaggerDependencyFactory_CreateCompanionAdDisplayControllerFactory.create(createMarkCompanionAdDisplayedUseCaseProvider, createCurrentSessionCompanionAdImpressionUseCaseProvider, createCompanionAvailabilityUseCaseProvider));
    }

    /**
     * Returns the cached binder; the first call anywhere builds it together with its whole
     * campaign subgraph, and later calls return that same object.
     */
    @Override
    public TransferModalCampaignWebViewControllerBinder createTransferModalCampaignWebViewControllerBinder(
        ) {
      return createTransferModalCampaignWebViewControllerBinderProvider.get();
    }

    /**
     * Sets the engine's members from this container. Calling it on two engines gives both the same
     * shared objects, because every provider memoizes.
     */
    @Override
    public void injectPierToPierEngine(EngineImplementation pierToPierEngine) {
      injectEngineImplementation(pierToPierEngine);
    }

    /**
     * Writes 20 members through EngineImplementation_MembersInjector and returns the same instance
     * it was given. Each get() either builds an object on first use or returns the cached one, so
     * the first injection is where the controllers and their dependency chains are constructed.
     */
    private EngineImplementation injectEngineImplementation(EngineImplementation instance) {
      // The callback and context containers injected here are the same instances handed to the
      // token fetch, factor repositories and directory IO, so whatever the engine stores in them
      // is seen by those consumers.
      EngineImplementation_MembersInjector.injectBrandConfigurationContainer(instance, createBrandConfigurationFactoryProvider.get());
      EngineImplementation_MembersInjector.injectAccessTokenCallbackContainer(instance, createAccessTokenCallBackContainerProvider.get());
      EngineImplementation_MembersInjector.injectAndroidContextContainer(instance, createContextContainerProvider.get());
      // Obtaining the device state controller builds the determination service and the entire
      // action chain behind it, unless an earlier call has already built them.
      EngineImplementation_MembersInjector.injectDeviceStateController(instance, createDeviceStateControllerProvider.get());
      EngineImplementation_MembersInjector.injectTimeSpanController(instance, createTimeSpanControllerProvider.get());
      EngineImplementation_MembersInjector.injectGeneralFactorsCallbackContainer(instance, createGeneralFactorsCallBackContainerProvider.get());
      EngineImplementation_MembersInjector.injectSensitiveFactorsCallbackContainer(instance, createSensitiveFactorsCallbackContainerProvider.get());
      EngineImplementation_MembersInjector.injectDecisionAvailabilityDeterminedCallbackContainer(instance, createTransferModalAvailableCallbackContainerProvider.get());
      EngineImplementation_MembersInjector.injectTransferModalAvailabilityController(instance, createTransferModalAvailabilityControllerProvider.get());
      EngineImplementation_MembersInjector.injectSignalUserChangeController(instance, createSignalUserChangeControllerProvider.get());
      // Same binder instance as the one returned by
      // createTransferModalCampaignWebViewControllerBinder().
      EngineImplementation_MembersInjector.injectTransferModalCampaignWebViewControllerBinder(instance, createTransferModalCampaignWebViewControllerBinderProvider.get());
      EngineImplementation_MembersInjector.injectTransferModalDialogFragmentFactory(instance, createTransferModalDialogFragmentFactoryProvider.get());
      EngineImplementation_MembersInjector.injectSdkEnabledStateController(instance, createSdkEnabledStateControllerProvider.get());
      EngineImplementation_MembersInjector.injectEventsController(instance, createEventsControllerProvider.get());
      EngineImplementation_MembersInjector.injectEventCallbackContainer(instance, createEventCallbackContainerProvider.get());
      EngineImplementation_MembersInjector.injectRequireBrandController(instance, createRequiredBrandControllerProvider.get());
      EngineImplementation_MembersInjector.injectSensitiveEnabledStateController(instance, createSensitiveEnabledStateControllerProvider.get());
      EngineImplementation_MembersInjector.injectModalTransferStateValidator(instance, createModalTransferStateValidatorProvider.get());
      EngineImplementation_MembersInjector.injectCompanionAdDisplayController(instance, createCompanionAdDisplayControllerProvider.get());
      // The presentation source repository injected here is the one shared with the start transfer
      // and displayed-modal use cases.
      EngineImplementation_MembersInjector.injectPresentationSourceRepository(instance, createPresentationSourceRepositoryProvider.get());
      return instance;
    }
  }
}
