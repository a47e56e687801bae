/*
 * Presents a full-screen boost summary whose title, subtitle and two button labels come from a
 * BoostSummaryResponse that newInstance stores in the arguments. The action button sits behind a
 * click debouncer. It either starts a boost the member already owns and waits for the
 * session-started flow before dismissing, or opens the boost rate card through a launcher
 * registered at construction. In that case the dialog dismisses only when the rate card returns
 * RESULT_OK. The exit button simply dismisses.
 */
package com.aa.swipe.user

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import boost.BoostSummaryResponse
import com.aa.swipe.R
import com.elvodex.databinding.BoostSummaryBinding
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import app.dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin

class BoostSummaryDialogFragment : BaseBoostSummaryDialogFragment() {

    private lateinit var binding: BoostSummaryBinding

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var scope: DispatcherProvider

    @Inject
    lateinit var userIdProvider: UserIdProvider

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; the callback routes to onRateCardResult.
     */
    private val rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRateCardResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.boost_summary, container, false)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no response in the arguments, the texts stay as the layout defines them, but the
        // click listeners are still attached.
        val boostSummaryResponse = arguments?.getParcelable<BoostSummaryResponse>(BOOST_SUMMARY_RESPONSE_KEY)
        boostSummaryResponse?.let {
            binding.boostSummaryTitle.text = it.title
            binding.boostSummarySubtitle.text = it.subtitle
            binding.boostActionCta.text = it.actionCtaText
            binding.boostExitCta.text = it.exitCtaText
        }
        binding.boostActionCta.setOnClickListener { onActionClicked(it) }
        binding.boostExitCta.setOnClickListener { onExitClicked(it) }
    }

    private fun onActionClicked(view: View) {
        // Nothing happens when ClickDebouncer rejects the click for this key.
        if (ClickDebouncer.isClickAllowed("swipeFragmentBoostInitiate")) {
            // A boost is started only when the member owns one and none is running; otherwise,
            // including when a boost is already active, the rate card opens instead.
            if (memberManager.hasBoost() && !memberManager.isBoostActive()) {
                // The watcher is launched before startBoost is called. It takes only the first
                // value of boostSessionStartedFlow and dismisses on the main context if that value
                // is true; otherwise it ends and leaves the dialog open. Because it runs in
                // lifecycleScope, it is cancelled if the fragment is destroyed first.
                lifecycleScope.launch(scope.computeContext()) {
                    val started = memberManager.boostSessionStartedFlow.first()
                    if (started == true) {
                        withContext(scope.mainContext()) {
                            dismiss()
                        }
                    }
                }
                memberManager.startBoost(BoostSource.MAIN)
            } else {
                RateCardType.BoostType.launch(
                    context = requireContext(),
                    sourceOrigin = SourceOrigin.BOOST_SUMMARY_MODAL,
                    sourceEvent = SourceEvent.BOOST_CTA,
                    intentLauncher = rateCardResult
                )
            }
        }
    }

    private fun onRateCardResult(result: ActivityResult) {
        // Any other result code, such as RESULT_CANCELED, leaves the summary showing.
        if (result.resultCode == Activity.RESULT_OK) {
            dismiss()
        }
    }

    private fun onExitClicked(view: View) {
        dismiss()
    }

    companion object {
        const val TAG = "BoostSummaryDialogFragment"
        private const val BOOST_SUMMARY_RESPONSE_KEY = "boostSummaryResponseKey"

        /**
         * Puts the response in the arguments bundle under the same key that onViewCreated reads,
         * so it survives fragment recreation.
         */
        fun newInstance(boostSummaryResponse: BoostSummaryResponse): BoostSummaryDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(BOOST_SUMMARY_RESPONSE_KEY, boostSummaryResponse)
            return BoostSummaryDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
