/*
 * Shows the consent settings page: each consent category gets its own data-bound view, placed in
 * one of three containers (strictly necessary, geofence "Do Not Sell", or permission). Two view
 * models drive it, its own settings model and the activity-scoped consent model it shares with the
 * hosting screen. A loaded-categories state rebuilds every category view, while an
 * updated-categories state only swaps the category on bindings it already holds. Confirmation
 * commands open a dialog whose positive choice dispatches the matching confirmed action. A
 * finished save is forwarded to the shared model as close actions. The binding from onCreateView
 * must exist before onViewCreated starts loading.
 */
package com.aa.swipe.consent.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.model.ConsentState
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel
import com.aa.swipe.consent.settings.model.ConsentSettingsAction
import com.aa.swipe.consent.settings.model.ConsentSettingsCommand
import com.aa.swipe.consent.settings.model.ConsentSettingsState
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel
import com.elvodex.databinding.ViewConsentCategoryBinding
import com.elvodex.databinding.ViewDoNotSellConsentBinding
import com.elvodex.databinding.ConsentSettingsBinding
import com.elvodex.databinding.FragmentConsentSettingsBinding
import com.aa.swipe.mvi.view.MviView
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.webview.WebViewActivity
import consentcategory.ConsentCategory
import app.ui.dialog.ConfirmDialog
import app.consent.ConsentCategories

class ConsentSettingsFragment : SettingsFragmentBase() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConsentSettingsBinding
    /**
     * Scoped to the activity, so this page and the host screen share the same instance and its
     * state.
     */
    private val consentViewModel: ConsentMainViewModel by activityViewModels()
    val viewModel: ConsentSettingsViewModel by viewModels()

    /**
     * Holds only permission-category bindings, so updateCategories can find a view by category id
     * without inflating it again.
     */
    private val categoryBindings = arrayListOf<ViewConsentCategoryBinding>()

    /**
     * Binding of the single "Do Not Sell" category view. It is reset whenever the categories
     * are rendered again, since all category views are removed at that point.
     */
    private var doNotSellCategoryBinding: ViewDoNotSellConsentBinding? = null

    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel, consentViewModel)

    private val TAG = "ConsentSettingsFragment"
    override val screenName: String
        get() = TAG

    /**
     * Everything built by an earlier render is dropped first, so a repeated load neither
     * duplicates views nor leaves stale bindings for updateCategories to patch. For example, a
     * list of [strictly necessary, one geofence category, two others] yields one required view,
     * one Do Not Sell view and two permission views. The full list is handed to the Do Not Sell
     * and permission bindings along with their own category.
     */
    fun renderCategories(categories: List<ConsentCategory>) {
        doNotSellCategoryBinding = null
        categoryBindings.clear()
        binding.permissionCategoryContainer.removeAllViews()
        binding.strictlyNecessaryContainer.removeAllViews()
        binding.doNotSellContainer.removeAllViews()

        for (category in categories) {
            when {
                // The strictly-necessary id is checked before the geofence test, so it always
                // lands in its own container.
                category.id == ConsentCategories.STRICTLY_NECESSARY_ID -> addStrictlyNecessaryCategory(category)
                ConsentCategories.isGeofenceCategory(category.id) -> addDoNotSellCategory(category, categories)
                else -> addPermissionCategory(category, categories)
            }
        }
    }

    fun addDoNotSellCategory(consentCategory: ConsentCategory, categories: List<ConsentCategory>) {
        val layoutInflater = layoutInflater
        // Inflated without attaching (false) because the view is added to the container by hand at
        // the end of this method.
        val doNotSellBinding: ViewDoNotSellConsentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.consent_category, binding.doNotSellContainer, false)

        // A lifecycle owner lets LiveData-backed expressions in the layout refresh on their own.
        doNotSellBinding.lifecycleOwner = this
        doNotSellBinding.context = requireContext()
        doNotSellBinding.viewModel = viewModel
        doNotSellBinding.consentViewModel = consentViewModel
        doNotSellBinding.category = consentCategory
        doNotSellBinding.categoryList = categories

        // Only one binding is kept. If several geofence categories arrive, later updates reach
        // only the last one added.
        this.doNotSellCategoryBinding = doNotSellBinding
        binding.doNotSellContainer.addView(doNotSellBinding.root)
    }

    fun addPermissionCategory(consentCategory: ConsentCategory, consentCategoryList: List<ConsentCategory>) {
        val layoutInflater = layoutInflater
        val permissionBinding: ViewConsentCategoryBinding = DataBindingUtil.inflate(layoutInflater, R.layout.consent_category_permission, binding.permissionCategoryContainer, false)

        permissionBinding.lifecycleOwner = this
        permissionBinding.context = requireContext()
        permissionBinding.viewModel = viewModel
        permissionBinding.consentViewModel = consentViewModel
        permissionBinding.category = consentCategory
        permissionBinding.categoryList = consentCategoryList

        // Registering the binding here is what lets later UpdatedCategories states reach this
        // view.
        categoryBindings.add(permissionBinding)
        binding.permissionCategoryContainer.addView(permissionBinding.root)
    }

    fun addStrictlyNecessaryCategory(consentCategory: ConsentCategory) {
        val layoutInflater = layoutInflater
        // The required view gets no consent model, context or category list, and it is not
        // tracked, so updateCategories never changes it.
        val strictlyBinding: ConsentSettingsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.consent_category_required, binding.strictlyNecessaryContainer, false)

        strictlyBinding.lifecycleOwner = this
        strictlyBinding.viewModel = viewModel
        strictlyBinding.category = consentCategory

        binding.strictlyNecessaryContainer.addView(strictlyBinding.root)
    }

    fun closeWithFailure() {
        consentViewModel.dispatch(ConsentAction.CloseWithFailure)
    }

    fun showConfirmDialog(action: () -> Unit) {
        // The dispatch in the action runs only when the dialog calls it back. Otherwise nothing is
        // sent.
        ConfirmDialog.createConfirmationDialog(requireActivity()) { action() }.show()
    }

    /**
     * Save is enabled before the bindings are patched in place. A category whose id matches no
     * tracked binding is skipped through the null-safe calls; this includes the strictly-necessary
     * category.
     */
    fun updateCategories(categories: List<ConsentCategory>) {
        consentViewModel.dispatch(ConsentAction.EnableSave)
        categories.forEach { consentCategory ->
            if (ConsentCategories.isGeofenceCategory(consentCategory.id)) {
                doNotSellCategoryBinding?.category = consentCategory
            } else {
                categoryBindings.firstOrNull { it.category?.id == consentCategory.id }?.category = consentCategory
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConsentSettingsCommand.ShowConfirmConsentDialog -> showConfirmDialog {
                // The category and the choice are captured from the command when the dialog is
                // shown and replayed once it is confirmed.
                viewModel.dispatch(ConsentSettingsAction.ToggleCategoryConfirmed(command.category, command.allowPermissions))
            }
            is ConsentSettingsCommand.ShowConfirmConsentDialogForAllowAll -> showConfirmDialog {
                viewModel.dispatch(ConsentSettingsAction.AllowAllConfirmed)
            }
            is ConsentSettingsCommand.ShowConfirmConsentDialogForDoNotSell -> showConfirmDialog {
                viewModel.dispatch(ConsentSettingsAction.DoNotSellToggleCategoryConfirmed(command.allowPermissions))
            }
            is ConsentSettingsCommand.LaunchWebView -> {
                startActivity(WebViewActivity.createIntent(activity, command.label, command.url, command.enableJavascript, true))
            }
            // The consent screen's commands reach this page too (it observes that view model): they are the screen's.
            else -> (activity as? MviView)?.handleCommand(command)
        }
    }

    /**
     * Besides (re)rendering, a PersonalizeCategory state and a finished save are relayed to the
     * shared consent model as actions.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is ConsentSettingsState.LoadedCategories -> renderCategories(state.consentCategories)
            is ConsentSettingsState.UpdatedCategories -> updateCategories(state.consentCategories)
            is ConsentSettingsState.PersonalizeCategory -> consentViewModel.dispatch(ConsentAction.PersonalizeCategory(state.category))
            is ConsentSettingsState.ConsentSettingsSent -> {
                // Save is disabled before the success close is requested, so it cannot be pressed
                // again during closing.
                consentViewModel.dispatch(ConsentAction.DisableSave)
                consentViewModel.dispatch(ConsentAction.CloseWithSuccess)
            }
            is ConsentSettingsState.Failed -> showFailureDialog()
        }
    }

    private fun showFailureDialog() {
        // If the fragment is no longer attached, no dialog is shown.
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(getString(R.string.consent_failure_title))
                    .setMessage(R.string.consent_failure_description)

            // A null listener means Close simply dismisses the dialog.
            builder.setPositiveButton(R.string.close, null)
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The page layout is bound to both view models, so its expressions can read either one.
        binding = FragmentConsentSettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.consentViewModel = consentViewModel
        binding.settingsViewModel = viewModel

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While saving, every menu item, including Up, is consumed and ignored so the page cannot
        // be left mid-save.
        if (consentViewModel.state.value == ConsentState.Saving) {
            return true
        } else if (item.itemId == android.R.id.home) {
            // Leaving through Up counts as closing with failure, not with success.
            consentViewModel.dispatch(ConsentAction.CloseWithFailure)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call the fragment would not receive onOptionsItemSelected for the Up
        // button.
        setHasOptionsMenu(true)

        // The shared model is told the settings page is showing before this page's own settings
        // are requested.
        consentViewModel.dispatch(ConsentAction.ShowConsentSettings)

        viewModel.loadSettings(requireContext())
    }

    companion object {
        /**
         * Takes no arguments. Everything the fragment needs comes from its view models.
         */
        fun newInstance(): ConsentSettingsFragment = ConsentSettingsFragment()
    }
}
