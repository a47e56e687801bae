/*
 * Shows a subscription rate card with an intro price, built from a rate card passed in the launch
 * intent. onCreate binds the layout, starts the view model's load and observes its rate card,
 * billing and event streams. A successful load fills the features list and package options.
 * Selecting a package updates the legal text and continue button. The shared forceFinish flag
 * makes onStop track a dismissal and close the screen unless a purchase, terms or settings
 * navigation cleared it first. Payment and settings results return through onActivityResult, and
 * location permission answers through onRequestPermissionsResult.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spannable
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import bb.PermissionHelper
import tracking.AnalyticsEventType
import com.aa.swipe.databinding.IntroRateCardBinding
import com.aa.swipe.interstitial.InterstitialType
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.RateCardLegal
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.ratecardlegacy.rate_card.PackageType
import com.aa.swipe.ratecardlegacy.rate_card.RateCardType
import com.aa.swipe.ratecardlegacy.ratecard2.CountDownListener2
import com.aa.swipe.ratecardlegacy.ratecard2.FeatureCarouselAdapter
import com.aa.swipe.ratecardlegacy.ratecard2.RateCardCloseListener
import com.aa.swipe.ratecardlegacy.ratecard2.options.PackageOption
import com.aa.swipe.ratecardlegacy.ratecard2.options.RateCardOptions.OnPackageSelectedListener
import com.aa.swipe.ratecardlegacy.ratecard3.model.RateCard3
import com.aa.swipe.ratecardlegacy.ratecard3.viewmodel.IntroRateCardViewModel
import com.aa.swipe.util.AnalyticsTracker
import com.aa.swipe.util.UrlPathResolver
import com.aa.swipe.webview.WebViewActivity
import com.affinityapps.yuzu.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import oa.ImageLoader
import p7.BillingResult

@Deprecated("This class has been replaced with com.aa.swipe.ratecard.models.RateCardType#launch")
@AndroidEntryPoint
class IntroRateCardActivity : BaseRateCardActivity(), RateCardCloseListener,
    OnPackageSelectedListener {
    override val TAG: String = "IntroRateCardActivity"

    private lateinit var binding: IntroRateCardBinding
    @Inject
    lateinit var imageLoader: ImageLoader
    private val viewModel: IntroRateCardViewModel by viewModels()
    /**
     * Starts true so leaving the screen closes it; onPurchaseClicked, openTermsOfUse and
     * openDeviceSettingsPage set it to false, and nothing shown sets it back to true.
     */
    private var forceFinish: Boolean = true
    /**
     * Lazy so the injected lateinit imageLoader is read on first use rather than at construction,
     * before injection has set it.
     */
    private val featureAdapter by lazy {
        FeatureCarouselAdapter(imageLoader)
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 1234
        const val EXTRA_RATE_CARD = "extraRateCard"
        const val EXTRA_TYPE = "extraType"
        const val EXTRA_USER_ID = "extraUserId"
        const val EXTRA_NAME = "extraName"
        const val EXTRA_GENDER = "extraGender"
        const val EXTRA_THUMB_URL = "extraThumbUrl"
        const val EXTRA_SOURCE_EVENT = "extraSourceEvent"
        const val EXTRA_ORIGIN = "extraOrigin"
        /**
         * Extra key for the result intent that onActivityResult returns after a successful
         * payment.
         */
        private const val INTERSTITIAL_TYPE = "interstitialType"
        /**
         * Delay in milliseconds between automatic carousel page changes in showNextFeature.
         */
        const val TIME_FOR_AUTO_UPDATE = 4000L
        const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 422

        /**
         * Maps an ACTION_UP touch to a character offset and fires the first ClickableSpan within 8
         * characters either side, so a tap near the link still counts; other actions do nothing,
         * and it returns true in every case, consuming all touches.
         */
        fun onLegalTextTouch(v: View, event: MotionEvent): Boolean {
            (v as? TextView)?.let { tv ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // Subtracting padding and adding scroll turns view coordinates into layout
                    // coordinates: a touch at x=120 with left padding 20 and scrollX 0 gives textX
                    // 100.
                    val textX = x - tv.totalPaddingLeft + tv.scrollX;
                    val textY = y - tv.totalPaddingTop + tv.scrollY;
                    val layout = tv.layout
                    val line = layout.getLineForVertical(textY)
                    val textOffset = layout.getOffsetForHorizontal(line, textX.toFloat())

                    // The cast requires the TextView's current text to be a SpannedString; any
                    // other text type throws here.
                    val spannedText = (tv.text as SpannedString)
                    // For a touch at offset 40 this searches characters 32 to 48 for clickable
                    // spans.
                    val spans = spannedText.getSpans(
                        textOffset - 8, textOffset + 8,
                        ClickableSpan::class.java
                    )

                    if (spans.isNotEmpty()) {
                        spans.first().onClick(v)
                    }
                }
                return true
            }

            return true
        }

        const val DEVICE_SETTINGS_CODE = 555
    }

    override fun closeActivity() {
        finish()
    }

    private fun showFeatures(features: List<PremiumFeature>) {
        setupFeaturesList(features)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK closes the screen, returning the Intro interstitial type to the
            // caller; a cancelled payment leaves the card open.
            PAYMENT_REQUEST_CODE -> {
                if (resultCode == android.app.Activity.RESULT_OK) {
                    val returnIntent: Intent = android.content.Intent()
                    returnIntent.putExtra(INTERSTITIAL_TYPE, InterstitialType.Intro)
                    setResult(android.app.Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }

            DEVICE_SETTINGS_CODE -> {
                // After returning from the app settings page, the view model is asked to request
                // the location permission again.
                viewModel.requestLocationPermission(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_intro_rate_card
        )

        // Must follow setContentView because the observers write to binding; it also starts the
        // rate card load.
        observeViewModel()

        binding.setActivity(this)

        // The drawable is bound only when the view model supplies one; otherwise the layout keeps
        // its default.
        viewModel.rateCardDrawable?.let {
            binding.setRateCardDrawable(it)
        }

        binding.setTextColor(R.color.color_white_100)

        binding.setGradientColor(R.color.elite_gradient_one)

        binding.setCountDownListener(countDownListener)

        // Gives the countdown view this activity as its lifecycle owner.
        binding.tvCountdown.setLifecycleOwner(this)

        viewModel.trackEvent(AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISPLAYED)
    }

    /**
     * Registers no view models with the base class.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // An empty result array, as when the request is interrupted, is ignored.
                if (grantResults.isNotEmpty()) {
                    // Counts as granted if any entry is granted.
                    when (grantResults.contains(android.content.pm.PackageManager.PERMISSION_GRANTED)) {
                        true -> {
                            AnalyticsTracker.logEvent(TAG, AnalyticsEventType.LOCATION_GRANTED)
                            viewModel.onActivityAttached(this)
                        }

                        false -> {
                            // Only the first requested permission is checked; when no rationale
                            // should be shown, the user is offered the settings dialog.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, permissions[0]
                                )
                            ) {
                                PermissionHelper.showSettingsDialog(
                                    this
                                ) { openDeviceSettingsPage() }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openDeviceSettingsPage() {
        // Cleared so onStop does not close the card while the settings page is in front; the
        // return is handled under DEVICE_SETTINGS_CODE.
        forceFinish = false
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                "package",
                packageName, null
            )
        )
        startActivityForResult(intent, DEVICE_SETTINGS_CODE)
    }

    override fun onStop() {
        // Unless a deliberate navigation cleared the flag, going into the background counts as a
        // dismissal: it is tracked and the screen is finished.
        if (forceFinish) {
            viewModel.trackEvent(AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISMISSED)
            finish()
        }
        super.onStop()
    }

    private fun observeViewModel() {
        viewModel.rateCard.observe(this) { rateCardResponse ->
            when (rateCardResponse.status) {
                ApiResponse.Status.LOADING -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.VISIBLE
                }

                ApiResponse.Status.SUCCESS -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.GONE
                    // A success with null data only hides the spinner.
                    rateCardResponse.data?.let {
                        bindRateCard(it)
                    }
                }

                ApiResponse.Status.CANCELLED -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.GONE
                }

                else -> Unit
            }
        }

        // Without the rate card extra this returns early, so the billing and event observers are
        // never registered. The other three extras are cast without null checks and throw if
        // missing.
        intent.getParcelableExtra<RateCard3>(EXTRA_RATE_CARD)?.let {
            viewModel.loadRateCard(
                PackageType.SUBSCRIPTION,
                intent.getSerializableExtra(EXTRA_SOURCE_EVENT) as SourceEvent,
                intent.getSerializableExtra(EXTRA_ORIGIN) as SourceOrigin,
                intent.getSerializableExtra(EXTRA_TYPE) as RateCardType,
                it,
            )
        } ?: return

        viewModel.billingResult.observe(this) {
            when (it) {
                BillingResult.PROCESSING -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.VISIBLE
                }
                // Unlike the payment path in onActivityResult, this result carries no interstitial
                // type extra.
                BillingResult.SUCCESS -> {
                    setResult(android.app.Activity.RESULT_OK)
                    finish()
                }
                BillingResult.NO_PURCHASES -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.GONE
                }
                // Every failure or cancellation only hides the spinner and leaves the card open.
                BillingResult.UNKNOWN, BillingResult.FAILED, BillingResult.USER_CANCELED -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.GONE
                }
                else -> Unit
            }
        }

        viewModel.event.observe(this) { uiEvent ->
            binding.activitySubscribe2ProgressIndicator.visibility = android.view.View.GONE
            uiEvent.handle(this)
        }

    }

    override fun onPurchaseClicked() {
        // Cleared so the billing flow can take focus without onStop closing the card.
        forceFinish = false
        viewModel.trackEvent(AnalyticsEventType.INTROPRICE_INTERSTITIAL_CLICKED)
        viewModel.selectPackage(
            this,
            binding.activitySubscribe2OptionsContainer.getSelectedPackage()
        )
    }

    private fun bindRateCard(rateCard: RateCard3) {
        binding.setRateCard(rateCard)
        binding.setViewModel(viewModel)

        // Features are shown only when the rate card has a non-null list.
        rateCard.premiumFeatures?.let { showFeatures(it.toList()) }

        binding.activitySubscribe2OptionsContainer.setSubscriptionPackages(
            viewModel.rateCardType ?: RateCardType.ELITE,
            rateCard.packages,
            this,
        )

        // The bottom shade appears only when exactly one package exists; otherwise its layout
        // visibility stays as is.
        if (rateCard.packages.size == 1) {
            binding.activitySubscribe2BottomShade.visibility = View.VISIBLE
        }

        // Fades the content in from transparent to opaque over 2000 ms.
        ObjectAnimator.ofFloat(
            binding.activitySubscribe2ContentContainer,
            "alpha",
            0f,
            1f
        ).apply {
            duration = 2000
            start()
        }

        //force this container to be at least as tall as the background image
        binding.activitySubscribe2ContentContainer.minHeight =
            binding.activitySubscribe2Background.getHeight()
    }

    private fun setupFeaturesList(features: List<PremiumFeature>) {
        // Shows at most the first three features, e.g. five features give three rows, in the list
        // and hides the carousel.
        binding.rvFeaturesList.adapter = featuresListAdapter
        featuresListAdapter.submitList(features.take(3))
        binding.featuresCarousel.root.visibility = View.GONE
    }

    private fun openTermsOfUse() {
        // Cleared so opening the web view does not trigger the dismissal in onStop.
        forceFinish = false

        startActivity(
            WebViewActivity.createIntent(
                this,
                getString(R.string.terms_of_use),
                UrlPathResolver.resolveUrl(this, R.string.url_path_terms),
                trackClickEvents = true,
                onBackButton = true,
            )
        )
    }

    /**
     * Reposted by showNextFeature after each page change, so once started it advances the carousel
     * every TIME_FOR_AUTO_UPDATE milliseconds.
     */
    private val autoSwipe =
        Runnable { showNextFeature() }

    private fun showNextFeature() {
        // Wraps around at the end: with 3 items and current page 2, the next index is (2 + 1) % 3
        // = 0.
        val nextIndex = (binding.featuresCarousel.featuresPager.currentItem + 1) % featureAdapter.itemCount

        binding.featuresCarousel.featuresPager.setCurrentItem(nextIndex, true)
        binding.featuresCarousel.featuresPager.postDelayed(
            autoSwipe,
            TIME_FOR_AUTO_UPDATE
        )
    }

    /**
     * Declared below its use, but property initializers run at construction, so it exists before
     * setupFeaturesList is called.
     */
    private val featuresListAdapter: FeaturesListAdapter = FeaturesListAdapter()

    private fun setContinueButtonText(text: String) {
        binding.activitySubscribe2ContinueTestButton.text = text
    }

    /**
     * Builds the legal copy with the terms link made clickable. The custom touch listener replaces
     * link movement handling, so taps reach the span through onLegalTextTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setLegalText(legalCopy: RateCardLegal) {
        val termsLinkClick = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openTermsOfUse()
            }
        }

        val anchorText = legalCopy.termsLinkText
        // A null header gives empty text, which then holds no link.
        val textToDisplay = legalCopy.header ?: ""
        val spannableString = SpannableString(textToDisplay)

        anchorText?.let {
            // Only the first occurrence is linked; if the anchor text is absent, the copy is shown
            // without a link. For header "See Terms" and anchor "Terms", characters 4 to 9 become
            // the link.
            val index = textToDisplay.indexOf(anchorText)

            if (index >= 0) {
                spannableString.setSpan(
                    termsLinkClick,
                    index,
                    index + anchorText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.legalDisclaimerTestText.text = spannableString
        binding.legalDisclaimerTestText.setOnTouchListener { v, event ->
            onLegalTextTouch(v, event)
        }
    }

    override fun onPackageSelected(selectedPackage: PackageOption) {
        // A selection with no rateCardPackage leaves the legal text and button unchanged; a null
        // button text becomes an empty label.
        selectedPackage.rateCardPackage?.let {
            setLegalText(it.legal)
            setContinueButtonText(it.continueButton.text ?: "")
        }
    }

    /**
     * Field-injected and passed to the binding in onCreate, so it must be set before that call
     * runs.
     */
    @Inject
    lateinit var countDownListener: CountDownListener2
}
