package com.aa.swipe.selfie

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationCommand
import com.aa.swipe.selfie.capture.processor.CaptureSelfieScanProcessor
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel
import com.elvodex.databinding.SelfieCaptureLoadingBinding
import com.facetec.sdk.FaceTecSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Selfie verification, the capture: the capture screen's view model starts a face-scan session on the
 * backend, the face-scan SDK (device stand-in) is initialised with the session's keys and scans; the scan
 * processor uploads it, the backend puts the selfie under review and the SDK accepts the server's result, after
 * which the scan closes. A scan from a session already used is refused and the SDK session is cancelled.
 * (The activity opens once the app's binding mapper builds; its binding is inflated here the way the mapper would.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelfieCaptureTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: CaptureSelfieVerificationViewModel
    private lateinit var processor: CaptureSelfieScanProcessor
    private lateinit var binding: SelfieCaptureLoadingBinding
    private lateinit var activity: ComponentActivity
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        rig = SignedInRig()
        vm = CaptureSelfieVerificationViewModel(rig.app.userPreferenceStore, rig.app.profileRepository)
        processor = CaptureSelfieScanProcessor(vm, rig.app.dispatcherProvider)
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_capture_selfie, null, false)
        binding = SelfieCaptureLoadingBinding(AppBindingComponent(), root)
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
        idle()
    }

    @After
    fun tearDown() = rig.close()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    private inline fun <reified T : MviCommand> await(): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (commands.none { it is T }) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for ${T::class.simpleName}" }
            idle()
            Thread.sleep(20)
        }
        return commands.filterIsInstance<T>().last()
    }

    private fun progress() = (binding.root as ViewGroup).getChildAt(0)

    @Test
    fun scanFace_selfieGoesUnderReview() {
        assertEquals(View.GONE, progress().visibility)
        vm.start()
        val init = await<CaptureSelfieVerificationCommand.InitFacetecSDK>()
        // What the capture activity does with the command: initialise the SDK, then start the liveness session.
        FaceTecSDK.initializeInProductionMode(activity, init.appKey, init.deviceKey, init.encryptionKey) { ok ->
            assertTrue(ok)
            vm.dispatch(CaptureSelfieVerificationAction.InitializeLivenessProcess(init.session))
        }
        val capture = await<CaptureSelfieVerificationCommand.CaptureLiveness>()
        idle()
        assertEquals(View.VISIBLE, progress().visibility)

        processor.launchSession(capture.sessionToken, activity)
        val status = await<CaptureSelfieVerificationCommand.UpdateLivenessStatus>()
        assertEquals("PENDING", status.selfieVerificationResponse.status)
        assertEquals(listOf(mapOf("type" to 8, "status" to "PENDING")), rig.account.data["certifications"])
        assertTrue(rig.app.userPreferenceStore.isWaitingOnSelfieVerificationResponse)

        processor.handleVerificationResponse(status.selfieVerificationResponse)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CaptureSelfieScanProcessor.FADE_OUT_DELAY))
        await<CaptureSelfieVerificationCommand.CloseScan>()
    }

    @Test
    fun scanFromAnUnknownSession_isRefused() {
        val scan = java.util.Base64.getEncoder().encodeToString("no-such-session:device:frame".toByteArray())
        vm.dispatch(CaptureSelfieVerificationAction.UploadLivenessData(SelfieVerificationRequest(scan, "trail")))
        await<CaptureSelfieVerificationCommand.CancelLivenessSession>()
        assertEquals(null, rig.account.data["certifications"])
    }
}
