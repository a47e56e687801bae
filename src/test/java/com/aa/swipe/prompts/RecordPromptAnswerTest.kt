/*
 * Exercises the voice prompt recorder through its real binding. setUp builds the view model,
 * inflates the recording layout, binds it to a plain activity, collects commands into one shared
 * list and sets the prompt to record. The record helper writes a small file, registers its
 * duration with Robolectric's metadata shadow, and steps the view model through recording and
 * stopping. The tests then tap Done, redo or pick a prompt, and read back commands, binding state
 * and what the rig's backend stored. Main-thread work runs only when idle() or waitFor drains the
 * looper.
 */
package com.aa.swipe.prompts

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.model.SelectPromptCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptCommand
import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.DeleteViewModel
import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptAnswerViewModel
import backend.ProfileSelfEndpoints
import com.elvodex.databinding.PromptsBottomSheetBinding
import com.elvodex.databinding.ActivityRecordPromptAnswerBindingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * Voice prompts, record: the recording screen's binding with its view model: a recording made (the
 * device's microphone writes the file the screen records to) enables Done; Done uploads it and the backend keeps
 * it as the profile's voice prompt; the screen returns to edit profile. Done without a recording sends nothing; a
 * recording too short for the backend leaves the screen on its error state. Redo asks in the delete sheet.
 * (The activity opens once the app's binding mapper builds; the bindings are inflated here the way the mapper would.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecordPromptAnswerTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: RecordPromptAnswerViewModel
    private lateinit var binding: ActivityRecordPromptAnswerBindingImpl
    private lateinit var activity: ComponentActivity
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        rig = SignedInRig()
        // Built directly from the rig's prompts repository and a tracking manager that wraps the
        // rig's own.
        vm = RecordPromptAnswerViewModel(rig.app.promptsRepository, EventTrackingManager(rig.app.eventTrackingManager))
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_record_prompt_answer, null, false)
        binding = ActivityRecordPromptAnswerBindingImpl(AppBindingComponent(), root)
        binding.lifecycleOwner = activity
        binding.setViewModel(vm)
        activity.setContentView(root)
        // Sets the prompt whose title the first test reads back from the binding.
        vm.setVoicePrompt(VoicePrompt(null, null, "My simple pleasures", null, 301, null), true)
        idle()
    }

    @After
    fun tearDown() = rig.close()

    private fun idle() {
        // Idling runs the posted main-thread work, and executePendingBindings then pushes the new
        // state into the views at once instead of on the next frame.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls for up to ten seconds with 20 ms sleeps between idles, and throws with the
        // description on timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /** What the microphone leaves behind: the recorded file, of [millis] ms. */
    private fun record(millis: Int): String {
        // The file holds 2048 arbitrary bytes; its length in time comes only from the metadata
        // registered for its path on the next line.
        val file = File(activity.externalCacheDir, "record.aac").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Any MediaMetadataRetriever reading this path reports millis as the duration, so a call
        // of record(5000) is what the first test expects back as 5.0 seconds.
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, millis.toString())
        // Steps through recording with three amplitude samples, then stops, all before the path is
        // set.
        vm.setRecordingState(RecordPromptAnswerViewModel.RecordingState.RECORDING)
        listOf(1200.0, 5400.0, 3100.0).forEach(vm::addAmplitude)
        vm.setRecordingState(RecordPromptAnswerViewModel.RecordingState.STOPPED)
        vm.audioPath().value = file.absolutePath
        idle()
        return file.absolutePath
    }

    @Test
    fun recordAndTapDone_backendKeepsTheVoicePrompt() {
        assertEquals("My simple pleasures", binding.voicePromptTitle.text.toString())
        assertEquals(View.VISIBLE, binding.tapToRecord.visibility)
        assertFalse(binding.doneBtn.isEnabled)

        record(5000)
        assertTrue(binding.doneBtn.isEnabled)
        assertEquals(View.VISIBLE, binding.redoRecordingContainer.visibility)
        binding.doneBtn.performClick()

        waitFor("the return command") { RecordPromptCommand.ReturnToEditProfile in commands }
        @Suppress("UNCHECKED_CAST")
        val voice = rig.area<ProfileSelfEndpoints>().promptsOf(rig.account)["voice"] as List<Map<String, Any?>>
        assertEquals("My simple pleasures", voice.single()["prompt"])
        // The 5000 ms from record(5000) must come back as exactly 5.0 seconds, since the delta is
        // zero.
        assertEquals(5.0, ((voice.single()["metadata"] as Map<*, *>)["durationInSec"] as Number).toDouble(), 0.0)
        // After a successful upload the view model holds no recordings.
        assertTrue(vm.recordings().isEmpty())
    }

    @Test
    fun doneWithoutRecording_sendsNothing_andTooShortIsRefused() {
        // Forces Done on with no recording, to check that the tap alone sends nothing.
        binding.doneBtn.isEnabled = true
        binding.doneBtn.performClick()
        idle()
        // Idling, sleeping and idling again give any background work time to post a command before
        // the list is checked.
        Thread.sleep(200)
        idle()
        assertTrue(commands.isEmpty())

        // A 400 ms recording is expected to be refused. The view model reaches Error, Done stays
        // enabled, no command is sent and the account has no voicePrompts entry.
        record(400)
        binding.doneBtn.performClick()
        waitFor("the error state") { vm.state.value == RecordPromptAnswerState.Error }
        assertTrue(binding.doneBtn.isEnabled)
        assertTrue(commands.isEmpty())
        assertEquals(null, rig.account.data["voicePrompts"])
    }

    @Test
    fun redo_asksInTheDeleteSheet() {
        record(5000)
        binding.redoRecordingContainer.performClick()
        // Tapping redo only emits RedoRecord; the sheet is built by hand next, and its commands go
        // into the same list.
        waitFor("the redo command") { RecordPromptCommand.RedoRecord in commands }

        val sheetVm = DeleteViewModel()
        sheetVm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        val sheet = PromptsBottomSheetBinding(AppBindingComponent(), LayoutInflater.from(activity).inflate(R.layout.fragment_record_prompts_bottom_sheet, null, false))
        sheet.setViewModel(sheetVm)
        sheet.executePendingBindings()
        sheet.cancelButton.performClick()
        waitFor("never mind") { RecordPromptCommand.NeverMind in commands }
        sheet.confirmButton.performClick()
        // The sheet's confirm only emits DeleteRecording, so the test itself tells the recorder
        // that the recording was deleted.
        waitFor("the delete command") { RecordPromptCommand.DeleteRecording in commands }
        vm.onRecordingDeleted()
        idle()
        // After deletion the screen is back to its starting look: tap to record is shown and Done
        // is disabled.
        assertEquals(View.VISIBLE, binding.tapToRecord.visibility)
        assertFalse(binding.doneBtn.isEnabled)
    }

    @Test
    fun pickingAPromptForTheVoiceSlot_opensTheRecorder() {
        val select = SelectPromptViewModel(rig.app.profileRepository, rig.app.eventTrackingManager)
        select.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
        // Starts from an empty voice prompt under the Voice prompts title; picking the first
        // loaded prompt must lead to the voice recorder command.
        select.loadSelectPrompts(VoicePrompt(null, null, null, null, null, null), null, false, "Voice prompts")
        waitFor("the prompt list") { select.state.value is SelectPromptState.SelectPromptLoaded }
        select.dispatch(SelectPromptAction.PromptSelected(select.state.value.promptsItems.first()))
        waitFor("the recorder") { commands.any { it is SelectPromptCommand.GoToVoiceRecordCommand } }
    }
}
