package com.aa.swipe.createuser

import android.app.Activity
import com.aa.swipe.capturenotification.view.CaptureNotificationFragment
import com.aa.swipe.captureconsent.view.ConsentFragment
import com.aa.swipe.onboarding.survey.view.BrandSurveyFragment
import com.aa.swipe.onboarding.terms.view.TermsUpdateFragment
import com.aa.swipe.registeruser.view.RegisterUserFragment
import com.aa.swipe.welcome.view.WelcomeFragment
import android.Manifest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.ComposeNodes
import com.aa.swipe.captureoccupation.view.CaptureOccupationFragment
import com.aa.swipe.capturephoto.view.CapturePhotoFragment
import com.aa.swipe.capturelocation.view.CaptureLocationFragment
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.onboarding.intent.view.CaptureIntentFragment
import com.aa.swipe.onboarding.intent.view.EducationFragment
import com.aa.swipe.onboarding.intent.view.FriendshipFragment
import com.elvodex.databinding.CaptureBirthdayBinding
import com.elvodex.databinding.CropPhotosBinding
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.aa.swipe.R
import com.aa.swipe.appSingletons
import com.aa.swipe.auth.sms.view.SmsPhoneFragment
import com.aa.swipe.auth.sms.view.SmsPhoneFragment2
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.await
import com.aa.swipe.capturebirthday.view.CaptureBirthdayFragment
import com.aa.swipe.capturePronouns.view.CapturePronounsFragment
import com.aa.swipe.captureaboutme.view.CaptureAboutMeFragment
import com.aa.swipe.capturedenominations.view.CaptureDenominationsFragment
import com.aa.swipe.captureemail.view.CaptureEmailFragment
import com.aa.swipe.capturegender.view.GenderFragment
import com.aa.swipe.captureroots.view.CaptureRootsFragment
import com.aa.swipe.captureseeking.view.CaptureSeekingFragment
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.showmyprofile.view.ShowMyProfileFragment
import com.aa.swipe.swiper.view.SwiperFragment
import kotlinx.coroutines.runBlocking
import com.aa.swipe.capturename.view.CaptureNameFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.currentTab
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.splash.view.SplashActivity
import com.elvodex.databinding.SignInBinding
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager

/**
 * Sign-in and onboarding from the app's start: signed out, the launcher opens the sign-in screen; its SMS button opens
 * CreateUserActivity; a new number gets a code (a wrong code is refused once), then answers every step the
 * flow shows through its screen (an empty name refused once, an impossible birthday refused as it is typed) until the
 * main screen opens, with every answer held by the backend. Signed out, the same number signs in again and lands on a
 * new main screen (a swiper of its own) without the new-user steps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen decodes the picked photo
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class OnboardingScreensTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified V : View> View.first(): V = all(this).filterIsInstance<V>().first { it.isShown }

    /** Launcher (signed out) -> sign-in screen -> its SMS button -> the onboarding screen it opens. */
    private fun openOnboarding(): CreateUserActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await("the launcher to open sign-in") { shadowOf(splash).peekNextStartedActivity() != null }
        val toSignIn = shadowOf(splash).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, toSignIn.component!!.className)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, toSignIn).setup().get()
        val scene = SignInActivity::class.java.getDeclaredField("sceneBinding").apply { isAccessible = true }
        await("sign-in shown") { scene.get(signIn) != null }
        (scene.get(signIn) as SignInBinding).smsSigninButton.performClick()
        var next: Intent? = null
        await("onboarding opened") { shadowOf(signIn).nextStartedActivity?.also { next = it } != null }
        assertEquals(CreateUserActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(CreateUserActivity::class.java, next).setup().get()
    }

    /** A view of the step's data binding (its field [name]), as the screen holds it. */
    private fun Fragment.bound(name: String, field: String = "binding"): View {
        val binding = javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this)
        return binding.javaClass.getField(name).get(binding) as View
    }

    /** A second tap on a button, after the pause a member takes (the app drops taps within 500 ms of the last, by the wall clock). */
    private fun tapAgain(button: View) {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        button.performClick()
    }

    /** Opens the step's picker, picks its first option there (the picker's result) and continues. */
    private fun pick(activity: CreateUserActivity, fragment: Fragment, field: String, continueButton: String, shown: (ProfileSettingOption) -> Unit = {}) {
        fragment.bound(field).performClick()
        var picker: Intent? = null
        await("the picker of $field") { shadowOf(activity).nextStartedActivity?.also { picker = it } != null }
        assertEquals(SelectProfileSettingActivity::class.java.name, picker!!.component!!.className)
        @Suppress("DEPRECATION")
        val setting = picker!!.getParcelableExtra<ProfileSetting>(SelectProfileSettingActivity.PROFILE_SETTING)!!
        val picked = Intent().putParcelableArrayListExtra("PICKER_LIST", arrayListOf(setting.options.first()))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked)
        shown(setting.options.first())
        tapAgain(fragment.bound(continueButton))
    }

    /** Types [text] into the first text field of the Compose screen in [view]. */
    private fun type(view: View, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val field = roots(view).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen's (first) plain button; the option lists' radio buttons are buttons too. */
    private fun button(root: View): View = all(root).first { it is Button && it !is CompoundButton && it.isShown }

    /** Lays [list] out (the paused choreographer runs no layout pass). */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return list
    }

    private fun step(activity: CreateUserActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_layout)

    /** The intent [activity] started for a result that [matches] (requests of earlier steps' pickers are passed over). */
    private fun startedForResult(activity: Activity, what: String, matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        await(what) { generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }.firstOrNull(matches)?.also { found = it } != null }
        return found!!
    }

    /** Answers the step on screen as a member would. */
    private fun answer(activity: CreateUserActivity, fragment: Fragment, number: String) {
        val root = fragment.requireView()
        when (fragment) {
            is SmsPhoneFragment2 -> {
                (fragment.bound("mobileNumber") as EditText).setText(number)
                fragment.bound("continueBtn").performClick()
            }
            is SmsPhoneFragment -> {
                val code = backend.accounts.smsCodeFor("+1$number")!!
                val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
                (fragment.bound("smsCode") as EditText).setText(wrong)
                fragment.bound("continueBtn").performClick()
                await("wrong code refused") { (fragment.bound("smsCodeWrapper") as TextInputLayout).error != null }
                (fragment.bound("smsCode") as EditText).setText(code)
                tapAgain(fragment.bound("continueBtn"))
            }
            is CaptureNameFragment -> {
                (fragment.bound("name") as EditText).setText("")
                fragment.bound("continueBtn").performClick()
                await("empty name refused") { (fragment.bound("nameWrapper") as TextInputLayout).error != null }
                (fragment.bound("name") as EditText).setText("Ada")
                tapAgain(fragment.bound("continueBtn"))
            }
            is CaptureBirthdayFragment -> {
                // Digit by digit into the row the locale shows (month-day-year here): April 31st is refused.
                val row = (CaptureBirthdayFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
                    .get(fragment) as CaptureBirthdayBinding).dateMdy.root
                fun type(id: Int, digit: String) = row.findViewById<EditText>(id)!!.apply { setText(digit) }.text.toString()
                listOf(R.id.month1 to "0", R.id.month2 to "4", R.id.day1 to "3").forEach { (id, digit) -> assertEquals(digit, type(id, digit)) }
                assertEquals("", type(R.id.day2, "1"))
                listOf(R.id.day2 to "0", R.id.year1 to "1", R.id.year2 to "9", R.id.year3 to "9", R.id.year4 to "0")
                    .forEach { (id, digit) -> assertEquals(digit, type(id, digit)) }
                fragment.bound("continueButton").performClick()
            }
            is GenderFragment -> {
                await("genders shown") { activity.findViewById<RadioButton>(Gender.FEMALE.value) != null }
                activity.findViewById<RadioButton>(Gender.FEMALE.value)!!.performClick()
                fragment.bound("continueBtn").performClick()
            }
            is ShowMyProfileFragment -> {
                fragment.bound("showMyProfileWomenRadioButton").performClick()
                fragment.bound("showMyProfileContinueButton").performClick()
            }
            is CaptureSeekingFragment -> {
                fragment.bound("captureSeekingGenderWomanRadioButton").performClick()
                fragment.bound("continueButton").performClick()
            }
            is CaptureEmailFragment -> {
                (fragment.bound("email") as EditText).setText("ada@example.com")
                fragment.bound("emailContinueBtn").performClick()
                // A new member is asked whether they accept email updates.
                var consent: AlertDialog? = null
                await("the email updates question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { consent = it } != null }
                consent!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // The dating-intent and friendship steps: an option from the list, then continue.
            is CaptureIntentFragment, is FriendshipFragment -> {
                val list = root.first<RecyclerView>()
                await("the options of ${fragment.javaClass.simpleName}") { (list.adapter?.itemCount ?: 0) > 0 }
                laidOut(list).getChildAt(0).performClick()
                tapAgain(button(root))
            }
            is EducationFragment -> {
                await("the education options") { all(root).any { it is RadioButton } }
                root.first<RadioButton>().performClick()
                tapAgain(button(root))
            }
            is CaptureOccupationFragment -> {
                val continueText = activity.getString(R.string.str_common_btn_continue)
                ComposeNodes.waitFor({ root }, continueText)
                type(root, "Nurse")
                Thread.sleep(600)
                ComposeNodes.click(root, continueText)
            }
            // A returning member with fewer than the most photos is shown the step again: they go on.
            is CapturePhotoFragment -> if (backend.accounts.byPhone("+1$number")!!.data["photos"] != null) {
                tapAgain(fragment.bound("continueBtn", "capturePhotoBinding"))
            } else {
                // No continuing without a photo. Add one: the source dialog, the gallery, the system picker's answer, the crop screen.
                assertFalse(fragment.bound("continueBtn", "capturePhotoBinding").isEnabled)
                fragment.bound("image1Container", "capturePhotoBinding").performClick()
                var source: AlertDialog? = null
                await("the photo source question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { source = it } != null }
                source!!.listView.performItemClick(null, 1, 1)
                val pick = startedForResult(activity, "the system photo picker") { it.action == MediaStore.ACTION_PICK_IMAGES }
                val file = File.createTempFile("picked", ".jpg", activity.cacheDir)
                ImageIO.write(BufferedImage(800, 1200, BufferedImage.TYPE_INT_RGB), "jpg", file)
                shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                val cropRequest = startedForResult(activity, "the crop screen") { it.component?.className == PhotoCropActivityV2::class.java.name }
                val crop = Robolectric.buildActivity(PhotoCropActivityV2::class.java, cropRequest).setup().get()
                ((PhotoCropActivityV2::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(crop) as Lazy<*>)
                    .value as CropPhotosBinding).done.performClick()
                await("the crop screen to finish") { crop.isFinishing }
                shadowOf(activity).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
                await("the upload") { (backend.accounts.byPhone("+1$number")!!.data["photos"] as? List<*>)?.size == 1 }
                tapAgain(fragment.bound("continueBtn", "capturePhotoBinding"))
            }
            is CaptureLocationFragment -> {
                // The step asks; the member allows location when the system asks.
                tapAgain(button(root)) // the brief's "allow" button (the first of the layout's three)
                var request: ShadowActivity.PermissionsRequest? = null
                await("the location permission request") { shadowOf(activity).lastRequestedPermission?.also { request = it } != null }
                assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request!!.requestedPermissions)
                shadowOf(activity.application).grantPermissions(*request!!.requestedPermissions)
                shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
                    Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7; longitude = -74.0; time = System.currentTimeMillis() })
                activity.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions,
                    IntArray(request!!.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            is CaptureNotificationFragment -> {
                // Not now: the close link (the enable button asks the system).
                tapAgain(all(root).first { it.isShown && it.hasOnClickListeners() && it !is Button })
            }
            is ConsentFragment -> {
                await("the consent choices") { all(root).any { it is Button && it.isShown } }
                tapAgain(button(root))
            }
            is BrandSurveyFragment -> {
                val list = fragment.bound("brandSurveyRecycler") as RecyclerView
                await("the survey answers") { (list.adapter?.itemCount ?: 0) > 0 }
                laidOut(list).getChildAt(0).performClick()
                tapAgain(fragment.bound("brandSurveyContinueButton"))
            }
            is TermsUpdateFragment -> {
                await("the terms") { all(root).any { it is Button && it.isShown } }
                tapAgain(button(root))
            }
            is RegisterUserFragment -> Unit // registers what the steps collected, then moves on by itself
            is WelcomeFragment -> {
                val cta = activity.getString(R.string.bg_ocm_welcome_button_cta)
                ComposeNodes.waitFor({ root }, cta)
                Thread.sleep(600)
                ComposeNodes.click(root, cta)
            }
            is CaptureRootsFragment -> pick(activity, fragment, "rootsEditText", "rootsContinueButton")
            is CaptureDenominationsFragment -> pick(activity, fragment, "denominationsEditText", "denominationsContinueButton")
            is CapturePronounsFragment -> {
                // None picked yet the field says so; the picked pronouns then show in it.
                val field = fragment.bound("pronounsEditText") as TextView
                assertEquals(activity.getString(R.string.not_set), field.text.toString())
                pick(activity, fragment, "pronounsEditText", "pronounsContinueButton") { option ->
                    await("the picked pronouns shown") { field.text.toString() == option.name }
                }
            }
            is CaptureAboutMeFragment -> {
                (fragment.bound("aboutMeStatement") as EditText).setText("I like long walks.")
                fragment.bound("aboutMeContinueButton").performClick()
            }
            else -> {
                println("FORCED " + fragment.javaClass.simpleName + " " + all(root).filter { it.isShown && it is TextView }.map { (it as TextView).text })
                ViewModelProvider(activity)[CreateUserViewModel::class.java].dispatch(CreateUserAction.LoadNextStep)
            }
        }
    }

    /** The main screen the last walk reached. */
    private lateinit var home: MainActivity

    /** Answers each step until the onboarding screen opens the main screen; returns the steps shown. */
    private fun walk(activity: CreateUserActivity, number: String): List<String> {
        val shown = mutableListOf<String>()
        var last: Fragment? = null
        var main: Intent? = null
        while (true) {
            var seen: Pair<Fragment, Long>? = null
            try { await("next step after $shown") {
                // (the pickers a step opens for a result are started activities too)
                main = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
                val next = step(activity)?.takeIf { it !== last && it.view?.isAttachedToWindow == true }
                if (next != null && seen?.first !== next) seen = next to System.currentTimeMillis()
                // Resumed once its slide-in ends; under Robolectric a slide-in overlapping the previous step's (a step
                // that moves on at once) can stall, leaving the shown step STARTED: taken as shown after 3 s.
                main != null || next != null && (next.isResumed || System.currentTimeMillis() - seen!!.second > 3_000)
            } } catch (e: AssertionError) {
                val sms = ViewModelProvider(activity)[com.aa.swipe.auth.sms.vm.SmsAuthViewModel::class.java]
                val flow = ViewModelProvider(activity)[CreateUserViewModel::class.java]
                throw AssertionError("${e.message}: sms ${sms.state.value} ${activity.resources.getResourceEntryName(sms.state.value.errorMessageRes.takeIf { it != 0 } ?: R.string.something_went_wrong)} flow ${flow.state.value} step ${step(activity)} ${step(activity)?.lifecycle?.currentState}")
            }
            if (main != null) break
            last = step(activity)
            shown += last!!.javaClass.simpleName
            answer(activity, last!!, number)
        }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        await("the main screen's first tab") { home.currentTab()?.isResumed == true }
        return shown
    }

    @Test
    fun newNumberGoesThroughEveryStepToTheMainScreen_andSignsInAgain() {
        // (the account's registration screen moves on by itself, often before a look at it)
        val shown = walk(openOnboarding(), "2025550177") - "RegisterUserFragment"
        assertEquals(listOf("SmsPhoneFragment2", "SmsPhoneFragment", "CaptureNameFragment", "CaptureBirthdayFragment",
            "GenderFragment", "CaptureSeekingFragment", "CaptureEmailFragment", "CaptureIntentFragment", "FriendshipFragment",
            "CaptureRootsFragment", "CaptureDenominationsFragment", "CaptureOccupationFragment", "EducationFragment",
            "CapturePronounsFragment", "CaptureAboutMeFragment", "CapturePhotoFragment", "CaptureLocationFragment",
            "CaptureNotificationFragment", "BrandSurveyFragment", "WelcomeFragment"), shown)
        val account = backend.accounts.account(appSingletons.sessionManager.state.value.userId)!!
        assertTrue(account.registered)
        assertEquals("Ada", account.data["firstName"])
        assertEquals("FEMALE", account.data["seekingGender"])
        // Each setting answered on the way (intent, friendship, roots, denominations, education, pronouns) is held, and
        // the member's profile shows it.
        val answered = listOf(156, 504, 412, 825, 9, 503)
        val held = (account.data["attributes"] as Map<*, *>).keys
        assertTrue("held: $held", held.containsAll(answered))
        val profile = runBlocking { appSingletons.profileRepository.loadSelfUser(forceRefetch = true) }.data!!
        assertTrue(profile.userProfileAttributes.filter { it.responses.isNotEmpty() }.map { it.id }.containsAll(answered))
        val firstSwiper = home.currentTab()

        // Signed out, the same number signs in again: none of the new-member steps, only those the flow asks an
        // existing member (friendship, roots while the profile has none, more photos while fewer than the most,
        // notifications while they may not be posted), then the main screen as that member.
        appSingletons.sessionManager.logout()
        await("signed out") { !appSingletons.sessionManager.isLoggedIn() }
        val again = walk(openOnboarding(), "2025550177")
        assertEquals(listOf("SmsPhoneFragment2", "SmsPhoneFragment", "FriendshipFragment", "CaptureRootsFragment", "CapturePhotoFragment",
            "CaptureNotificationFragment"), again)
        assertEquals(account.userId, appSingletons.sessionManager.state.value.userId)
        // The new main screen shows a swiper of its own.
        assertTrue(firstSwiper is SwiperFragment && home.currentTab() is SwiperFragment && home.currentTab() !== firstSwiper)
    }
}
