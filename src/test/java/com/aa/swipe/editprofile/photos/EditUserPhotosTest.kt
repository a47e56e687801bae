/*
 * Exercises the photo grid's view model with real upload collaborators on a signed-in rig. setUp
 * builds the photo repository, the upload request, the image utility and a factory that makes the
 * shared photo manager inside the view model's own scope. Every command the view model emits is
 * collected, and the grid's current contents come from the latest photo-list command. Each test
 * uploads generated JPEG files and waits for the refreshed grid. It then checks the view model's
 * counts and the photos stored on the rig account. Native graphics mode lets real bitmap decoding
 * and cropping run on the test JVM.
 */
package com.aa.swipe.editprofile.photos

import android.graphics.Rect
import app.upload.PhotoUploadRequest
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.capturephoto.network.UploadPhotoTask
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.editprofile.photos.model.EditUserPhotosAction
import com.aa.swipe.editprofile.photos.model.EditUserPhotosCommand
import com.aa.swipe.editprofile.photos.model.EditUserPhotosState
import com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.photo.repo.PhotoRepository
import com.aa.swipe.photoshared.PhotoSharedManagerImpl
import com.aa.swipe.waitFor
import com.elvodex.communities.domain.CommunitiesSetupInitializer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Photos of edit profile: the photo grid's view model uploads a picked photo through the shared
 * photo manager and the upload task (scaled copy, crop, face crop falling back to the centre square on a
 * device without the face model) and shows the backend's list; deleting the only photo is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EditUserPhotosTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditUserPhotosTest {
    /** The app's application base, which the upload reads its context from. */
    class App : com.aa.swipe.core.AppConfig()

    private lateinit var rig: SignedInRig
    private lateinit var vm: EditUserPhotosViewModel
    /**
     * Filled as commands arrive and never cleared, so it holds every emission of the current test.
     */
    private val commands = mutableListOf<MviCommand>()

    @Before
    fun setUp() {
        // Process-wide configuration, set before the rig and the collaborators are built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        val app = rig.app
        // The photo repository needs this communities initializer, which is built from the rig
        // app's repositories and dispatchers.
        val communities = CommunitiesSetupInitializer(app.communitiesConfigRepository, app.communitiesTosRepository, app.communitiesUserRepository, app.dispatcherProvider)
        val photos = PhotoRepository(rig.rig.service(), communities)
        val upload = PhotoUploadRequest(rig.rig.service())
        val imageUtil = ImageUtil(RuntimeEnvironment.getApplication())
        // The factory receives the view model's scope. The manager it builds shares the
        // repository, upload request and image utility created above.
        val factory = object : PhotoSharedManagerImpl.PhotoSharedManagerFactory {
            override fun create(viewModelScope: CoroutineScope) =
                PhotoSharedManagerImpl(viewModelScope, photos, app.profileRepository, upload, imageUtil, UploadPhotoTask(upload, imageUtil, photos))
        }
        vm = EditUserPhotosViewModel(photos, imageUtil, factory)
        // Collected on the main dispatcher into commands, so tests can inspect every emission
        // afterwards and not only the latest one.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
    }

    @After
    fun tearDown() = rig.close()

    /** A photo as the picker hands it over: a JPEG file's Uri. */
    private fun photo(width: Int, height: Int): String {
        val file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        // An all-black image of the requested size; the upload works with its size, not its
        // content.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return "file://" + file.absolutePath
    }

    /**
     * Null until the first list command arrives. Later lists replace earlier ones, so the last one
     * reflects the grid as it is now.
     */
    private fun shownPhotos() = commands.filterIsInstance<EditUserPhotosCommand.LoadPhotoList>().lastOrNull()?.photos

    @Test
    fun addPhoto_gridShowsTheUploadedPhoto() {
        // The Rect covers the whole image, so the crop keeps all of it.
        vm.uploadPhotos(listOf(photo(800, 1000)), arrayListOf(Rect(0, 0, 800, 1000)), 1)
        waitFor("the refreshed grid") { shownPhotos()?.size == 1 }
        val stored = (rig.account.data["photos"] as List<*>).single() as Map<*, *>
        assertEquals(stored["id"], shownPhotos()!!.single().id)
        // The first photo added to an empty account is stored as the primary one.
        assertEquals(true, stored["isPrimary"])
        assertEquals(1, vm.getPhotoCount())
        // With one photo shown and five slots left, the count plus the free slots comes to six
        // here.
        assertEquals(5, vm.getRemainingPhotoSlots())
    }

    @Test
    fun deleteTheOnlyPhoto_isRefused() = runBlocking {
        vm.uploadPhotos(listOf(photo(640, 800)), arrayListOf(Rect(0, 0, 640, 800)), 0)
        waitFor("the refreshed grid") { shownPhotos()?.size == 1 }
        val id = shownPhotos()!!.single().id

        // Index 0 is the only photo. The view model answers with a dialog command instead of
        // deleting it.
        vm.dispatch(EditUserPhotosAction.DeletePhotoClicked(0))
        waitFor("the notice") { commands.any { it is EditUserPhotosCommand.DisplayRequiredPhotosDialog } }
        val notice = commands.filterIsInstance<EditUserPhotosCommand.DisplayRequiredPhotosDialog>().single()
        // The dialog carries the minimum photo count and the id of the photo the user tried to
        // delete.
        assertEquals(1, notice.minimumPhotos)
        assertEquals(id, notice.photoId)
        // The backend still holds its one photo.
        assertEquals(1, (rig.account.data["photos"] as List<*>).size)
    }

    @Test
    fun movePhoto_keepsBothPhotosInTheNewOrder() {
        vm.uploadPhotos(listOf(photo(640, 800), photo(800, 1000)), arrayListOf(Rect(0, 0, 640, 800), Rect(0, 0, 800, 1000)), 0)
        waitFor("the refreshed grid") { shownPhotos()?.size == 2 }
        val ids = shownPhotos()!!.map { it.id }

        vm.movePhoto(0, 1)
        // With two photos, moving index 0 to 1 swaps them, so the expected order is the first
        // order reversed.
        waitFor("the reordered grid") { shownPhotos()?.map { it.id } == ids.reversed() }
        val stored = (rig.account.data["photos"] as List<*>).map { it as Map<*, *> }
        assertEquals(ids.reversed(), stored.map { it["id"] })
        // Whichever photo ends up first is stored as the primary one.
        assertEquals(true, stored[0]["isPrimary"])
    }

    @Test
    fun failedDelete_leavesTheDeleteButtonsShown() {
        vm.uploadPhotos(listOf(photo(640, 800), photo(800, 1000)), arrayListOf(Rect(0, 0, 640, 800), Rect(0, 0, 800, 1000)), 0)
        waitFor("the refreshed grid") { shownPhotos()?.size == 2 }
        // The second photo goes meanwhile (another device), so the backend refuses its delete.
        rig.account.data["photos"] = (rig.account.data["photos"] as List<*>).take(1)

        // Index 1 no longer exists on the backend, so deleting it fails.
        vm.dispatch(EditUserPhotosAction.DeletePhotoClicked(1))
        // The state returns to Loaded once the failed delete ends, which keeps the delete buttons
        // shown.
        waitFor("the grid out of its delete") { vm.state.value == EditUserPhotosState.Loaded }
        // The failed delete leaves the view model's count at two, even though the backend now
        // holds one photo.
        assertEquals(2, vm.getPhotoCount())
    }
}
