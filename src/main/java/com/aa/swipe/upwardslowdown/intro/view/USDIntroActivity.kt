/*
 * A full-screen intro screen that binds its layout to a USDIntroViewModel, registers that view
 * model with the base activity and reacts to the commands it sends. onCreate wires the binding,
 * sets the header text and lets the window lay out behind the system bars. It then calls start on
 * the view model. The Dismiss command returns RESULT_OK with the interstitial type as an extra and
 * finishes the activity. Other commands and the back button are ignored, so the view model's
 * Dismiss is the way out.
 */
package com.aa.swipe.upwardslowdown.intro.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.aa.swipe.R
import com.elvodex.databinding.ProfileQualitySunriseBinding
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.upwardslowdown.intro.model.USDIntroCommand
import com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel
import app.mvi.lazy.TaggedViewModelLazy

class USDIntroActivity : BaseUSDIntroActivity() {

    override val TAG: String = "USDIntroActivity"

    /**
     * Lazy, so setContentView runs on the first access, which is the setViewModel call in onCreate
     * after super.onCreate.
     */
    val binding: ProfileQualitySunriseBinding by lazy { createBinding() }

    /**
     * Scoped to this activity's store and built by the default factory with the default creation
     * extras, because no producer is given to CreationExtrasProvider.
     */
    private val viewModel: USDIntroViewModel by TaggedViewModelLazy(
        TAG,
        ViewModelLazy(
            USDIntroViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            CreationExtrasProvider(null, this)
        )
    )

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is USDIntroCommand.Dismiss -> {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(INTERSTITIAL_TYPE, InterstitialType.USDIntro)
                })
                finish()
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // Back press is ignored.
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The header string is passed as the format argument of the disclaimer string.
        binding.headerTitle.text = getString(R.string.usd_intro_disclaimer, getString(R.string.usd_intro_header))

        // From API 30 edge-to-edge layout uses setDecorFitsSystemWindows; older versions use
        // FLAG_LAYOUT_NO_LIMITS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        // Called last, once the binding, lifecycle owner and window are set up.
        viewModel.start()
    }

    private fun createBinding(): ProfileQualitySunriseBinding =
        DataBindingUtil.setContentView(this, R.layout.profile_quality_sunrise)

    companion object {
        // Extra key under which the result Intent carries the interstitial type.
        private const val INTERSTITIAL_TYPE = "interstitialType"

        fun createIntent(context: Context): Intent =
            Intent(context, USDIntroActivity::class.java)
    }
}
