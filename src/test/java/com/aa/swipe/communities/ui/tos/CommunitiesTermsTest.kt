/*
 * Drives the communities terms-of-service flow against the backend. A TOS view model moves from
 * intro to terms to acceptance, and the acceptance is then checked in the backend's stored
 * consents and by a new repository. setUp builds what each test needs: an in-memory Room analytics
 * database behind a dispatcher with fixed config answers, and a profile service that reaches the
 * backend through the Retrofit instance it is given. The accept test then builds the container
 * view model's join path and waits until it lists spaces. The failure tests stop the backend
 * before accepting.
 */
package com.aa.swipe.communities.ui.tos

import androidx.room.Room
import app.analytics.work.AnalyticWorkerScheduler
import app.chat.connection.SendBirdConnectionManager
import backend.LegalConsentEndpoints
import com.aa.swipe.analytics.database.AnalyticsDatabase
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.communities.AppConfigCommunitySettings
import com.aa.swipe.communities.CommunitiesRig
import com.aa.swipe.communities.LegalConsentRepositoryImpl
import com.aa.swipe.communities.repositories.NewTagRepositoryImpl
import com.aa.swipe.communities.repositories.TosRepositoryImpl
import com.aa.swipe.communities.ui.container.CommunitiesContainerState
import com.aa.swipe.communities.ui.container.CommunitiesContainerViewModel
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.di.MoshiModule
import com.aa.swipe.network.domains.config.api.ConfigApi
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.elvodex.communities.domain.CommunitiesSendBirdInitializer
import com.elvodex.communities.domain.ConnectionUseCaseImpl
import com.elvodex.communities.domain.SendBirdLoginService
import com.sendbird.android.SendbirdChat
import consent.ConsentDocumentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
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
import profileapi.ProfileApi
import uikit.UiKitFragmentFactory
import java.time.Duration
import javax.inject.Provider

/** The communities tab asks for the terms once; accepted, the user joins and the spaces list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunitiesTermsTest {
    private lateinit var c: CommunitiesRig
    /**
     * Built per test with an empty handler set and one no-op scheduler passed for both scheduler
     * parameters. It is shared by the TOS view models and the join use case.
     */
    private lateinit var analytics: AnalyticsEventDispatcher
    private lateinit var profileService: AffinityProfileService

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        c = CommunitiesRig(context)
        // Fixed answers, so the dispatcher's behaviour here never depends on a stored or remote
        // analytics setting.
        val analyticsConfig = object : AnalyticsConfigRepository {
            override fun isAnalyticsEnabled() = false
            override fun getConfiguredValue() = 1
            override fun isDebuggable() = false
        }
        // schedule() does nothing, so scheduling through this object enqueues no work.
        val scheduler = object : AnalyticWorkerScheduler { override fun schedule() = Unit }
        // In memory, so each test's setUp starts from an empty database that is gone with the
        // process.
        val db = Room.inMemoryDatabaseBuilder(context, AnalyticsDatabase::class.java).build()
        analytics = AnalyticsEventDispatcher(emptySet(), EventDataRepository(db.analyticsEventDao(), analyticsConfig, c.dispatchers), scheduler, scheduler)
        // The Provider defers creating the ProfileApi until the service calls get() on it.
        profileService = AffinityProfileService(Provider { c.rig.retrofit.create(ProfileApi::class.java) }, MoshiModule.provideMoshi(), c.rig.userIdProvider)
    }

    @After
    fun tearDown() = c.close()

    /**
     * Returns a new TosRepositoryImpl for the YuzuCommunitiesConsent document on every call, so
     * two calls give two separate instances.
     */
    private fun terms() = TosRepositoryImpl(LegalConsentRepositoryImpl(profileService, ConsentDocumentType.YuzuCommunitiesConsent), c.dispatchers)

    @Test
    fun acceptTheTermsThenTheSpacesListShows() {
        val terms = terms()
        // Precondition: a new user has not accepted yet, so a later true result can only come from
        // the accept below.
        assertFalse(c.await { terms.isTosAccepted() })
        val tos = CommunitiesTOSViewModel(terms, c.rig.userIdProvider, analytics)
        tos.initialize(RuntimeEnvironment.getApplication(), "GlobalNavigation")
        // Initialized from GlobalNavigation, the model starts on Intro. The second test shows that
        // Interstitial opens directly on TOS.
        assertTrue(tos.state.value is CommunitiesTOSState.Intro)
        tos.dispatch(CommunitiesTOSAction.IntroCTATapped)
        c.settle(200)
        assertEquals(CommunitiesTOSState.TOS, tos.state.value)
        tos.dispatch(CommunitiesTOSAction.TOSCTATapped)
        // The accept's outcome arrives only as a command, and the first command after the tap must
        // be NavigateToCommunities.
        val command: MviCommand = c.await { tos.commands.first() }
        assertEquals(CommunitiesTOSCommand.NavigateToCommunities, command)
        // Checks the backend recorded this user's consent. single() fails unless exactly one
        // LegalConsentEndpoints area exists, and its entry at key 2 for the user must be 1.
        assertEquals(1, c.backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents[c.userId]?.get(2))
        // A new repository instance reads the consent as accepted, so acceptance does not live
        // only in the instance that accepted.
        assertTrue(c.await { terms().isTosAccepted() })

        // The tab then joins communities with the chat app id of the remote configuration.
        val appConfiguration = AppConfiguration()
        // The loader fills this appConfiguration, and AppConfigCommunitySettings reads the same
        // object. That is how the join gets the chat app id asserted at the end.
        val loader = AppConfigLoader(Provider { c.rig.retrofit.create(ConfigApi::class.java) }, MoshiModule.provideMoshi(), appConfiguration)
        // Given the same terms repository that has just accepted.
        val config = NewTagRepositoryImpl(AppConfigCommunitySettings(appConfiguration), c.rig.settingsManager, c.dispatchers, terms)
        val manager = SendBirdConnectionManager(c.facade)
        val initializer = CommunitiesSendBirdInitializer(RuntimeEnvironment.getApplication(), Mutex(), config, c.userRepository, manager, c.facade, UiKitFragmentFactory())
        // The join's ten-second timeout is shorter than the 15 000 ms wait below, so the wait
        // outlasts a join that runs to its timeout.
        val join = ConnectionUseCaseImpl(initializer, SendBirdLoginService(c.facade), manager, c.dispatchers, Duration.ofSeconds(10), c.rig.userIdProvider, analytics)
        val container = CommunitiesContainerViewModel(join, config, loader)
        container.checkJoinStatus()
        // Polls every 20 ms. Any state other than DisplayChatSpacesList, an error included, keeps
        // the loop going until the wait runs out.
        c.await(15_000) { while (container.state.value != CommunitiesContainerState.DisplayChatSpacesList) kotlinx.coroutines.delay(20) }
        assertEquals("swipe-chat", SendbirdChat.appId)
        assertEquals(c.userId, SendbirdChat.currentUser?.userId)
    }

    @Test
    fun aFailedAcceptShowsAnErrorAndStaysOnTheTerms() {
        val tos = CommunitiesTOSViewModel(terms(), c.rig.userIdProvider, analytics)
        tos.initialize(RuntimeEnvironment.getApplication(), "Interstitial")
        // The Interstitial entry point skips Intro and opens on TOS.
        assertEquals(CommunitiesTOSState.TOS, tos.state.value)
        // Stopping the backend before the tap makes the accept request fail.
        c.backend.stop()
        tos.dispatch(CommunitiesTOSAction.TOSCTATapped)
        val command: MviCommand = c.await { tos.commands.first() }
        assertEquals(CommunitiesTOSCommand.ShowError, command)
        // After the failure the state is unchanged, still TOS.
        assertEquals(CommunitiesTOSState.TOS, tos.state.value)
    }

    @Test
    fun aFailedAcceptLeavesTheTermsUnaccepted() {
        val terms = terms()
        c.backend.stop()
        // acceptTos reports the failure as false rather than throwing, and the consent stays
        // unaccepted.
        assertFalse(c.await { terms.acceptTos() })
        assertFalse(c.await { terms.isTosAccepted() })
    }
}
