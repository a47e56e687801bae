/*
 * Builds AreYouSureViewModel on an AnalyticsEventDispatcher over an in-memory AnalyticsDatabase.
 * It dispatches one button action and records every command the view model emits within 300 ms of
 * main-looper time. The scopes, the analytics config and the worker schedulers are fixed objects,
 * and scheduling does nothing. The single test expects each action to yield the dismiss command
 * first and then the command for that choice.
 */
package com.aa.swipe.conversation.areyousure

import android.os.Looper
import androidx.room.Room
import app.analytics.work.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.conversation.areyousure.model.AreYouSureAction
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel
import com.aa.swipe.mvi.vm.MviCommand
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The offensive-message warning: each button first closes the dialog, then (after a short
 * wait) tells the conversation to edit, clear or send the message anyway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AreYouSureViewModelTest {
    /**
     * One database per test instance, closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AnalyticsDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The Main-based scopes run on the Robolectric main looper, which the test advances by hand.
     */
    private val scopes = object : DispatcherProvider {
        override val computeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        override val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        override val main = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        override fun ioContext() = Dispatchers.IO
        override fun mainContext() = Dispatchers.Main
        override fun computeContext() = Dispatchers.Default
    }
    private val config = object : AnalyticsConfigRepository {
        override fun isAnalyticsEnabled() = true
        // A fixed value of 10, passed on to EventDataRepository.
        override fun getConfiguredValue() = 10
        override fun isDebuggable() = false
    }
    private val noWorker = object : AnalyticWorkerScheduler { override fun schedule() = Unit }

    @After
    fun tearDown() = db.close()

    private fun commandsAfter(action: AreYouSureAction): List<MviCommand> {
        // A new view model is built for each action, so commands from one action cannot mix into
        // the next.
        val vm = AreYouSureViewModel(AnalyticsEventDispatcher(emptySet(), EventDataRepository(db.analyticsEventDao(), config, scopes), noWorker, noWorker))
        // With an unlimited channel trySend never fails, so no command is dropped while the looper
        // runs.
        val seen = Channel<MviCommand>(Channel.UNLIMITED)
        val job = CoroutineScope(Dispatchers.Main).launch { vm.commands.collect { seen.trySend(it) } }
        vm.dispatch(action)
        // Advancing 300 ms of looper time covers the wait between the dismiss command and the
        // action command; a wait longer than that would leave the second command out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        job.cancel()
        // Drains the channel without suspending: tryReceive yields null once it is empty, which
        // ends the sequence.
        return generateSequence { seen.tryReceive().getOrNull() }.toList()
    }

    @Test
    fun eachChoiceClosesTheWarningThenActsOnTheMessage() {
        assertEquals(listOf(AreYouSureCommand.DismissDialog, AreYouSureCommand.EditMessage), commandsAfter(AreYouSureAction.EditClicked))
        assertEquals(listOf(AreYouSureCommand.DismissDialog, AreYouSureCommand.DeleteMessage), commandsAfter(AreYouSureAction.DeleteClicked))
        assertEquals(listOf(AreYouSureCommand.DismissDialog, AreYouSureCommand.SendMessage), commandsAfter(AreYouSureAction.SendAnywaysClicked))
    }
}
