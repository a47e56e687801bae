/*
 * Builds MatchViewModel through a SignedInRig's view-model wiring and checks the note fields of
 * its state after a mutual like. matchWith() creates another registered member who likes the rig's
 * member, and optionally files a note from them in the notes area. It then registers my YES,
 * asserts a match, loads the match into a new view model and returns that state at once. setUp
 * turns notes on both as a feature flag and in the app configuration; tearDown switches the flag
 * back off.
 */
package com.aa.swipe.match

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision
import backend.NotesEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.match.viewmodel.MatchViewModel
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import features.FeatureFlags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.SearchMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * It's a match, with a note: Alice sent me a note (paid from her balance, kept by the backend);
 * when my like makes the match, the match screen's view model (the app's MatchViewModel) holds her note and
 * name for the spotlight message view. A match without a note keeps the message hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MatchNoteTest {
    private lateinit var rig: SignedInRig

    @Before
    fun setUp() {
        // ConfigManager is fetched through getInstance(), so it is given default configuration
        // before the rig is built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        FeatureFlags.NotesEnabled.value = true
        // Notes are turned on through the configuration value as well as the flag.
        rig.app.appConfiguration.update(mapOf("notes:Enabled" to true))
    }

    @After
    fun tearDown() {
        // The flag is set back so it does not carry into other tests.
        FeatureFlags.NotesEnabled.value = false
        rig.close()
    }

    private fun matchWith(name: String, note: String?): MatchState {
        val other = rig.backend.accounts.create(null).apply { registered = true; data["firstName"] = name }.userId
        rig.area<SwipeEndpoints>().decisions.getOrPut(other) { ConcurrentHashMap() }[rig.account.userId] = "like"
        if (note != null) {
            // received is keyed by the recipient, so the note is filed under my id, with the
            // sender's id and the text as its entry.
            rig.area<NotesEndpoints>().received.getOrPut(rig.account.userId) { CopyOnWriteArrayList() }
                .add(mapOf("userId" to other, "message" to note))
        }
        val user = runBlocking { rig.app.profileRepository.fetchUser(other).data!! }
        val decision = runBlocking {
            rig.app.interactionsRepository.registerDecision(user, SwipeDecision.YES, EventInfoDTO(SourceEvent.UNKNOWN, SourceOrigin.MAIN))
        }
        assertEquals(true, decision.data?.isMatch)

        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        rig.app.putViewModelProviders(providers, SavedStateHandle())
        val viewModel = providers.getValue(MatchViewModel::class.java).get() as MatchViewModel
        viewModel.loadMatch(user, "http://localhost/$name.jpg", SearchMode.Dating, SearchMode.Dating)
        // The state is read right after loadMatch with no wait, so the note fields must already be
        // filled when loadMatch returns.
        return viewModel.state.value
    }

    @Test
    fun herNoteShowsOnTheMatchScreen() {
        val state = matchWith("Alice", "Loved your hiking photos")

        assertTrue(state.hasNote)
        assertEquals(View.VISIBLE, state.noteMessageVisibility)
        assertEquals("Alice", state.noteMessageName)
        assertEquals("Loved your hiking photos", state.noteMessage)
    }

    @Test
    fun aMatchWithoutANoteHidesTheMessage() {
        val state = matchWith("Bea", null)
        assertFalse(state.hasNote)
        assertEquals(View.GONE, state.noteMessageVisibility)
    }
}
