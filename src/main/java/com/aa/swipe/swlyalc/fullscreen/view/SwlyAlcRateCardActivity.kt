/*
 * Shows a fullscreen purchase screen for the SwlyAlcModel carried in the launching intent, hands
 * that model to the view model and turns CTA taps into purchase actions. The window's flags, bar
 * colors and system UI visibility are captured in onCreate before applyImmersiveWindow changes
 * them. They are reapplied on each onResume and written back in onDetachedFromWindow. Commands
 * from the view model decide how the screen ends: ShowError opens a dialog whose OK button
 * finishes it, OpenChest reports a purchase and starts the carousel, and Dismiss just finishes.
 */
package com.aa.swipe.swlyalc.fullscreen.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.databinding.BaseSwlyAlcInterstitialBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swlyalc.carousel.view.SwlyCarouselActivity
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialCommand
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import com.aa.swipe.analytics.util.setDebouncedClickListener
import app.mvi.lazy.TaggedViewModelLazy
import search.SearchMode

/**
 * Fullscreen Swly ALC (rate-card) purchase interstitial.
 *
 * Draws edge-to-edge with transparent status and navigation bars. Launched with [SwlyAlcModel]
 * in the intent under [KEY_SWLY_ALC].
 *
 * Lifecycle:
 * - On [onCreate]: saves the original window state, binds the view model, loads the
 *   [SwlyAlcModel] and applies the edge-to-edge window.
 * - On [onDetachedFromWindow]: restores the original window flags, status bar color, navigation
 *   bar color, and the original system UI visibility.
 */
class SwlyAlcRateCardActivity : BaseSwipeActivity() {
    companion object {

        /**
         * Set to true in the result intent, with RESULT_OK, whenever this screen ends after a
         * purchase.
         */
        const val EXTRA_ALC_PURCHASED = "extraAlcPurchased"

        private const val KEY_SWLY_ALC = "keySwlyAlcModel"

        /**
         * KEY_SWLY_ALC is private, so other classes attach the model through this factory, and
         * onCreate reads it back under the same key.
         */
        fun newIntent(activity: Activity, swlyAlcModel: SwlyAlcModel) : Intent {
            return Intent(activity, SwlyAlcRateCardActivity::class.java).apply {
                putExtra(KEY_SWLY_ALC, swlyAlcModel)
            }
        }
    }

    override val TAG = "SwlyAlcInterstitial"
    /**
     * The layout is inflated on first access, which happens in onCreate after the original window
     * state has been captured.
     */
    private val binding: BaseSwlyAlcInterstitialBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.base_swly_alc_interstitial)
    }

    /**
     * These placeholder values are overwritten in onCreate and are only read when
     * onDetachedFromWindow restores the window.
     */
    private var originalNavBarColor: Int = -1
    private var originalColor: Int = -1
    private var originalWindowFlags: Int = 0
    private var originalSystemUiVisibility: Int = 0

    private val viewModel: SwlyALCInterstitialViewModel by TaggedViewModelLazy(TAG, viewModels<SwlyALCInterstitialViewModel>())

    override fun onRegisterViewModels(): List<SwlyALCInterstitialViewModel> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured before the binding inflates the layout and before applyImmersiveWindow runs, so
        // these hold the window as it was before this screen changed it.
        originalNavBarColor =     window.navigationBarColor
        originalColor = window.statusBarColor
        originalSystemUiVisibility = window.decorView.systemUiVisibility
        originalWindowFlags = window.attributes.flags

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.ctaYes.setDebouncedClickListener(this::onCtaClicked)

        // If the extra is missing, no model is loaded, but the window is still made edge-to-edge.
        val swlyALCModel = intent?.getParcelableExtra<SwlyAlcModel>(KEY_SWLY_ALC)
        if (swlyALCModel != null) {
            viewModel.loadModel(swlyALCModel, isShowFan = true)
        }
        applyImmersiveWindow()
    }

    private fun onCtaClicked(view: View) {
        viewModel.dispatch(SwlyALCInterstitialAction.PurchaseClicked(this@SwlyAlcRateCardActivity))
    }

    private fun applyImmersiveWindow() {
        // setFlags replaces only the bits named in its mask, so every other window flag keeps its
        // value: translucent status ends up cleared and LAYOUT_NO_LIMITS ends up set.
        val window = window
        // Clear translucent status and let the window draw under the system bars
        window.setFlags(
            (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv())
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Assigning the whole value rather than OR-ing into it drops any visibility flags set
        // before, until onDetachedFromWindow restores them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so on first launch it runs twice, once from onCreate and once
        // here.
        applyImmersiveWindow()
    }

    override fun onDetachedFromWindow() {
        val window = window
        val params = window.attributes
        // The whole captured flags value is written back through the attributes instead of through
        // setFlags, so LAYOUT_NO_LIMITS and every other flag return to their original state.
        params.flags = originalWindowFlags
        window.attributes = params

        window.statusBarColor = originalColor
        window.navigationBarColor = originalNavBarColor
        window.decorView.systemUiVisibility = originalSystemUiVisibility
        super.onDetachedFromWindow()
    }



    override fun handleCommand(command: MviCommand) {
        if (command is SwlyALCInterstitialCommand.ShowError) {
            // The dialog always shows the same general error message; when purchasedSuccessfully
            // is true, pressing OK still reports the purchase to the caller before finishing.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.label_error_title))
                .setMessage(R.string.label_carousel_general_error)
                .setPositiveButton(R.string.label_ok) { dialog, which ->
                    if (command.purchasedSuccessfully) {
                        val purchasedIntent = Intent().apply {
                            putExtra(EXTRA_ALC_PURCHASED, true)
                        }
                        setResult(Activity.RESULT_OK, purchasedIntent)
                    }
                    // Without a prior setResult, the caller receives the default RESULT_CANCELED.
                    finish()
                }
                .create()
                .show()
        } else if (command is SwlyALCInterstitialCommand.OpenChest) {
            // creating intent and setting result as ok
            val purchasedIntent = Intent().apply {
                putExtra(EXTRA_ALC_PURCHASED, true)
            }
            setResult(Activity.RESULT_OK, purchasedIntent)
            // finish() does not stop this method, so the carousel below is still started with this
            // activity as its context.
            finish()
            // Open the carousel
            val users = command.users
            // The search mode comes from this screen's own launching intent, and the default mode
            // is used when the intent has none.
            val launchSearch = SearchMode.fromIntent(intent) ?: SearchMode.defaultMode()
            SwlyCarouselActivity.start(this, users, launchSearch)

        } else if (command is SwlyALCInterstitialCommand.Dismiss) {
            // Ends the screen without setting a result.
            finish()
        }
    }
}
