/*
 * Covers two moderation paths: blocking or reporting a member from the member-details view model,
 * and reporting a chat message under a category the backend offers. MemberBlockReportTest
 * registers ben on the SendbirdChat server, initializes the chat client with the swipe-chat app id
 * and connects the current user before binding ben to the view model. MessageReportTest loads the
 * remote configuration, stubs the terms as accepted, and posts a message from ben into the first
 * space's channel as the report target. Outcomes are checked where they land: the repository's
 * exclusion list, the server's block list, and the reports the endpoints recorded.
 */
package com.aa.swipe.communities.ui.userdetails

import app.community.CommunitiesUser
import com.aa.swipe.communities.CommunitiesRig
import com.aa.swipe.communities.repositories.NotificationRepository2
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.model.Concern
import com.aa.swipe.model.Report
import com.aa.swipe.mvi.vm.MviCommand
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** From a space member's details the user blocks or reports that member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberBlockReportTest {
    private lateinit var c: CommunitiesRig
    private lateinit var repo: ReportUserRepository
    private lateinit var vm: CommunitiesUserDetailsViewModel
    /**
     * The id "ben" is the one registered on the chat server in setUp, so block and report act on
     * an existing chat user.
     */
    private val ben = CommunitiesUser("ben", "Ben", "", true, mutableMapOf(), false, false)

    @Before
    fun setUp() {
        Thread.sleep(600)
        c = CommunitiesRig(RuntimeEnvironment.getApplication())
        SendbirdChat.server.user("ben", "Ben")
        // The app id is passed here directly, where CommunitiesTermsTest gets the same id from the
        // remote configuration.
        SendbirdChat.init("swipe-chat", RuntimeEnvironment.getApplication(), null)
        // Turns connect's callback into a suspending call that resumes on any outcome. The
        // callback's arguments are ignored, so setUp continues even when the connect reports an
        // error.
        c.await { kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cont -> SendbirdChat.connect(c.userId, null) { _, _ -> cont.resume(Unit) {} } } }
        // The report repository and its notification repository share one service, so both reach
        // the same backend.
        repo = ReportUserRepository(c.service, c.facade, c.dispatchers, NotificationRepository2(c.service, c.dispatchers.io))
        vm = CommunitiesUserDetailsViewModel(repo)
        // Binding fills the view model's state from this user, which blockAMember checks through
        // the name.
        vm.bindUser(ben)
    }

    @After
    fun tearDown() = c.close()

    /**
     * Reads the next command the view model emits. Each dispatch below is followed by one read,
     * which keeps commands and assertions in step.
     */
    private fun next(): MviCommand = c.await { vm.commands.first() }

    @Test
    fun blockAMember() {
        assertEquals("Ben", vm.state.value.name)
        // Precondition, so the later true can only come from the confirmed block.
        assertFalse(repo.isUserExcluded("ben"))
        vm.dispatch(CommunitiesUserDetailsAction.BlockPressed)
        // Blocking takes two steps: BlockPressed only asks for confirmation, and nothing is
        // blocked until ConfirmBlockPressed carries the user id.
        assertEquals(CommunitiesUserDetailsCommand.ShowBlockConfirmDialog, next())
        vm.dispatch(CommunitiesUserDetailsAction.ConfirmBlockPressed("ben"))
        assertEquals(CommunitiesUserDetailsCommand.ShowBlockConfirmationDialog, next())
        assertTrue(repo.isUserExcluded("ben"))
        // The block is checked at both ends: excluded locally, and listed on the chat server as
        // blocked by the current user.
        assertEquals(listOf("ben"), SendbirdChat.server.blockedBy(c.userId).map { it.userId })
    }

    @Test
    fun reportAMember() {
        vm.dispatch(CommunitiesUserDetailsAction.ReportPressed)
        val dialog = next() as CommunitiesUserDetailsCommand.ShowReportDialog
        assertEquals("ben", dialog.communitiesUser.userId)
        // Reasons come from the backend, and with both flags false exactly three are expected.
        val reasons = c.await { repo.getReasons(false, false) }
        assertEquals(3, reasons.size)
        // The second reason is expected to arrive at the backend as reportType 2, with the free
        // text sent as detail.
        val concern = repo.buildConcern(reasons[1], "rude messages")
        // The view model receives a ready-built Report, so the report dialog itself is not driven
        // here.
        vm.dispatch(CommunitiesUserDetailsAction.UserReportCreated(Report(Report.Type.REPORT, "ben", concern)))
        assertEquals(CommunitiesUserDetailsCommand.ShowReportSentDialog, next())
        // single() also asserts that exactly one report reached the endpoints.
        val report = c.endpoints.reports.single()
        assertEquals("ben", report.body["userId"])
        assertEquals(2, (report.body["reportType"] as Number).toInt())
        assertEquals("rude messages", report.body["detail"])
        // A reported member is blocked too.
        assertTrue(repo.isUserExcluded("ben"))
    }

    @Test
    fun reasonsWithoutTheServerAreEmptyAndTheDefaultReasonIsOther() {
        c.backend.stop()
        // With the backend stopped, the reasons call yields an empty list instead of failing.
        assertEquals(emptyList<Any>(), c.await { repo.getReasons(false, false) })
        // With neither a reason nor a text, buildConcern falls back to this fixed concern with
        // empty text.
        assertEquals(Concern(2048, ""), repo.buildConcern(null, null))
    }
}

/** A space message is reported under a category the backend offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageReportTest {
    private lateinit var c: CommunitiesRig
    private lateinit var vm: com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel
    /**
     * The message posted in setUp, identified by its id, its channel, its sender ben and the
     * reporting user.
     */
    private lateinit var target: com.aa.swipe.communities.ui.space.messagemoderation.ModeratedMessageIdentifier

    @Before
    fun setUp() {
        Thread.sleep(600)
        val app = RuntimeEnvironment.getApplication()
        c = CommunitiesRig(app)
        val appConfiguration = com.aa.swipe.main.AppConfiguration()
        // Loaded synchronously, so appConfiguration is filled before the repositories that read it
        // are built.
        kotlinx.coroutines.runBlocking {
            com.aa.swipe.main.config.domain.AppConfigLoader(
                javax.inject.Provider { c.rig.retrofit.create(com.aa.swipe.network.domains.config.api.ConfigApi::class.java) },
                com.aa.swipe.network.di.MoshiModule.provideMoshi(), appConfiguration,
            ).load()
        }
        // Reports the terms as accepted without any backend call, so this class never goes through
        // the consent flow.
        val terms = object : com.aa.swipe.communities.repositories.TosRepository {
            override suspend fun acceptTos() = true
            override suspend fun isTosAccepted() = true
        }
        val config = com.aa.swipe.communities.repositories.NewTagRepositoryImpl(
            com.aa.swipe.communities.AppConfigCommunitySettings(appConfiguration), c.rig.settingsManager, c.dispatchers, terms,
        )
        val repo = com.aa.swipe.communities.repositories.CommunitiesReportMessageRepository(
            c.service, config, c.dispatchers, c.userRepository, c.rig.settingsManager, c.rig.userIdProvider, appConfiguration,
        )
        vm = com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationViewModel(androidx.lifecycle.SavedStateHandle(), app, repo)
        // Targets the first space the endpoints hold. first() throws and fails setUp if there is
        // none.
        val channel = c.endpoints.spaces.values.first().channelUrl
        // Posted by ben, so the reporter, the current user, is not the message's author.
        val message = SendbirdChat.server.post(channel, "ben", "buy cheap followers here")
        target = com.aa.swipe.communities.ui.space.messagemoderation.ModeratedMessageIdentifier(message.messageId, channel, "ben", c.userId)
    }

    @After
    fun tearDown() = c.close()

    @Test
    fun reportAMessage() {
        vm.loadCategories(com.aa.swipe.R.string.message_category_result_positive, "Ben")
        // Categories load asynchronously. The loop polls every 20 ms until the list is neither
        // null nor empty.
        c.await { while (vm.state.value.reportCategories.isNullOrEmpty()) kotlinx.coroutines.delay(20) }
        // "Spam" must be among the backend's categories, or first throws.
        val spam = vm.state.value.reportCategories!!.first { it.name == "Spam" }
        // The category is selected before submitting. withoutACategoryNothingIsReported covers the
        // submit without one.
        vm.dispatch(com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationAction.CategorySelected(spam))
        vm.dispatch(com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationAction.SubmitReport(target))
        // The outcome comes back as a ClosePage command. The cast fails the test if another
        // command arrives first.
        val close = c.await { vm.commands.first() } as com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationCommand.ClosePage
        assertTrue(close.reportSuccess)
        val report = c.endpoints.reports.single()
        // The backend receives the category by its name, along with the id of the posted message.
        assertEquals("Spam", report.body["category"])
        assertEquals(target.messageId, (report.body["messageId"] as Number).toLong())
    }

    @Test
    fun withoutACategoryNothingIsReported() {
        vm.dispatch(com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationAction.SubmitReport(target))
        val close = c.await { vm.commands.first() } as com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationCommand.ClosePage
        // Without a category the page closes with reportSuccess false, and no report reaches the
        // endpoints.
        assertFalse(close.reportSuccess)
        assertTrue(c.endpoints.reports.isEmpty())
    }
}
