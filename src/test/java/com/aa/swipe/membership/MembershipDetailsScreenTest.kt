/*
 * Starts MembershipDetailsActivity against a local Backend, with a freshly registered member
 * signed in through the app singletons, and inspects the buttons actually on screen. shownButtons
 * walks the view tree depth-first and skips any hidden group with all its children, so it counts
 * only buttons a member could see. The test waits for the start-membership button and asserts it
 * is the only one. It then taps it and checks that the started RateCardActivity intent carries the
 * tier-one type.
 */
package com.aa.swipe.membership

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.network.config.NetworkConfig
import app.premium.ratecard.RateCardType
import auth.AuthToken
import backend.Backend
import com.aa.swipe.R
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through its screen: membership details opens for a member without a plan (billing unpaid) with
 * the start-membership upsell as its only button, and the upsell opens the premium rate card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class MembershipDetailsScreenTest {
    private lateinit var backend: Backend
    /**
     * Resolved when the test instance is created, before setUp runs, from the application's
     * generated component.
     */
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val userId = backend.accounts.create("+15550009191").apply { registered = true }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * A button is kept only if it is VISIBLE, and a group is searched only if it is VISIBLE, so an
     * INVISIBLE or GONE ancestor hides every button under it. For example, a VISIBLE button inside
     * a GONE layout is not returned.
     */
    private fun shownButtons(view: View): List<Button> = when {
        view is Button -> if (view.visibility == View.VISIBLE) listOf(view) else emptyList()
        view is ViewGroup && view.visibility == View.VISIBLE -> (0 until view.childCount).flatMap { shownButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun memberWithoutAPlanIsOfferedTheRateCard() {
        val activity = Robolectric.buildActivity(MembershipDetailsActivity::class.java).setup().get()
        val start = activity.getString(R.string.start_membership)
        // executePendingBindings runs on each poll so pending data-binding updates reach the views
        // before they are read.
        waitFor("the upsell") { activity.binding.executePendingBindings(); shownButtons(activity.binding.root).any { it.text == start } }
        assertEquals(listOf(start), shownButtons(activity.binding.root).map { it.text.toString() })

        shownButtons(activity.binding.root).single().performClick()
        // nextStartedActivity takes the intent the click started off the activity's queue.
        val rateCard = shadowOf(activity).nextStartedActivity
        assertEquals(com.aa.swipe.ratecard.ui.RateCardActivity::class.java.name, rateCard.component!!.className)
        assertEquals(RateCardType.TierOneType.name, rateCard.getStringExtra("extraType"))
    }
}
