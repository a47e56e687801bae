/*
 * Builds the consent prompt view model from the signed-in rig's consent repository, a save use
 * case over the rig's Retrofit consent API, and its user id provider. A test dispatches accept-all
 * and then watches two things: the commands the view model emits and the account data the backend
 * stores. Commands are collected into a plain list that the await checks poll. The failure case
 * revokes the account's tokens on the backend before dispatching, and then expects an error
 * command and no stored answer.
 */
package com.aa.swipe.captureconsent

import com.aa.swipe.account.SignedInRig
import com.aa.swipe.await
import com.aa.swipe.captureconsent.model.ConsentPromptAction
import com.aa.swipe.captureconsent.model.ConsentPromptCommand
import com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import privacy.api.PrivacyConsentApi
import javax.inject.Provider

/** The consent step: accepting every consent saves the answer with the backend and goes on to the next step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.aa.swipe.core.StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConsentStepTest {
    /**
     * The init block runs before the property initializers declared below it, so ConfigManager is
     * set up before the rig and view model are built.
     */
    init {
        com.aa.swipe.core.configuration.ConfigManager.getInstance()
            .initialize(com.aa.swipe.core.configuration.DefaultAppConfiguration(), com.aa.swipe.nav.option.DefaultNavOptionRegistry())
    }

    private val signedIn = SignedInRig()
    private val app = signedIn.app
    private val step = ConsentPromptViewModel(
        app.consentSettingsRepository, SaveConsentUseCase(Provider { app.retrofit.create(PrivacyConsentApi::class.java) }), app.userIdProvider,
    )
    private val commands = mutableListOf<MviCommand>()

    @After
    fun tearDown() = signedIn.close()

    @Test
    fun acceptingAllIsSavedAndTheFlowGoesOn() {
        // Dispatchers.Unconfined starts collecting at once on the current thread, so the collector
        // is already subscribed when the action is dispatched on the next line.
        CoroutineScope(Dispatchers.Unconfined).launch { step.commands.collect { commands += it } }
        step.dispatch(ConsentPromptAction.AcceptAllCtaSelected)
        await("next step") { commands.any { it == ConsentPromptCommand.LoadNextOnboardingState } }
        // The answer counts as stored only once the account data holds a privacyConsent map whose
        // accepted flag is true.
        await("answer stored") { (signedIn.account.data["privacyConsent"] as? Map<*, *>)?.get("accepted") == true }
        assertEquals("10.8.0", (signedIn.account.data["privacyConsent"] as Map<*, *>)["version"])
    }

    @Test
    fun aFailedFetchShowsTheErrorAndStaysOnTheStep() {
        signedIn.backend.accounts.revokeAll(signedIn.account.userId)
        CoroutineScope(Dispatchers.Unconfined).launch { step.commands.collect { commands += it } }
        step.dispatch(ConsentPromptAction.AcceptAllCtaSelected)
        await("error") { commands.any { it == ConsentPromptCommand.ShowErrorDialog } }
        assertEquals(null, signedIn.account.data["privacyConsent"])
    }
}
