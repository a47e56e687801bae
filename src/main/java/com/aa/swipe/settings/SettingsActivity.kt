/*
 * Runs the settings screen. SettingsViewModel loads the settings and sends commands, which
 * handleCommand turns into rate cards, web pages, sub-settings screens, purchase restore, logout
 * or account deletion, or into the dating and social search views and the profile filter list. The
 * filter list is driven by ShowProfileFiltersViewModel events, and the picker screens it opens
 * report back through onActivityResult. Collectors for balances, profile visibility and the dating
 * toggle start on resume and are cancelled on pause. end() saves any changed search criteria and
 * filters before the screen closes. Logout and deletion run in one replaceable job on the io
 * scope.
 */
package com.aa.swipe.settings

import tracking.AnalyticsEventType
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.billing.client.BillingClient
import com.aa.swipe.billing.manage.ui.ManageBillingActivity
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.ui.selection.BoostSelectionCommand
import com.aa.swipe.boost.ui.selection.BoostSelectionDialog
import com.elvodex.communities.domain.EventCallback
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.elvodex.databinding.ProfileFilterBinding
import com.elvodex.databinding.SettingsBinding
import com.elvodex.databinding.SettingsTiersBinding
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.BoostSource
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.profile.setting.view.slider.SliderSettingActivity
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsActivity
import com.aa.swipe.settings.notifications.push.PushNotificationSettingsActivity
import com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsActivity
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.model.SettingsCommand
import com.aa.swipe.settings2.vm.SettingsViewModel
import com.aa.swipe.user.BoostTimerViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.LocalizedStrings
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.mvi.lazy.TaggedViewModelLazy
import app.location.dialog.LocationDialogs
import events.AnalyticsEventBuilder
import experiments.Experiment
import experiments.ExperimentVariant
import filterevents.ProfileFilterEvent
import app.profile.settings.ProfileSettingDetailViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import app.swipe.ContentPolicy
import logging.Logger
import attributes.AttributeType
import app.profile.settings2.EditMode
import app.profile.settings2.InputType
import purchases.PurchaseResult
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import actions.RtnAction
import search.SearchMode
import subscriptions.SubscriptionType

/**
 * Hands settingsViewModel to the base class through onRegisterViewModels and acts on the commands
 * it receives in handleCommand.
 */
class SettingsActivity : SettingsActivityBase() {

    /**
     * Marks the saved state so that onCreate can tell a recreated activity from a first launch. A
     * first launch has no bundle, so it skips the member info refresh.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(NEED_TO_RECONSTRUCT, true)
    }

    override val TAG: String = "SettingsActivity"
    /**
     * The first read inflates activity_settings and sets it as the content view. That first read
     * happens in onCreate when the lifecycle owner is assigned, and every later read reuses the
     * same binding.
     */
    private val binding: SettingsBinding by lazy { DataBindingUtil.setContentView<SettingsBinding>(this, R.layout.activity_settings) }

    /**
     * Inflated without a parent; createBoostBottomSheet makes it the content of the boost bottom
     * sheet.
     */
    private val bindingBoostBottomSheet: SettingsTiersBinding by lazy { SettingsTiersBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate and null before that, so show and dismiss calls made earlier do nothing.
     */
    private var activateBoostBottomSheetDialog: BottomSheetDialog? = null

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var advancedFiltersRepository: AdvancedFiltersRepository

    @Inject
    lateinit var swipeCountManager: SwipeCountManager

    @Inject
    lateinit var locationClient: LocationClient

    @Inject
    lateinit var billingClient: BillingClient

    @Inject
    lateinit var prefs: UserPreferenceStore

    /**
     * Both launchers are registered in onCreate. After a successful purchase, rateCardResult
     * refreshes the rate card buttons, while boostSelectionRateCardResult updates the open boost
     * selection dialog instead.
     */
    private var rateCardResult: ActivityResultLauncher<Intent>? = null

    private var boostSelectionRateCardResult: ActivityResultLauncher<Intent>? = null

    @Inject
    lateinit var powerBoostSwiperCardVisibleFacade: PowerBoostSwiperCardVisibleFacade

    /**
     * Jobs are kept so they can be cancelled and relaunched. logoutJob runs outside the lifecycle
     * scope and is cancelled in onDestroy; the other three are cancelled and set to null in
     * onPause.
     */
    private var logoutJob: Job? = null
    private var balancesJob: Job? = null
    private var datingToggleJob: Job? = null
    private var profileVisibilityJob: Job? = null

    /**
     * Setter-injected and nullable, so logout reaches it through a safe call, and a missing
     * instance just skips that step.
     */
    @set:Inject
    var communitiesLogout: EventCallback? = null

    @set:Inject
    var liveIndicatorRepo: ContentPolicy? = null

    @JvmField
    @Inject
    var stopLiveSettingsOption: StopLiveSettingsOption? = null

    private val showProfileFiltersViewModel: ShowProfileFiltersViewModel by viewModels()
    private val developerSettingsViewModel: DeveloperSettingsViewModel by viewModels()

    /**
     * Holds one detail view model per filter row built by addProfileFilterViews. Rows are found by
     * setting id when new values arrive, and the list is cleared together with the row views.
     */
    private val profileFilterViewModels = ArrayList<ProfileSettingDetailViewModel>()
    /**
     * Elapsed-realtime millisecond timestamp for the 500 ms debounce. It is shared by
     * boostClicked, onSuperLikesRateCardClicked and launchRateCardWithDebounce, so a tap on any of
     * them blocks the others for the same window.
     */
    private var lastClickedTime = 0L
    /**
     * Separate timestamp for the 1000 ms share debounce, so recent rate card taps do not block
     * sharing.
     */
    private var shareAppLastClickTime = 0L
    /**
     * Sticky flag: it turns true once any filter update reports changes and is never reset here.
     * end() reads it to decide on RESULT_OK and on saving the filters.
     */
    private var hasUpdatedProfileFilters = false
    /**
     * Request code for the app details screen. Coming back from that screen triggers a new
     * location permission request, whatever the result code.
     */
    private val DEVICE_SETTINGS_CODE = 555
    private var tapStart = 0L
    private val THRESHOLD = 3000L
    private var taps: List<Int>? = null
    private var tapOrder: List<Int>? = null

    /**
     * Filled from string resources in onCreate and read by the gender option builders. Options
     * built before onCreate get the initial values instead.
     */
    private var manUnicode: String = ""
    private var womanUnicode: String = ""
    private var bothUnicode: String = ""
    /**
     * Tracks the dating toggle. It is set from isOnlySocialUser when preferences load, then kept
     * current from the dating view's searchModeEnabled flow while the screen is resumed.
     */
    private var datingToggleEnabled = false

    // Result of the gender picker opened when the dating search mode is toggled on
    private val datingToggleResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A non-OK result, such as leaving the picker with back, returns here and leaves the
            // dating view untouched.
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            val id = it.data?.getIntExtra("PROFILE_SETTING_ID", -1)
            val selections = it.data?.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
            // A missing WERE_CHANGES_MADE extra counts as a change.
            val changesWereMade = it.data?.getBooleanExtra("WERE_CHANGES_MADE", true) ?: true
            // Only the first selected option is used, and an empty selection list leaves the view
            // as is. A missing id or list, or a pick marked as unchanged, clears the seeking flag.
            if (id != null && selections != null && changesWereMade) {
                selections.firstOrNull()?.let { option ->
                    binding.contentSearchPreferencesViewDating.setSeekingGender(Gender.fromValue(option.value) ?: Gender.UNDEFINED)
                }
            } else {
                binding.contentSearchPreferencesViewDating.clearSeekingEnabled()
            }
        }

    private val settingsViewModel: SettingsViewModel by TaggedViewModelLazy(TAG, viewModels<SettingsViewModel>())

    fun initTapOrder() {
        tapOrder =
            arrayListOf(
                R.id.accountRoot,
                R.id.accountRoot,
                R.id.accountRoot,
                R.id.logo,
                R.id.accountRoot,
            )
    }

    /**
     * The steps run in this order: the view models are attached to the binding before anything
     * reads it, the emoji strings are loaded before any gender option is built, and then the
     * toolbar, tap handlers and settings load are set up. Both launchers are registered here,
     * before the activity starts, as the Activity Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout's observable bindings update. This is also
        // the first binding access, which sets the content view.
        binding.lifecycleOwner = this
        binding.developerViewModel = developerSettingsViewModel
        binding.viewModel = settingsViewModel
        binding.showProfileFiltersViewModel = showProfileFiltersViewModel

        manUnicode = getString(R.string.man_unicode)
        womanUnicode = getString(R.string.woman_unicode)
        bothUnicode = getString(R.string.both_unicode)

        circleReveal(savedInstanceState)

        setupToolbar()

        initTapOrder()

        createBoostBottomSheet()

        binding.logo.setOnClickListener {
            onAccountAreaClicked(it)
        }

        binding.accountRoot.setOnClickListener {
            onAccountAreaClicked(it)
        }

        // Member info is refreshed only on a recreation whose saved bundle carries
        // NEED_TO_RECONSTRUCT.
        if (savedInstanceState != null && savedInstanceState.getBoolean(NEED_TO_RECONSTRUCT)) {
            memberManager.refreshMemberInfo()
        }

        val showPreferencesOthers = intent.getBooleanExtra(SHOW_PREFERENCES_OTHERS_SECTION_VISIBILITY, false)
        // The view model gets the same flag that applyVisibilitySections reads from the intent.
        settingsViewModel.loadSettings(showPreferencesOthers)

        applyVisibilitySections()
        updateShowMeSectionDescription()
        observeProfileVisibility()

        rateCardResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode != RESULT_OK) {
                    return@registerForActivityResult
                }
                // launchWhenResumed holds the refresh until the activity is resumed, because the
                // result callback can run before onResume.
                lifecycleScope.launchWhenResumed {
                    refreshRatecardIfPurchasable()
                }
            }

        boostSelectionRateCardResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode != RESULT_OK) {
                    return@registerForActivityResult
                }
                // A purchase made from the boost selection flow refreshes that dialog in place
                // instead of the rate card buttons.
                BoostSelectionDialog.update(supportFragmentManager)
            }
    }

    /**
     * Only ever makes sections visible. When both extras are false or absent, every section keeps
     * the visibility the layout gives it.
     */
    fun applyVisibilitySections() {
        val showPreferencesOthers = intent.getBooleanExtra(SHOW_PREFERENCES_OTHERS_SECTION_VISIBILITY, false)
        val showLogoutAndDelete = intent.getBooleanExtra(SHOW_LOGOUT_AND_DELETE_CTA_VISIBILITY, false)

        // The rate card container appears only for monetization-eligible users; this method never
        // hides it.
        if (settingsViewModel.isMonetizationEligible) {
            binding.settingsRatecardButtons.settingsRateCardContainer.visibility = View.VISIBLE
        }
        if (showPreferencesOthers) {
            binding.showMeSection.sectionLayout.visibility = View.VISIBLE
            binding.othersSection.visibility = View.VISIBLE
            binding.emailPushSection.visibility = View.VISIBLE
            binding.privacySection.visibility = View.VISIBLE
            binding.shareSection.visibility = View.VISIBLE
        }
        if (showLogoutAndDelete) {
            binding.logoutCta.visibility = View.VISIBLE
            binding.deleteCta.visibility = View.VISIBLE
            binding.logo.visibility = View.VISIBLE
            binding.accountRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the description only when social is one of the configured search modes; otherwise the
     * layout text stays.
     */
    fun updateShowMeSectionDescription() {
        if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            binding.showMeSection.showMeSectionDescription.setText(R.string.show_me_section_description_social)
        }
    }

    /**
     * Called from onCreate and again from onResume. The isActive check stops a second collector
     * from starting while the first still runs, and onPause nulls the job so the next resume
     * starts a fresh one.
     */
    fun observeProfileVisibility() {
        if (profileVisibilityJob?.isActive == true) return

        val profileVisibility = appConfiguration.profileVisibility

        profileVisibilityJob =
            lifecycleScope.launch {
                // Each emitted value only triggers a rate card refresh; the visibility value
                // itself is not read.
                profileVisibility.collect {
                    refreshRatecardIfPurchasable()
                }
            }
    }

    /**
     * Builds SearchCriteria for the social and dating views and starts the advanced filter list
     * once. Example: if setting -1001 under category 2 has options valued 18 and 35, minAge is 18
     * and maxAge is 35; a missing category or setting gives 0. When a setting is present its
     * options must not be empty, because first() and last() throw on an empty list.
     */
    fun applyProfileSettingsPreferences(
        profileSettingCategories: List<ProfileSettingCategory>,
        userSeekSelections: List<ProfileSettingCategory>,
        socialPreferences: List<ProfileSettingCategory>,
        isOnlySocialUser: Boolean,
        maxFiltersAllowed: Int?,
    ) {
        // Category 2 of userSeekSelections supplies settings -1001, -1002 and -1003, whose options
        // become the age bounds, distance and gender of the dating criteria.
        val datingAgeOptions =
            userSeekSelections
                .find { it.id == 2 }
                ?.settings
                ?.find { it.id == -1001 }
                ?.options
        val datingDistanceOptions =
            userSeekSelections
                .find { it.id == 2 }
                ?.settings
                ?.find { it.id == -1002 }
                ?.options
        val datingGenderOptions =
            userSeekSelections
                .find { it.id == 2 }
                ?.settings
                ?.find { it.id == -1003 }
                ?.options

        // Across the categories, in order, the first non-empty list wins for each id: option
        // values of setting -1001 become advancedFiltersIds, and option names of setting -1002
        // become enabledFiltersValues. Null values map to 0 and null names to an empty entry.
        // Example: if only the second category has -1001, with values 3 and 7, advancedFiltersIds
        // is [3, 7].
        var enabledFiltersValues = emptyList<String>()
        var advancedFiltersIds = emptyList<Int>()
        profileSettingCategories.forEach { category ->
            if (advancedFiltersIds.isEmpty()) {
                advancedFiltersIds =
                    category.settings.find { it.id == -1001 }?.options?.map { it.value ?: 0 } ?: emptyList()
            }
            if (enabledFiltersValues.isEmpty()) {
                enabledFiltersValues =
                    category.settings.find { it.id == -1002 }?.options?.map { it.name ?: "" } ?: emptyList()
            }
        }

        // Social criteria read the same ids from socialPreferences but carry no gender.
        val socialAgeOptions =
            socialPreferences
                .find { it.id == 2 }
                ?.settings
                ?.find { it.id == -1001 }
                ?.options
        val socialDistanceOptions =
            socialPreferences
                .find { it.id == 2 }
                ?.settings
                ?.find { it.id == -1002 }
                ?.options

        val showSocialFilters = appConfiguration.searchModes.value.contains(SearchMode.Social)

        if (showSocialFilters) {
            binding.contentSearchPreferencesViewSocial.bind(
                appConfiguration,
                showProfileFiltersViewModel,
                SearchMode.Social,
                false,
                true,
                SearchCriteria(
                    distance = socialDistanceOptions?.first()?.value ?: 0,
                    minAge = socialAgeOptions?.first()?.value ?: 0,
                    maxAge = socialAgeOptions?.last()?.value ?: 0,
                ),
                enabledFiltersValues,
                advancedFiltersIds,
            )

            // Sets the social description again, matching updateShowMeSectionDescription, for the
            // case where preferences load after the sections are set up.
            binding.showMeSection.showMeSectionDescription
                .setText(R.string.show_me_section_description_social)
        }

        val showDatingFilters = appConfiguration.searchModes.value.contains(SearchMode.Dating)

        if (showDatingFilters) {
            // A social-only user starts with the dating toggle off; the onResume collector keeps
            // the field in sync after that.
            datingToggleEnabled = !isOnlySocialUser
            // Gender comes from the first option of setting -1003 and falls back to UNDEFINED when
            // the option or its mapping is missing. The dating view also learns whether the social
            // view is shown.
            binding.contentSearchPreferencesViewDating.bind(
                appConfiguration,
                showProfileFiltersViewModel,
                SearchMode.Dating,
                showSocialFilters,
                datingToggleEnabled,
                SearchCriteria(
                    distance = datingDistanceOptions?.first()?.value ?: 0,
                    gender = Gender.fromValue(datingGenderOptions?.first()?.value) ?: Gender.UNDEFINED,
                    minAge = datingAgeOptions?.first()?.value ?: 0,
                    maxAge = datingAgeOptions?.last()?.value ?: 0,
                ),
                enabledFiltersValues,
                advancedFiltersIds,
            )
        }

        // The empty-container check makes the filter list load only once. After
        // showProfileFilterCategories adds rows, later preference loads skip both the observer
        // registration and the load.
        if (appConfiguration.advancedFiltersEnabled.value && binding.profileFilters.childCount == 0) {
            observeProfileFilterEvents()
            showProfileFiltersViewModel.loadProfileFilters(
                profileSettingCategories,
                userSeekSelections,
                maxFiltersAllowed,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A new BoostTimerViewModel is bound on every resume, built from the member info at that
        // moment.
        binding.memberInfoViewModel = BoostTimerViewModel(memberManager.memberInfo, memberManager)

        // Cancelling before relaunching keeps resumes from stacking balance collectors. The direct
        // refresh below covers the state before the flow's first emission.
        balancesJob?.cancel()
        val memberInfo = memberManager.balancesFlow
        balancesJob =
            lifecycleScope.launch {
                memberInfo.collect {
                    refreshRatecardIfPurchasable()
                }
            }
        refreshRatecardIfPurchasable()

        observeProfileVisibility()
        settingsViewModel.dispatch(SettingsAction.Resume)

        // Replaced on each resume so that only one collector writes datingToggleEnabled.
        datingToggleJob?.cancel()
        datingToggleJob =
            lifecycleScope.launch {
                binding.contentSearchPreferencesViewDating.searchModeEnabled.collect { enableDatingMode ->
                    datingToggleEnabled = enableDatingMode
                }
            }
    }

    /**
     * Does nothing unless basic or gold is enabled, so in that case the buttons keep their current
     * visibility.
     */
    fun refreshRatecardIfPurchasable() {
        if (appConfiguration.basicEnabled.value || appConfiguration.goldEnabled.value) {
            updateRatecardButtons()
        }
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(settingsViewModel)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow and the back press both close through circleExit.
        if (item.itemId == android.R.id.home) {
            circleExit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() = circleExit()

    /**
     * Stops all three collectors while the screen is not resumed and closes the boost sheet if it
     * is open.
     */
    override fun onPause() {
        super.onPause()
        balancesJob?.cancel()
        balancesJob = null
        datingToggleJob?.cancel()
        datingToggleJob = null
        profileVisibilityJob?.cancel()
        profileVisibilityJob = null
        dismissBoostBottomSheet()
    }

    fun showDevSettings() {
    }

    fun onAccountAreaClicked(view: View) {
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar.toolbar
        toolbar.title = intent.getStringExtra(SETTINGS_PAGE_TITLE)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.text_share_app_error_message)).setTitle(R.string.text_share_app_error_title)
        builder.setPositiveButton(R.string.text_ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    fun showMaxAllowedDialog(maxAllowed: Int) {
        // Gated by ClickDebouncer under TAG, the same key openProfileSettingEditor uses, so
        // repeated triggers within its window show no extra dialog.
        if (ClickDebouncer.isClickAllowed(TAG)) {
            AlertDialog
                .Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
                .setMessage(getString(R.string.alert_max_search_modes, maxAllowed))
                .setPositiveButton(R.string.text_ok, null)
                .show()
        }
    }

    /**
     * In the ActivateBoost variant, a member whose boost is available but not active gets the
     * selection dialog when boost options exist, or the bottom sheet otherwise. Example: boost
     * inactive, hasBoost true and no options leads to the bottom sheet. Everyone else in the
     * variant gets the boost rate card. Users outside the variant go through boostClicked.
     */
    fun handleBoostRateCardClick(view: View) {
        if (Experiment.ActivateBoost.variantFor(userIdProvider.userId) == ExperimentVariant.ActivateBoost) {
            val shouldShowBottomSheet = !memberManager.isBoostActive() && memberManager.hasBoost()
            when {
                shouldShowBottomSheet && memberManager.hasBoostOptions() -> {
                    BoostSelectionDialog.show(BoostSource.SETTINGS, supportFragmentManager) {
                        dismissBoostBottomSheet()
                    }
                }
                shouldShowBottomSheet -> showBoostBottomSheet()
                else -> {
                    launchRateCard(rateCardResult)
                    dismissBoostBottomSheet()
                }
            }
        } else {
            boostClicked(view)
        }
    }

    fun showBoostBottomSheet() {
        activateBoostBottomSheetDialog?.show()
    }

    fun dismissBoostBottomSheet() {
        val dialog = activateBoostBottomSheetDialog
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    /**
     * The dismiss listener calls dismissBoostBottomSheet, whose isShowing check stops a second
     * dismiss of a sheet that is already closing. The sheet's binding observes settingsViewModel
     * with this activity as lifecycle owner.
     */
    fun createBoostBottomSheet() {
        activateBoostBottomSheetDialog =
            BottomSheetDialog(this).apply {
                setOnDismissListener {
                    dismissBoostBottomSheet()
                }
                bindingBoostBottomSheet.setLifecycleOwner(this@SettingsActivity)
                bindingBoostBottomSheet.settingsViewModel = settingsViewModel
                setContentView(bindingBoostBottomSheet.root)
            }
    }

    /**
     * Clears local state right away: the view model, the swipe counters, the communities session,
     * the advanced filters and the boost card visibility. Only then does it run the base logout
     * inside the logout job on the io scope.
     */
    override fun logout() {
        binding.viewModel?.setClear(true)
        signalCrossSellUserChange()
        with(swipeCountManager) {
            resetSwipeCount()
            resetSwipeLikeCount()
            resetSlowDownSwipeCount()
            resetSwipeDisLikeCount()
            resetSwlyAlcSwipeCount()
            resetExperienceSwipeCount()
            resetGameSwipeCount()
        }
        communitiesLogout?.execute()
        advancedFiltersRepository.clear()
        powerBoostSwiperCardVisibleFacade.reset()
        launchLogoutJob {
            super<SettingsActivityBase>.logout()
        }
    }

    /**
     * Follows the same steps as logout, and also sets accountDeleted and resets balances and the
     * advertisement counter before the base logout runs.
     */
    fun logoutAfterAccountDeletion() {
        accountDeleted = true
        binding.viewModel?.setClear(true)
        signalCrossSellUserChange()
        memberManager.resetBalances()
        with(swipeCountManager) {
            resetSwipeCount()
            resetSwipeLikeCount()
            resetSlowDownSwipeCount()
            resetSwipeDisLikeCount()
            resetSwlyAlcSwipeCount()
            resetExperienceSwipeCount()
            resetAdvertisementCount()
            resetGameSwipeCount()
        }
        communitiesLogout?.execute()
        memberManager.resetBalances()
        advancedFiltersRepository.clear()
        powerBoostSwiperCardVisibleFacade.reset()
        launchLogoutJob {
            super<SettingsActivityBase>.logout()
        }
    }

    fun onLogoutClicked() {
        logout()
    }

    /**
     * Checks the three change sources. RESULT_OK is set before the coroutine starts, so the caller
     * learns of changes even if a later save step fails.
     */
    override fun end() {
        val updatedFilters = binding.contentSearchPreferencesViewSocial.getHasUpdatedSearchConfig()
        val updatedDatingFilters = binding.contentSearchPreferencesViewDating.getHasUpdatedSearchConfig()
        if (hasUpdatedProfileFilters || updatedFilters || updatedDatingFilters) {
            setResult(RESULT_OK)
        }

        // Saves the pending changes before the screen closes
        lifecycleScope.launch {
            // Saves run one after another, each awaited: filters, then dating criteria and mode,
            // then social criteria. super.end() runs only after all of them, and the chain is
            // bound to lifecycleScope.
            if (hasUpdatedProfileFilters) {
                showProfileFiltersViewModel.saveProfileFilters().await()
            }
            if (updatedDatingFilters) {
                settingsViewModel
                    .updateDatingSearchCriteria(binding.contentSearchPreferencesViewDating.currentConfiguration.value)
                    .await()
                // The dating mode is written only inside this branch, after the criteria, so it is
                // saved only when the dating view reports an update.
                settingsViewModel
                    .updateDatingSearchMode(binding.contentSearchPreferencesViewDating.searchModeEnabled.value)
                    .await()
            }
            if (updatedFilters) {
                settingsViewModel
                    .updateSocialSearchCriteria(binding.contentSearchPreferencesViewSocial.currentConfiguration.value)
                    .await()
            }
            super@SettingsActivity.end()
        }
    }

    /**
     * Handles only request 422. An empty grant array, as happens when the request is interrupted,
     * does nothing. Any grant, fine or coarse, counts as granted. If every permission is denied
     * and the system no longer offers a rationale for the first one, a dialog offers the app
     * details screen instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION) {
            if (grantResults.isNotEmpty()) {
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.LOCATION_GRANTED)
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permissions[0],
                    )
                ) {
                    LocationDialogs.show(this, { openAppDetailsSettings() })
                }
            }
        }
    }

    /**
     * logoutJob lives on scopeManager.io rather than lifecycleScope, so it has to be cancelled
     * here; jobs in lifecycleScope end with the lifecycle.
     */
    override fun onDestroy() {
        logoutJob?.cancel()
        logoutJob = null
        super.onDestroy()
    }

    /**
     * Maps each view model command to a screen action. Rate card launches go through the shared
     * 500 ms debounce, apart from the boost and super like paths, which keep their own checks.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SettingsCommand.LaunchThirdTierRateCard -> {
                // The third tier rate card reports ADVANCED_FILTERS_SWIPER as its origin when
                // advanced filters are enabled, and SETTINGS otherwise.
                launchRateCardWithDebounce(
                    RateCardType.TierThreeType,
                    command.source,
                    SourceOrigin.ADVANCED_FILTERS_SWIPER.takeIf { settingsViewModel.isAdvancedFiltersEnabled }
                        ?: SourceOrigin.SETTINGS,
                )
            }
            is SettingsCommand.LaunchEliteRateCard -> {
                launchRateCardWithDebounce(RateCardType.TierTwoType, command.source, SourceOrigin.SETTINGS)
            }
            is SettingsCommand.LaunchPremiumRateCard -> {
                launchRateCardWithDebounce(RateCardType.TierOneType, command.source, SourceOrigin.SETTINGS)
            }
            is SettingsCommand.LaunchBoostRateCard -> {
                handleBoostRateCardClick(binding.settingsRatecardButtons.boostLayout)
            }
            is SettingsCommand.LaunchSuperLikesRateCard -> {
                onSuperLikesRateCardClicked()
            }
            is SettingsCommand.OnDeleteAccountClicked -> showDeleteAccountDialog()
            is SettingsCommand.FaqClicked -> openFaq()
            is SettingsCommand.FromMatchGroupClicked -> openFromMatchGroup()
            is SettingsCommand.PrivacyPolicyClicked -> openPrivacyPolicy()
            is SettingsCommand.CommunityGuidelinesClicked -> openCommunityGuidelines()
            is SettingsCommand.TermsOfUseClicked -> openTermsOfUse()
            is SettingsCommand.CookiePolicyClicked -> openCookiePolicy()
            is SettingsCommand.LogoutClicked -> onLogoutClicked()
            is SettingsCommand.ShareAppClicked -> shareApp(command.shareText, command.shareUrl)
            is SettingsCommand.PushNotificationsClicked -> openPushNotificationSettings()
            is SettingsCommand.EmailClicked -> openEmailNotificationSettings()
            is SettingsCommand.ContactUsClicked -> openContactUs()
            is SettingsCommand.SafetyTipsClicked -> openSafetyTips()
            is SettingsCommand.ShowDevSettings -> showDevSettings()
            is SettingsCommand.ShowCMPSettings -> openConsent()
            is SettingsCommand.LoadUserPreferences -> {
                applyProfileSettingsPreferences(
                    command.advancedPreferences,
                    command.datingPreferences,
                    command.socialPreferences,
                    command.isOnlySocialUser,
                    command.maxFiltersAllowed,
                )
            }
            is SettingsCommand.RestorePurchase -> restorePurchases()
            is SettingsCommand.ManageSubscription -> handleManageSubscription(command.isIAB, command.type)
            is SettingsCommand.LaunchLiveStreamOptOut -> Unit
            is BoostSelectionCommand.DisplayRateCard -> {
                // Uses the boost selection launcher with BOOST_DRAWER, so a successful purchase
                // updates the dialog rather than the buttons.
                launchRateCard(boostSelectionRateCardResult, SourceEvent.BOOST_DRAWER)
            }
            is SettingsCommand.ProfileVisibilityClicked -> {
                openProfileVisibilitySettings()
            }
        }
    }

    /**
     * Runs the base handling first, then shows the event in the screen's own toast layout.
     */
    override fun handleRealTimeNotification(event: RtnEvent) {
        super.handleRealTimeNotification(event)
        binding.rtnToastLayout.showToast(lifecycleScope, event)
    }

    /**
     * In-app billing users go to the store subscriptions page, whose URL comes from a string
     * resource. Other users go to ManageBillingActivity with the subscription type, which may be
     * null.
     */
    fun handleManageSubscription(
        isIAB: Boolean,
        type: SubscriptionType?,
    ) {
        if (isIAB) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getString(R.string.android_subscriptions_url))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app can open the subscriptions URL, the error is only logged and the
                // user sees nothing.
                Logger.error("SwipeApplication", e, e.message.orEmpty())
            }
        } else {
            startActivity(ManageBillingActivity.createIntent(this, type))
        }
    }

    /**
     * Branches are checked in order, so a member matching several plan checks gets the first one.
     * Tier three hides all upsells. Gold hides premium and elite. Basic hides premium and shows
     * elite when gold is enabled. Anyone else sees buttons per configuration. The tier three and
     * advanced filter upsells follow the view model flags in all but the tier three branch.
     */
    fun updateRatecardButtons() {
        val ratecardButtons = binding.settingsRatecardButtons

        when {
            memberManager.isOnTierThreePlan() -> {
                ratecardButtons.premiumBtn.isGone = true
                ratecardButtons.eliteBtn.isGone = true
                ratecardButtons.eliteText.isGone = true
                ratecardButtons.tierThreeBtn.isGone = true
                ratecardButtons.tierThreeText.isGone = true
                ratecardButtons.advancedFiltersUpsell.isGone = true
                ratecardButtons.showAdvancedFiltersUpsellDivider = true
            }
            memberManager.isOnGoldPlan() -> {
                ratecardButtons.premiumBtn.isGone = true
                ratecardButtons.eliteBtn.isGone = true
                ratecardButtons.eliteText.isGone = true
                ratecardButtons.tierThreeBtn.isVisible =
                    settingsViewModel.isTierThreeSubscriptionEnabled
                ratecardButtons.tierThreeText.isVisible =
                    settingsViewModel.isTierThreeSubscriptionEnabled
                ratecardButtons.advancedFiltersUpsell.isVisible =
                    settingsViewModel.isAdvancedFiltersEnabled
                ratecardButtons.showAdvancedFiltersUpsellDivider = false
            }
            memberManager.isOnBasicPlan() -> {
                ratecardButtons.premiumBtn.isGone = true
                ratecardButtons.eliteBtn.isVisible = appConfiguration.goldEnabled.value

                ratecardButtons.eliteText.isVisible = appConfiguration.goldEnabled.value

                ratecardButtons.tierThreeBtn.isVisible =
                    settingsViewModel.isTierThreeSubscriptionEnabled
                ratecardButtons.tierThreeText.isVisible =
                    settingsViewModel.isTierThreeSubscriptionEnabled
                ratecardButtons.advancedFiltersUpsell.isVisible =
                    settingsViewModel.isAdvancedFiltersEnabled
                ratecardButtons.showAdvancedFiltersUpsellDivider = true
            }
            else -> {
                ratecardButtons.premiumBtn.isVisible = appConfiguration.basicEnabled.value
                ratecardButtons.eliteBtn.isVisible = appConfiguration.goldEnabled.value

                ratecardButtons.eliteText.isVisible = appConfiguration.goldEnabled.value

                ratecardButtons.tierThreeBtn.isVisible =
                    settingsViewModel.isTierThreeSubscriptionEnabled
                ratecardButtons.tierThreeText.isVisible =
                    settingsViewModel.isTierThreeSubscriptionEnabled
                ratecardButtons.advancedFiltersUpsell.isVisible =
                    settingsViewModel.isAdvancedFiltersEnabled
                ratecardButtons.showAdvancedFiltersUpsellDivider = true
            }
        }
        // Computed after the branch from the resulting visibility. Example: the tier three branch
        // hides all four, so the divider is hidden; a non-subscriber with basic enabled keeps it
        // visible.
        binding.socialSectionDivider.isVisible =
            ratecardButtons.premiumBtn.isVisible ||
            ratecardButtons.eliteBtn.isVisible ||
            ratecardButtons.tierThreeBtn.isVisible ||
            ratecardButtons.advancedFiltersUpsell.isVisible
    }

    fun onSuperLikesRateCardClicked() {
        // Example: taps at 10,000 and 10,300 ms elapsed ignore the second, since 300 is under 500;
        // a tap at 10,600 passes and restarts the window.
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500) {
            return
        }
        lastClickedTime = SystemClock.elapsedRealtime()

        when {
            // A hidden profile gets a toast. A visible one gets the super like rate card through
            // rateCardResult, so a purchase refreshes the buttons.
            !settingsViewModel.userVisibility.value
                .isVisible -> {
                Toast
                    .makeText(
                        this,
                        getString(R.string.message_new_boost_check_dialog),
                        Toast.LENGTH_LONG,
                    ).show()
            }
            settingsViewModel.userVisibility.value
                .isVisible -> {
                RateCardType.SuperLikeType.launch(
                    this,
                    SourceOrigin.SETTINGS,
                    SourceEvent.LIKE_CTA,
                    rateCardResult,
                )
            }
        }
    }

    /**
     * By default no launcher is passed, so no purchase result comes back, and the source event is
     * BOOST_CTA.
     */
    fun launchRateCard(
        intentLauncher: ActivityResultLauncher<Intent>? = null,
        sourceEvent: SourceEvent = SourceEvent.BOOST_CTA,
    ) {
        RateCardType.BoostType.launch(this, SourceOrigin.SETTINGS, sourceEvent, intentLauncher)
    }

    /**
     * Launches without a result launcher, so a purchase made here does not refresh the buttons
     * through this screen.
     */
    fun launchRateCardWithDebounce(
        rateCard: RateCardType,
        sourceEvent: SourceEvent,
        origin: SourceOrigin,
    ) {
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500) {
            return
        }
        lastClickedTime = SystemClock.elapsedRealtime()
        rateCard.launch(this, origin, sourceEvent)
    }

    /**
     * Null or false counts as not granted and is not tracked.
     */
    fun onLocationServiceGranted(success: Boolean?) {
        if (success == true) {
            AnalyticsTracker.trackEvent(
                TAG,
                AnalyticsEventType.LOCATION_SERVICE_GRANTED,
            )
        }
    }

    /**
     * Asks for precise and approximate location under one request code; onRequestPermissionsResult
     * counts either grant as success.
     */
    fun requestLocationPermission() {
        AnalyticsTracker.trackEvent(
            TAG,
            AnalyticsEventType.LOCATION_PROMPT,
        )
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            MY_PERMISSIONS_REQUEST_FINE_LOCATION,
        )
    }

    fun openTermsOfUse() {
        // Takes its title from a string resource and its URL through LocalizedStrings. The two
        // flags passed here match the community guidelines and safety tips pages.
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = getString(R.string.text_terms_of_use_activity_title),
                url = LocalizedStrings.getLocalizedString(this, R.string.terms_of_use),
                true,
                false,
            ),
        )
    }

    fun openPrivacyPolicy() {
        // Passes the same two flags as the cookie policy page.
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = getString(R.string.text_privacy_policy_activity_title),
                url = LocalizedStrings.getLocalizedString(this, R.string.privacy_policy),
                true,
                true,
            ),
        )
    }

    /**
     * The help center URL is built by getHelpCenterUrl rather than through LocalizedStrings.
     */
    fun openFaq() {
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = getString(R.string.text_faq_activity_title),
                url = getHelpCenterUrl(),
                false,
                true,
            ),
        )
    }

    fun openContactUs() {
        // A chooser lets the user pick the email app; the message is pre-filled by
        // buildFeedbackIntent.
        startActivity(Intent.createChooser(buildFeedbackIntent(), "Send Email"))
    }

    /**
     * A visible member whose boost is already active gets no response, since neither branch
     * matches. Otherwise: the selection dialog when boosts and options exist, direct activation
     * when only boosts exist, or the boost rate card when none are left.
     */
    fun boostClicked(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500) {
            return
        }
        lastClickedTime = SystemClock.elapsedRealtime()

        when {
            !settingsViewModel.userVisibility.value
                .isVisible -> {
                Toast
                    .makeText(
                        this,
                        getString(R.string.message_new_boost_check_dialog),
                        Toast.LENGTH_LONG,
                    ).show()
            }
            settingsViewModel.userVisibility.value
                .isVisible && !memberManager.isBoostActive() -> {
                when {
                    memberManager.hasBoost() && memberManager.hasBoostOptions() -> {
                        BoostSelectionDialog.show(BoostSource.SETTINGS, supportFragmentManager) {
                            activateBoost()
                        }
                    }
                    memberManager.hasBoost() -> {
                        activateBoost()
                    }
                    else -> {
                        launchRateCard(rateCardResult)
                    }
                }
            }
        }
    }

    fun activateBoost() {
        // Waits on the io context for the first value of boostSessionStartedFlow and refreshes the
        // buttons on the main context only when it is true. A false or null first value ends the
        // coroutine with no refresh.
        lifecycleScope.launch(scopeManager.ioContext()) {
            val activated = memberManager.boostSessionStartedFlow.first()
            if (activated == true) {
                withContext(scopeManager.mainContext()) {
                    refreshRatecardIfPurchasable()
                }
            }
        }
        memberManager.startBoost(BoostSource.SETTINGS)
    }

    /**
     * Opened with DEVICE_SETTINGS_CODE so that returning from it triggers a new location
     * permission request.
     */
    fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        startActivityForResult(intent, DEVICE_SETTINGS_CODE)
    }

    fun openConsent() {
        startActivity(ConsentActivity.createIntent(this))
    }

    /**
     * Gives three options when the app behavior defaults seeking to everyone, and only the male
     * and woman options otherwise.
     */
    fun getGenderOptions(): List<ProfileSettingOption> =
        if (AppBehaviorProvider
                .getAppBehavior()
                .isDefaultSeekingGenderEveryone()
        ) {
            listOf(
                createMaleGenderOption(),
                createWomanGenderOption(),
                createBothGenderOption(),
            )
        } else {
            listOf(
                createMaleGenderOption(),
                createWomanGenderOption(),
            )
        }

    fun createMaleGenderOption() =
        ProfileSettingOption(
            id = Gender.MALE.value,
            name = getString(R.string.profile_filter_gender_male),
            value = Gender.MALE.value,
            emojiDrawable = listOf(manUnicode),
        )

    fun createWomanGenderOption() =
        ProfileSettingOption(
            id = Gender.FEMALE.value,
            name = getString(R.string.profile_filter_gender_women),
            value = Gender.FEMALE.value,
            emojiDrawable = listOf(womanUnicode),
        )

    fun createBothGenderOption() =
        ProfileSettingOption(
            id = Gender.BOTH.value,
            name = getString(R.string.profile_filter_gender_both),
            value = Gender.BOTH.value,
            emojiDrawable = listOf(bothUnicode),
        )

    /**
     * minAllowed 0 and maxAllowed 1 allow at most one gender. The options come from
     * getGenderOptions, so their emojis depend on onCreate having run.
     */
    fun getDefaultProfileSetting() =
        ProfileSetting(
            id = 256,
            editMode = EditMode.ProfileEdit,
            inputType = InputType.Value,
            minAllowed = 0,
            maxAllowed = 1,
            text = getString(R.string.profile_filter_gender),
            category = 256,
            displayOrder = 0,
            options = getGenderOptions(),
        )

    /**
     * Removes the old rows and view models before rebuilding, so repeated ShowProfileFilters
     * events never duplicate rows.
     */
    fun showProfileFilterCategories(profileSettingCategories: List<ProfileSettingCategory>) {
        binding.profileFilters.removeAllViews()
        profileFilterViewModels.clear()
        profileSettingCategories.forEach {
            addProfileFilterViews(it.settings)
        }
    }

    /**
     * Keeps a setting only when it is not FRIENDSHIP_ID, is either ProfileEdit or listed in
     * FILTER_ATTRIBUTES_IDS, and uses a value or slider input. Example: a Language attribute with
     * a value input gets a row even if it is not ProfileEdit, while a ProfileEdit setting with an
     * unsupported input type is skipped.
     */
    fun addProfileFilterViews(profileSettings: List<ProfileSetting>) {
        val profileFilters = binding.profileFilters
        val filtersViewModel = showProfileFiltersViewModel
        profileSettings
            .filter {
                it.id != FRIENDSHIP_ID
            }.forEach { profileSetting ->
                val isFilterSetting =
                    profileSetting.editMode == EditMode.ProfileEdit ||
                        FILTER_ATTRIBUTES_IDS.contains(profileSetting.id)
                val isSupportedInput =
                    profileSetting.inputType == InputType.Value ||
                        profileSetting.inputType == InputType.SingleRangeSlider ||
                        profileSetting.inputType == InputType.MultiRangeSlider
                if (isFilterSetting && isSupportedInput) {
                    val filterBinding =
                        ProfileFilterBinding
                            .inflate(
                                layoutInflater,
                                profileFilters,
                                false,
                            ).apply {
                                lifecycleOwner = this@SettingsActivity
                                viewModel = ProfileSettingDetailViewModel()
                                showProfileFiltersViewModel = filtersViewModel
                                profileFilter = profileSetting
                            }
                    profileFilters.addView(filterBinding.root)
                    // The view model assigned just above is initialised with the choose text and
                    // the link and primary colors, then tracked for later updates.
                    filterBinding.viewModel?.let { filterViewModel ->
                        val chooseText = getString(R.string.profile_filter_utility_choose)
                        filterViewModel.initialize(
                            profileSetting,
                            chooseText,
                            ContextCompat.getColor(this, R.color.color_text_link),
                            ContextCompat.getColor(this, R.color.color_text_primary),
                        )
                        profileFilterViewModels.add(filterViewModel)
                    }
                }
            }
    }

    /**
     * Settings are matched to rows by id, and settings without a row are ignored. The change flag
     * is only OR-ed while at least one setting is present, so an update with no settings leaves it
     * unchanged.
     */
    fun updateProfileFilterValues(
        profilePreferencesCategories: List<ProfileSettingCategory>,
        changesWereMade: Boolean,
    ) {
        profilePreferencesCategories
            .flatMap { it.settings }
            .forEach { profileSetting ->
                hasUpdatedProfileFilters = hasUpdatedProfileFilters or changesWereMade
                profileFilterViewModels
                    .find { it.profileSetting.id == profileSetting.id }
                    ?.onProfileSettingChanged(profileSetting)
            }
    }

    fun trackProfileFilterOptionSelected(
        name: String,
        filters: List<ProfileSettingOption>,
    ) {
        // LinkedHashMap keeps the parameters in insertion order.
        val params = LinkedHashMap<String, String>()
        params["PublicUserId"] = userIdProvider.userId
        params["name"] = name
        // Option values are joined with ", ". Example: values 1 and 3 give "1, 3"; a null value
        // appears as "null".
        params["options"] = filters.map { it.value }.joinToString()
        val event =
            AnalyticsEventBuilder()
                .setEventType("PROFILE_FILTER_OPTION_SELECTED")
                .setEventData(params)
                .build()
        eventTrackingManager.dispatchEvent(event)
    }

    /**
     * Sends the same event type as trackProfileFilterOptionSelected, but with the setting id as
     * the name and the values from the DTO selections.
     */
    fun trackProfileSettingSelected(profileSettingDTO: ProfileSettingDTO) {
        val params = LinkedHashMap<String, String>()
        params["PublicUserId"] = userIdProvider.userId
        params["name"] = profileSettingDTO.id.toString()
        params["options"] = profileSettingDTO.selections.map { it.value }.joinToString()
        val eventRequest =
            AnalyticsEventBuilder()
                .setEventType("PROFILE_FILTER_OPTION_SELECTED")
                .setEventData(params)
                .build()
        eventTrackingManager.dispatchEvent(eventRequest)
    }

    fun openProfileSettingEditor(profileSetting: ProfileSetting?) {
        // Gated by ClickDebouncer under TAG; a null setting is ignored.
        if (ClickDebouncer.isClickAllowed(TAG) && profileSetting != null) {
            AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.RESTORE_PURCHASE_INITIATED)
            when (profileSetting.inputType) {
                InputType.Value -> {
                    // Request code 92 is matched in onActivityResult; the picker gets all options
                    // plus the names of the current selections.
                    startActivityForResult(
                        SelectProfileSettingActivity.createIntent(
                            context = this,
                            showOnMyProfileVisibility = false,
                            profileSetting = profileSetting,
                            allProfileOptions = profileSetting.options,
                            selectedOptions = profileSetting.selections.map { it.name },
                        ),
                        92,
                    )
                    overridePendingTransition(2130772057, 2130772061)
                }
                InputType.SingleRangeSlider, InputType.MultiRangeSlider -> {
                    // Both slider kinds use request code 93, whose result carries a
                    // ProfileSettingDTO.
                    startActivityForResult(SliderSettingActivity.createIntent(this, profileSetting), 93)
                    overridePendingTransition(2130772057, 2130772061)
                }
                else -> Unit
            }
        }
    }

    fun openEmailNotificationSettings() {
        startActivity(EmailNotificationSettingsActivity.createIntent(this))
    }

    fun openPushNotificationSettings() {
        startActivity(PushNotificationSettingsActivity.createIntent(this))
    }

    fun openProfileVisibilitySettings() {
        startActivity(ProfileVisibilitySettingsActivity.createIntent(this))
    }

    fun openCommunityGuidelines() {
        // Passes the same two flags as openTermsOfUse.
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = getString(2131952119),
                url = LocalizedStrings.getLocalizedString(this, 2131953454),
                true,
                false,
            ),
        )
    }

    fun openFromMatchGroup() {
        // Unlike the other web pages, takes its URL straight from a string resource instead of
        // through LocalizedStrings.
        startActivity(
            WebViewActivity.createIntent(
                this,
                getString(R.string.from_match_group_title),
                getString(R.string.from_match_group_url),
                true,
                false,
            ),
        )
    }

    /**
     * Uses the system locale from Resources.getSystem, not the app's configuration. Example: "en"
     * ends the URL in "/hc/en-us", while "fr" ends it in "/hc/fr".
     */
    fun getHelpCenterUrl(): String {
        val language = Resources.getSystem().configuration.locale.language
        return getString(R.string.android_help_center_url) +
            getString(R.string.slash_android_docs_help) +
            "/hc/" +
            if (language == "en") {
                "en-us"
            } else {
                Resources.getSystem().configuration.locale.language
            }
    }

    /**
     * Sends as text/html to the support address from a string resource. The body leaves blank
     * lines for the user, then lists device model and product, OS release and user id, which is
     * empty when the view model is absent. The HTML is converted to a Spanned before it is
     * attached.
     */
    fun buildFeedbackIntent(): Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/html"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_support)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android feedback")

        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            fromHtml(
                StringBuilder()
                    .append(
                        "<br/><br/><br/><br/><br/><br/><br/>" +
                            getString(R.string.contact_us_explain_issue_text) +
                            "<br/><hr>" +
                            getString(R.string.contact_us_device_information) +
                            "<hr><br/>",
                    )
                    .append("<p><small>Device: " + Build.MODEL + "(" + Build.PRODUCT + ")")
                    .append("<br/>OS: " + Build.VERSION.RELEASE)
                    .append("<br/>App Version: 10.8.0")
                    .append("<br/>User Id: " + (binding.viewModel?.userId ?: ""))
                    .append("</small></p><br/>")
                    .toString(),
            ),
        )

        return emailIntent
    }

    /**
     * Uses legacy mode, which separates block-level elements with blank lines.
     */
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /**
     * Branches are checked in order. The device settings code matches first, whatever the result.
     * Codes 92 and 93 are handled only on RESULT_OK, and anything else falls through to the
     * closing super call.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when {
            requestCode == DEVICE_SETTINGS_CODE -> {
                requestLocationPermission()
            }
            resultCode == RESULT_OK && requestCode == 92 -> {
                super.onActivityResult(requestCode, resultCode, data)
                // The id defaults to -1 when the extra is missing but data is present. A missing
                // selection list skips both tracking and the update.
                val id = data?.getIntExtra("PROFILE_SETTING_ID", -1)
                val name = data?.getStringExtra("PROFILE_SETTING_NAME") ?: ""
                val selections = data?.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
                val hasChosenOptions = data?.getBooleanExtra("WERE_CHANGES_MADE", true) ?: true

                if (id != null && selections != null) {
                    trackProfileFilterOptionSelected(name, selections)
                    showProfileFiltersViewModel.updateSelections(id, selections, hasChosenOptions)
                }
            }
            resultCode == RESULT_OK && requestCode == 93 -> {
                super.onActivityResult(requestCode, resultCode, data)
                val newProfileSetting: ProfileSettingDTO? = data?.getParcelableExtra("PROFILE_SETTING_DTO")
                // As above, a missing WERE_CHANGES_MADE extra counts as a change; a null DTO skips
                // everything.
                val hasChosenOptions = data?.getBooleanExtra("WERE_CHANGES_MADE", true) ?: true

                if (newProfileSetting != null) {
                    trackProfileSettingSelected(newProfileSetting)
                    showProfileFiltersViewModel.updateSetting(newProfileSetting, hasChosenOptions)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun openSafetyTips() {
        // Passes the same flags as openTermsOfUse.
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = getString(2131952171),
                url = LocalizedStrings.getLocalizedString(this, 2131953456),
                true,
                false,
            ),
        )
    }

    fun openCookiePolicy() {
        // Passes the same flags as openPrivacyPolicy.
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = getString(R.string.text_cookie_policy_activity_title),
                url = LocalizedStrings.getLocalizedString(this, 2131953455),
                true,
                true,
            ),
        )
    }

    fun shareApp(
        shareText: String?,
        shareUrl: String?,
    ) {
        // One-second window with its own timestamp, so a second share tap within 1000 ms is
        // dropped.
        if (SystemClock.elapsedRealtime() - shareAppLastClickTime < 1000) {
            return
        }
        shareAppLastClickTime = SystemClock.elapsedRealtime()
        // A null or blank text or URL shows an error dialog. Otherwise the text and URL are sent
        // on two lines: text "A" and URL "B" become "A\nB".
        if (shareText.isNullOrBlank() || shareUrl.isNullOrBlank()) {
            AlertDialog
                .Builder(this)
                .setTitle(R.string.text_share_app_error_title)
                .setMessage(R.string.text_share_app_error_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareText\n$shareUrl")
            startActivity(Intent.createChooser(shareIntent, getString(R.string.text_share_app)))
        }
    }

    /**
     * The dialog title is always the delete-account title, whatever the message. The OK button
     * runs DialogClick.
     */
    fun showMessageDialog(
        exitOnClose: Boolean,
        message: String,
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message).setTitle(R.string.dialog_delete_account_title)

        builder.setPositiveButton(android.R.string.ok, DialogClick(exitOnClose, this))

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * A nested, non-inner class that holds the activity explicitly. It finishes the activity when
     * exitOnClose is set, then dismisses the dialog.
     */
    private class DialogClick(val exitOnClose: Boolean, val activity: SettingsActivity) : DialogInterface.OnClickListener {
        override fun onClick(
            dialogInterface: DialogInterface,
            i: Int,
        ) {
            if (exitOnClose) {
                activity.finish()
            }
            dialogInterface.dismiss()
        }
    }

    fun observeProfileFilterEvents() {
        // A LiveData observer tied to this activity's lifecycle. Events not listed below are
        // ignored.
        showProfileFiltersViewModel.events.observe(this) { filterEvent ->
            when (filterEvent) {
                is ProfileFilterEvent.Error -> showErrorDialog()
                is ProfileFilterEvent.MaxFiltersReached -> showMaxAllowedDialog(filterEvent.maxAllowed)
                is ProfileFilterEvent.ShowProfileFilters ->
                    showProfileFilterCategories(filterEvent.profileSettingCategories)
                is ProfileFilterEvent.UpdateProfileFilterValues ->
                    updateProfileFilterValues(filterEvent.profileSettingCategories, filterEvent.changesWereMade)
                is ProfileFilterEvent.EditProfileSetting -> openProfileSettingEditor(filterEvent.profileSetting)
                else -> Unit
            }
        }
    }

    /**
     * The event type is the enum name. ErrorMessage is added only when non-null, and sourceOrigin
     * is always TAG.
     */
    fun billingTrackEvent(
        type: AnalyticsEventType,
        errorMessage: String? = null,
    ) {
        val params = HashMap<String, String>()

        errorMessage?.let {
            params.put("ErrorMessage", errorMessage)
        }

        params.put("sourceOrigin", TAG)

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(type.name)
                .setEventData(params)
                .build(),
        )
    }

    fun deleteAccount() {
        // Called from the logout job but launched on lifecycleScope, so the toast and logout run
        // on the main thread. The success flag is read only after the suspending delete returns.
        lifecycleScope.launch {
            settingsViewModel.deleteAccount()
            if (settingsViewModel.accountDeletedSuccessfully.value) {
                AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.DELETE_ACCOUNT)
                logoutAfterAccountDeletion()
            } else {
                Toast.makeText(this@SettingsActivity, R.string.generic_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Tracks the failure with its message and shows a dialog that leaves the screen open.
     */
    fun onRestoreFailed(error: Throwable) {
        billingTrackEvent(AnalyticsEventType.RESTORE_PURCHASE_FAILED, error.message)
        showMessageDialog(false, getString(2131951793))
    }

    /**
     * Success shows a dialog, tracks completion and refreshes member info. A Cancelled failure
     * shows its own dialog. Other failures go through onRestoreFailed, and result types that are
     * neither success nor failure are ignored.
     */
    fun handleRestoreResult(billingResult: PurchaseResult) {
        if (billingResult is PurchaseResult.PurchaseSuccess) {
            showMessageDialog(false, getString(2131951779))
            billingTrackEvent(AnalyticsEventType.RESTORE_PURCHASE_COMPLETED)
            memberManager.refreshMemberInfo()
            return
        }
        if (billingResult is PurchaseResult.Failure) {
            if (billingResult == PurchaseResult.Failure.Cancelled) {
                showMessageDialog(false, getString(2131951783))
            } else {
                onRestoreFailed(Exception("Purchase resulted in an unsuccessful result:  $billingResult"))
            }
        }
    }

    fun restorePurchases() {
        // Restoring requires both location permission and location services. If services are off,
        // the service prompt runs first; if only the permission is missing, the permission is
        // requested.
        if (locationClient.hasLocationPermission(this) && locationClient.isLocationEnabled(this)) {
            AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.RESTORE_PURCHASE_INITIATED)
            // Collection is set up before restorePurchases is called. Nulls are dropped, repeated
            // equal results are handled once, collection follows the lifecycle, and upstream
            // errors go to onRestoreFailed.
            billingClient
                .purchaseUpdates()
                .filterNotNull()
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .onEach { handleRestoreResult(it) }
                .catch { onRestoreFailed(it) }
                .launchIn(lifecycleScope)
            billingClient.restorePurchases()
        } else if (!locationClient.isLocationEnabled(this)) {
            AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.LOCATION_SERVICE_PROMPT)
            lifecycleScope.launch {
                val satisfied = locationClient.requestLocationService(this@SettingsActivity)
                onLocationServiceGranted(satisfied)
            }
        } else {
            requestLocationPermission()
        }
    }

    fun showDeleteAccountDialog() {
        // The builder is created at once, but the message and buttons are set only after the
        // eligibility fetch, so the dialog appears only when that fetch returns.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(2131953178))
        lifecycleScope.launch {
            settingsViewModel.fetchDeleteAccountEligibility()
            if (!settingsViewModel.isUserEligibleToDeleteAccount.value) {
                builder.setMessage(getString(2131952198))
                builder.setPositiveButton(getString(R.string.text_ok), null)
            } else {
                builder.setMessage(getString(2131953180))
                // Confirming dispatches the RTN delete action, then runs deleteAccount inside the
                // logout job, replacing any logout already running.
                builder.setPositiveButton(getString(2131953179)) { _, _ ->
                    rtnManager.dispatchAction(RtnAction.DeleteAccount)
                    launchLogoutJob {
                        deleteAccount()
                    }
                }
                builder.setNegativeButton(getString(2131953177), null)
            }
            val dialog = builder.create()
            dialog.show()
            // The positive button only exists once the dialog is shown, so it is recolored after
            // show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.color_text_primary))
        }
    }

    // Runs the callback on the io scope, replacing any running logout job
    fun launchLogoutJob(callback: suspend () -> Unit) {
        logoutJob?.cancel()
        logoutJob =
            scopeManager.io.launch {
                // With supervisorScope, a failing child launched by the callback does not cancel
                // its sibling children.
                supervisorScope {
                    callback()
                }
            }
    }

    companion object {
        private const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 422
        private const val NEED_TO_RECONSTRUCT = "needToReconstruct"
        const val SEARCH_DISTANCE_MAX = "max"
        /**
         * Setting id left out of the profile filter rows.
         */
        const val FRIENDSHIP_ID = 37
        private const val SETTINGS_PAGE_TITLE = "SETTINGS_PAGE_TITLE"
        private const val SHOW_PREFERENCES_OTHERS_SECTION_VISIBILITY = "SHOW_PREFERENCES_VISIBILITY"
        private const val SHOW_LOGOUT_AND_DELETE_CTA_VISIBILITY = "SHOW_LOGOUT_AND_DELETE_CTA_VISIBILITY"

        /**
         * Puts the three extras that setupToolbar, applyVisibilitySections and onCreate read.
         * Omitted section flags default to false there.
         */
        fun createIntent(
            context: Context,
            showPreferencesOthersSectionVisibility: Boolean,
            settingsPageTitle: String,
            showLogoutAndDeleteCTAVisibility: Boolean,
        ): Intent {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(SHOW_PREFERENCES_OTHERS_SECTION_VISIBILITY, showPreferencesOthersSectionVisibility)
            intent.putExtra(SETTINGS_PAGE_TITLE, settingsPageTitle)
            intent.putExtra(SHOW_LOGOUT_AND_DELETE_CTA_VISIBILITY, showLogoutAndDeleteCTAVisibility)
            return intent
        }

        /**
         * Attribute ids that count as filter settings even when their edit mode is not
         * ProfileEdit.
         */
        private val FILTER_ATTRIBUTES_IDS =
            setOf(
                AttributeType.Roots.id,
                AttributeType.Denominations.id,
                AttributeType.Intent.id,
                AttributeType.Flavor.id,
                AttributeType.Language.id,
                AttributeType.Religiosity.id,
                AttributeType.Education.id,
            )
    }
}
