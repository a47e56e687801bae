/*
 * Runs PhotoCropViewModel with a PhotoUploadRequest built on the signed-in rig's service and an
 * ImageUtil of the test application. Pictures are written as blank JPEG files and handed over as
 * file Uris; native graphics mode lets the view model decode them. One test loads an 800 by 1200
 * photo, checks its default crop and count text, moves the crop and finishes. It then uploads the
 * photo with that crop and expects it in the rig's account. The other test loads a 100 by 100
 * photo and expects it dropped with an invalid-size command.
 */
package app.photocrop

import android.graphics.Rect
import android.os.Looper
import app.upload.PhotoUploadRequest
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.cropphoto.model.PhotoCropAction
import com.aa.swipe.cropphoto.model.PhotoCropCommand
import com.aa.swipe.network.legacy.photos.UserPhotosV2PhotoCropCoordinates
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import java.awt.image.BufferedImage
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import photosource.PhotoImageSource

/**
 * Add and crop a photo: the crop screen's view model loads the picked photos with a
 * default crop, the user moves the crop, and the cropped photo is uploaded to the profile; a photo
 * too small is skipped with the screen's notice, through PhotoCropActivityV2's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhotoCropTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCropTest {
    /** The app's application base, which the view model reads the content resolver from. */
    class App : com.aa.swipe.core.AppConfig()

    private lateinit var rig: SignedInRig
    private lateinit var vm: PhotoCropViewModel
    private lateinit var upload: PhotoUploadRequest

    @Before
    fun setUp() {
        rig = SignedInRig()
        upload = PhotoUploadRequest(rig.rig.service())
        vm = PhotoCropViewModel(upload, ImageUtil(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() = rig.close()

    /** A photo as the picker hands it over: a JPEG file's Uri. */
    private fun photo(width: Int, height: Int): String {
        val file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return "file://" + file.absolutePath
    }

    @Test
    fun addAndCropPhoto_uploadsIt() = runBlocking {
        val picked = photo(800, 1200)
        vm.loadPhotos(listOf(picked))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(picked), vm.getPhotoUris())
        // An 800-wide crop at 4:5 is 1000 tall; centred in 1200 it starts at (1200 − 1000) / 2 =
        // 100.
        assertEquals(Rect(0, 100, 800, 1100), vm.getCurrentCropRect())
        vm.updateCountText()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 of 1", vm.getCount().value)

        // Moves the crop to a 640 by 800 region; this is the rectangle read back from getCropRects
        // below.
        vm.updateCropRect(Rect(80, 0, 720, 800))
        vm.dispatch(PhotoCropAction.DoneAction)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PhotoCropCommand.DoneCommand, withTimeout(5000) { vm.commands.first() })

        // Builds the upload coordinates from the saved crop in the order left, top, height, width;
        // for this crop that is 80, 0, 800, 640.
        val crop = vm.getCropRects()[0].let { UserPhotosV2PhotoCropCoordinates(it.left, it.top, it.height(), it.width()) }
        val data = Base64.getEncoder().encodeToString(File(picked.removePrefix("file://")).readBytes())
        val result = upload.upload(listOf(UserPhotosV2PostRequestItem(true, "", data, "", PhotoImageSource.Default, crop, crop)))
        assertTrue(result.data!!.items.single().wasPhotoAdded)
        // The rig's account now holds exactly one photo, the one just uploaded.
        val photos = rig.account.data["photos"] as List<*>
        assertEquals(1, photos.size)
    }

    @Test
    fun tooSmallPhoto_isSkippedWithNotice() = runBlocking {
        vm.loadPhotos(listOf(photo(100, 100)))
        shadowOf(Looper.getMainLooper()).idle()
        // A null list shows the too-small photo was dropped rather than kept.
        assertEquals(null, vm.getPhotoUris())
        assertEquals(PhotoCropCommand.InvalidBitmapSizeCommand(1), withTimeout(5000) { vm.commands.first() })
    }
}
