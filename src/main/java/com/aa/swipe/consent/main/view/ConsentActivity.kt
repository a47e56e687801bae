/*
 * Hosts the consent settings flow in one container that swaps between a settings list, a category
 * detail and a partner detail fragment, with the toolbar title following whichever screen is
 * shown. The main view model is started in onCreate and handed over through onRegisterViewModels,
 * and its MviCommand and MviState values arrive in handleCommand and handleState. The first
 * fragment appears only when the state reaches FetchedUserInfo, and later navigation comes as
 * commands. Back presses go to the fragment currently in the container and are ignored while
 * saving.
 */
package com.aa.swipe.consent.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.aa.swipe.R
import com.aa.swipe.consent.category.view.ConsentCategoryFragment
import com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel
import com.aa.swipe.consent.main.model.ConsentCommand
import com.aa.swipe.consent.main.model.ConsentState
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel
import com.aa.swipe.consent.partner.view.PartnerDetailsFragment
import com.aa.swipe.consent.settings.view.ConsentSettingsFragment
import com.elvodex.databinding.ConsentMainBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import consentcategory.ConsentCategory
import app.ui.dialog.ConsentChangesDialog
import consentpartner.ConsentPartner

class ConsentActivity : ConsentActivityBase() {

    override val TAG: String = "ConsentActivity"

    companion object {
        fun createIntent(context: Context) = Intent(context, ConsentActivity::class.java)
    }

    val viewModel: ConsentMainViewModel by viewModels()
    val consentChangesConfirmationDialogViewModel: ConsentChangesConfirmationDialogViewModel by viewModels()
    /**
     * The first read of binding calls setContentView, so the layout is attached when onCreate
     * first touches binding; setupToolbar and setToolbarTitle depend on that having happened.
     */
    val binding: ConsentMainBinding by lazy {
        DataBindingUtil.setContentView<ConsentMainBinding>(this, R.layout.consent_main)
    }

    /**
     * True maps to RESULT_OK and false to RESULT_CANCELED for whoever launched the intent from
     * createIntent.
     */
    fun finishWithResult(result: Boolean) {
        setResult(if (result) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        // Back is ignored during a save, so the activity cannot close mid-save.
        if (viewModel.state.value == ConsentState.Saving) {
            //can't leave
            return
        }

        // If the container is still empty, as before FetchedUserInfo, back is swallowed and the
        // activity stays open.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container) ?: return
        // Each known fragment handles its own back step, and any other fragment closes the
        // activity as a failure.
        when (currentFragment) {
            is ConsentSettingsFragment -> currentFragment.closeWithFailure()
            is ConsentCategoryFragment -> currentFragment.onBackRequested()
            is PartnerDetailsFragment -> currentFragment.navigateBack()
            else -> finishWithResult(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets observable values bound in the layout refresh as the
        // view model changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupToolbar()

        // Started last, after the binding and toolbar exist, so early commands such as a title
        // change find the toolbar ready.
        viewModel.start(this)
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    override fun handleCommand(command: MviCommand) {
        // Both the GoTo and the ReturnTo category commands open the same detail screen, while
        // Default only resets the title and leaves the fragment in place.
        when (command) {
            is ConsentCommand.ReturnToCategoryDetails -> showCategoryDetails(command.category)
            is ConsentCommand.ReturnToCategorySettings -> showCategorySettings()
            is ConsentCommand.Default -> setToolbarTitle(getString(R.string.privacy_settings))
            is ConsentCommand.Close -> finishWithResult(command.success)
            is ConsentCommand.ShowErrorDialog -> showErrorDialog()
            is ConsentCommand.GoToCategoryDetails -> showCategoryDetails(command.category)
            is ConsentCommand.GoToPartnerDetails -> showPartnerDetails(command.partner)
            is ConsentCommand.ShowAreYouSureDialog -> showAreYouSureDialog()
        }
    }

    override fun handleState(state: MviState) {
        // Every FetchedUserInfo state replaces the container with a new settings fragment, and all
        // other states are ignored here.
        if (state == ConsentState.FetchedUserInfo) {
            showSettingsFragment()
        }
    }

    fun setupToolbar() {
        val toolbar = binding.toolbar
        with (toolbar) {
            setTitle(R.string.privacy_settings)

            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }

            // Zero insets let the title sit right next to the up icon.
            contentInsetStartWithNavigation = 0
            setContentInsetsAbsolute(0, 0)
        }
    }

    fun showSettingsFragment() {
        // Fragments are replaced without a back stack entry, so back navigation always runs
        // through onBackPressed rather than popping fragments.
        supportFragmentManager.commit {
            replace(R.id.container, ConsentSettingsFragment.newInstance(), "ConsentSettingsFragment")
        }
    }

    fun showCategorySettings() {
        setToolbarTitle(getString(R.string.privacy_settings))
        supportFragmentManager.commit {
            replace(R.id.container, ConsentSettingsFragment.newInstance(), "ConsentSettingsFragment")
        }
    }

    fun showCategoryDetails(category: ConsentCategory) {
        setToolbarTitle(getString(R.string.category_title, category.name))
        supportFragmentManager.commit {
            // Only the id goes to the fragment; the name appears in the title, for example filled
            // into the category_title string.
            replace(R.id.container, ConsentCategoryFragment.newInstance(category.id), "ConsentCategoryFragment")
        }
    }

    fun showAreYouSureDialog() {
        val dialog = ConsentChangesDialog.createConsentChangesDialog(
            this, consentChangesConfirmationDialogViewModel, viewModel
        )
        dialog.show()
    }

    fun showPartnerDetails(partner: ConsentPartner) {
        setToolbarTitle(partner.name)
        supportFragmentManager.commit {
            replace(R.id.container, PartnerDetailsFragment.newInstance(partner.categoryId, partner.id), "ConsentPartnerFragment")
        }
    }

    fun setToolbarTitle(title: String) {
        val toolbar = binding.toolbar
        toolbar.title = title
    }

    fun showErrorDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.unable_to_save_consent_message))
            .setTitle(R.string.unable_to_save_consent_title)

        // A null listener means the button just dismisses the dialog.
        builder.setPositiveButton(R.string.got_it, null)

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
