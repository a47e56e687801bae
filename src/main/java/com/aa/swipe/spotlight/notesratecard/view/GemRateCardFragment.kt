/*
 * Shows a bottom-sheet dialog that lists gem packages from a rate card passed in through its
 * arguments. The companion's show() converts the rate card to a parcelable form and stores it with
 * the origin, event and optional user. onCreateView reads these back and asks the view model to
 * load them. The view model then sends back states, which fill the package list, and commands,
 * which close the sheet, show an error or open another rate card. Package taps travel from the
 * adapter through onGemClicked back to the view model as actions.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.elvodex.databinding.NotesRedirectCtaBinding
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.spotlight.notesratecard.model.NoteRateCardState
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardCommand
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ratecard.model.RateCard as ParcelableRateCard
import ratecard.model.RedirectCta
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin

class GemRateCardFragment : NotesRateCardBase() {

    private lateinit var binding: NotesRedirectCtaBinding

    private val viewModel: NotesRateCardViewModel by viewModels()

    /**
     * Hands the single view model to the base class.
     */
    override fun getViewModels(): List<NotesRateCardViewModel> = listOf(viewModel)

    /**
     * Declared before adapter because property initializers run in order, and the adapter captures
     * this lambda when it is built. The activity is read when the tap happens, not when the lambda
     * is created.
     */
    private val onGemClicked: (RateCardPackage) -> Unit = { pack ->
        viewModel.dispatch(NotesRateCardAction.GemPackageClicked(activity, pack))
    }

    private val adapter = NotesPackageAdapter(onNotesPackageClicked = onGemClicked)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Taps outside the sheet do not close it; onSheetShown also stops it from being dragged
        // away, so the sheet closes through its commands.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setOnShowListener { onSheetShown(bottomSheetDialog, it) }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotesRedirectCtaBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions the view model, and the lifecycle owner lets them
        // observe it.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.packages.adapter = adapter

        val origin = SourceOrigin.fromValue(arguments?.getString(KEY_ORIGIN))
        val event = SourceEvent.fromValue(arguments?.getString(KEY_EVENT))

        // If no rate card was supplied, nothing is loaded and the list stays empty.
        this.arguments?.getParcelable<ParcelableRateCard>(RATE_CARD)?.let {
            viewModel.loadRateCard(it, origin, event)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val behaviour = BottomSheetBehavior.from(view.parent as View)
        // Opens the sheet fully instead of at its peek height.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is NotesRateCardCommand.Exit -> {
                // A result is posted only on success; it carries the user from the arguments,
                // which is null when show() got no user.
                if (command.success) {
                    setFragmentResult(
                        KEY_NOTE_RATE_CARD_RESULT,
                        bundleOf(KEY_USER to this@GemRateCardFragment.arguments?.getParcelable<User>(KEY_USER))
                    )
                }
                dismiss()
            }

            is NotesRateCardCommand.ShowError -> {
                showErrorDialog(command.titleRes, command.messageRes)
            }

            is NotesRateCardCommand.LaunchRateCard -> {
                // launch rate card
                if (command.rateCardType is RateCardType.TierType) {
                    (command.rateCardType as RateCardType.TierType).launch(
                        requireContext(),
                        SourceOrigin.SWIPE_NOTES,
                        (command.rateCardType as RateCardType.TierType).tierType.sourceEvent
                    )
                }
                // This dismiss call does not fail if the fragment's state has already been saved,
                // which can happen once another screen is being launched.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun handleState(state: MviState) {
        // Only the loaded-packages state changes the view, and any other state is ignored.
        when (state) {
            is NoteRateCardState.PackagesLoaded -> adapter.submitList(state.packages)
        }
    }

    fun showErrorDialog(titleRes: Int, messageRes: Int) {
        val title = getString(titleRes)
        val message = getString(messageRes)

        // logic to show error
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, id ->
                dialog.dismiss()
                // Pressing OK closes the alert and also the sheet behind it.
                dismiss()
            }
            .show()
    }

    companion object {
        private const val TAG = "GemRateCardFragment"

        /**
         * Argument keys that show() writes and onCreateView and handleCommand read back; the two
         * keys kept public can also be used by callers.
         */
        private const val RATE_CARD = "rateCard"

        private const val KEY_ORIGIN = "keyOrigin"
        private const val KEY_EVENT = "keyEvent"
        const val KEY_USER = "keyUser"
        const val KEY_NOTE_RATE_CARD_RESULT = "rateCardResult"

        fun show(
            fragmentManager: FragmentManager,
            rateCard: RateCard,
            origin: SourceOrigin,
            event: SourceEvent,
            sendNoteUser: User? = null
        ) {
            val fragment = GemRateCardFragment()
            // The redirect CTA is built only when the divider text is non-blank and the card names a
            // rate card to redirect to; otherwise it is null.
            val redirectCta = if (rateCard.subscribeArea.ctaDividerText.isNotBlank() &&
                rateCard.subscribeArea.ctaNavigationRateCard != null
            ) {
                RedirectCta(
                    title = rateCard.subscribeArea.ctaText,
                    subTitle = rateCard.subscribeArea.ctaSubText,
                    ctaDividerText = rateCard.subscribeArea.ctaDividerText,
                    rateCardName = rateCard.subscribeArea.ctaNavigationRateCard.name
                )
            } else {
                null
            }

            // A Bundle can hold only parcelable values, so the domain rate card is copied field by
            // field, and only these fields reach the view model.
            fragment.arguments = Bundle().apply {
                putParcelable(
                    RATE_CARD,
                    ParcelableRateCard(
                        id = rateCard.id,
                        category = rateCard.category,
                        header = rateCard.header,
                        packages = rateCard.packages,
                        currencyCode = rateCard.currencyCode,
                        redirectCta = redirectCta
                    )
                )
                putParcelable(KEY_USER, sendNoteUser)
                // Stored as their string values and rebuilt with fromValue in onCreateView.
                putString(KEY_ORIGIN, origin.value)
                putString(KEY_EVENT, event.value)
            }

            fragment.show(fragmentManager, TAG)
        }

        private fun onSheetShown(
            bottomSheetDialog: BottomSheetDialog,
            di: DialogInterface
        ) {
            // Looks up the Material bottom-sheet container by its library id; if it is not found,
            // the sheet keeps its default hideable setting.
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = false
            }
        }
    }
}
