/*
 * Shows the account-creation steps as one screen whose single visible fragment follows the current
 * CreateUserState. onCreate wires data binding and starts the flow on CreateUserViewModel. States
 * reaching handleState go to showStateFragment, which picks a fragment through
 * createFragmentForState and swaps it in only when the state's onboardingStep differs from the
 * last one shown. Commands reaching handleCommand either leave the screen (to MainActivity,
 * SignInActivity or BlockedActivity) or raise a force-upgrade dialog whose button runs the Play
 * Core update check. currentCreateUserState is the only mutable field shared between these paths,
 * and it changes only after a fragment has actually been placed.
 */
package com.aa.swipe.createuser.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.aa.swipe.R
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.view.SmsPhoneFragment
import com.aa.swipe.auth.sms.view.SmsPhoneFragment2
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.blocked.BlockedActivity
import com.aa.swipe.capturePronouns.view.CapturePronounsFragment
import com.aa.swipe.captureaboutme.view.CaptureAboutMeFragment
import com.aa.swipe.capturebirthday.view.CaptureBirthdayFragment
import com.aa.swipe.captureconsent.view.ConsentFragment
import com.aa.swipe.capturedenominations.view.CaptureDenominationsFragment
import com.aa.swipe.captureemail.view.CaptureEmailFragment
import com.aa.swipe.captureemailverification.view.CaptureEmailVerificationFragment
import com.aa.swipe.capturegender.view.GenderFragment
import com.aa.swipe.captureintention.view.CaptureIntentionFragment
import com.aa.swipe.capturelocation.view.CaptureLocationFragment
import com.aa.swipe.capturename.view.CaptureNameFragment
import com.aa.swipe.capturenotification.view.CaptureNotificationFragment
import com.aa.swipe.captureoccupation.view.CaptureOccupationFragment
import com.aa.swipe.capturephoto.view.CapturePhotoFragment
import com.aa.swipe.capturerelationship.view.CaptureRelationshipFragment
import com.aa.swipe.captureroots.view.CaptureRootsFragment
import com.aa.swipe.captureseeking.view.CaptureSeekingFragment
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.OnboardingBinding
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.intent.view.CaptureIntentFragment
import com.aa.swipe.onboarding.intent.view.EducationFragment
import com.aa.swipe.onboarding.intent.view.FriendshipFragment
import com.aa.swipe.onboarding.survey.view.BrandSurveyFragment
import com.aa.swipe.onboarding.terms.view.TermsUpdateFragment
import com.aa.swipe.registeruser.view.RegisterUserFragment
import com.aa.swipe.showmyprofile.view.ShowMyProfileFragment
import com.aa.swipe.ui.transition.FragmentTransitionHelper
import com.aa.swipe.welcome.view.WelcomeFragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import navigation.Direction

class CreateUserActivity : CreateUserActivityBase() {

    companion object {
        /**
         * Builds the launch intent, storing the newUser flag under EXTRA_NEW_USER.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            newUser: Boolean,
        ) = Intent(context, CreateUserActivity::class.java).apply {
            putExtra(EXTRA_NEW_USER, newUser)
        }

        const val EXTRA_NEW_USER = "extraNewUser"
    }

    override val ignoreSession: Boolean = true
    override val TAG = javaClass.simpleName
    /**
     * Both view models are activity-scoped through viewModels(); smsAuthViewModel is also read
     * directly when building the two-factor fragment.
     */
    private val createUserViewModel: CreateUserViewModel by viewModels()
    private val smsAuthViewModel: SmsAuthViewModel by viewModels()
    /**
     * Its onboardingStep doubles as the fragment-manager tag used to find the fragment on screen,
     * so it must track whatever fragment was last committed.
     */
    private var currentCreateUserState: CreateUserState = CreateUserState.PendingState()
    /**
     * Lazy, so setContentView runs on first access in onCreate, after super.onCreate has returned.
     */
    private val binding by lazy { inflateBinding() }

    private fun inflateBinding(): OnboardingBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_create_user)
    }

    /**
     * The update info arrives asynchronously; the listener fires whether the task succeeds or
     * fails, and both outcomes are handled in onAppUpdateTaskComplete.
     */
    private fun checkForAppUpdate() {
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // Returns a task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnCompleteListener {
            onAppUpdateTaskComplete(appUpdateManager, it)
        }
    }

    /**
     * Because && short-circuits, task.result is read only after isSuccessful is true; reading the
     * result of a failed Task throws instead of returning a value.
     */
    fun onAppUpdateTaskComplete(appUpdateManager: AppUpdateManager, task: Task<AppUpdateInfo>) {
        if (task.isSuccessful &&
            task.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            task.result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // Starts Play's immediate update flow with this activity as the host.
            appUpdateManager.startUpdateFlow(
                task.result,
                this,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        } else {
            // This branch also runs when the update-info task failed or no immediate update is
            // allowed, sending the user to the store listing instead.
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (e: android.content.ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }

            // After the store intent, the activity finishes and the whole process is terminated,
            // so the user cannot return to this running copy of the app.
            finish()
            System.exit(0)
        }
    }

    /**
     * The parameters match DialogInterface.OnClickListener so the dialog can call this directly;
     * both are ignored.
     */
    fun retryAppUpdateCheck(dialog: DialogInterface, which: Int) =
        checkForAppUpdate()

    fun isFlexibleUpdateAvailable(info: AppUpdateInfo) =
        info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = createUserViewModel
        // Called after the binding is wired, so states produced by the flow find the layout and
        // view model already attached.
        createUserViewModel.startOnboardingFlow()
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        // handleCommand matches both CreateUserCommand and SmsAuthCommand types, which is why both
        // view models are listed here.
        return listOf(createUserViewModel, smsAuthViewModel)
    }

    /**
     * Returns null for any state without a listed fragment, including PendingState;
     * showStateFragment then leaves the screen unchanged. TwoFactorAuthState reuses the
     * email-verification fragment, but it is never skippable, takes isNewUser from
     * smsAuthViewModel rather than from the state, and also carries the state's access token.
     */
    private fun createFragmentForState(createUserState: CreateUserState): Fragment? {
        return when (createUserState) {
            is CreateUserState.WelcomeState -> WelcomeFragment()
            is CreateUserState.SmsCaptureState -> SmsPhoneFragment2()
            is CreateUserState.SmsCodeValidationState -> SmsPhoneFragment()
            is CreateUserState.NameState -> CaptureNameFragment()
            is CreateUserState.EmailState -> CaptureEmailFragment.newInstance(
                newUser = createUserState.isNewUser
            )
            is CreateUserState.EmailVerificationState -> CaptureEmailVerificationFragment.newInstance(
                isNewUser = createUserState.isNewUser,
                isSkippable = createUserState.isSkippable
            )
            is CreateUserState.TwoFactorAuthState -> CaptureEmailVerificationFragment.newInstance(
                isNewUser = smsAuthViewModel.isNewUser,
                isSkippable = false,
                compositeAccessToken = createUserState.compositeAccessToken
            )
            is CreateUserState.PronounsState -> CapturePronounsFragment()
            is CreateUserState.BirthdayState -> CaptureBirthdayFragment()
            is CreateUserState.RootsState -> CaptureRootsFragment.newInstance()
            is CreateUserState.IntentionState -> CaptureIntentionFragment()
            is CreateUserState.DatingState -> CaptureIntentFragment.newInstance()
            is CreateUserState.FriendshipState -> FriendshipFragment.newInstance()
            is CreateUserState.GenderState -> GenderFragment()
            is CreateUserState.ShowMyProfileState -> ShowMyProfileFragment()
            is CreateUserState.EducationState -> EducationFragment.newInstance()
            is CreateUserState.SeekingState -> CaptureSeekingFragment.newInstance(
                createUserState.seekGender
            )
            is CreateUserState.RelationshipState -> CaptureRelationshipFragment()
            is CreateUserState.PhotoState -> CapturePhotoFragment.newInstance()
            is CreateUserState.LocationState -> CaptureLocationFragment()
            is CreateUserState.NotificationState -> CaptureNotificationFragment.create()
            is CreateUserState.AboutMeState -> CaptureAboutMeFragment.createInstance()
            is CreateUserState.OccupationState -> CaptureOccupationFragment()
            is CreateUserState.DenominationState -> CaptureDenominationsFragment.createFragment()
            is CreateUserState.ShowCmpState -> ConsentFragment.newInstance()
            is CreateUserState.RegisterUserState -> RegisterUserFragment()
            is CreateUserState.BrandSurveyState -> BrandSurveyFragment.create()
            is CreateUserState.TermsUpdateState -> TermsUpdateFragment.newInstance()
            else -> null
        }
    }

    /**
     * Commands not matched here are silently ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CreateUserCommand.End -> navigateToMain()
            is CreateUserCommand.Logout -> logout()
            is SmsAuthCommand.ShowForceUpgrade -> showForceUpgradeDialog(command.message)
            is SmsAuthCommand.CancelAuthFlow -> onBackPressed()
            is SmsAuthCommand.ShowBlocked -> {
                // onBackPressed starts SignInActivity and finishes this one, and only then is
                // BlockedActivity started.
                onBackPressed()
                startActivity(BlockedActivity.createIntent(this@CreateUserActivity))
            }
        }
    }

    /**
     * States of other types and PendingState are dropped, so only concrete onboarding states reach
     * showStateFragment.
     */
    override fun handleState(state: MviState) {
        (state as? CreateUserState)
            ?.takeIf { it !is CreateUserState.PendingState }
            ?.run(this::showStateFragment)
    }

    /**
     * Not cancelable, so the dialog can only be closed through its update button; a null message
     * falls back to the generic error string.
     */
    private fun showForceUpgradeDialog(message: String?) {
        val builder = AlertDialog.Builder(this)
        val msg = message ?: getString(R.string.generic_error_msg)
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.update_now) { dialog, id ->
                retryAppUpdateCheck(dialog, id)
            }
        // Create the AlertDialog object and show it
        builder.create().show()
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Zero animations make the switch to MainActivity instant, and finish removes this screen
        // from the back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * The new fragment is always built, but it is discarded when the step is unchanged or there is
     * no fragment for the state. For example, going from a state whose step is "name" to one whose
     * step is "email" swaps fragments; a second state with step "email" creates a fragment and
     * then drops it.
     */
    private fun showStateFragment(createUserState: CreateUserState) {
        val previousCreateUserState = currentCreateUserState
        val previousFragment =
            supportFragmentManager.findFragmentByTag(previousCreateUserState.onboardingStep)
        val newFragment = createFragmentForState(createUserState)
        // Only swap if the onboarding step is different and we have a replacement fragment
        if (
            previousCreateUserState.onboardingStep != createUserState.onboardingStep
            && newFragment != null) {
            // previousFragment is null on the first display, because no fragment has yet been
            // committed under the current state's tag.
            if (previousFragment != null) {
                // Do not swap away from the photo fragment while the photo step does not allow it
                if (previousFragment.tag == "photoFrag"
                    && !CapturePhotoFragment.isProgressToNextStep()
                ) {
                    // Returns before currentCreateUserState is updated, so the photo fragment
                    // stays on screen. The same target state, delivered again, still counts as a
                    // change.
                    return
                }
                // Direction.Forward is passed as a boolean to the transition helper; any other
                // direction is treated as not forward.
                FragmentTransitionHelper.swapFragments(
                    supportFragmentManager,
                    previousFragment,
                    newFragment,
                    createUserState.onboardingStep,
                    createUserState.direction == Direction.Forward
                )
            } else {
                // The first fragment is placed with a plain replace into main_layout, tagged with
                // its onboarding step so later calls can find it.
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.main_layout,
                        newFragment,
                        createUserState.onboardingStep
                    )
                    commit()
                }
            }
            currentCreateUserState = createUserState
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back never pops onboarding steps: it always returns to SignInActivity with a slide-out-right
     * animation and closes this screen.
     */
    override fun onBackPressed() {
        startActivity(SignInActivity.createIntent(this))
        overridePendingTransition(
            R.anim.anim_no_change,
            R.anim.anim_slide_out_right
        )
        finish()

    }
}
