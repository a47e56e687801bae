/*
 * Implements the engine by delegating to injected controllers and containers. enable stores the
 * host's brand configuration, wraps each Config callback in a lambda, starts the event, device and
 * time-span controllers, and sets the enabled flag last; disable clears the flag first and then
 * undoes the rest. transferModalAvailable prefers a decided modal to a companion ad.
 * transferDialogFragmentFor validates a state, records its presentation source and builds the
 * dialog. Every dependency is a lateinit field, so any engine method throws before injection.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import android.app.Application
import android.content.Context
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.ModalTransferStateValidator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewControllerBinder
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragmentFactory
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.DeviceStateController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.EventController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.device.TimeSpanController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.CompanionAdDisplayController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.RequiredBrandController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SdkEnabledStateController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SensitiveEnabledStateController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.SignalUserChangeController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.TransferModalAvailabilityController
import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.EventCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The engine the container fills (DaggerMagicalContainer.injectPierToPierEngine). Enabling it keeps the host's
 * brand configuration and callbacks, starts the device, time and event controllers and makes the decision; the
 * modal of an available decision is offered until it has been shown, as the first commit's TransferComposable in
 * a dialog.
 */
internal class EngineImplementation : Engine {
    /**
     * Filled by the container's injection, which EngineFactory runs right after construction;
     * reading one of these fields before that throws UninitializedPropertyAccessException.
     */
    lateinit var brandConfigurationContainer: BrandConfigurationContainer
    lateinit var accessTokenCallbackContainer: AccessTokenCallbackContainer
    lateinit var androidContextContainer: AndroidContextContainer
    lateinit var deviceStateController: DeviceStateController
    lateinit var timeSpanController: TimeSpanController
    lateinit var generalFactorsCallbackContainer: GeneralFactorsCallbackContainer
    lateinit var sensitiveFactorsCallbackContainer: SensitiveFactorsCallbackContainer
    lateinit var decisionAvailabilityDeterminedCallbackContainer: DecisionAvailabilityDeterminedCallbackContainer
    lateinit var transferModalAvailabilityController: TransferModalAvailabilityController
    lateinit var signalUserChangeController: SignalUserChangeController
    lateinit var transferModalCampaignWebViewControllerBinder: TransferModalCampaignWebViewControllerBinder
    lateinit var transferModalDialogFragmentFactory: TransferModalDialogFragmentFactory
    lateinit var sdkEnabledStateController: SdkEnabledStateController
    lateinit var eventsController: EventController
    lateinit var eventCallbackContainer: EventCallbackContainer
    lateinit var requireBrandController: RequiredBrandController
    lateinit var sensitiveEnabledStateController: SensitiveEnabledStateController
    lateinit var modalTransferStateValidator: ModalTransferStateValidator
    lateinit var companionAdDisplayController: CompanionAdDisplayController
    lateinit var presentationSourceRepository: PresentationSourceRepository

    /** For telling the service of a companion ad shown; the host's call does not wait for it. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Reads the controller on each call, so it becomes true only at the end of enable and false at
     * the start of disable.
     */
    override val isEnabled: Boolean get() = sdkEnabledStateController.isEnabled()

    override fun enable(config: Config, application: Application) {
        brandConfigurationContainer.saveConfig(config.baseUrl, config.brand, config.locale)
        // Each callback is a lambda that calls back into config, so the containers keep the host's
        // object until disable clears them.
        accessTokenCallbackContainer.saveCallback { config.onProvideAccessToken() }
        generalFactorsCallbackContainer.saveCallback { config.onProvideGeneralDecisionFactors() }
        sensitiveFactorsCallbackContainer.saveCallback { config.onProvideSensitiveDecisionFactors() }
        decisionAvailabilityDeterminedCallbackContainer.saveCallback { config.onModalAvailabilityDetermined() }
        eventCallbackContainer.saveCallback { config.onEvent(it) }
        androidContextContainer.saveAndroidContext(application)
        // The controllers start only after the callbacks and context are stored, in the order
        // events, device, time span; disable stops them in reverse.
        eventsController.start()
        deviceStateController.start()
        timeSpanController.start()
        // Because the flag is set last, isEnabled stays false while enable is still storing and
        // starting.
        sdkEnabledStateController.enable()
    }

    /** The host's configuration, callbacks and permissions are forgotten; a required brand too. */
    override fun disable() {
        // Cleared first, so isEnabled reads false before anything is stopped or forgotten.
        sdkEnabledStateController.disable()
        sensitiveEnabledStateController.disable()
        requireBrandController.allowAnyBrand()
        timeSpanController.stop()
        deviceStateController.stop()
        eventsController.stop()
        brandConfigurationContainer.clearConfig()
        accessTokenCallbackContainer.clearCallback()
        generalFactorsCallbackContainer.clearCallback()
        sensitiveFactorsCallbackContainer.clearCallback()
        decisionAvailabilityDeterminedCallbackContainer.clearCallback()
        eventCallbackContainer.clearCallback()
        androidContextContainer.clear()
    }

    /**
     * Only sets the controller's flag; disable resets it, so it has to be called again after each
     * enable.
     */
    override fun enableSensitiveFactors() = sensitiveEnabledStateController.enable()

    override fun signalUserChange() = signalUserChangeController.signalUserChange()

    /** The decided modal, else a decided companion ad. */
    override fun transferModalAvailable(): TransferModalAvailability {
        // The availability controller is asked first, and a companion ad only when no modal is
        // Available. Example: modal Unavailable and a companion state present gives
        // Available(companion state); with both absent, the controller's Unavailable is returned.
        val modal = transferModalAvailabilityController.transferModalAvailable()
        if (modal is TransferModalAvailability.Available) return modal
        return companionAdDisplayController.companionAdAvailable()?.let { TransferModalAvailability.Available(it) } ?: modal
    }

    /** Fails for a state whose web app is gone or no longer the one stored for its decision. */
    override fun transferDialogFragmentFor(context: Context, modal: TransferState, onDismiss: () -> Unit): Engine.TransferModalResponse {
        // Validation comes first: an Invalid state returns Fail with no presentation source set
        // and no dialog built. For a companion, the display report is launched on the IO scope and
        // not awaited, and SupervisorJob keeps one failed report from cancelling later ones.
        when (val valid = modalTransferStateValidator.validateStateForModal(modal)) {
            is ModalTransferStateValidator.ValidatorResponse.Invalid -> return Engine.TransferModalResponse.Fail
            is ModalTransferStateValidator.ValidatorResponse.ValidModal -> Unit
            is ModalTransferStateValidator.ValidatorResponse.ValidCompanion ->
                scope.launch { companionAdDisplayController.companionAdDisplayed(valid.domainTransferCompanion) }
        }
        // Modal and companion states both record their presentation source before the dialog is
        // created.
        presentationSourceRepository.set(modal.determinePresentationSource())
        // onDismiss goes to the dialog factory unchanged, and the engine keeps no reference to the
        // dialog it returns.
        return Engine.TransferModalResponse.Success(transferModalDialogFragmentFactory.create(modal, onDismiss))
    }
}
