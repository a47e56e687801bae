/*
 * Checks that a SearchMode survives a round trip through an Intent and through its value, and
 * which mode is the default.
 */
package search

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchModeTest {
    @Test
    fun travelsInAnIntentAndByValue() {
        val intent = SearchMode.Social.putInto(Intent())
        assertEquals(SearchMode.Social, SearchMode.fromIntent(intent))
        // An intent without the extra and the unknown value 99 both give null, not a default mode.
        assertNull(SearchMode.fromIntent(Intent()))
        assertEquals(SearchMode.Dating, SearchMode.fromValue(SearchMode.Dating.value))
        assertNull(SearchMode.fromValue(99))
        assertEquals(SearchMode.Dating, SearchMode.defaultMode())
    }
}
