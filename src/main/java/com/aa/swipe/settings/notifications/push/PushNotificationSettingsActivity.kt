/*
 * Shows the push notification settings screen as a list backed by two view models. onCreate binds
 * the layout, builds the adapter around the toggle view model, sets up the toolbar and subscribes
 * to both command streams. Only after that does it start loading and initialise toggles for PUSH
 * consent. Loaded settings are submitted to the adapter, and a load failure or toggle error shows
 * the same generic error dialog. onPause resets both commands so a stale command is not acted on
 * again.
 */
package com.aa.swipe.settings.notifications.push

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.NotificationSettingsBinding
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.settings.notifications.NotificationSettingsAdapter
import com.aa.swipe.settings.notifications.NotificationToggleViewModel
import consent.ConsentType
import notificationsettings.NotificationCommand
import notificationsettings.NotificationCommand.LoadFailedCommand
import notificationsettings.NotificationCommand.SettingsLoadedCommand

class PushNotificationSettingsActivity : PushNotificationSettingsActivityBase(){

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PushNotificationSettingsActivity::class.java)
        }
    }

    override val TAG: String = "PushNotificationSettingsActivity"

    private lateinit var adapter: NotificationSettingsAdapter

    /**
     * The first access in onCreate inflates the layout and makes it the content view. Any use of
     * binding must therefore come after super.onCreate.
     */
    val binding: NotificationSettingsBinding by lazy {
        DataBindingUtil.setContentView<NotificationSettingsBinding>(this, R.layout.notification_settings)
    }
    val viewModel: PushNotificationSettingsViewModel by viewModels()
    private val notificationViewModel: NotificationToggleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter receives the toggle view model, so rows can reach the same instance the
        // activity observes for errors.
        adapter = NotificationSettingsAdapter(notificationViewModel)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.notificationViewModel = notificationViewModel
        binding.rv.adapter = adapter
        setupToolbar()
        // Observers are attached before the load and toggle initialisation are triggered, so their
        // results reach handleCommand and handleError.
        observeViewModels()
        viewModel.loadNotificationSettings()
        notificationViewModel.initialize(ConsentType.PUSH)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both commands are set to no-op values here. A recreated activity observing the same view
     * models then gets a no-op instead of re-showing a dialog or re-submitting an old list.
     */
    override fun onPause() {
        super.onPause()
        notificationViewModel.clearCommand()
        viewModel.resetCommand()
    }

    /**
     * Nothing is handed to the base class registration; both view models are observed directly in
     * observeViewModels.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }
    
    private fun observeViewModels() {
        viewModel.command.observe(this) { handleCommand(it) }
        notificationViewModel.command.observe(this) { handleError(it) }
    }

    private fun handleCommand(notificationCommand: NotificationCommand) {
        // Any other command, such as the initial no-op, is ignored.
        when(notificationCommand) {
            is LoadFailedCommand -> showErrorDialog()
            is SettingsLoadedCommand -> adapter.submitList(notificationCommand.settings)
            else -> {}
        }
    }

    private fun handleError(notificationErrorEvent: NotificationCommand) {
        // Only Error commands from the toggle view model show the dialog; all others are ignored.
        when(notificationErrorEvent) {
            is NotificationCommand.Error -> showErrorDialog()
            else -> {}
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar.toolbar
        toolbar.setTitle(R.string.settings_notifications)
        setSupportActionBar(toolbar)
        // Configure the action bar's display options
        supportActionBar?.let { bar ->
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setDisplayShowHomeEnabled(true)
            bar.setDisplayShowTitleEnabled(true)
        }
        // Zeroing the insets places the title right after the navigation icon instead of at the
        // default toolbar offset.
        toolbar.setContentInsetStartWithNavigation(0)
        toolbar.setContentInsetsAbsolute(0, 0)
    }

    private fun showErrorDialog() {
        val builder: Dialog = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.general_error_message))
            setTitle(R.string.settings_udpate_error_title)
            // A null listener leaves the button with its default behaviour of dismissing the
            // dialog.
            setPositiveButton(R.string.general_ok, null)
        }.create()
        builder.show()
    }

}
