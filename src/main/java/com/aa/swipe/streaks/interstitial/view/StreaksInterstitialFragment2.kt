/*
 * Shows a full-screen streak interstitial that swallows every touch on its root and blocks back
 * presses while resumed. Callers build it through newInstance, which stores a Streak in the
 * arguments. onCreateView inflates the binding and attaches the view model. onViewCreated then
 * records the display, styles the subtitle and picks a lottie animation, and those steps need the
 * binding to exist first. A DismissInterstitial command pops the parent back stack, and onDetach
 * tells a host activity that the interstitial has closed.
 */
package com.aa.swipe.streaks.interstitial.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.mvi.lazy.TaggedViewModelLazy
import app.streaks.interstitial.StreaksInterstitialViewModel

import com.aa.swipe.R
import com.aa.swipe.core.ScreenNamed
import com.elvodex.databinding.StreaksInterstitialBinding
import com.elvodex.interstitial.InterstitialHost
import com.elvodex.interstitial.InterstitialType
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.streaks.model.Streak
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialCommand

import kotlin.LazyThreadSafetyMode

import logging.Logger

/**
 * Fragment showing the streaks interstitial.
 */
class StreaksInterstitialFragment2 : StreaksInterstitialFragment(), ScreenNamed {
    /**
     * Serves as screenName, which tags the view model and heads the back-press log line.
     */
    private val TAG = "StreaksInterstitialFragment"
    override val screenName: String
        get() = TAG

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StreaksInterstitialBinding

    /**
     * Resolves to this fragment, so the view model lives in the fragment's own ViewModelStore
     * rather than the activity's.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this@StreaksInterstitialFragment2 }

    /**
     * Tags the standard createViewModelLazy with screenName; its extras and factory come from the
     * owner when the owner offers defaults.
     */
    private val streaksInterstitialViewModelDelegate: TaggedViewModelLazy<StreaksInterstitialViewModel> =
        TaggedViewModelLazy(
            screenName,
            createViewModelLazy(
                StreaksInterstitialViewModel::class,
                storeProducer = { ownerLazy.value.viewModelStore },
                extrasProducer = {
                    ownerLazy.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
                },
                factoryProducer = {
                    ownerLazy.value.let {
                        // A Fragment always implements HasDefaultViewModelProviderFactory, so this
                        // branch is the one taken here.
                        if (it is HasDefaultViewModelProviderFactory) {
                            it.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
                        } else defaultViewModelProviderFactory
                    }
                }
            )
        )
    /**
     * The view model is built on first access, which is the binding assignment in onCreateView.
     */
    val streaksInterstitialViewModel by streaksInterstitialViewModelDelegate

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(streaksInterstitialViewModel)

    /**
     * Starts enabled and only logs, so while it is registered and enabled, back never leaves the
     * interstitial.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.log(screenName, "Prevented back from being pressed.")
            }
        }

    /**
     * Consumes every touch event on the root view.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun consumeTouchEvent(
        view: View?,
        event: MotionEvent,
    ): Boolean = true

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the Streak, and showStreakAnimation,
         * which reads it.
         */
        private const val USERS_STREAK = "userStreak"

        fun newInstance(streak: Streak): StreaksInterstitialFragment2 {
            val args =
                Bundle().apply {
                    putParcelable(USERS_STREAK, streak)
                }

            // Creating the fragment through this method sets the arguments; a bare constructor
            // leaves them null, and then no animation is chosen.
            return StreaksInterstitialFragment2().apply { arguments = args }
        }
    }

    /**
     * Show the appropriate streak lottie animation depending on which day the user has achieved
     */
    fun showStreakAnimation() {
        // When the arguments or the Streak are missing, the lottie view is left unchanged.
        arguments?.getParcelable<Streak>(USERS_STREAK)?.let { streak ->
            binding.streaksInterstitialLottie.apply {
                // Only days 1 to 6 select a resource, for example 3 selects the cal_j file; 0, 7
                // or any other value sets nothing.
                when (streak.streakDayAchieved) {
                    1 -> setAnimation(R.raw.swipe_5_streak_cal_k_spark_topleft)
                    2 -> setAnimation(R.raw.swipe_5_streak_cal_l_spark_topleft)
                    3 -> setAnimation(R.raw.swipe_5_streak_cal_j_spark_topleft)
                    4 -> setAnimation(R.raw.swipe_5_streak_cal_h_spark_topleft)
                    5 -> setAnimation(R.raw.swipe_5_streak_cal_f_spark_topleft)
                    6 -> setAnimation(R.raw.swipe_5_streak_cal_g_spark_topleft)
                }
            }
        }
    }

    /**
     * Fills the description with the "you" string, then splits it after the first period. Text up
     * to and including that period gets the Headline style, and the rest gets Body_L. For "Great.
     * You won", the period is at index 5, so splitIndex is 6. With no period, indexOfFirst gives
     * -1 and splitIndex 0, which leaves the headline span empty and styles the whole string as
     * Body_L.
     */
    fun applySubtitleStyle() {
        val fullSubtitle = getString(R.string.streaksS5RedeemGiftSuccessDescription, getString(R.string.you))
        val splitIndex =
            fullSubtitle.indexOfFirst { char ->
                char == '.'
            } + 1

        val spannable =
            SpannableStringBuilder(fullSubtitle).apply {
                setSpan(TextAppearanceSpan(context, R.style.AAFontStyle_Headline), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(TextAppearanceSpan(context, R.style.AAFontStyle_Body_L), splitIndex, fullSubtitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        binding.streaksInterstitialSubtitle.apply {
            text = spannable
        }
    }

    override fun handleCommand(command: MviCommand) {
        // Other MviCommand types fall through this non-exhaustive when and are ignored;
        // popBackStack runs asynchronously.
        when (command) {
            StreaksInterstitialCommand.DismissInterstitial -> parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            StreaksInterstitialBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@StreaksInterstitialFragment2
                viewModel = streaksInterstitialViewModel
            }
        // Returning true here stops touches from reaching views behind the interstitial.
        binding.root.setOnTouchListener { view, event ->
            consumeTouchEvent(view, event)
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.onInterstitialDismissed(InterstitialType.StreaksV2)
    }

    override fun onPause() {
        super.onPause()
        // Disabled while paused so other back callbacks get the press.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Removing the callback first keeps repeated resumes from registering it twice. Tying it
        // to viewLifecycleOwner drops it when the view is destroyed.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding exists by now, and the display is tracked every time the view is recreated.
        streaksInterstitialViewModel.trackDisplayed()
        applySubtitleStyle()
        showStreakAnimation()
    }
}
