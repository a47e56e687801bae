/*
 * Four Robolectric tests drive the Music space from the signed-in main screen, using real clicks
 * on the app's views. DevicePhotos is registered under the media store's authority, so the app's
 * gallery queries and file opens reach it, and each test adds its photos before picking. Chat
 * results are checked on `SendbirdChat.server` and reports on the backend's CommunitiesEndpoints.
 * `pickNewestPhoto` is the shared path from the add button through the picker to the input. The
 * restore test saves the space activity's state, destroys the activity, and builds a new one from
 * that state and the same intent.
 */
package com.aa.swipe.communities

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.CommunitiesEndpoints
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.communities.ui.space.CommunitiesMyImageFileMessageView
import com.aa.swipe.communities.ui.space.GroupSpaceActivity
import com.aa.swipe.communities.ui.space.GroupSpaceFragment
import com.aa.swipe.communities.ui.space.photopicker.GroupSpacePhotoPickerDialog
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.FileMessage
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * From the app's start (signed in -> MainActivity -> communities tab -> the space Music): the member sends a photo
 * from the device (the input's add button -> the space's photo picker -> a photo -> proceed -> send); a photo over the
 * chat's upload limit is refused with the limit shown. And she reports another member's message (long press -> Report
 * -> a reason -> submit); with no reason chosen the report cannot be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SpacePhotoAndReportFromMainTest {
    /**
     * A new backend is assigned in `setUp` before each test.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The chat server is reset before the app starts, so only messages posted by the running
        // test exist.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        // The chat connection is closed before the backend is torn down.
        SendbirdChat.disconnect(null)
        mainTestTearDown(backend)
    }

    @Test
    fun sendAPhotoFromTheDevice_oneOverTheUploadLimitIsRefused() {
        // Registering under `MediaStore.AUTHORITY` makes media-store URIs resolve to this provider
        // for the rest of the test.
        val photos = Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        // The first photo is a small 64x48 JPEG, written into its own gallery folder as photo id
        // 0.
        photos.add("beach.jpg") { file -> file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // The permission is granted on the application before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (main, me) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        // This re-reads the server on each call and keeps only file messages whose sender is the
        // signed-in member.
        fun myPhotos() = SendbirdChat.server.messages(channel).filterIsInstance<FileMessage>().filter { it.sender?.userId == me }

        pickNewestPhoto(screen)
        // Send takes the photo that `pickNewestPhoto` left waiting in the input.
        screen.requireView().requireViewById<View>(R.id.ibtnSend).performClick()
        await("the photo on the chat server") { myPhotos().isNotEmpty() }
        // `single()` requires exactly one sent photo, and its name comes from the DISPLAY_NAME
        // that DevicePhotos reports.
        assertEquals("beach.jpg", myPhotos().single().name)
        val list = findList(screen.requireView())!!
        // The sent photo has to appear as the own-image message view in some row of the space's
        // list.
        await("the photo in the space") { rows(list).any { row -> views(row).any { it is CommunitiesMyImageFileMessageView } } }

        // A photo over the chat's upload limit (25 MB) is not sent: a dialog tells the limit.
        photos.add("panorama.jpg") { file -> RandomAccessFile(file, "rw").use { it.setLength(SendbirdChat.uploadSizeLimit + 1) } }
        pickNewestPhoto(screen)
        screen.requireView().requireViewById<View>(R.id.ibtnSend).performClick()
        // The dialog is found as the latest one still showing, and a match is any visible text in
        // it ending in " 25".
        await("the upload limit (25 MB) shown") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog -> texts(dialog.window!!.decorView).any { it.endsWith(" 25") } } == true
        }
        // One more second on the main looper gives a late send time to reach the server before the
        // check.
        idle(Duration.ofSeconds(1))
        // The server still has only the first photo, so the oversized one was not sent.
        assertEquals(listOf("beach.jpg"), myPhotos().map { it.name })
    }

    @Test
    fun aSecondPhotoChosenReplacesTheFirstInTheInput() {
        val photos = Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        photos.add("beach.jpg") { file -> file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (main, _) = startMainForSpaces(backend)
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        // The preview container is taken from the screen's module, so its children and tags can be
        // read directly.
        val preview = screen.getModule().photoPreviewComponent

        pickNewestPhoto(screen)
        await("the first photo in the input") { preview.childCount == 1 }
        // The tag stored under `R.id.messageAnimation` marks the first preview, to be compared
        // once the second photo is picked.
        val first = preview.getTag(R.id.messageAnimation)
        // The second photo has different dimensions, 48x64, and becomes the newest, so it is the
        // one picked next.
        photos.add("lake.jpg") { file -> file.outputStream().use { Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        pickNewestPhoto(screen)
        // A changed tag with still one child means the second photo replaced the first rather than
        // being added beside it.
        await("the second photo in the input") { preview.getTag(R.id.messageAnimation).let { it != null && it != first } }
        assertEquals(1, preview.childCount)
    }

    @Test
    fun reportAnotherMembersMessage_notWithoutAReason() {
        val (main, me) = startMainForSpaces(backend)
        val channel = spaceChannel(backend, "Music")
        SendbirdChat.server.user("ben", "Ben")
        // `post` returns the message, whose id the report must carry.
        val bens = SendbirdChat.server.post(channel, "ben", "Cheap followers, DM me")
        val screen = shownSpaceScreen(openSpace(main, "Music"))
        val list = findList(screen.requireView())!!
        lateinit var row: View
        await("Ben's message") { rows(list).firstOrNull { "Cheap followers, DM me" in texts(it) }?.also { row = it } != null }
        // The long press goes to the first view in the row with a long-click listener, which may
        // be a child rather than the row itself.
        views(row).first { it.hasOnLongClickListeners() }.performLongClick()

        val bar = shownSheet(screen, "MessageInteractionBarDialogFragment")
        // The label is read from the app's resources, so the match follows whatever text that
        // string has.
        val report = main.getString(R.string.interaction_type_two_name)
        lateinit var reportRow: View
        // Rows from every RecyclerView in the bar are searched. In the row with the label, the
        // first view with a click listener is the one tapped.
        await("Report in the long-press bar") {
            views(bar.requireView()).filterIsInstance<RecyclerView>().flatMap(::rows).firstOrNull { report in texts(it) }
                ?.let { r -> views(r).firstOrNull { it.hasOnClickListeners() } }?.also { reportRow = it } != null
        }
        reportRow.performClick()

        val sheet = shownSheet(screen, "MessageModerationDialogFragment")
        // The sheet's one button (its rows come after it): submit.
        val submit = views(sheet.requireView()).filterIsInstance<AppCompatButton>().first()
        val reasons = findList(sheet.requireView())!!
        lateinit var spam: View
        // A row only counts once it has a click listener, since `shownSheet` laid the sheet out so
        // its bindings could set them.
        await("the reasons") { rows(reasons).firstOrNull { "Spam" in texts(it) && it.hasOnClickListeners() }?.also { spam = it } != null }
        // No reason chosen yet: the report cannot be sent.
        assertFalse(submit.isEnabled)
        // This is the backend's list itself, so reports sent later show up in it.
        val reports = backend.areas.filterIsInstance<CommunitiesEndpoints>().single().reports

        spam.performClick()
        // The button may be enabled by a posted update, so the test waits rather than checking at
        // once.
        await("submit enabled") { submit.isEnabled }
        submit.performClick()
        await("the report on the backend") { reports.isNotEmpty() }
        // `single()` also fails if more than one report was sent.
        val sent = reports.single()
        assertEquals(me, sent.reporterId)
        // The message id is read as Number and converted to Long, whatever numeric type the parsed
        // body holds.
        assertEquals(bens.messageId, (sent.body["messageId"] as Number).toLong())
        assertEquals(channel, sent.body["channelUrl"])
    }

    @Test
    fun theReportSheetClosesWhenTheSpaceScreenIsRestored() {
        val (main, _) = startMainForSpaces(backend)
        SendbirdChat.server.user("ben", "Ben")
        SendbirdChat.server.post(spaceChannel(backend, "Music"), "ben", "Cheap followers, DM me")
        val space = openSpace(main, "Music")
        val screen = shownSpaceScreen(space)
        lateinit var row: View
        await("Ben's message") { rows(findList(screen.requireView())!!).firstOrNull { "Cheap followers, DM me" in texts(it) }?.also { row = it } != null }
        views(row).first { it.hasOnLongClickListeners() }.performLongClick()
        val bar = shownSheet(screen, "MessageInteractionBarDialogFragment")
        val report = main.getString(R.string.interaction_type_two_name)
        lateinit var reportRow: View
        await("Report in the long-press bar") {
            views(bar.requireView()).filterIsInstance<RecyclerView>().flatMap(::rows).firstOrNull { report in texts(it) }
                ?.let { r -> views(r).firstOrNull { it.hasOnClickListeners() } }?.also { reportRow = it } != null
        }
        reportRow.performClick()
        shownSheet(screen, "MessageModerationDialogFragment")

        val saved = Bundle()
        // The ActivityController is taken from the activity's shadow by reflection, so the
        // activity the test already has moves through pause, stop, state save and destroy in the
        // order the system uses.
        ReflectionHelpers.getField<ActivityController<GroupSpaceActivity>>(shadowOf(space), "controller").pause().stop().saveInstanceState(saved).destroy()
        // The new activity is built from the same intent and set up with the saved bundle, as on a
        // restore.
        val recreated = Robolectric.buildActivity(GroupSpaceActivity::class.java, space.intent).setup(saved).get()
        // The wait passes once the restored space screen's fragment manager holds no moderation
        // sheet.
        await("the report sheet closed") { shownSpaceScreen(recreated).childFragmentManager.findFragmentByTag("MessageModerationDialogFragment") == null }
    }

    /** The add button, the picker, the newest photo, proceed: the photo waits in the input. */
    private fun pickNewestPhoto(screen: GroupSpaceFragment) {
        // The picker's opener lets one launch through per 500 ms of wall-clock time.
        Thread.sleep(600)
        // The add button opens the photo picker sheet.
        screen.requireView().requireViewById<View>(R.id.ibtnAdd).performClick()
        val picker = shownSheet(screen, GroupSpacePhotoPickerDialog.FRAGMENT_TAG)
        // Cancel and proceed; proceed shows only once a photo is chosen.
        val proceed = views(picker.requireView()).filterIsInstance<AppCompatButton>().single { it.visibility == View.INVISIBLE }
        lateinit var tile: View
        // Row 0 is the camera; the photos follow, newest first.
        await("the device's photos") { rows(findList(picker.requireView())!!).getOrNull(1)?.takeIf { it.hasOnClickListeners() }?.also { tile = it } != null }
        tile.performClick()
        await("proceed") { proceed.visibility == View.VISIBLE }
        proceed.performClick()
        // Waiting for the picker to close makes sure the chosen photo reached the input before the
        // caller goes on.
        await("the picker closed") { screen.childFragmentManager.findFragmentByTag(GroupSpacePhotoPickerDialog.FRAGMENT_TAG) == null }
    }

    /**
     * This advances the main looper's clock by `time` and runs every task due in that span.
     */
    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}

/**
 * The device's photo gallery (the media store's images, which Robolectric does not have): the photos added,
 * newest first, each a file the gallery opens.
 */
class DevicePhotos : ContentProvider() {
    /**
     * Each entry is a folder holding one photo file, and an entry's index in this list is that
     * photo's id.
     */
    private val files = mutableListOf<File>()

    fun add(name: String, write: (File) -> Unit) {
        // The index comes from `files.size` before the append. The first add makes
        // `gallery-0/beach.jpg` with id 0, the next `gallery-1`, and so on. `context!!` needs the
        // provider to be attached, which `setupContentProvider` does.
        files += File(context!!.cacheDir, "gallery-${files.size}").also { File(it, name).let { f -> it.mkdirs(); write(f) } }
    }

    /**
     * The id is the URI's last path segment. An unknown id throws IndexOutOfBounds, and `single()`
     * throws unless the folder holds exactly one file.
     */
    private fun file(uri: Uri): File = files[ContentUris.parseId(uri).toInt()].listFiles()!!.single()

    override fun onCreate() = true

    /**
     * A URI other than the images collection is treated as one photo and answered with its name
     * and size. The collection is answered with photo ids.
     */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        if (uri != MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
        }
        // A missing offset counts as 0 and a missing limit as no limit.
        val offset = queryArgs?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0
        val limit = queryArgs?.getInt(ContentResolver.QUERY_ARG_LIMIT, Int.MAX_VALUE) ?: Int.MAX_VALUE
        return MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply {
            // Ids are listed from the highest down before paging. With three photos, offset 1 and
            // limit 1, the ids [2, 1, 0] become [1, 0] after the drop and [1] after the take.
            files.indices.reversed().drop(offset).take(limit).forEach { addRow(arrayOf<Any>(it.toLong())) }
        }
    }

    /**
     * The selection and sort order are ignored, and every query goes through the Bundle overload
     * above.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        query(uri, projection, null as Bundle?, null)

    /**
     * Every URI is reported as a JPEG, whatever the file holds.
     */
    override fun getType(uri: Uri) = "image/jpeg"

    /**
     * The file is always opened read-only, whatever `mode` is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * The gallery changes only through `add`, so inserts return null and deletes and updates
     * report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
