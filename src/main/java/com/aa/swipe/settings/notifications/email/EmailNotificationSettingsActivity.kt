/*
 * Email notification settings screen: it binds a layout to two view models, one for the email
 * address and one for per-type toggles, and shows the toggles in a list. onCreate wires the
 * binding, toolbar and LiveData observers before initializing both view models, so their first
 * states reach the handlers. State from the email view model fills or clears the list, and command
 * errors from the toggle view model open an error dialog. Leaving through back or the up arrow
 * submits the email first.
 */
package com.aa.swipe.settings.notifications.email

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.aa.swipe.R
import com.elvodex.databinding.EmailNotificationBinding
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting
import com.aa.swipe.settings.notifications.NotificationSettingsAdapter
import com.aa.swipe.settings.notifications.NotificationToggleViewModel
import consent.ConsentType
import notificationsettings.NotificationCommand
import notifications.NotifyType
import settingsstate.NotificationSettingsState

class EmailNotificationSettingsActivity : EmailNotificationSettingsActivityBase() {

    override val TAG: String = Companion.TAG

    companion object {
        private const val TAG = "EmailNotificationsSettingsActivity"

        fun createIntent(context: Context): Intent {
            return Intent(context, EmailNotificationSettingsActivity::class.java)
        }
    }

    val viewModel: EmailNotificationSettingsViewModel by viewModels()
    val notificationViewModel: NotificationToggleViewModel by viewModels()
    private var notifications: List<UserNotificationSetting> = listOf()
    /**
     * Lazy, so the adapter is built on first use in onCreate, once notificationViewModel is
     * available.
     */
    val adapter: NotificationSettingsAdapter by lazy { createAdapter() }
    /**
     * Lazy creation calls setContentView, so the first touch of binding in onCreate is also what
     * inflates the screen.
     */
    val binding: EmailNotificationBinding by lazy { createBinding() }

    private fun createBinding(): EmailNotificationBinding = DataBindingUtil.setContentView(this, R.layout.email_notification)
    private fun createAdapter(): NotificationSettingsAdapter = NotificationSettingsAdapter(notificationViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.notificationViewModel = notificationViewModel
        binding.rv.adapter = adapter
        binding.emailEdit.apply {
            this.showSoftInputOnFocus = true
        }
        setupToolbar()
        observeViewModels()

        val email = getString(R.string.pref_notification_emails)
        val spaceVerify = getString(R.string.global_verify)
        viewModel.initialize(email, spaceVerify)
        notificationViewModel.initialize(ConsentType.EMAIL)
    }

    /**
     * Resets the toggle command and posts the default email command, replacing whatever state they
     * held before the screen is shown again.
     */
    override fun onPause() {
        super.onPause()
        notificationViewModel.clearCommand()
        viewModel.postDefaultCommand()
    }

    /**
     * No view models are handed to the base class; both are observed directly in
     * observeViewModels.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    /**
     * Null and any other state type are ignored.
     */
    private fun onStateChanged(state: NotificationSettingsState?) {
        if (state is NotificationSettingsState.ErrorState) {
            showErrorDialog()
        } else if (state is NotificationSettingsState.LoadedState) {
            // Cached so a later ClearedState can disable the same settings.
            notifications = state.settings
            adapter.submitList(notifications)
        } else if (state is NotificationSettingsState.ClearedState) {
            // Switch every email notification off and push each change to the view model
            val settings = notifications.toMutableList()
            // The copied list holds the same setting objects, so they are also disabled in
            // notifications; three settings give three update calls.
            settings.forEach { setting ->
                setting.enabled = false
                // NotifyType.valueOf throws if a setting's type string matches no constant.
                notificationViewModel.updateNotificationSetting(notificationViewModel.consentType, NotifyType.valueOf(setting.type), false)
            }
            adapter.submitList(settings)
        }
    }

    private fun onEventChanged(event: NotificationCommand?) {
        if (event is NotificationCommand.Error) {
            showErrorDialog()
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        toolbar.setTitle(R.string.global_settings)
        setSupportActionBar(toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }

        // Zero insets let the toolbar content start at the edge instead of the default offset.
        toolbar.contentInsetStartWithNavigation = 0
        toolbar.setContentInsetsAbsolute(0, 0)
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.settings_notification_error_message)).setTitle(R.string.settings_notification_error_title)
        // A null listener means OK just dismisses the dialog.
        builder.setPositiveButton(R.string.global_ok, null)
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    fun observeViewModels() {
        viewModel.command.observe(this) { state -> onStateChanged(state) }
        notificationViewModel.command.observe(this) { event -> onEventChanged(event) }
    }

    /**
     * The email is submitted before the activity finishes.
     */
    override fun onBackPressed() {
        viewModel.validateAndSubmitEmail()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow enabled in setupToolbar; it submits the
        // email and finishes like back does.
        return if (item.itemId == android.R.id.home) {
            viewModel.validateAndSubmitEmail()
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
