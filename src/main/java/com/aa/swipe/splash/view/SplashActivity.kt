/*
 * Launches the app: onCreate adds "a" to the view model's trace and asks Play services to install
 * its security provider asynchronously, with SplashRecoveryCallback holding both the view model
 * and this activity. Commands from the view model then start the main or sign-in screen, and this
 * activity finishes after every command.
 */
package com.aa.swipe.splash.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.splash.model.SplashCommand
import com.aa.swipe.splash.vm.SplashRecoveryCallback
import com.aa.swipe.splash.vm.SplashViewModel
import com.google.android.gms.security.ProviderInstaller

/**
 * The launcher: makes sure Play services' security provider is set up (recovering when it can), then lets
 * [SplashViewModel] decide between the main screen and sign-in.
 */
class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trace += "a"
        ProviderInstaller.installIfNeededAsync(this, SplashRecoveryCallback(viewModel, this))
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            SplashCommand.OpenMain -> startActivity(Intent(this, MainActivity::class.java))
            SplashCommand.OpenSignIn -> startActivity(SignInActivity.createIntent(this))
        }
        // Close has no branch above, so it only reaches this finish().
        finish()
    }
}
