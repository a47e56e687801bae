package feedback

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.network.domains.interactions.model.Message
import messaging.MessageDirection
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The feedback request the match, conversation and who-liked-you screens share: a conversation where only one
 * side wrote is no moment for it; a reply is, and the request shows, once per member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackPresenterTest {
    private lateinit var rig: SignedInRig

    @Before
    fun setUp() {
        rig = SignedInRig()
    }

    @After
    fun tearDown() = rig.close()

    private fun screen() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
        setTheme(R.style.AppTheme)
    }

    @Test
    fun aReplyShowsTheRequestOnceOneSidedMessagesDoNot() {
        val presenter = rig.app.feedbackPresenter
        val sent = Message(direction = MessageDirection.Sent, message = "Hi")
        presenter.present(FeedbackEvent.LatestMessages(sent, sent.copy(message = "Are you there?")), screen())
        presenter.handleEvent(FeedbackEvent.ResumeEvent, screen())
        assertNull(ShadowDialog.getLatestDialog())

        presenter.present(FeedbackEvent.LatestMessages(sent, Message(direction = MessageDirection.Received, message = "Hey!")), screen())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // Once per member: a later good moment asks no more.
        dialog.dismiss()
        ShadowDialog.reset()
        Thread.sleep(300) // the shown flag is saved in the background
        presenter.present(FeedbackEvent.SwlyEvent(canSeeLikes = true), screen())
        presenter.handleEvent(FeedbackEvent.ResumeEvent, screen())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
