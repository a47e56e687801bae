package com.aa.swipe.photo

import android.view.WindowManager
import android.widget.ImageView
import com.aa.swipe.R
import com.aa.swipe.core.YuzuApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Full-screen photo: a profile photo opens full screen, kept out of screenshots when asked,
 * and a tap closes it; opened without a photo url it closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class PhotoViewerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun photoOpensFullScreenAndATapClosesIt() {
        // A photo host that takes the connection and has not answered yet: the photo is still loading (a failed load
        // would close the viewer, as soon as the refusal of a closed port comes back).
        val host = java.net.ServerSocket(0)
        val intent = PhotoActivity.createIntent(context, "http://localhost:${host.localPort}/photos/alice.jpg", true)
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()

        assertNotNull("the app's image loader is injected", activity.imageLoader)
        val photo = activity.requireViewById<ImageView>(R.id.iv_photo)
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        assertFalse(activity.isFinishing)

        photo.performClick()
        assertTrue(activity.isFinishing)
        host.close()
    }

    @Test
    fun withoutAPhotoUrlTheViewerCloses() {
        val intent = PhotoActivity.createIntent(context, "", false)
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}
