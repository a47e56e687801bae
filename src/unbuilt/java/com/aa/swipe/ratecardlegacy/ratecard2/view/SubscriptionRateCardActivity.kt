/*
 * Shows a subscription rate card and forwards user actions to SubscriptionRateCardViewModel.
 * onCreate reads the type, origin, source event and impression id from the launch Intent, built by
 * createIntent, and passes them to viewModel.initialize. handleState then receives view states,
 * and a Loaded state renders the feature carousel or list and the package options. Choosing a
 * package calls back into onPackageSelected, which updates the view model and the legal text, and
 * handleCommand finishes or navigates on the view model's commands. The carousel auto-advances
 * through one shared Runnable that the activity posts and cancels on the pager. The class also
 * re-requests location permission after the user comes back from the app settings screen.
 */
package com.aa.swipe.ratecardlegacy.ratecard2.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import tracking.AnalyticsEventType
import com.aa.swipe.databinding.ActivitySubscriptionRateCardBinding
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.RateCardLegal
import com.aa.swipe.model.RateCardPackageType
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.AreYouSureState
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecardlegacy.rate_card.RateCardType
import com.aa.swipe.ratecardlegacy.ratecard2.FeatureCarouselAdapter
import com.aa.swipe.ratecardlegacy.ratecard2.options.PackageOption
import com.aa.swipe.ratecardlegacy.ratecard2.options.RateCardOptions
import com.aa.swipe.ratecardlegacy.ratecard2.viewmodel.SubscriptionRateCardViewModel
import com.aa.swipe.ratecardlegacy.ratecard3.view.FeaturesListAdapter
import com.aa.swipe.util.AnalyticsTracker
import com.aa.swipe.util.setSafeOnClickListener
import com.affinityapps.yuzu.R
import com.google.android.material.tabs.TabLayout
import permissions.PermissionHelper
import delegates.ViewModelDelegate
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import images.ImageLoader
import ratecard.RateCardCommand
import ratecard.RateCardIntent
import ratecard.RateCardViewState

@Deprecated("This class has been replaced with com.aa.swipe.ratecard.models.RateCardType#launch")
class SubscriptionRateCardActivity : BaseRateCardActivity(), RateCardOptions.OnPackageSelectedListener {
    override val TAG: String = "SubscriptionRateCardActivity"

    private val viewModel: SubscriptionRateCardViewModel by ViewModelDelegate(TAG, viewModels<SubscriptionRateCardViewModel>())
    /**
     * Must be assigned before featureAdapter is first read, because the lazy block captures
     * imageLoader at that moment and throws if it is still uninitialized.
     */
    lateinit var imageLoader: ImageLoader
    private val featureAdapter: FeatureCarouselAdapter by lazy { FeatureCarouselAdapter(imageLoader) }
    private val featuresListAdapter = FeaturesListAdapter()

    /**
     * A single instance is kept so that removeCallbacks in the touch listener cancels exactly the
     * Runnable that was posted.
     */
    private val autoSwipe =
        Runnable {
            advanceAutoSwipe()
        }

    /**
     * The first access inflates the layout and sets it as the content view, which happens at the
     * first binding use in onCreate.
     */
    private val binding: ActivitySubscriptionRateCardBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_subscription_rate_card)
    }

    private fun renderRateCardState(state: RateCardViewState.Loaded) {
        // Skip if the carousel has already been populated
        if (binding.featuresCarousel.featuresPager.childCount > 0) {
            return
        }

        val features = state.features
        if (features.isNotEmpty()) {
            renderFeatures(state, features)
        }

        // Upgrade cards pass the upgrade title and reveal the bottom shade, while every other
        // package type uses the plain subscription options.
        if (state.packageType == RateCardPackageType.Upgrade) {
            binding.activitySubscribe2OptionsContainer.setUpgradePackages(
                state.type,
                state.packages,
                state.upgradeTitle,
                this,
            )
            binding.activitySubscribe2BottomShade.visibility = View.VISIBLE
        } else {
            binding.activitySubscribe2OptionsContainer.setSubscriptionPackages(
                state.type,
                state.packages,
                this,
            )
        }

        // Fades the content in from fully transparent, then stretches it to at least the
        // background's current height.
        ObjectAnimator.ofFloat(binding.activitySubscribe2ContentContainer, "alpha", 0.0f, 1.0f).start()
        binding.activitySubscribe2ContentContainer.minHeight = binding.activitySubscribe2Background.height
    }

    private fun renderFeatures(
        state: RateCardViewState.Loaded,
        features: List<PremiumFeature>,
    ) {
        // The state decides between the auto-advancing pager and a short static list.
        if (state.showCarousel) {
            setupFeaturesCarousel(features, state.type)
        } else {
            showFeaturesList(features)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFeaturesCarousel(
        features: List<PremiumFeature>,
        type: RateCardType,
    ): TabLayout {
        return binding.featuresCarousel.run {
            // Set up section and pager
            featuresPager.let { featurePager ->
                val current = viewModel.memberInfo

                // cooldownRemaining is null when memberInfo is null, and the user argument is the
                // thumbnail URL extra, which is null when createIntent got no user.
                featureAdapter.bind(
                    features = features,
                    type = type,
                    sourceEvent = viewModel.sourceEvent,
                    cooldownRemaining = current?.cooldownRemaining,
                    user = intent.getStringExtra(EXTRA_THUMB_URL),
                )

                featurePager.adapter = featureAdapter
                // Every touch event restarts the 4000 ms countdown, so the pager does not
                // auto-advance while the user is swiping, and returning false leaves the swipe to
                // the pager.
                featurePager.setOnTouchListener { _, _ ->
                    // reset timer
                    featurePager.removeCallbacks(autoSwipe)
                    featurePager.postDelayed(autoSwipe, TIME_FOR_AUTO_UPDATE)
                    // allow pass through
                    false
                }
                // Schedules the first automatic advance, and advanceAutoSwipe reposts itself after
                // that.
                featurePager.postDelayed(autoSwipe, TIME_FOR_AUTO_UPDATE)
            }

            // Set up tabs
            tabLayout.apply {
                setupWithViewPager(featuresPager, true)
                // Returning true swallows every touch on the tab dots, so pages change only by
                // swiping or by the timer.
                setOnTouchListener { _, _ -> true }
            }
        }
    }

    private fun showFeaturesList(features: List<PremiumFeature>) {
        binding.rvFeaturesList.adapter = featuresListAdapter
        // At most the first three features are listed, and the carousel section is hidden in
        // favour of the list.
        featuresListAdapter.submitList(features.take(3))
        binding.featuresCarousel.root.visibility = View.GONE
    }

    private fun openAppSettings() {
        // The result arrives in onActivityResult under DEVICE_SETTINGS_CODE, which triggers
        // another location permission request.
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null),
            ),
            DEVICE_SETTINGS_CODE,
        )
    }

    private fun advanceAutoSwipe() {
        // Wraps around to the first page, for example with 3 pages and currentItem 2, (2 + 1) % 3
        // = 0. Reposting keeps the cycle running every 4 seconds until a touch cancels and
        // restarts it.
        val nextItem = (binding.featuresCarousel.featuresPager.currentItem + 1) % featureAdapter.count
        binding.featuresCarousel.featuresPager.setCurrentItem(nextItem, true)
        binding.featuresCarousel.featuresPager.postDelayed(autoSwipe, TIME_FOR_AUTO_UPDATE)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showLegalDisclaimer(legalCopy: RateCardLegal) {
        val text = legalCopy.text
        // Null or blank text hides the view. The HTML is stored as SPANNABLE so the
        // LinkMovementMethod set in onCreate can make its links clickable.
        if (!text.isNullOrBlank()) {
            binding.legalDisclaimerText.setText(Html.fromHtml(text, 0), TextView.BufferType.SPANNABLE)
            binding.legalDisclaimerText.visibility = View.VISIBLE
        } else {
            binding.legalDisclaimerText.visibility = View.GONE
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is RateCardCommand.Finish -> finish()
            is RateCardCommand.Navigate -> {
                // With a type, the user goes to MainActivity. Without one, the caller gets
                // RESULT_OK together with the same source event string this activity was launched
                // with.
                if (command.type != null) {
                    startActivity(MainActivity.createIntent(this, command.type))
                    finish()
                } else {
                    val resultIntent = Intent()
                    resultIntent.putExtra(EXTRA_SOURCE_EVENT, intent.getStringExtra(EXTRA_SOURCE_EVENT))
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }

            else -> Unit
        }
    }

    override fun handleState(state: AreYouSureState) {
        // Base state handling runs first, and only the Loaded state adds rendering here.
        super.handleState(state)

        if (state is RateCardViewState.Loaded) {
            renderRateCardState(state)
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful payment passes RESULT_OK on to the caller. Returning from settings asks for
        // location again whatever the result code.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else if (requestCode == DEVICE_SETTINGS_CODE) {
            viewModel.requestLocationPermission(this)
        }
    }

    override fun onBackPressed() {
        // Back is sent to the view model after the default back handling has run.
        super.onBackPressed()

        viewModel.dispatch(RateCardIntent.Back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first binding access here inflates the layout, so binding must not be touched before
        // super.onCreate.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.gradientColor = R.color.elite_gradient_one
        binding.tvCountdown.setCountdownListener(this)

        binding.continueButton.setSafeOnClickListener {
            viewModel.dispatch(RateCardIntent.Continue(this))
        }

        // Make legal disclaimer text clickable
        binding.legalDisclaimerText.movementMethod = LinkMovementMethod.getInstance()

        // Each event hides the progress indicator before it is handled, whatever kind of event it
        // is.
        viewModel.event.observe(this, Observer { event ->
            binding.activitySubscribe2ProgressIndicator.visibility = View.GONE
            event.handle(this)
        })

        // Get data from intent
        val sourceEvent = SourceEvent.fromString(intent.getStringExtra(EXTRA_SOURCE_EVENT))
        // Both casts throw if the extra is missing, so this activity expects an Intent built by
        // createIntent.
        val origin = intent.getSerializableExtra(EXTRA_ORIGIN) as SourceOrigin
        val type = intent.getSerializableExtra(EXTRA_TYPE) as RateCardType

        viewModel.initialize(
            sourceEvent,
            origin,
            type,
            intent.getStringExtra(EXTRA_SOURCE_IMPRESSION_ID),
        )
    }

    override fun onRegisterViewModels(): List<SubscriptionRateCardViewModel> = listOf(viewModel)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            MY_PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // An empty result is ignored. One granted entry is enough to start location
                // updates.
                if (grantResults.isNotEmpty()) {
                    if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                        AnalyticsTracker.track(TAG, AnalyticsEventType.LOCATION_GRANTED)
                        viewModel.requestLocationUpdates(this)
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[0],
                        )
                    ) {
                        PermissionHelper.showRationale(this, {
                            openAppSettings()
                        })
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The legal disclaimer changes only when the option carries an rc3Package, and otherwise the
     * earlier text stays as it was.
     */
    override fun onPackageSelected(selectedPackage: PackageOption) {
        viewModel.selectPackage(selectedPackage)
        selectedPackage.rc3Package?.let { showLegalDisclaimer(it.legal) }
    }

    companion object {
        private const val EXTRA_THUMB_URL = "extraThumbUrl"
        private const val EXTRA_NAME = "extraName"
        private const val EXTRA_USER_ID = "extraUserId"
        private const val EXTRA_GENDER = "extraGender"
        private const val EXTRA_ORIGIN = "extraOrigin"
        /**
         * Public so other code can read the same key that this activity echoes back in its result
         * Intent.
         */
        const val EXTRA_SOURCE_EVENT = "extraSourceEvent"
        private const val EXTRA_TYPE = "extraType"
        /**
         * Together with DEVICE_SETTINGS_CODE, this request code tells apart the results handled in
         * onActivityResult.
         */
        private const val PAYMENT_REQUEST_CODE = 1234
        private const val EXTRA_SOURCE_IMPRESSION_ID = "extraSourceImpressionId"
        /**
         * Public, and used in onRequestPermissionsResult to pick out the fine-location request.
         */
        const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 422
        private const val DEVICE_SETTINGS_CODE = 555

        /**
         * Milliseconds between automatic carousel advances, and also the delay restarted on each
         * touch.
         */
        private const val TIME_FOR_AUTO_UPDATE = 4000L

        @Deprecated("This class has been replaced with com.aa.swipe.ratecard.models.RateCardType#launch")
        fun createIntent(
            context: Context,
            type: RateCardType,
            origin: SourceOrigin,
            sourceEvent: SourceEvent,
            sourceImpressionId: String? = null,
            user: User? = null,
        ) = Intent(context, SubscriptionRateCardActivity::class.java).apply {
            // The type and origin are put in as Serializable extras and cast back in onCreate. The
            // source event is stored as its string value and parsed again with
            // SourceEvent.fromString.
            putExtra(EXTRA_TYPE, type)
            putExtra(EXTRA_ORIGIN, origin)
            putExtra(EXTRA_SOURCE_EVENT, sourceEvent.value)
            putExtra(EXTRA_SOURCE_IMPRESSION_ID, sourceImpressionId)
            // User extras are added only when a user is given, and of these this activity reads
            // back only the thumbnail URL.
            user?.let {
                putExtra(EXTRA_THUMB_URL, user.thumbnail)
                putExtra(EXTRA_NAME, user.name)
                putExtra(EXTRA_USER_ID, user.id)
                putExtra(EXTRA_GENDER, user.gender)
            }
        }
    }
}
