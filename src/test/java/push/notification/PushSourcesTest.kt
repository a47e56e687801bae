/*
 * Exercises two push sources without posting any notification: a deep-link handler built from an
 * action-to-NavOption map, and the mutual match source. Their intents are read back through
 * extras. push() builds a PushMessage from key-value pairs, and initialTab reads the tab that a
 * deep-link intent opens.
 */
package push.notification

import android.content.Context
import android.content.Intent
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.model.Match
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.push.PushType
import kotlinx.coroutines.runBlocking
import types.ThumbnailType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Where the push sources send a tap: the screen a deep link names, the match's conversation. */
@RunWith(RobolectricTestRunner::class)
class PushSourcesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the keys action, sender and image are read. Any other key is ignored, and a missing one
     * leaves its field null.
     */
    private fun push(vararg data: Pair<String, String>) = PushMessage(
        data = PushMessageData(deepLinkAction = mapOf(*data)["action"], senderUserId = mapOf(*data)["sender"], imageUrl = mapOf(*data)["image"]),
    )

    /**
     * Gives -1 when the intent has no extraInitialState, so a missing extra cannot pass for a real
     * tab id.
     */
    private fun Intent.initialTab() = getIntExtra("extraInitialState", -1)

    @Test
    fun aDeepLinkOpensTheScreenItsActionNames_whateverTheCase_anUnknownOneTheSwiper() {
        // The map key is lowercase, so the "HOME" case below passes only if the handler ignores
        // case.
        val handler = DeepLinkPushHandler(mapOf("home" to NavOption.HomeOption))

        assertEquals(NavOption.HomeOption.id, handler.buildDeepLinkIntent(context, push("action" to "HOME")).initialTab())
        // An action absent from the map and a push with no action both fall back to MainOption.
        assertEquals(NavOption.MainOption.id, handler.buildDeepLinkIntent(context, push("action" to "elsewhere")).initialTab())
        assertEquals(NavOption.MainOption.id, handler.buildDeepLinkIntent(context, push()).initialTab())
    }

    @Test
    fun aSuperLikeMatchOpensItsConversationAsASuperMatch_aPlainMatchAsAMatch_aPhotoOnlyWhenThePushHasOne() = runBlocking {
        val source = MutualMatchSource()
        val superMatch = source.buildMatchIntent(context, PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION, push("sender" to "u-1"))
        val match = source.buildMatchIntent(context, PushType.MUTUAL_MATCH_CONNECTION, push("sender" to "u-1", "image" to "https://example.org/a.jpg"))

        assertEquals("u-1", superMatch.getStringExtra(ConversationActivity.EXTRA_USER_ID))
        // The match type is read with extras.get rather than a typed getter, so the comparison is
        // against Match.SUPER.value as stored.
        assertEquals(Match.SUPER.value, superMatch.extras!!.get("extraMatchType"))
        assertEquals(Match.DEFAULT.value, match.extras!!.get("extraMatchType"))
        // Only the match whose push carried an image gets the universal thumbnail; the one without
        // an image gets the silhouette.
        assertEquals(ThumbnailType.Silhouette.value, superMatch.getIntExtra("extraThumbType", -1))
        assertEquals(ThumbnailType.Universal.value, match.getIntExtra("extraThumbType", -1))
        // shadowOf on the PendingIntent exposes the intents it wraps, and the last one is what a
        // tap would start, here the conversation screen.
        val tapped = shadowOf(source.createPendingIntent(context, PushType.MUTUAL_MATCH_CONNECTION, push("sender" to "u-2"))).savedIntents.last()
        assertEquals(ConversationActivity::class.java.name, tapped.component?.className)
    }
}
