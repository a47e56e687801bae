/*
 * Shows a communities terms-of-service interstitial that an MVI view model drives, and routes its
 * outcome through the activity-wide navigation view model. Injection in onAttach sets
 * rulesCustomizer before onCreateView passes it to the binding. onCreate hides the nav bar and
 * starts the view model with the source origin from the arguments. onViewCreated then registers
 * the back handler and the inset listener. A TOS state lifts the call-to-action button above the
 * navigation bar, and every command first pops this fragment before showing an error or navigating
 * on.
 */
package com.aa.swipe.communities.ui.tos

import com.aa.swipe.core.BaseScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.activity.OnBackPressedCallback
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.databinding.CommunitiesTosBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.CommunitiesNavOption
import com.aa.swipe.analytics.util.expandChildHitBox

class CommunitiesTosInterstitialFragment() : BaseScreen() {
    companion object {
        const val fragmentTag = "CommunitiesTOSInterstitialFragment"

        /**
         * The same Bundle supplies sourceOrigin in onCreate and is forwarded unchanged as
         * extraData when navigating to communities.
         */
        fun newInstance(extras: Bundle) = CommunitiesTosInterstitialFragment().apply {
            arguments = extras
        }
    }

    private lateinit var binding: CommunitiesTosBinding
    private val communitiesTosViewModel by viewModels<CommunitiesTOSViewModel>()
    private val navViewModel by activityViewModels<NavViewModel>()

    /**
     * Must be set by inject() before onCreateView runs, or the lateinit access there throws.
     */
    lateinit var rulesCustomizer: RulesCustomizer

    override val screenName: String
        get() = fragmentTag

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        (generatedComponent() as CommunitiesTosComponent).inject(this)
    }

    override fun getViewModels(): List<MviViewModel<*>> = listOf(communitiesTosViewModel)

    /**
     * Starts disabled and is enabled only between onResume and onPause. Registered in
     * onViewCreated against the view lifecycle, so it is dropped when the view is destroyed.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                communitiesTosViewModel.dispatch(
                    CommunitiesTOSAction.BackTapped
                )
                // Unregistering after the first press means a repeated back press falls through to
                // the next handler instead of dispatching BackTapped again.
                remove()
            }
        }

    private fun showErrorDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.communities_tos_error_title))
            .setMessage(R.string.communities_tos_error_message)
            .setPositiveButton(R.string.f_ok, null)
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun setupInsets() {
        // expand hit box on close button
        binding.introScreenCloseBtn.parent.expandChildHitBox(
            binding.introScreenCloseBtn,
            resources.getDimensionPixelSize(R.dimen.communities_tos_close_button_expansion)
        )

        // apply insets to the layout
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            // get the system bar insets
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Top margins use status-bar insets and bottom margins use navigation-bar insets. Each
            // setMargins call keeps three existing margins and replaces one. For example, a 63px
            // status bar plus a 12px spacing gives a top margin of 75px.
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // add the status bar insets to views which need to clear the status bar
            (binding.communitiesTosPlaceholder.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val spacing = resources.getDimensionPixelOffset(R.dimen.communities_small_spacing)
                setMargins(
                    leftMargin,
                    systemBarInsets.top + spacing,
                    rightMargin,
                    bottomMargin
                )
            }

            (binding.introScreenCloseBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val spacing = resources.getDimensionPixelOffset(R.dimen.communities_small_spacing)
                setMargins(
                    leftMargin,
                    systemBarInsets.top + spacing,
                    rightMargin,
                    bottomMargin
                )
            }

            // add the navigation bar insets to views which need to clear the bottom
            (binding.closeBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val spacing = resources.getDimensionPixelOffset(R.dimen.communities_x_small_spacing)
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    spacing + navigationBarInsets.bottom
                )
            }
            // Insets are returned unconsumed, so child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * popBackStack only enqueues the pop, so the fragment is still attached while the branches
     * below call requireContext or requireActivity. Because the pop comes before the when,
     * ClosePage needs no work of its own.
     */
    override fun handleCommand(command: MviCommand) {
        // exit this fragment
        parentFragmentManager.popBackStack()
        when (command) {
            is CommunitiesTOSCommand.ShowError -> showErrorDialog()
            is CommunitiesTOSCommand.NavigateToCommunities -> {
                navViewModel.navigateToMenuItem(
                    CommunitiesNavOption.id,
                    requireActivity(),
                    extraData = arguments
                )
            }

            is CommunitiesTOSCommand.ClosePage -> return
        }
    }

    /**
     * Only the TOS state is handled. If the root has no window insets yet (not attached),
     * getRootWindowInsets returns null and the button margin is left unchanged.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is CommunitiesTOSState.TOS -> {
                // add the navigation bar insets to views which need to clear the bottom
                ViewCompat.getRootWindowInsets(binding.root)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    ?.let { navigationBarInsets ->
                        (binding.introScreenCtaBtn.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            val spacing = resources.getDimensionPixelOffset(R.dimen.communities_add_margin)
                            setMargins(
                                leftMargin,
                                topMargin,
                                rightMargin,
                                spacing + navigationBarInsets.bottom
                            )
                        }
                        // The margins are edited in place on the existing params, so a layout pass
                        // must be requested for them to take effect.
                        binding.introScreenCtaBtn.root.requestLayout()
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavVisible(false)
        // Falls back to "GlobalNavigation" both when there are no arguments and when the key is
        // absent.
        val sourceOrigin = arguments?.getString("sourceOrigin", "GlobalNavigation") ?: "GlobalNavigation"
        communitiesTosViewModel.initialize(requireActivity(), sourceOrigin)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned view
        // to the container.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.layout_communities_tos,
                container,
                false
            )
        binding.setTosViewModel(communitiesTosViewModel)
        binding.setCustomizer(rulesCustomizer)
        // Needed so LiveData-backed expressions in the layout observe and refresh with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.root.setOnClickListener {
            // do nothing so that click does not pass through to the page behind
        }
        return binding.root
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onStart() {
        // Full-screen mode is set on start and reverted on stop. The pair stays balanced across
        // visibility changes.
        super.onStart()
        (requireActivity() as? BaseSwipeActivity)?.fullScreen(false)
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as? BaseSwipeActivity)?.revertFullScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // Runs after the view exists, since it reads binding views and attaches the inset listener
        // to the root.
        setupInsets()
    }
}
