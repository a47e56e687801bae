/*
 * Runs the account screen: it binds the account and selfie-status view models to the settings
 * layout and turns MVI commands from four view models into activity launches, rate cards, dialogs
 * and toasts. State is rendered by showing an error dialog or the premium carousel. Boost and
 * super-like rate cards report back through rateCardResult, which may start a boost. The carousel
 * auto-scroll job reschedules itself every four seconds until it is cancelled by onPause or by a
 * touch. onPause closes the dialogs and onResume reloads account data.
 */
package com.aa.swipe.account.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.R
import com.aa.swipe.account.FeaturesPagerAdapter
import com.aa.swipe.account.model.AccountAction
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.account.model.AccountState
import com.aa.swipe.account.viewmodel.AccountViewModel
import com.aa.swipe.core.configuration.ConfigManager
import com.elvodex.databinding.AccountFragmentBinding
import com.elvodex.databinding.AccountSettingsBinding
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.view.SelfieInterstitialDialogFactory
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.aa.swipe.settings.SettingsActivity
import com.aa.swipe.spotlight.notesratecard.view.GemRateCardFragment
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.facetec.sdk.FaceTecSDK
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import app.dispatchers.DispatcherProvider
import features.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import subscription.PremiumFeature
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import experiments.Experiment
import experiments.ExperimentVariant
import selfiedialog.SelfieFailedDialogFactory

/**
 * Holds the screen's dialogs and carousel job as nullable fields, so each show and dismiss path
 * works whether or not the dialog was ever built.
 */
class AccountFragment : AccountBaseFragment() {
    /**
     * Returned by getLogTag.
     */
    private val TAG = "AccountFragment"
    /**
     * Returned by createNavOption.
     */
    private val navId = NavOption.Profile

    val accountViewModel: AccountViewModel by viewModels()
    /**
     * Activity-scoped, so the swipe screen sees the SearchPreferencesUpdated action dispatched
     * from settingsResult.
     */
    private val swiperViewModel: SwiperViewModel by activityViewModels()
    private val selfieInterstitialViewModel: SelfieInterstitialViewModel by viewModels()
    val selfieStatusViewModel: SelfieVerificationStatusViewModel by activityViewModels()
    val captureSelfieViewModel: CaptureSelfieVerificationViewModel by activityViewModels()

    /**
     * Lateinit properties like these must be assigned before onCreateView and onResume read them,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var configManager: ConfigManager

    lateinit var memberManager: MemberManager

    lateinit var scope: DispatcherProvider

    lateinit var appConfiguration: AppConfiguration

    /**
     * Assigned in onCreateView; onActivityResult also reads it to anchor its snackbar.
     */
    private lateinit var binding: AccountSettingsBinding
    /**
     * Points at the most recent auto-scroll coroutine; each startCarouselAutoScroll call replaces
     * it.
     */
    private var carouselJob: Job? = null
    /**
     * Stays null unless onCreateView saw the ActivateBoost variant, so every use goes through a
     * null check or safe call.
     */
    private var activateBoostBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var premiumCarousel: PremiumCarouselViews
    /**
     * Built once on first ShowInterstitialDialog and reused until dismissGetVerifiedDialog clears
     * it.
     */
    private var getVerifiedDialog: AlertDialog? = null
    /**
     * Cached the same way as getVerifiedDialog and cleared by dismissSelfieFailedDialog.
     */
    private var selfieVerificationFailedDialog: AlertDialog? = null

    private val settingsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result from settings tells the shared swiper view model that search
                // preferences changed; a cancelled or back-pressed result does nothing.
                swiperViewModel.dispatch(SwiperAction.SearchPreferencesUpdated())
            }
        },
    )

    /**
     * Shared by the boost and super-like rate cards; the type extra in the returned intent picks
     * the follow-up.
     */
    private val rateCardResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // Waits until the fragment is resumed, so requireActivity and the boost dialog are used
        // only while the screen is in front.
        lifecycleScope.launchWhenResumed {
            // Only allow success flows once we know a video was played from the rate card.
            val resultData = result.data ?: return@launchWhenResumed
            // A missing extra counts as false, so a result without a played reward video ends
            // here.
            val videoPlayed = resultData.getBooleanExtra("rewardVideoPlayed", false)
            if (!videoPlayed) return@launchWhenResumed

            // For example, a boost rate card result with a played video goes to
            // checkBoostAndNavigate, while an unrecognised or missing type is only logged.
            when (RateCardType.fromName(result.data?.getStringExtra("extraType"))) {
                RateCardType.BoostType -> checkBoostAndNavigate()
                RateCardType.SuperLikeType -> Toast.makeText(requireActivity(), R.string.reward_video_received, Toast.LENGTH_LONG).show()
                else -> Logger.error("SwipeApplication", IllegalStateException(), "Unexpected RateCardType: ${result.data?.getStringExtra("extraType")}")
            }
        }
    }

    /**
     * Does nothing when the dialog was never created because the user is outside the ActivateBoost
     * variant.
     */
    private fun showBoostDialog() {
        activateBoostBottomSheetDialog?.show()
    }
    /**
     * Shared by the ErrorLoading state and the ShowNotesRateCardError command; the OK button has
     * no listener and only closes the dialog.
     */
    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.alert_unable_to_load_account_message))
            .setTitle(R.string.alert_unable_to_load_account_title)

        builder.setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Starts a boost and, in parallel, checks whether a boost session has already started so the
     * activation sheet can be closed.
     */
    private fun checkBoostAndNavigate() {
        // Reads the first value of boostSessionStartedFlow off the main thread; the startBoost
        // call below does not wait for this coroutine.
        lifecycleScope.launch(scope.computeContext()) {
            val isBoostSessionStarted = memberManager.boostSessionStartedFlow.first()
            if (isBoostSessionStarted == true &&
                Experiment.ActivateBoost.variantFor(userIdProvider.userId) == ExperimentVariant.ActivateBoost
            ) {
                // The dialog is a view, so its dismissal is moved back onto the main context.
                withContext(scope.mainContext()) {
                    dismissBoostDialog()
                }
            }
        }
        // Runs straight away, before the coroutine above has read the flow.
        memberManager.startBoost(BoostSource.ACCOUNT)
    }

    private fun dismissBoostDialog() {
        // The isShowing check stops recursion: the dismiss listener calls this method again, but
        // by then the dialog is no longer showing.
        if (activateBoostBottomSheetDialog != null && activateBoostBottomSheetDialog!!.isShowing) {
            activateBoostBottomSheetDialog!!.dismiss()
        }
    }

    /**
     * Wraps the lazily inflated boost layout in a bottom sheet; it runs on each onCreateView for
     * members in the ActivateBoost variant.
     */
    private fun createBoostDialog() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setOnDismissListener {
            dismissBoostDialog()
        }
        // Gives the binding a lifecycle owner so its view-model bindings refresh while the
        // fragment lives.
        boostBinding.setLifecycleOwner(this)
        boostBinding.setViewModel(accountViewModel)
        (boostBinding.root.parent as? ViewGroup)?.removeView(boostBinding.root)
        dialog.setContentView(boostBinding.root)
        activateBoostBottomSheetDialog = dialog
    }

    override fun getLogTag(): String = TAG

    override fun createNavOption(): NavOption {
        return navId
    }

    companion object {
        const val FRAGMENT_TAG = "AccountFragment"

        /**
         * Request code for EditUserActivity, matched in onActivityResult.
         */
        private const val EDIT_USER = 897

        /**
         * Milliseconds between auto-scroll steps of the premium carousel.
         */
        private const val TIME_FOR_AUTO_UPDATE = 4000L

        /**
         * Returns a fragment with an empty argument bundle; the fragment reads no arguments.
         */
        fun newInstance(): AccountFragment {
            val bundle = Bundle()
            val fragment = AccountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The four view models handed to the base class, two scoped to the fragment and two shared
     * with the activity.
     */
    override fun getViewModels(): List<MviViewModel<*>> =
        listOf(
            accountViewModel,
            selfieInterstitialViewModel,
            selfieStatusViewModel,
            captureSelfieViewModel,
        )

    /**
     * Each branch handles one command type; a command type with no branch is ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is AccountCommand.UserCommand -> {
                val intent = SingleUserActivity.createUserIdIntent(requireContext(), command.userId, SourceOrigin.ACCOUNT)
                startActivity(intent)
                // Called after startActivity so the slide-in animation applies to this transition.
                requireActivity().overridePendingTransition(R.anim.slide_in_fast, R.anim.no_transition)
            }

            is AccountCommand.SettingsCommand -> {
                val intent = SettingsActivity.createIntent(requireContext(), true, getString(R.string.settings), true)
                // Launched through settingsResult so an OK return refreshes the swiper's search
                // preferences.
                settingsResult.launch(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_slow, R.anim.slide_out_slow)
            }
            is AccountCommand.EditUserCommand -> {
                val intent = EditUserActivity.createIntent(requireContext())
                // Uses the request-code API; the result arrives in onActivityResult, not in an
                // ActivityResultLauncher.
                startActivityForResult(intent, EDIT_USER)
                requireActivity().overridePendingTransition(R.anim.slide_in_slow, R.anim.slide_out_slow)
            }
            is AccountCommand.StickersCommand -> {
                startActivity(StickerSearchActivity.createIntent(requireContext()))
            }
            is AccountCommand.BoostCommand -> {
                // Members with boost options, or outside the ActivateBoost variant, take the
                // general path. Otherwise nothing happens while a boost is active; a member who
                // owns a boost gets the activation sheet, and one without a boost gets the boost
                // rate card.
                if (memberManager.hasBoostOptions() ||
                    Experiment.ActivateBoost.variantFor(userIdProvider.userId) != ExperimentVariant.ActivateBoost
                ) {
                    handleBoostCommand(command.userVisible)
                } else if (!memberManager.isBoostActive()) {
                    if (memberManager.hasBoost()) {
                        showBoostDialog()
                    } else {
                        showBoostRateCard()
                    }
                }
            }
            is AccountCommand.NotesCommand -> {
                GemRateCardFragment.show(parentFragmentManager, command.rateCard, SourceOrigin.ACCOUNT, SourceEvent.NOTES_ACCOUNT_BUTTON_TAPPED)
            }
            // An object, so it is matched by equality rather than with is.
            AccountCommand.ShowNotesRateCardError -> {
                showErrorDialog()
            }
            is AccountCommand.BottomSheetStartBoostCommand -> {
                handleBoostCommand(command.userVisible)
            }
            is AccountCommand.BottomSheetBoostRateCardCommand -> {
                showBoostRateCard()
            }
            is AccountCommand.SuperLikeCommand -> {
                showSuperLikeRateCard(command.userVisible)
            }
            is AccountCommand.PremiumCommand -> {
                RateCardType.TierOneType.launch(requireContext(), SourceOrigin.ACCOUNT, SourceEvent.PREMIUM_CTA)
            }
            is AccountCommand.EliteCommand -> {
                RateCardType.TierTwoType.launch(requireContext(), SourceOrigin.ACCOUNT, SourceEvent.ELITE_CTA)
            }
            is AccountCommand.TierThreeCommand -> {
                RateCardType.TierThreeType.launch(
                    requireContext(),
                    SourceOrigin.ACCOUNT,
                    RateCardType.TierThreeType.tierType.sourceEvent,
                )
            }
            is AccountCommand.GetVerifiedCommand -> {
                // Runs in lifecycleScope, so the verification check is cancelled if the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch {
                    selfieInterstitialViewModel.checkVerificationStatus(true)
                }
            }
            is SelfieVerificationInterstitialCommand.ShowInterstitialDialog -> {
                // Preloads the face-capture SDK before the interstitial dialog that can lead to
                // CaptureSelfieVerificationActivity.
                FaceTecSDK.preload(requireContext())
                if (getVerifiedDialog == null) {
                    getVerifiedDialog = SelfieInterstitialDialogFactory.createDialog(requireContext(), this, layoutInflater, selfieInterstitialViewModel)
                }
                getVerifiedDialog?.show()
            }
            is SelfieVerificationInterstitialCommand.ChangePagerPosition -> {
                // Ignored when no interstitial dialog exists, for example after onPause cleared
                // it.
                getVerifiedDialog?.let {
                    SelfieInterstitialDialogFactory.setPagerPosition(it, command.position)
                }
            }
            is SelfieVerificationInterstitialCommand.GoToSelfieVerification -> {
                // Clears the cached dialog before leaving, so the next ShowInterstitialDialog
                // builds a fresh one.
                dismissGetVerifiedDialog()
                startActivity(CaptureSelfieVerificationActivity.createIntent(requireContext()))
            }
            is SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog -> {
                dismissGetVerifiedDialog()
            }
            is SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification -> {
                // Opens the learn-more URL from resources with whatever app handles ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.learn_more_selfie_verification_url))))
            }
            is SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand -> {
                FaceTecSDK.preload(requireContext())
                if (selfieVerificationFailedDialog == null) {
                    // Built once and reused until dismissSelfieFailedDialog clears it.
                    selfieVerificationFailedDialog = SelfieFailedDialogFactory.createDialog(requireContext(), layoutInflater, selfieStatusViewModel)
                }
                selfieVerificationFailedDialog?.show()
            }
            is SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand -> {
                dismissSelfieFailedDialog()
                startActivity(CaptureSelfieVerificationActivity.createIntent(requireContext()))
            }
            is SelfieVerificationStatusCommand.TrySelfieVerificationLaterCommand -> {
                dismissSelfieFailedDialog()
            }
            is AccountCommand.ProfilePausedToast -> {
                Toast.makeText(context, getString(R.string.boost_paused_message), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Only ErrorLoading and AccountLoaded are rendered; other states pass through unchanged.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is AccountState.ErrorLoading -> {
                showErrorDialog()
            }

            is AccountState.AccountLoaded -> {
                // When the state hides the carousel, the existing pager and its auto-scroll are
                // left as they are.
                if (state.carouselVisibility == View.VISIBLE) {
                    showPremiumCarousel(state.premiumFeatures)
                }
            }
        }
    }

    /**
     * Clearing the field means the next show builds a new dialog instead of reusing one that was
     * dismissed.
     */
    fun dismissGetVerifiedDialog() {
        getVerifiedDialog?.dismiss()
        getVerifiedDialog = null
    }

    private fun dismissSelfieFailedDialog() {
        selfieVerificationFailedDialog?.dismiss()
        selfieVerificationFailedDialog = null
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Shows the snackbar only when EditUserActivity returns OK for the EDIT_USER request.
        if (requestCode == EDIT_USER && resultCode == Activity.RESULT_OK) {
            Snackbar.make(binding.root, getString(R.string.user_updated), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Inflated without a parent on first access and kept for the life of the fragment, across view
     * recreations.
     */
    val boostBinding: AccountFragmentBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.account_fragment, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AccountSettingsBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(accountViewModel)
        binding.setSelfieStatusViewModel(selfieStatusViewModel)

        // Holds the carousel pager and page indicator taken from this binding; it is rebuilt on
        // every onCreateView.
        premiumCarousel = PremiumCarouselViews(binding, appConfiguration)

        // The boost sheet exists only for the ActivateBoost variant; other members never get one.
        if (Experiment.ActivateBoost.variantFor(userIdProvider.userId) == ExperimentVariant.ActivateBoost) {
            createBoostDialog()
        }

        return binding.root
    }

    /**
     * Stops auto-scroll and closes every dialog. The two selfie dialogs are also cleared and
     * rebuilt later, while the boost sheet is kept for reuse.
     */
    override fun onPause() {
        super.onPause()
        carouselJob?.cancel()
        dismissBoostDialog()
        dismissGetVerifiedDialog()
        dismissSelfieFailedDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so account data reloads each time the screen comes back into view.
        accountViewModel.init(resources)
        selfieStatusViewModel.checkSelfieVerificationStatus(false)

        memberManager.refreshMemberInfo()
    }

    fun showBoostRateCard() {
        // The result comes back through rateCardResult; the activation sheet is closed so it is
        // not left open behind the rate card.
        RateCardType.BoostType.launch(requireContext(), SourceOrigin.ACCOUNT, SourceEvent.BOOST_CTA, rateCardResult)
        dismissBoostDialog()
    }

    private val carouselPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // onPageScrolled fires many times during one swipe, so this action can be dispatched
            // repeatedly with the same position.
            accountViewModel.dispatch(AccountAction.CarouselRotatedAction(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            // do nothing
        }

        override fun onPageSelected(position: Int) {
            // do nothing
        }
    }

    /**
     * Each call waits four seconds, moves one page forward, then calls itself, which launches a
     * new job and stores it in carouselJob. The finished coroutine does not wait for the new one,
     * so cancelling carouselJob stops the chain.
     */
    fun startCarouselAutoScroll() {
        carouselJob = lifecycleScope.launch {
            delay(TIME_FOR_AUTO_UPDATE)
            val carouselPager = premiumCarousel.getPremiumFeaturesPager()
            // With no adapter the page stays put, but the next step is still scheduled.
            if (carouselPager.adapter != null) {
                val nextItem = carouselPager.currentItem + 1
                carouselPager.setCurrentItem(
                    if (nextItem >= (carouselPager.adapter?.count ?: 0)) {
                        0
                    } else {
                        nextItem
                    },
                    true,
                )
            }
            startCarouselAutoScroll()
        }
    }

    /**
     * A hidden profile only gets a paused toast. Otherwise the boost rate card opens when there
     * are boost options, when boost-with-Notes is enabled, or when there is neither an active
     * boost nor an owned boost. A member who owns an idle boost starts it. An active boost does
     * nothing.
     */
    fun handleBoostCommand(userVisible: Boolean) {
        if (!userVisible) {
            Toast.makeText(context, getString(R.string.boost_paused_message), Toast.LENGTH_LONG).show()
        } else if (memberManager.hasBoostOptions() || FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.boostWithNotesEnabled().value as Boolean || !memberManager.isBoostActive() && !memberManager.hasBoost()) {
            RateCardType.BoostType.launch(requireContext(), SourceOrigin.ACCOUNT, SourceEvent.BOOST_CTA, rateCardResult)
        } else {
            if (!memberManager.isBoostActive())
                checkBoostAndNavigate()
        }
    }

    /**
     * A hidden profile gets the paused toast instead of the super-like rate card.
     */
    fun showSuperLikeRateCard(userVisible: Boolean) {
        if (userVisible) {
            RateCardType.SuperLikeType.launch(requireContext(), SourceOrigin.ACCOUNT, SourceEvent.ACCOUNT_CTA, rateCardResult)
        } else {
            Toast.makeText(context, getString(R.string.boost_paused_message), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Keeps the current adapter unless it is missing or reports changed data; otherwise the pager
     * is rebuilt and auto-scroll restarted. When nothing changed, auto-scroll is only restarted if
     * its job is no longer active, for example after onPause.
     */
    fun showPremiumCarousel(premiumFeatures: List<PremiumFeature>) {
        val pager = premiumCarousel.getPremiumFeaturesPager()
        val pageIndicator = premiumCarousel.getPageIndicator()
        var pagerAdapter: FeaturesPagerAdapter? = null
        if (pager.adapter is FeaturesPagerAdapter) {
            pagerAdapter = pager.adapter as FeaturesPagerAdapter?
        }
        if (pagerAdapter == null || pagerAdapter.isDataSetChanged(premiumFeatures)) {
            // Clears old listeners first so carouselPageChangeListener, added again below, is not
            // registered twice.
            pager.clearOnPageChangeListeners()
            pager.adapter = FeaturesPagerAdapter(requireContext(), premiumFeatures, appConfiguration)
            pageIndicator.setupWithViewPager(pager, true)
            // Any touch on the pager resets the four-second timer; returning false lets the pager
            // still handle the swipe.
            pager.setOnTouchListener(
                View.OnTouchListener { _, _ ->
                    carouselJob?.cancel()
                    startCarouselAutoScroll()
                    false
                },
            )
            // Returns true to consume every touch, so tapping the indicator dots never changes the
            // page.
            pageIndicator.setOnTouchListener(
                View.OnTouchListener { _, _ ->
                    true
                },
            )
            if (pager.adapter != null) {
                carouselJob?.cancel()
                startCarouselAutoScroll()
            }
            pager.addOnPageChangeListener(carouselPageChangeListener)
            pageIndicator.visibility =
                if (appConfiguration.hideSingleCarouselIndicator().value as Boolean && premiumFeatures.size <= 1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        } else if (carouselJob?.isActive != true) {
            startCarouselAutoScroll()
        }
    }
}
