/*
 * Shows a popup whose text is the number of users passed to newInstance, and records each first
 * showing in UserPreferenceStore. It maps the view model's two commands either to a plain dismiss
 * or to the elite rate card followed by a dismiss.
 */
package com.aa.swipe.swly.popup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.renmevio.popup.SwlyPopupViewModel
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.swly.popup.model.SwlyPopupCommand
import com.elvodex.databinding.FennoLiaPopupBinding

/**
 * The who-liked-you popup over the swiper (SwiperFragment.showSwlyPopup): how many members like the user, a button to
 * the elite rate card and a close. Each showing counts as one of the day's presentations (the swiper allows three).
 */
class SwlyPopupDialog : HiltPopupView() {

    lateinit var prefs: UserPreferenceStore

    private val viewModel: SwlyPopupViewModel by viewModels()

    /**
     * The popup's only view model, exposed here for the base class.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(viewModel)

    private lateinit var binding: FennoLiaPopupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FennoLiaPopupBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The count is the size of the list in the arguments, so a missing list shows 0.
        binding.popupText.text = arguments?.getParcelableArrayList<User>(POPULAR_USERS).orEmpty().size.toString()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped after a recreation, so a rotation does not count as a new showing.
        if (savedInstanceState == null) {
            // Stores the time of this showing, then raises the stored count by one; for example, 2
            // becomes 3.
            prefs.swlyPopupTimeStamp = System.currentTimeMillis()
            prefs.swlyPopupPresentationCount = prefs.swlyPopupPresentationCount + 1
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            SwlyPopupCommand.Dismiss -> dismiss()
            SwlyPopupCommand.NavigateToEliteCard -> {
                // Opens the tier two rate card with MAIN as the origin and SWLY_CLICK as the
                // event, then closes the popup.
                RateCardType.TierTwoType.launch(requireContext(), SourceOrigin.MAIN, SourceEvent.SWLY_CLICK)
                dismiss()
            }
        }
    }

    companion object {
        private const val POPULAR_USERS = "popularUsers"

        fun newInstance(fennoLia: PopularUsers): SwlyPopupDialog =
            SwlyPopupDialog().apply {
                // Copied into an ArrayList for the Bundle; onCreateView reads it back under the
                // same key.
                arguments = Bundle().apply { putParcelableArrayList(POPULAR_USERS, ArrayList(fennoLia)) }
            }
    }
}
