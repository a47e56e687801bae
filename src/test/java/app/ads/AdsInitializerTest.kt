/*
 * Checks that AdsInitializer reports Loading right after construction and Ready once the main
 * looper has run, with AdAvailabilityCheck answering false and then true to match. Also checks
 * that AdStateViewModel.updateAdContent stores an empty text as null while taking the other two
 * texts.
 */
package app.ads

import android.os.Looper
import app.adstatus.AdStatus
import com.aa.swipe.ads.AdAvailabilityCheck
import com.aa.swipe.ads.AdState
import com.aa.swipe.ads.AdStateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad SDK initializes, ads become available, and an ad card's texts are taken with the
 * empty ones left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsInitializerTest {

    @Test
    fun adsBecomeAvailableOnceTheSdkHasInitialized() {
        val initializer = AdsInitializer(RuntimeEnvironment.getApplication())
        assertEquals(AdStatus.Loading, initializer.getAdsInitialized().value)
        assertFalse(runBlocking { AdAvailabilityCheck.check(initializer.getAdsInitialized().value) })

        // Initialization finishes from work queued on the main looper, so the status changes only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AdStatus.Ready, initializer.getAdsInitialized().value)
        assertTrue(runBlocking { AdAvailabilityCheck.check(initializer.getAdsInitialized().value) })
    }

    @Test
    fun anAdCardKeepsOnlyTheTextsTheAdHas() {
        val vm = AdStateViewModel("Title", null, "Install")
        assertEquals(AdState("Title", null, "Install"), vm.adState.value)

        // The empty second text is stored as null, the same as the null given at construction. The
        // new state is checked after idling the main looper.
        vm.updateAdContent("New title", "", "Open")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdState("New title", null, "Open"), vm.adState.value)
    }
}
