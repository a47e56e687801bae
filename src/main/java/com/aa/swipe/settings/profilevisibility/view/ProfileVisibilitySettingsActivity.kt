package com.aa.swipe.settings.profilevisibility.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityAction
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityCommand
import com.aa.swipe.settings.profilevisibility.view.compose.ProfileVisibilityScreen
import com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel

/**
 * Settings' profile visibility page: the member picks who sees the profile; the choice is saved when the page is
 * left by its back button. A locked choice or the stealth-mode offer opens the subscriptions' rate card.
 */
class ProfileVisibilitySettingsActivity : ProfileVisibilitySettingsActivityBase() {

    override val TAG = "ProfileVisibilitySettingsActivity"

    private val viewModel: ProfileVisibilityViewModel by viewModels()

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ProfileVisibilityScreen(viewModel) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatch(ProfileVisibilityAction.OnStart)
    }

    override fun onStop() {
        viewModel.dispatch(ProfileVisibilityAction.OnStop)
        super.onStop()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ProfileVisibilityCommand.LeaveActivity -> finish()
            is ProfileVisibilityCommand.ShowSubscriptions -> command.type.launch(this, command.sourceOrigin, command.sourceEvent)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ProfileVisibilitySettingsActivity::class.java)
    }
}
