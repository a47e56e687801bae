/*
 * Opens PhotoCropActivityV2 through its createIntent with file URIs to JPEGs written on the host
 * JVM, then checks either the activity's result or the dialog it shows. NATIVE graphics mode makes
 * decoding use real native graphics. The activity's private lazy binding is read by reflection so
 * the test can tap done.
 */
package com.aa.swipe.cropphoto

import android.app.Activity
import android.graphics.Rect
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.elvodex.databinding.CropPhotosBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Through the crop screen (edit profile's photo slot opens it with the picked photo): done hands the photo
 * and its 4:5 crop back to edit profile; a photo below the minimum size is refused with a notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCropScreenTest {
    /** A photo as the picker hands it over: a JPEG file's Uri. */
    private fun photo(width: Int, height: Int): String {
        // The temporary file sits in the app's cache directory so the activity can open it by
        // path.
        val file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        // A new BufferedImage is all black; only its width and height matter here.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return "file://" + file.absolutePath
    }

    private fun open(vararg photos: String): PhotoCropActivityV2 =
        Robolectric.buildActivity(
            PhotoCropActivityV2::class.java,
            PhotoCropActivityV2.createIntent(RuntimeEnvironment.getApplication(), arrayListOf(*photos)),
        ).setup().get()

    /**
     * A Kotlin `by lazy` property keeps its delegate in a field named binding$delegate; reading
     * .value returns the binding, creating it first if it is not yet built.
     */
    private fun binding(activity: PhotoCropActivityV2) =
        (PhotoCropActivityV2::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as CropPhotosBinding

    @Test
    fun cropAndDone_returnsThePhotoAndItsCrop() {
        val picked = photo(800, 1200)
        val activity = open(picked)
        binding(activity).done.performClick()

        // Finishing with a result is what done is expected to do.
        await("the result") { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(arrayListOf(picked), result.resultIntent.getStringArrayListExtra("extraPhotoUrls"))
        // The expected crop is a full-width 4:5 box centred vertically: 800 wide gives 1000 high,
        // leaving (1200 − 1000) / 2 = 100 above and below, so Rect(0, 100, 800, 1100).
        assertEquals(listOf(Rect(0, 100, 800, 1100)), result.resultIntent.getParcelableArrayListExtra<Rect>("extraPhotoCrop"))
    }

    @Test
    fun tooSmallPhoto_isRefusedWithANotice() {
        // A 100 by 100 photo is taken to be below the minimum size.
        val activity = open(photo(100, 100))
        await("the notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The screen is still shown, so refusing the photo does not close the activity.
        assertTrue(activity.window.decorView.isShown)
    }
}
