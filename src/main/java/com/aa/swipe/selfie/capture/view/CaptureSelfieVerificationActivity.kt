/*
 * Hosts the selfie liveness screen: it binds the layout to the view model, starts it, and turns
 * the view model's commands into FaceTec SDK calls. InitFacetecSDK initializes the SDK, and on
 * success it dispatches InitializeLivenessProcess back to the view model. CaptureLiveness launches
 * the scan through the processor, and UpdateLivenessStatus forwards the server response to it.
 * CloseScan and CancelLivenessSession end the activity. The processor shares this view model, so
 * scan results re-enter the flow as view-model actions.
 */
package com.aa.swipe.selfie.capture.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.SelfieCaptureBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationCommand
import com.aa.swipe.selfie.capture.processor.CaptureSelfieScanProcessor
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel
import com.facetec.sdk.FaceTecSDK
import app.mvi.lazy.TaggedViewModelLazy

class CaptureSelfieVerificationActivity : CaptureSelfieVerificationActivityBase() {
    override val TAG: String = "CaptureSelfieVerificationActivity"

    private val viewModel: CaptureSelfieVerificationViewModel by TaggedViewModelLazy(
        TAG,
        viewModels<CaptureSelfieVerificationViewModel>(),
    )
    /**
     * Created on first use with the same view model instance, so the processor's dispatches reach
     * this screen's state.
     */
    private val faceScanProcessor: CaptureSelfieScanProcessor by lazy {
        CaptureSelfieScanProcessor(viewModel, scopeManager)
    }
    /**
     * setContentView runs on first access, which is the binding.lifecycleOwner assignment in
     * onCreate.
     */
    val binding: SelfieCaptureBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_capture_selfie,
        )
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout's bound observable data follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Called only after the binding is wired, so the layout is already attached to the view
        // model.
        viewModel.start()
    }

    /**
     * Commands that match none of these branches are ignored.
     */
    override fun handleCommand(command: MviCommand) {
        if (command is CaptureSelfieVerificationCommand.InitFacetecSDK) {
            initFaceTecSdk(command)
        } else if (command is CaptureSelfieVerificationCommand.CaptureLiveness) {
            faceScanProcessor.launchSession(command.sessionToken, this)
        } else if (command is CaptureSelfieVerificationCommand.UpdateLivenessStatus) {
            faceScanProcessor.handleVerificationResponse(command.selfieVerificationResponse)
        } else if (command is CaptureSelfieVerificationCommand.CloseScan) {
            finish()
        } else if (command is CaptureSelfieVerificationCommand.CancelLivenessSession) {
            // The cancel is launched asynchronously, and finish does not wait for it to complete.
            faceScanProcessor.cancelSession()
            finish()
        }
    }

    private fun initFaceTecSdk(command: CaptureSelfieVerificationCommand.InitFacetecSDK) {
        // Uses the app, device and encryption keys carried by the command, and reports the outcome
        // through the lambda.
        FaceTecSDK.initializeInProductionMode(
            this,
            command.appKey,
            command.deviceKey,
            command.encryptionKey,
        ) { initializedSuccessfully: Boolean ->
            if (initializedSuccessfully) {
                viewModel.dispatch(CaptureSelfieVerificationAction.InitializeLivenessProcess(command.session))
            } else {
                // A failed initialization closes the screen, and nothing is dispatched to the view
                // model.
                finish()
            }
        }
    }

    companion object {
        /**
         * The intent has no extras, because the keys and session token arrive later through
         * view-model commands.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                CaptureSelfieVerificationActivity::class.java,
            )
        }
    }
}
