/*
 * Shows the partners of one consent category and passes the user's consent changes on. The
 * fragment reads a category id from its arguments and asks the category view model to load it. On
 * the loaded state it inflates one partner row per partner, each bound to that same view model.
 * Later updated states rebind the matching rows in place and tell the activity-scoped main view
 * model that saving is enabled. Back navigation triggers a save, saved states go to the main view
 * model as navigation actions, and commands open confirmation dialogs or a web view.
 */
package com.aa.swipe.consent.category.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.consent.category.model.ConsentCategoryCommand
import consentcategory.ConsentCategoryState
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel
import com.elvodex.databinding.ConsentCategoryBinding
import com.elvodex.databinding.ConsentPartnerBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.ConfirmDialog
import consentpartner.ConsentPartner

@AndroidEntryPoint
class ConsentCategoryFragment : HiltConsentCategoryFragment() {

    companion object {
        const val FRAG_TAG = "ConsentCategoryFragment"
        const val CATEGORY_ID = "CATEGORY_ID"
        /**
         * The id travels in the arguments Bundle so it survives fragment recreation, and
         * onViewCreated reads it back under CATEGORY_ID.
         */
        fun newInstance(categoryId: String): ConsentCategoryFragment {
            return ConsentCategoryFragment().apply {
                arguments = Bundle().apply { putString(CATEGORY_ID, categoryId) }
            }
        }
    }

    private val TAG = FRAG_TAG
    override val screenName: String get() = TAG

    /**
     * Only the category view model is returned here, while the activity-scoped main view model is
     * only dispatched to.
     */
    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(categoryViewModel)
    }

    private lateinit var binding: ConsentCategoryBinding
    /**
     * Scoped to the activity, so this instance is shared with the hosting activity rather than
     * created per fragment.
     */
    private val consentViewModel by activityViewModels<ConsentMainViewModel>()
    private val categoryViewModel by viewModels<ConsentCategoryViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConsentCategoryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = categoryViewModel

        return binding.root
    }

    /**
     * Holds one binding per rendered partner row, in render order, and updatePartners searches it
     * by partner id.
     */
    private val partnerBindings = mutableListOf<ConsentPartnerBinding>()

    private fun renderPartners(partners: List<ConsentPartner>) {
        val container = binding.permissionPartnerContainer
        // Clearing both the list and the container before inflating keeps rows and bindings
        // one-to-one when a category is loaded again.
        partnerBindings.clear()
        container.removeAllViews()
        partners.forEach { partner ->
            val partnerBinding = DataBindingUtil.inflate<ConsentPartnerBinding>(
                layoutInflater,
                R.layout.consent_partner,
                container,
                false
            )
            partnerBinding.lifecycleOwner = this
            partnerBinding.viewModel = categoryViewModel
            partnerBinding.partner = partner

            partnerBindings.add(partnerBinding)
            container.addView(partnerBinding.root)
        }
    }

    private fun updatePartners(partners: List<ConsentPartner>) {
        consentViewModel.dispatch(ConsentAction.EnableSave)
        partners.forEach { partner ->
            val targetId = partner.id
            // Matching is by id, so a partner with no rendered row is skipped, and with duplicate
            // ids only the first matching row is rebound. With an empty list, only EnableSave is
            // dispatched.
            val targetBinding = partnerBindings.find { it.partner?.id == targetId }
            targetBinding?.partner = partner
        }
    }

    /**
     * The toolbar home button starts a save instead of navigating, and navigation follows once
     * CategorySavedState arrives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            categoryViewModel.saveCategory()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // If the arguments or the id are missing, nothing is loaded and the partner container
        // stays empty.
        arguments?.get(CATEGORY_ID)
            ?.let { it as String }
            ?.let { categoryViewModel.loadCategory(it) }
    }

    fun onBackRequested() {
        categoryViewModel.saveCategory()
    }

    private fun showConfirmDialog(action: () -> Unit) {
        ConfirmDialog.createConfirmationDialog(requireActivity()) {
            action()
        }.show()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConsentCategoryCommand.ShowConfirmConsentDialogForAllowNewTracker -> {
                showConfirmDialog {
                    // The switch is set to the requested value only inside the confirm callback,
                    // after the user accepts the dialog.
                    command.switch.isChecked = command.allowNewTrackers
                    categoryViewModel.updateCategoryConsent(command.allowNewTrackers)
                }
            }
            is ConsentCategoryCommand.ShowConfirmConsentDialogForPartner -> {
                showConfirmDialog {
                    command.switch.isChecked = command.userConsent
                    categoryViewModel.updatePartnerConsent(command.partner, command.userConsent)
                }
            }
            is ConsentCategoryCommand.LaunchWebView -> {
                // Opens the command's URL under its label, with JavaScript enabled or disabled as
                // the command specifies.
                val webIntent = WebViewActivity.createIntent(activity, command.label, command.url, command.enableJavascript, true)
                startActivity(webIntent)
            }
            is ConsentCategoryCommand.None -> Unit
            else -> Unit
        }
    }

    /**
     * Each state kind maps to one action, and any other state is ignored. CategoryUpdatedState
     * only rebinds existing rows, so an update that arrives before a load changes no rows and only
     * enables save.
     */
    override fun handleState(state: MviState) {
        if (state is ConsentCategoryState.CategoryLoadedState) {
            renderPartners(state.category.partners)
        } else if (state is ConsentCategoryState.CategoryUpdatedState) {
            updatePartners(state.category.partners)
        } else if (state is ConsentCategoryState.CategorySavedState) {
            consentViewModel.dispatch(ConsentAction.ReturnToCategorySettings)
        } else if (state is ConsentCategoryState.PartnerSavedState) {
            consentViewModel.dispatch(ConsentAction.PersonalizePartner(state.partner))
        }
    }

}
