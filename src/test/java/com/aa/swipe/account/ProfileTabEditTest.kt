/*
 * Runs the whole app under Robolectric. setUp starts MainActivity signed in, against a Backend
 * whose one account has a first name and an essay keyed 38. It then opens the profile tab and
 * waits for the name. Each test enters edit profile through openEditProfile, then walks from
 * screen to screen by hand: next builds the activity the previous screen asked for, and
 * returnResult feeds a finished screen's result back to its caller, since Robolectric only records
 * started activities. Private bindings are read by reflection, views are found by searching the
 * tree with all, texts and textShown, and each test checks both what the backend stored and what
 * the screen shows.
 */
package com.aa.swipe.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.aa.swipe.R
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.openTab
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.elvodex.databinding.AccountSettingsBinding
import com.elvodex.databinding.CropPhotosBinding
import com.elvodex.databinding.EditProfileBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * From the app's start: signed in -> MainActivity -> the profile tab -> edit profile, then: two texts
 * edited are stored, the tab says the profile was updated and its own-profile view opens the preview showing them; a
 * photo picked and cropped lands in the grid; a written prompt answered (a blank one is refused) shows on its card; a
 * sticker picked shows on the sticker card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ProfileTabEditTest {
    private lateinit var backend: Backend
    private lateinit var main: MainActivity
    private lateinit var tab: AccountFragment
    /**
     * A getter that reads the backend's only account each time; single() throws unless exactly one
     * account exists, and the cast yields null when no essays map is stored.
     */
    private val essays get() = backend.accounts.all().single().data["essays"] as? Map<*, *>

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        // The essay keyed 38 is what the first edit field must show before openEditProfile
        // returns.
        main = startMainSignedIn(backend) { it.data["firstName"] = "Robin"; it.data["essays"] = mapOf(38 to "Hiker") }
        tab = main.openTab(NavOption.Profile, AccountFragment::class.java)
        // textShown matches substrings, so any TextView whose text contains the name satisfies the
        // wait.
        await("the own profile") { textShown(tab.requireView(), "Robin") }
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    /** Taps the tab's edit and opens the edit profile screen it asks for, once the own profile shows there. */
    private fun openEditProfile(): Pair<Intent, EditUserActivity> {
        (AccountFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(tab) as AccountSettingsBinding)
            .edit.performClick()
        // The tab starts edit profile for a result; peeking waits without taking the request off
        // the queue.
        await("edit profile") { shadowOf(main).peekNextStartedActivityForResult() != null }
        // The request is taken here and reused twice: to build the activity and, in the first
        // test, to hand its result back to main.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(EditUserActivity::class.java.name, request.component!!.className)
        val edit = Robolectric.buildActivity(EditUserActivity::class.java, request).setup().get()
        // The first EditText in the tree holds the seeded essay only once the screen has loaded
        // the profile.
        await("the own texts") { all(edit.window.decorView).filterIsInstance<EditText>().firstOrNull()?.text.toString() == "Hiker" }
        // A moment on the clock: the prompt screens ignore taps within 500 ms of the last one (from time 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pair lets a test return edit profile's result under the same request main made.
        return request to edit
    }

    /**
     * Reads the activity's lazily created binding through its delegate field by reflection; .value
     * creates the binding if it does not exist yet.
     */
    private fun binding(edit: EditUserActivity) =
        (EditUserActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(edit) as Lazy<*>).value as EditProfileBinding

    /** Starts the screen [from] asked for (of [type]) and returns it with the request's intent. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        // Peeks rather than pops, so the request stays queued for returnResult to take once the
        // started screen finishes.
        await("${type.simpleName}") { shadowOf(from).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(from).peekNextStartedActivityForResult().intent
        assertEquals(type.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so its views are inflated
        // when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands [finished]'s result back to [to], which asked for it. */
    private fun returnResult(to: Activity, finished: Activity) {
        // The result code and intent are read only after the screen has called finish, when both
        // are settled.
        await("${finished.javaClass.simpleName} to finish") { finished.isFinishing }
        // Pops the request that next left queued on this caller, so each returnResult must follow
        // a next made from the same caller.
        val request = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(request.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    @Test
    fun editTwoTexts_theBackendStoresThem_theTabSaysSo_thePreviewShowsThem() {
        val (request, edit) = openEditProfile()
        val fields = all(edit.window.decorView).filterIsInstance<EditText>()
        // Index 0 holds the essay keyed 38, and the wait below expects the text set at index 2 to
        // be stored under key 204.
        fields[0].setText("Hiker and cook")
        fields[2].setText("Nurse")
        // No save button is pressed: leaving the screen is what sends both texts to the backend
        // and sets RESULT_OK.
        edit.onBackPressed()
        await("the backend to store both") { essays?.let { it[38] == "Hiker and cook" && it[204] == "Nurse" } == true }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The tab only shows the update message after receiving this result under its original
        // request.
        shadowOf(main).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // The expected message is read from resources through main rather than written out.
        await("the tab to say so") { textShown(main.window.decorView, main.getString(R.string.user_updated)) }

        (AccountFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(tab) as AccountSettingsBinding)
            .userAccountView.performClick()
        // The own-profile view starts a plain activity, not one for a result, so it is read from
        // the ordinary started-activity queue.
        await("the preview") { shadowOf(main).peekNextStartedActivity() != null }
        val previewIntent = shadowOf(main).nextStartedActivity
        assertEquals(SingleUserActivity::class.java.name, previewIntent.component!!.className)
        // The preview opens on the member's own profile; scrolled through, its cards show the two texts.
        assertEquals(backend.accounts.all().single().userId, previewIntent.getStringExtra(SingleUserActivity.USER_ID_EXTRA))
        val preview = Robolectric.buildActivity(SingleUserActivity::class.java, previewIntent).setup().get()
        val cards = (SingleUserActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(preview) as Lazy<*>)
            .value as com.elvodex.databinding.ActivitySingleUserBinding
        // cardTexts scrolls through every card, because a recycler binds only the rows it lays
        // out.
        await("the edited texts in the preview") { cardTexts(cards.userRecycler).let { "Hiker and cook" in it && "Nurse" in it } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen decodes the picked photo
    fun addAndCropAPhoto_theGridShowsIt() {
        val (_, edit) = openEditProfile()
        // Tapping the main photo slot must open the system content picker.
        binding(edit).photoPrime.root.performClick()
        await("the system picker") { shadowOf(edit).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // An 800 by 1200 JPEG is written to the app cache, so the crop screen has a real image to
        // decode from a file URI.
        val file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        ImageIO.write(BufferedImage(800, 1200, BufferedImage.TYPE_INT_RGB), "jpg", file)
        // Returns the file as the picker's result, in the form a content picker sends back.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val crop = next(edit, PhotoCropActivityV2::class.java)
        ((PhotoCropActivityV2::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(crop) as Lazy<*>)
            .value as CropPhotosBinding).done.performClick()
        // Handing the crop result back to edit profile is what starts the upload checked next.
        returnResult(edit, crop)
        await("the upload") { (backend.accounts.all().single().data["photos"] as? List<*>)?.size == 1 }
        // Both the backend and the grid's own photo list must reach one photo.
        await("the grid") { binding(edit).photoPrime.editUserPhotoViewModel!!.photoList.size == 1 }
    }

    @Test
    fun answerAWrittenPrompt_itsCardShowsTheAnswer() {
        val (_, edit) = openEditProfile()
        // Tapping the first written prompt slot opens the prompt list.
        binding(edit).writtenPromptOne.writtenPromptContainer.performClick()
        val select = next(edit, SelectPromptActivity::class.java)
        val prompts = all(select.window.decorView).filterIsInstance<RecyclerView>().first()
        // laidOut forces a measure and layout pass; before it, the recycler has no child rows and
        // childCount stays 0.
        await("the prompts") { laidOut(prompts).childCount > 0 }
        // The first row's first text is kept as the chosen prompt's title, which the card must
        // also show at the end.
        val title = texts(prompts.getChildAt(0)).first()
        prompts.getChildAt(0).performClick()

        val write = next(select, WritePromptAnswerActivity::class.java)
        val answer = all(write.window.decorView).filterIsInstance<EditText>().single()
        // done is taken as the second child of the screen's root view, by position, through the
        // generic ViewDataBinding.
        val done = (((WritePromptAnswerActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(write) as Lazy<*>)
            .value as ViewDataBinding).root as ViewGroup).getChildAt(1)
        // A blank answer (the harmless mistake) leaves done off.
        answer.setText("   ")
        // Runs the posted updates so done's enabled state reflects the blank text before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!done.isEnabled)
        answer.setText("Coffee at sunrise")
        await("done") { done.isEnabled }
        done.performClick()
        // Results go back innermost first: the answer to the prompt list, then the list's result
        // to edit profile.
        returnResult(select, write)
        returnResult(edit, select)
        await("the card") { textShown(binding(edit).writtenPromptOne.root, "Coffee at sunrise") }
        assertTrue(textShown(binding(edit).writtenPromptOne.root, title))
        // The answer is stored under the chosen prompt's key, which the test does not know, so
        // only the values are searched.
        assertTrue(essays!!.values.contains("Coffee at sunrise"))
    }

    @Test
    fun pickASticker_theStickerCardShowsIt() {
        val (_, edit) = openEditProfile()
        binding(edit).stickerPlaceholder.performClick()
        val search = next(edit, StickerSearchActivity::class.java)
        val list = search.binding.stickersRecyclerView
        // The catalogue loads asynchronously; a null adapter counts as zero items.
        await("the catalogue") { (list.adapter?.itemCount ?: 0) > 0 }
        // A sticker card as the list shows it (its own adapter's holder), tapped.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first position whose view type is 1 is chosen, and a holder of that type is created
        // and bound to it by hand. The list is never laid out, so the tapped view is wired only by
        // the adapter's own binding code.
        val position = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == 1 }
        val sticker = adapter.createViewHolder(list, 1).also { adapter.bindViewHolder(it, position) }.itemView
        sticker.performClick()
        val add = search.binding.addToProfileButton
        // Add to profile stays disabled until a sticker is selected.
        await("add to profile") { add.isEnabled }
        add.performClick()
        // The sticker must be saved to the backend before the screen is left.
        await("the save") { (backend.accounts.all().single().data["stickers"] as? List<*>)?.size == 1 }
        // Going back finishes the search screen, which returnResult waits for.
        search.onBackPressed()
        returnResult(edit, search)
        await("the sticker card") { binding(edit).stickerImage.visibility == View.VISIBLE }
    }

    /** Lays [list] out at full length (the paused choreographer runs no layout pass). */
    private fun laidOut(list: RecyclerView, height: Int = 20000): RecyclerView {
        // 1080 wide and exactly height tall; the default of 20000 gives every row room, so each
        // one gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return list
    }

    /** The texts of every card, scrolled to one by one on a phone-sized list. */
    private fun cardTexts(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap {
        // Each position is scrolled to and the list is laid out at 1920 tall, so rows near it are
        // read. The same text can appear in several steps, which the membership checks allow.
        list.scrollToPosition(it)
        texts(laidOut(list, 1920))
    }

    /**
     * Depth first, each view before its descendants, so filterIsInstance keeps tree order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = all(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Substring match: true if any TextView's text contains text.
     */
    private fun textShown(view: View, text: String): Boolean = texts(view).any { text in it }
}
