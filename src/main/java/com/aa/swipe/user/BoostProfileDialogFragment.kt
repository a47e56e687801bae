/*
 * Shows a full-screen dialog with no title bar that offers to boost the user's profile and gives
 * the boost length in minutes from the member's info. Its one action button picks among three
 * outcomes based on MemberManager state: pass the tap to the activity-scoped SwiperViewModel,
 * start a boost directly and close once a session start is seen, or open the boost rate card.
 * Back, the close row, the first outcome and onPause each set prefs.isBoostDialogInactive when
 * they close the dialog. The direct-start path closes without setting it.
 */
package com.aa.swipe.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.UserPreferenceStore
import app.dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin

/**
 * A dialog that prompts the user to boost their profile.
 */
class BoostProfileDialogFragment : BaseBoostProfileDialogFragment() {

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var userIdProvider: UserIdProvider

    @Inject
    lateinit var prefs: UserPreferenceStore

    @Inject
    lateinit var scope: DispatcherProvider

    private val swiperViewModel: SwiperViewModel by activityViewModels()

    /**
     * Returns a Dialog with the fragment's theme that changes only back handling, so a back press
     * marks the dialog inactive before dismissing, just as the close row does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireActivity(), theme) {
        override fun onBackPressed() {
            prefs.isBoostDialogInactive = true
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_boost_entry, container)

        val boostProfileBtn: Button = view.findViewById<Button>(R.id.boost_yes)!!
        val closeBoostProfileButton: LinearLayout = view.findViewById<LinearLayout>(R.id.close_boost_your_profile)!!
        val boostMin: TextView = view.findViewById<TextView>(R.id.boost_min)!!
        // Integer division turns milliseconds into whole minutes, so 1,800,000 ms gives "30" and
        // 90,000 ms gives "1". The !! makes a null duration throw here.
        val boostFragMessage: String =
            getString(R.string.boost_fragment_message, (memberManager.memberInfo.boostDurationInMs!!.toInt() / 1000 / 60).toString())
        boostMin.setText(boostFragMessage)
        setupCloseButton(prefs, closeBoostProfileButton)
        boostProfileBtn.setOnClickListener {
            // A tap is dropped when isClickAllowed returns false for this key.
            if ((!(ClickDebouncer.isClickAllowed("swipeFragmentBoostInitiate")))) {
                return@setOnClickListener
            }

            when {
                // Boost held, none running and options to choose from: the choice goes to the
                // SwiperViewModel shared with the host activity, and this dialog closes.
                memberManager.hasBoost() && !memberManager.isBoostActive() && memberManager.hasBoostOptions() -> {
                    prefs.isBoostDialogInactive = true
                    swiperViewModel.dispatch(SwiperAction.BoostTapped)
                    dismiss()
                }

                memberManager.hasBoost() && !memberManager.isBoostActive() && !memberManager.hasBoostOptions() -> {
                    // Boost held, none running and no options: a coroutine on the compute context
                    // waits for the first value of boostSessionStartedFlow, and startBoost is
                    // called after it. Only true closes the dialog; false or null leaves it open.
                    lifecycleScope.launch(scope.computeContext()) {
                        val boostActiveValue = memberManager.boostSessionStartedFlow.first()
                        if (boostActiveValue == true) {
                            // dismiss changes fragment UI state, so it runs back on the main
                            // context.
                            withContext(scope.mainContext()) {
                                dismiss()
                            }
                        }
                    }

                    memberManager.startBoost(BoostSource.MAIN)
                }

                else -> {
                    // Reached when no boost is held or one is already running. The rate card opens
                    // on top and this dialog stays showing.
                    RateCardType.BoostType.launch(
                        requireContext(),
                        SourceOrigin.MAIN,
                        SourceEvent.BOOST_CTA
                    )
                }
            }
        }

        return view
    }

    // Will close the dialog when a user goes out of the app
    override fun onPause() {
        super.onPause()
        dismiss()
        prefs.isBoostDialogInactive = true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(
            userIdProvider.getUserId(),
            TAG
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, where the dialog is shown, so the window fills the screen
        // instead of keeping the theme's dialog size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    fun setupCloseButton(prefs: UserPreferenceStore, closeBoostProfileButton: LinearLayout) {
        closeBoostProfileButton.setOnClickListener {
            prefs.isBoostDialogInactive = true
            dismiss()
        }
    }

    companion object {
        private const val TAG = "BoostYourProfileDialogFragment"
        /**
         * Exposes the private TAG, which is also the name used for the screen-view event.
         */
        fun getTag(): String {
            return TAG
        }
    }

}
