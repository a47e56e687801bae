/*
 * Drives the app's MatchInteractionsService, AffinityProfileService and
 * AffinityInteractionsService over Retrofit against a local Backend that holds four registered
 * accounts. Each service is built with an OkHttp client that adds a bearer token the backend
 * issued for one account, so its calls run as that user. The helpers stack and decide wrap the
 * search and decision calls in runBlocking. Tests chain decisions, rewinds, filtered searches,
 * blocks, reports and messages, and check the effect through a later search, a profile fetch or
 * the backend's match records. Me, Alice and Carol have value 1 for attribute 7 and Bob has 2, and
 * the filter test depends on that split.
 */
package com.aa.swipe.network.domains.interactions.service

import app.swipe.SwipeDecision
import backend.Accounts
import backend.Backend
import backend.PremiumEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.api.dto.SearchFilterDTO
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.network.domains.interactions.dto.BlockUserDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.ReportUserDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.dto.UserDislikesRewindRequestDto
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.id.UserIdValue
import com.aa.swipe.network.di.MoshiModule
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import messaging.ChatType
import messaging.MessageDirection
import messaging.MessageType
import rewind.OriginType
import profileapi.ProfileApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import search.SearchMode
import javax.inject.Provider

/**
 * Through the app's profile and interactions services against the stand-in backend with
 * four stand-in users: browse the stack, view one profile, like one who liked back (a match), pass
 * on another and rewind, change a filter, report and block.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwipeInteractionsTest {
    private lateinit var backend: Backend
    /**
     * All four accounts are recreated on a fresh backend in setUp, so decisions from one test
     * never carry into another.
     */
    private lateinit var me: Accounts.Account
    private lateinit var alice: Accounts.Account
    private lateinit var bob: Accounts.Account
    private lateinit var carol: Accounts.Account
    /** The app's Moshi, with ISO-8601 dates as the backend sends them. */
    private val moshi = MoshiModule.provideMoshi(setOf(IsoDates))

    /**
     * Moshi adapters for java.util.Date. They write ISO_INSTANT text in UTC and parse it back with
     * Instant.parse, which needs that same instant form.
     */
    private object IsoDates {
        @ToJson
        fun toJson(date: Date): String = DateTimeFormatter.ISO_INSTANT.format(date.toInstant())

        @FromJson
        fun fromJson(text: String): Date = Date.from(Instant.parse(text))
    }

    @Before
    fun setUp() {
        backend = Backend().start()
        me = user("Me", 1)
        alice = user("Alice", 1)
        bob = user("Bob", 2)
        carol = user("Carol", 1)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Each user is created without a phone number and marked registered. data holds what the
     * search returns: a first name, one photo, attribute 7 set to the religion value, and the
     * Dating search mode.
     */
    private fun user(name: String, religion: Int) = backend.accounts.create(null).apply {
        registered = true
        data["firstName"] = name
        data["photos"] = listOf(mapOf("url" to "http://127.0.0.1/$name.jpg"))
        data["attributes"] = mapOf("7" to religion)
        data["searchModes"] = listOf(SearchMode.Dating.value)
    }

    /**
     * A new token is issued on each call, so every service built for an account carries its own
     * token. The interceptor sets it on each request as Bearer auth.
     */
    private fun client(account: Accounts.Account): OkHttpClient {
        val token = backend.accounts.issue(account.userId)
        return OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }

    /**
     * Provider { api } returns the same Retrofit API every time the service asks for it.
     */
    private fun service(account: Accounts.Account): MatchInteractionsService {
        // A slash is appended because Retrofit requires its base URL to end in one.
        val api = Retrofit.Builder().baseUrl(backend.url + "/").client(client(account))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(MatchInteractionsApi::class.java)
        return MatchInteractionsService(Provider { api }, moshi)
    }

    private fun retrofit(account: Accounts.Account): Retrofit =
        Retrofit.Builder().baseUrl(backend.url + "/").client(client(account))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()

    private fun profiles(account: Accounts.Account): AffinityProfileService {
        val api = retrofit(account).create(ProfileApi::class.java)
        // A fixed user id provider: it always reports the account's id as valid and ignores set
        // and clear.
        val ids = object : UserIdProvider {
            override fun getUserId(): String = account.userId
            override fun getCurrentUserId(): StateFlow<UserIdValue> = MutableStateFlow(UserIdValue(account.userId, true))
            override fun setUserId(userId: String) {}
            override fun clear() {}
        }
        return AffinityProfileService(Provider { api }, moshi, ids)
    }

    /** The names in [account]'s swiper stack for the given filters. */
    private fun stack(account: Accounts.Account, filters: List<SearchFilterDTO>? = null): List<String> = runBlocking {
        // Searches in Dating mode with the given filters; the default null sends no filter.
        val response = profiles(account).searchUsers(SearchUsersDTO(0.0, 0.0, 50, null, SearchMode.Dating.value, filters))
        // The failure message carries status, code, message and error, so a failing search shows
        // why it failed.
        assertTrue("${response.status} ${response.code} ${response.message} ${response.error}", response.isSuccessful)
        // A missing result list counts as empty, and a result without a name throws a
        // NullPointerException.
        response.data!!.matchSearchResult.orEmpty().map { it.name!! }
    }

    private fun decide(account: Accounts.Account, other: Accounts.Account, decision: SwipeDecision) = runBlocking {
        // The decision names the other user, carries the fixed 1001, and uses a tag built from the
        // other user's id.
        val dto = RegisterDecisionDto(other.userId, 1001, "t-" + other.userId)
        // YES maps to a like and SUPER to a super like; every other decision, NO included, goes to
        // the plain decision call.
        when (decision) {
            SwipeDecision.YES -> service(account).registerLike(dto)
            SwipeDecision.SUPER -> service(account).registerSuperLike(dto)
            else -> service(account).registerDecision(dto)
        }
    }

    @Test
    fun likeOneWhoLikedBackMakesAMatch_passRemovesAnother() {
        // Me is not in their own stack; the other three come back in this order.
        assertEquals(listOf("Alice", "Bob", "Carol"), stack(me))
        // Alice likes Me first, so Me's like back below is what makes the match.
        assertTrue(decide(alice, me, SwipeDecision.YES).isSuccessful)

        val like = decide(me, alice, SwipeDecision.YES)
        assertTrue(like.isSuccessful)
        assertEquals(true, like.data!!.isMatch)
        assertEquals(SearchMode.Dating, SearchMode.fromValue(like.data!!.searchModeId))
        assertTrue(backend.areas.filterIsInstance<SwipeEndpoints>().single().isMatch(me.userId, alice.userId))

        // The pass gives no match. Alice, already liked, and Bob, just passed, both leave the
        // stack, so only Carol remains.
        val pass = decide(me, bob, SwipeDecision.NO)
        assertEquals(false, pass.data!!.isMatch)
        assertEquals(listOf("Carol"), stack(me))
    }

    @Test
    fun viewOneProfile_andSeeTheMatchOnIt() = runBlocking {
        // Fetched before any decision: no connection, and no like from Alice that a like back
        // would make mutual.
        val before = profiles(me).fetchUser(alice.userId, SearchMode.Dating, true)
        assertTrue(before.message ?: "", before.isSuccessful)
        assertEquals("Alice", before.data!!.name)
        assertEquals(false, before.data!!.isConnection)
        assertEquals(false, before.data!!.interactionHistory?.willCauseMutual)

        decide(alice, me, SwipeDecision.YES)
        // After Alice's like, willCauseMutual becomes true, because a like from Me would now
        // match.
        assertEquals(true, profiles(me).fetchUser(alice.userId, SearchMode.Dating, true).data!!.interactionHistory?.willCauseMutual)
        decide(me, alice, SwipeDecision.YES)
        assertTrue(profiles(me).fetchUser(alice.userId, SearchMode.Dating, true).data!!.isConnection)

        // An unknown id gives a 404 with null data, not an exception.
        val unknown = profiles(me).fetchUser("nobody", SearchMode.Dating, true)
        assertFalse(unknown.isSuccessful)
        assertEquals(404, unknown.code)
        assertNull(unknown.data)
    }

    @Test
    fun likeWithoutALikeBackIsNoMatch_superLikeIsSeenByTheOther() {
        // Gives Me one super like to spend on the decision below.
        backend.areas.filterIsInstance<PremiumEndpoints>().single().member(me.userId).superLikes = 1
        assertEquals(false, decide(me, carol, SwipeDecision.SUPER).data!!.isMatch)
        assertEquals(false, backend.areas.filterIsInstance<SwipeEndpoints>().single().isMatch(me.userId, carol.userId))
        // Carol liking Me back after the super like makes a match at once.
        assertEquals(true, decide(carol, me, SwipeDecision.YES).data!!.isMatch)
    }

    @Test
    fun rewindBringsAPassedUserBack_andFailsWithNothingToRewind() = runBlocking {
        decide(me, bob, SwipeDecision.NO)
        assertEquals(listOf("Alice", "Carol"), stack(me))
        // Rewinding the pass on Bob puts him back in the stack, in his earlier place.
        val rewind = service(me).userDislikesRewind(UserDislikesRewindRequestDto(bob.userId, "t", OriginType.Swiper))
        assertTrue(rewind.isSuccessful)
        assertEquals(listOf("Alice", "Bob", "Carol"), stack(me))

        // A second rewind of the same user has nothing left to undo.
        val again = service(me).userDislikesRewind(UserDislikesRewindRequestDto(bob.userId, "t", OriginType.Swiper))
        assertFalse(again.isSuccessful)
        assertEquals(400, again.code)
        assertEquals("NOTHING_TO_REWIND", again.error?.errorCode)
    }

    @Test
    fun changingAFilterChangesTheStack() {
        // Filter on attribute 7: value 1 keeps Alice and Carol, value 2 keeps Bob, and both values
        // together keep all three, so the values in one filter are alternatives.
        assertEquals(listOf("Alice", "Carol"), stack(me, listOf(SearchFilterDTO(7, listOf(1)))))
        assertEquals(listOf("Bob"), stack(me, listOf(SearchFilterDTO(7, listOf(2)))))
        assertEquals(listOf("Alice", "Bob", "Carol"), stack(me, listOf(SearchFilterDTO(7, listOf(1, 2)))))
    }

    @Test
    fun blockedAndReportedUsersAreGone_reportNeedsAReason() = runBlocking {
        assertTrue(service(me).blockUser(BlockUserDto(carol.userId)).isSuccessful)
        assertEquals(listOf("Alice", "Bob"), stack(me))
        // The blocked user no longer sees the blocker either, nor can the blocker open the profile.
        assertFalse(stack(carol).contains("Me"))
        assertEquals(404, profiles(me).fetchUser(carol.userId, SearchMode.Dating, false).code)

        // Reason 0 with empty text is refused with a 400, and Bob stays in the stack.
        val noReason = service(me).reportUser(ReportUserDto(bob.userId, 0, ""))
        assertFalse(noReason.isSuccessful)
        assertEquals(400, noReason.code)
        assertEquals(listOf("Alice", "Bob"), stack(me))

        assertTrue(service(me).reportUser(ReportUserDto(bob.userId, 3, "spam")).isSuccessful)
        // A valid report removes Bob the way a block does, and Carol stays blocked.
        assertEquals(listOf("Alice"), stack(me))

        // Unblocking brings Carol back; a second unblock finds no block and gives a 404.
        assertTrue(service(me).unblockUser(carol.userId).isSuccessful)
        assertEquals(listOf("Alice", "Carol"), stack(me))
        assertEquals(404, service(me).unblockUser(carol.userId).code)
    }

    /**
     * Builds a plain Message in the MutualMatch chat; the remaining flags and fields are the same
     * for every message.
     */
    private fun firstMessage(to: Accounts.Account, text: String) =
        SendMessageDto(to.userId, text, ChatType.MutualMatch, MessageType.Message, false, false, null, "")

    @Test
    fun sendAFirstMessageToAMatch_notToOthers() = runBlocking {
        decide(alice, me, SwipeDecision.YES)
        decide(me, alice, SwipeDecision.YES)
        // The like goes both ways first, so the message is accepted and its text comes back.
        val sent = service(me).sendMessage(firstMessage(alice, "Hi Alice"))
        assertTrue(sent.isSuccessful)
        assertEquals("Hi Alice", sent.data!!.message)

        // Alice reads with her own token: her conversation with Me, fetched with arguments 0 and
        // 20, must hold exactly this one received message.
        val api = retrofit(alice).create(AffinityInteractionsApi::class.java)
        val conversation = AffinityInteractionsService(Provider { api }, moshi).getConversation(me.userId, 0, 20)
        assertTrue(conversation.isSuccessful)
        val received = conversation.data!!.messages!!.single()
        assertEquals("Hi Alice", received.message)
        assertEquals(MessageDirection.Received, received.direction)

        // Text that is only whitespace is refused with a 400, and a message to Bob, who is no
        // match, with a 403.
        assertEquals(400, service(me).sendMessage(firstMessage(alice, " ")).code)
        assertEquals(403, service(me).sendMessage(firstMessage(bob, "Hi Bob")).code)
    }

    @Test
    fun decisionsOnUnknownUsersFail() {
        // A like aimed at an unknown user id fails with a 404 and does not throw.
        val response = runBlocking { service(me).registerLike(RegisterDecisionDto("nobody", 1001, "t")) }
        assertFalse(response.isSuccessful)
        assertEquals(404, response.code)
    }
}
