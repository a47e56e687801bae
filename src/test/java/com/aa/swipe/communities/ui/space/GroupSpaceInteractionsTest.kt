/*
 * Runs the space screen's view model as the app's dependency graph supplies it, against a Backend
 * started per test and SendbirdChat.server. In setUp, the base URL property points at the backend
 * before the singletons are reached. The user id and a token are set before the remote settings
 * load and the communities join. Only then is the view model taken from the providers map. Each
 * test dispatches actions and waits for commands or state through idleUntil, which keeps the main
 * looper running while it waits.
 */
package com.aa.swipe.communities.ui.space

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.messageinteraction.MessageInteractionType
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.CommunitiesEndpoints
import camera.CameraImageFileHelper
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.sendbird.android.SendbirdChat
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The space's rules on the space screen's view model as the app provides it (GroupSpaceViewModel with the
 * communities module's emoji library, photo cache and photo loader): a long press offers reply and, for someone
 * else's message only, report; more emojis open the reaction library; a photo taken with the camera is scaled
 * and ready to send; the camera writes it through a content URI; the camera's file is dropped when no photo is taken.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class GroupSpaceInteractionsTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var channelUrl: String
    private lateinit var me: String
    private lateinit var vm: GroupSpaceViewModel

    @Before
    fun setUp() {
        // Clears any chat connection and server data a previous test left behind.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = Backend().start()
        // The network layer takes its base URL from this system property; tearDown clears it
        // again.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // A registered account with a first name is created, and its id becomes the signed-in
        // user.
        me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Ana" }.userId
        runBlocking {
            // Waits until the provider has emitted a valid id, then sets this account's id and a
            // token issued for it.
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(me)
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        }
        // The first space of the single communities endpoint area gives the channel the tests post
        // into.
        channelUrl = backend.areas.filterIsInstance<CommunitiesEndpoints>().single().spaces.values.first().channelUrl
        // The settings load and the communities join must both finish, with refreshFlag returning
        // true, before the view model is created.
        assertTrue(idleUntil { app.appConfigLoader.load(); app.communitiesJoin.refreshFlag() } == true)
        // Creates the other member on the chat server so tests can post as them.
        SendbirdChat.server.user("ben", "Ben")
        val providers = HashMap<Class<*>, Provider<ViewModel>>()
        // The app fills a map from view model class to provider, and the space view model is taken
        // from that map rather than constructed here.
        app.putViewModelProviders(providers, SavedStateHandle())
        vm = providers.getValue(GroupSpaceViewModel::class.java).get() as GroupSpaceViewModel
    }

    @After
    fun tearDown() {
        SendbirdChat.disconnect(null)
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun aLongPressOffersReplyAndReport_reportOnlyForOthersMessages() {
        // A message from another member: Reply and Report are both offered, in that order.
        val bens = SendbirdChat.server.post(channelUrl, "ben", "Welcome!")
        vm.dispatch(GroupSpaceAction.LongPressOnMessage(bens))
        // The dialog command comes first and carries the pressed message; the offered items are
        // then read from state.
        assertEquals(bens.messageId, (idleUntil { vm.commands.first() } as GroupSpaceCommand.LaunchMessageInteractionDialog).baseMessage.messageId)
        val offered = idleUntil { vm.state.first { it.messageInteractionItems != null } }
        assertEquals(listOf(MessageInteractionType.Reply, MessageInteractionType.Report), offered.messageInteractionItems)

        // Her own message cannot be reported.
        vm.dispatch(GroupSpaceAction.MessageInteractionBackTapped)
        // Back clears the offered items; waiting for null keeps the next state match from seeing
        // the previous menu.
        idleUntil { vm.state.first { it.messageInteractionItems == null } }
        val mine = SendbirdChat.server.post(channelUrl, me, "Hi all")
        vm.dispatch(GroupSpaceAction.LongPressOnMessage(mine))
        assertEquals(listOf(MessageInteractionType.Reply), idleUntil { vm.state.first { it.messageInteractionItems != null } }.messageInteractionItems)
    }

    @Test
    fun moreEmojisOpenTheReactionLibrary() {
        val bens = SendbirdChat.server.post(channelUrl, "ben", "Welcome!")
        vm.dispatch(GroupSpaceAction.MessageReactionMoreEmojiTapped(bens))
        idleUntil { vm.commands.first { it is GroupSpaceCommand.LaunchReactionLibraryDialog } }
        // Opening the reaction library leaves no interaction menu in the state.
        assertTrue(idleUntil { vm.state.first { it.reactionLibrary != null } }.messageInteractionItems == null)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsReadyToSend() {
        vm.dispatch(GroupSpaceAction.CameraPermissionsAccepted)
        // Accepting the camera permission makes the view model hand out, through LaunchCamera, the
        // file the camera should write.
        val file: File = (idleUntil { vm.commands.first { it is GroupSpaceCommand.LaunchCamera } } as GroupSpaceCommand.LaunchCamera).imagePath
        // The camera app writes the photo into the file it was given.
        file.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // PhotoTaken turns the 640x480 JPEG written above into the confirmed photo; its file must
        // still exist and carry the MIME type image/jpg.
        vm.dispatch(GroupSpaceAction.PhotoTaken)
        val photo = idleUntil { vm.state.first { it.confirmedSelectedPhoto != null } }.confirmedSelectedPhoto!!
        assertTrue(photo.fileInfo!!.file.exists())
        assertEquals("image/jpg", photo.fileInfo!!.mimeType)
    }

    @Test
    fun theCameraIsGivenAContentUriThatWritesTheFile() {
        vm.dispatch(GroupSpaceAction.CameraPermissionsAccepted)
        val file: File = (idleUntil { vm.commands.first { it is GroupSpaceCommand.LaunchCamera } } as GroupSpaceCommand.LaunchCamera).imagePath
        val context = RuntimeEnvironment.getApplication()
        // The capture intent's EXTRA_OUTPUT is the URI the camera app writes to.
        val uri = CameraImageFileHelper.createCaptureIntent(context, file).getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A file URI may not leave the app (API 24 on): the camera app gets a content URI for the same file.
        assertEquals("content", uri.scheme)
        // Three bytes written through the content resolver must land in the very file the view
        // model handed out.
        context.contentResolver.openOutputStream(uri)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        assertEquals(3L, file.length())
    }

    @Test
    fun theCameraGetsANewFile_droppedWhenNoPhotoIsTaken() {
        vm.dispatch(GroupSpaceAction.CameraPermissionsAccepted)
        val file: File = (idleUntil { vm.commands.first { it is GroupSpaceCommand.LaunchCamera } } as GroupSpaceCommand.LaunchCamera).imagePath
        // The file already exists when the camera is launched, before any photo is taken.
        assertTrue(file.exists())

        vm.dispatch(GroupSpaceAction.PhotoWasNotTaken)
        // Deletion is asynchronous, so this polls every 20 ms within idleUntil's 20-second limit.
        idleUntil { while (file.exists()) kotlinx.coroutines.delay(20) }
        assertFalse(file.exists())
    }

    /** Runs [block] off the main thread while the main looper (where the view model and chat callbacks run) keeps running. */
    private fun <T> idleUntil(block: suspend () -> T): T {
        // async on Dispatchers.Default keeps block off the main thread, which this loop keeps
        // idling.
        val job = CoroutineScope(Dispatchers.Default).async { block() }
        // 20-second deadline; once it passes, check throws an IllegalStateException with "timed
        // out".
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted) {
            // Runs every task queued on the main looper, so view model and chat callbacks can
            // complete the job.
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
        // The job is complete here, so await returns at once and rethrows any exception block
        // threw.
        return runBlocking { job.await() }
    }
}
