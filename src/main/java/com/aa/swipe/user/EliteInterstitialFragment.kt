/*
 * Shows a full-screen dialog with rounded corners and no title bar that promotes the elite tier.
 * The super like, boost and private mode rows each appear only when their AppConfiguration flag is
 * true when the view is created. The elite button opens the tier-two rate card through a launcher
 * registered on the fragment, and an OK result from it closes the dialog. Back, no-thanks and
 * close simply dismiss. On detach the host activity is told the EliteIntro interstitial is gone.
 */
package com.aa.swipe.user

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.aa.swipe.R
import com.elvodex.databinding.BaseProfileSectionsBinding
import com.elvodex.interstitial.InterstitialHost
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.UserPreferenceStore
import javax.inject.Inject
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import tracking.AnalyticsEventType

class EliteInterstitialFragment : BaseUserFragment() {

    @Inject
    lateinit var userIdProvider: UserIdProvider

    @Inject
    lateinit var prefs: UserPreferenceStore

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. The elite button passes it to the rate card launch.
     */
    private val rateCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
            // Any other result leaves the dialog open.
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireActivity(), theme) {
        override fun onBackPressed() {
            this@EliteInterstitialFragment.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BaseProfileSectionsBinding.inflate(
            this.layoutInflater,
            container,
            false
        )

        // Done in onCreateView, before the dialog's content is set, because requestFeature must
        // come before that. The drawable gives the window its background.
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(R.drawable.rounded_interstitial_dialog)
        }

        // Fires whenever the view is created, so a recreated fragment logs the shown event again.
        AnalyticsTracker.trackEvent(TAG, AnalyticsEventType.ELITE_DIALOG_SHOWN)

        // Each flag is read once through .value, so a change while the dialog is open does not
        // update these rows.
        binding.superlikeContainer.visibility = if (appConfiguration.isSuperLikeEnabled.value) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.boostContainer.visibility = if (appConfiguration.boostEnabled.value) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.stealthModeContainer.visibility = if (appConfiguration.privateModeEnabled.value) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.superLikeFeatureText.setText(R.string.superlikesBanner)
        binding.eliteNoThanks.setOnClickListener {
            dismiss()
        }

        binding.introducingEliteCloseBtn.setOnClickListener {
            dismiss()
        }

        binding.eliteBtn.setOnClickListener {
            // The debounce key is it.toString(), the button's own string form, so this button's
            // taps are counted under a key separate from the string keys used elsewhere.
            if (ClickDebouncer.isClickAllowed(it.toString())) {
                RateCardType.TierTwoType.launch(
                    requireContext(),
                    SourceOrigin.MAIN,
                    SourceEvent.ELITE_CTA,
                    this.rateCardResult
                )
            }
        }

        return binding.root
    }

    // Tells the host activity, if it hosts interstitials, that this one is gone
    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.onInterstitialDismissed(InterstitialType.EliteIntro)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart so the window fills the screen instead of keeping the
        // theme's dialog size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        /**
         * Serves as both the event source for the shown event and the screen-view name.
         */
        const val TAG = "EliteInterstitialFragment"

        /**
         * Takes no arguments, so the fragment gets everything else from injection and
         * configuration.
         */
        fun create(): EliteInterstitialFragment {
            return EliteInterstitialFragment()
        }

        /**
         * Day two of the interstitial flow.
         */
        const val DAY_TWO = 1

        /**
         * Day 4, 5, 6, 7, 8 or 9 of the interstitial flow.
         */
        const val DAYS_FOUR_TO_NINE = 2

        /**
         * Day 10 and onwards of the interstitial flow.
         */
        const val DAYS_TEN_PLUS = 3
    }
}
