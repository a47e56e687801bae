/*
 * Shows one partner's consent details. On view creation it reads the category and partner ids from
 * its arguments, asks PartnerViewModel to load that partner, and then observes two LiveData
 * streams. State updates either inflate one row per partner item or forward save and
 * return-to-category actions to the activity-level ConsentMainViewModel. Commands open a URL or
 * show a confirmation dialog, whose confirm callback sets the switch and passes the choice back to
 * PartnerViewModel.
 */
package com.aa.swipe.consent.partner.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel
import com.aa.swipe.consent.partner.viewmodel.PartnerViewModel
import com.elvodex.databinding.PartnerConsentBinding
import com.elvodex.databinding.PartnerItemBinding
import app.ui.dialog.ConfirmDialog
import consentpartner.ConsentPartnerCommand
import consentpartner.ConsentPartnerState
import consentpartner.PartnerItem

/**
 * Displays details and consent preferences for a specific partner.
 */
class PartnerDetailsFragment : PartnerFragmentBase() {
    private val TAG = "ConsentPartnerFragment"

    override val screenName: String get() = TAG

    private lateinit var binding: PartnerConsentBinding

    /**
     * Scoped to the host activity, so the actions dispatched here reach the same instance the
     * activity's other fragments use.
     */
    private val consentViewModel: ConsentMainViewModel by activityViewModels()
    val viewModel: PartnerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PartnerConsentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // If the arguments or either id are missing, nothing is loaded or observed, and the screen
        // stays empty.
        arguments?.let {
            val categoryId = it.get(CATEGORY_ID) as String?
            val partnerId = it.get(PARTNER_ID) as String?

            if (categoryId != null && partnerId != null) {
                viewModel.loadPartner(categoryId, partnerId)
                observeState()
                observeEffects()
            }
        }
    }

    /**
     * The home/up item is routed through navigateBack instead of the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleEffect(effect: ConsentPartnerCommand) {
        when (effect) {
            is ConsentPartnerCommand.OpenUrl -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                startActivity(intent)
            }
            is ConsentPartnerCommand.ShowConsentDialog -> {
                showConsentDialog(effect.button, effect.userConsent)
            }
        }
    }

    private fun handleState(state: ConsentPartnerState) {
        when (state) {
            is ConsentPartnerState.Loaded -> {
                // A count above 2 is taken to mean the rows were already added, so a repeated
                // Loaded state does not add them twice. For example, a root with 2 children plus 3
                // items holds 5 children, so a second Loaded state sees 5 > 2 and returns.
                if (binding.partnerDetailsRoot.childCount > INITIAL_PARTNER_DETAIL_ROOT_SIZE) {
                    return
                }

                val inflater = LayoutInflater.from(context)
                state.items.forEach { partnerViewState: PartnerItem ->
                    val partnerDetailBinding = PartnerItemBinding.inflate(inflater, binding.partnerDetailsRoot, false)
                    // Each row shares the fragment's view model and lifecycle, so its LiveData
                    // bindings update and its events go to the same PartnerViewModel.
                    partnerDetailBinding.lifecycleOwner = this
                    partnerDetailBinding.viewModel = viewModel
                    partnerDetailBinding.item = partnerViewState

                    binding.partnerDetailsRoot.addView(partnerDetailBinding.root)
                }
            }

            is ConsentPartnerState.SaveEnabled -> {
                consentViewModel.dispatch(ConsentAction.EnableSave)
            }

            is ConsentPartnerState.ReturnToCategory -> {
                consentViewModel.dispatch(ConsentAction.ReturnToCategoryDetails(state.categoryId))
            }
        }
    }

    /**
     * Called only from the confirmation dialog's confirm callback, so the switch and the view
     * model change together.
     */
    private fun applyConsentChange(
        button: CompoundButton,
        checked: Boolean,
    ) {
        // reflect the confirmed choice on the switch
        button.isChecked = checked

        // pass the choice on to the view model
        viewModel.onConsentChanged(checked)
    }

    /**
     * Commands use viewLifecycleOwner, so observation stops when the view is destroyed.
     */
    fun observeEffects() {
        viewModel.consentPartnerCommand.observe(viewLifecycleOwner) { effect ->
            handleEffect(effect)
        }
    }

    fun observeState() {
        viewModel.consentPartnerState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    fun navigateBack() {
        // No fragment transaction happens here; any navigation comes from the state this emits,
        // which is handled in handleState.
        viewModel.emitPartnerState()
    }

    fun showConsentDialog(
        button: CompoundButton,
        userConsent: Boolean,
    ) {
        // Dismissing the dialog without confirming leaves both the switch and the view model
        // unchanged.
        ConfirmDialog
            .createConfirmationDialog(requireActivity()) {
                applyConsentChange(button, userConsent)
            }.show()
    }

    companion object {
        const val FRAG_TAG = "ConsentPartnerFragment"

        private const val INITIAL_PARTNER_DETAIL_ROOT_SIZE = 2
        const val CATEGORY_ID = "CATEGORY_ID"
        const val PARTNER_ID = "PARTNER_ID"

        /**
         * Stores the two ids under the keys that onViewCreated reads back; both must be present
         * for the partner to load.
         */
        fun newInstance(
            categoryId: String,
            partnerId: String,
        ): PartnerDetailsFragment {
            val fragment = PartnerDetailsFragment()

            val args = Bundle()
            args.putString(CATEGORY_ID, categoryId)
            args.putString(PARTNER_ID, partnerId)
            fragment.arguments = args

            return fragment
        }
    }
}
