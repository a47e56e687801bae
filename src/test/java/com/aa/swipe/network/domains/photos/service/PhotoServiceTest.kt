/*
 * Drives the photo service against a signed-in rig: each test builds base64 JPEGs in memory, posts
 * them with crop coordinates, then reads the account's photos back through the same service. The
 * first test posts two good photos and deletes the primary one. The second posts a bad crop and a
 * non-image, and expects both refused with different error codes and nothing stored. Each test
 * gets a fresh rig, which tearDown closes.
 */
package com.aa.swipe.network.domains.photos.service

import com.aa.swipe.account.SignedInRig
import com.aa.swipe.network.legacy.photos.UserPhotosV2PhotoCropCoordinates
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import photosource.PhotoImageSource

/**
 * Photos, through the app's PhotoService: add a cropped photo and see it on the profile;
 * a crop outside the image or a file that is no image is refused; deleting keeps a primary photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoServiceTest {
    private lateinit var rig: SignedInRig
    private lateinit var service: PhotoService

    @Before
    fun setUp() {
        rig = SignedInRig()
        // The service is taken from the rig rather than built here, so every call below runs
        // against the rig that tearDown closes.
        service = rig.rig.service()
    }

    @After
    fun tearDown() = rig.close()

    private fun jpeg(width: Int, height: Int): String {
        val out = ByteArrayOutputStream()
        // A new TYPE_INT_RGB image is all black, so only its width and height matter; encoding it
        // gives real JPEG bytes for the service to decode.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /**
     * The same crop object is passed for both crop arguments; the caption defaults to empty.
     */
    private fun upload(data: String, crop: UserPhotosV2PhotoCropCoordinates, caption: String = "") =
        UserPhotosV2PostRequestItem(false, caption, data, "", PhotoImageSource.Camera, crop, crop)

    /**
     * Reads back the signed-in account's own photos and blocks until the call returns; the !!
     * fails the test if the response has no data.
     */
    private fun mine() = runBlocking { service.getPhotos(listOf(rig.account.userId), true, true).data!!.items }

    @Test
    fun addCroppedPhoto_showsOnProfile_deleteKeepsPrimary() = runBlocking {
        val posted = service.postPhotos(
            listOf(
                upload(jpeg(400, 600), UserPhotosV2PhotoCropCoordinates(0, 100, 400, 400), "beach"),
                upload(jpeg(300, 300), UserPhotosV2PhotoCropCoordinates(0, 0, 300, 300)),
            ),
        )
        assertTrue(posted.isSuccessful)
        assertEquals(listOf(true, true), posted.data!!.items.map { it.wasPhotoAdded })

        val photos = mine()
        assertEquals(2, photos.size)
        // The first-posted photo comes back first and is primary, and it is the one the delete
        // step removes.
        assertTrue(photos[0].isPrimary)
        assertEquals("beach", photos[0].caption)

        assertTrue(service.deletePhoto(photos[0].id!!).isSuccessful)
        val left = mine()
        assertEquals(listOf(photos[1].id), left.map { it.id })
        // Once the primary is deleted, the one remaining photo must have become primary.
        assertTrue(left[0].isPrimary)
    }

    @Test
    fun cropOutsideImageOrNotAnImage_isRefused() = runBlocking {
        val posted = service.postPhotos(
            listOf(
                upload(jpeg(200, 200), UserPhotosV2PhotoCropCoordinates(100, 100, 200, 200)),
                upload(Base64.getEncoder().encodeToString("not a photo".toByteArray()), UserPhotosV2PhotoCropCoordinates(0, 0, 1, 1)),
            ),
        ).data!!.items
        assertEquals(listOf(false, false), posted.map { it.wasPhotoAdded })
        // The refused items carry different codes: 2 for the crop that falls outside its 200x200
        // image, and 1 for the bytes that are no image.
        assertEquals(listOf(2, 1), posted.map { it.errorCode })
        assertTrue(mine().isEmpty())
        // Deleting an id that was never posted reports failure.
        assertFalse(service.deletePhoto("missing").isSuccessful)
    }
}
