/*
 * Static setters that fill an EngineImplementation's dependencies, one setter per lateinit field.
 * Each writes its argument straight into the field and depends on no other setter, so they can run
 * in any order. An engine method that reaches a field whose setter has not run throws
 * UninitializedPropertyAccessException. Calling a setter again replaces the earlier object for
 * later engine calls.
 */
package com.lorvobex.coe.profiletransfer.piertopier;

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainer;
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.CompanionAdDisplayController;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.DeviceStateController;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.EventController;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ModalTransferStateValidator;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.RequiredBrandController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SdkEnabledStateController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SensitiveEnabledStateController;
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SignalUserChangeController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.TimeSpanController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.TransferModalAvailabilityController;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewControllerBinder;
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragmentFactory;

/**
 * Sets each member the container injects into an engine (DaggerMagicalContainer.injectEngineImplementation).
 */
public final class EngineImplementation_MembersInjector {
  /**
   * A private constructor, because the class only groups static setters and cannot be instantiated
   * from outside.
   */
  private EngineImplementation_MembersInjector() {
  }

  /**
   * Fills the container that enable saves the base URL, brand and locale into and that disable
   * clears.
   */
  public static void injectBrandConfigurationContainer(EngineImplementation instance, BrandConfigurationContainer brandConfigurationContainer) {
    instance.brandConfigurationContainer = brandConfigurationContainer;
  }

  /**
   * Fills the container that holds the access token lambda from enable until disable.
   */
  public static void injectAccessTokenCallbackContainer(EngineImplementation instance, AccessTokenCallbackContainer accessTokenCallbackContainer) {
    instance.accessTokenCallbackContainer = accessTokenCallbackContainer;
  }

  /**
   * Fills the container that keeps the Application given to enable.
   */
  public static void injectAndroidContextContainer(EngineImplementation instance, AndroidContextContainer androidContextContainer) {
    instance.androidContextContainer = androidContextContainer;
  }

  /**
   * Fills the controller that enable starts second and disable stops second.
   */
  public static void injectDeviceStateController(EngineImplementation instance, DeviceStateController deviceStateController) {
    instance.deviceStateController = deviceStateController;
  }

  /**
   * Fills the controller that enable starts last and disable stops first among the three
   * controllers.
   */
  public static void injectTimeSpanController(EngineImplementation instance, TimeSpanController timeSpanController) {
    instance.timeSpanController = timeSpanController;
  }

  /**
   * Fills the container for the general factors lambda that enable saves.
   */
  public static void injectGeneralFactorsCallbackContainer(EngineImplementation instance, GeneralFactorsCallbackContainer generalFactorsCallbackContainer) {
    instance.generalFactorsCallbackContainer = generalFactorsCallbackContainer;
  }

  /**
   * Fills the container for the sensitive factors lambda that enable saves and disable clears.
   */
  public static void injectSensitiveFactorsCallbackContainer(EngineImplementation instance, SensitiveFactorsCallbackContainer sensitiveFactorsCallbackContainer) {
    instance.sensitiveFactorsCallbackContainer = sensitiveFactorsCallbackContainer;
  }

  /**
   * Fills the container for the lambda that forwards onModalAvailabilityDetermined.
   */
  public static void injectDecisionAvailabilityDeterminedCallbackContainer(EngineImplementation instance, DecisionAvailabilityDeterminedCallbackContainer decisionAvailabilityDeterminedCallbackContainer) {
    instance.decisionAvailabilityDeterminedCallbackContainer = decisionAvailabilityDeterminedCallbackContainer;
  }

  /**
   * Fills the controller that transferModalAvailable asks before it looks for a companion ad.
   */
  public static void injectTransferModalAvailabilityController(EngineImplementation instance, TransferModalAvailabilityController transferModalAvailabilityController) {
    instance.transferModalAvailabilityController = transferModalAvailabilityController;
  }

  /**
   * Fills the controller that signalUserChange delegates to.
   */
  public static void injectSignalUserChangeController(EngineImplementation instance, SignalUserChangeController signalUserChangeController) {
    instance.signalUserChangeController = signalUserChangeController;
  }

  public static void injectTransferModalCampaignWebViewControllerBinder(EngineImplementation instance, TransferModalCampaignWebViewControllerBinder transferModalCampaignWebViewControllerBinder) {
    instance.transferModalCampaignWebViewControllerBinder = transferModalCampaignWebViewControllerBinder;
  }

  /**
   * Fills the factory that builds the dialog in transferDialogFragmentFor once the state has been
   * validated.
   */
  public static void injectTransferModalDialogFragmentFactory(EngineImplementation instance, TransferModalDialogFragmentFactory transferModalDialogFragmentFactory) {
    instance.transferModalDialogFragmentFactory = transferModalDialogFragmentFactory;
  }

  /**
   * Fills the controller behind isEnabled, whose flag enable sets last and disable clears first.
   */
  public static void injectSdkEnabledStateController(EngineImplementation instance, SdkEnabledStateController sdkEnabledStateController) {
    instance.sdkEnabledStateController = sdkEnabledStateController;
  }

  /**
   * Assigns the eventsController field, which enable starts first and disable stops last.
   */
  public static void injectEventsController(EngineImplementation instance, EventController eventsController) {
    instance.eventsController = eventsController;
  }

  /**
   * Fills the container for the onEvent lambda.
   */
  public static void injectEventCallbackContainer(EngineImplementation instance, EventCallbackContainer eventCallbackContainer) {
    instance.eventCallbackContainer = eventCallbackContainer;
  }

  /**
   * Fills the controller that disable tells to allow any brand again.
   */
  public static void injectRequireBrandController(EngineImplementation instance, RequiredBrandController requireBrandController) {
    instance.requireBrandController = requireBrandController;
  }

  /**
   * Fills the controller that enableSensitiveFactors switches on and disable switches off.
   */
  public static void injectSensitiveEnabledStateController(EngineImplementation instance, SensitiveEnabledStateController sensitiveEnabledStateController) {
    instance.sensitiveEnabledStateController = sensitiveEnabledStateController;
  }

  /**
   * Fills the validator whose Invalid result makes transferDialogFragmentFor return Fail.
   */
  public static void injectModalTransferStateValidator(EngineImplementation instance, ModalTransferStateValidator modalTransferStateValidator) {
    instance.modalTransferStateValidator = modalTransferStateValidator;
  }

  /**
   * Fills the controller that supplies a companion ad to transferModalAvailable and reports its
   * display.
   */
  public static void injectCompanionAdDisplayController(EngineImplementation instance, CompanionAdDisplayController companionAdDisplayController) {
    instance.companionAdDisplayController = companionAdDisplayController;
  }

  /**
   * Fills the repository in which transferDialogFragmentFor records the presentation source of
   * each valid state.
   */
  public static void injectPresentationSourceRepository(EngineImplementation instance, PresentationSourceRepository presentationSourceRepository) {
    instance.presentationSourceRepository = presentationSourceRepository;
  }
}
