/*
 * Hosts the communities screen. It inflates a bound container layout and asks its view model to
 * check join status on every resume. It then reacts to what comes back: a DisplayChatSpacesList
 * state adds the UI kit's channel list fragment into the container under a fixed tag. A
 * NavigateToSwiper command shows a join-failed toast and moves navigation to the main option.
 */
package com.aa.swipe.communities.ui.container

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.aa.swipe.R
import com.elvodex.communities.domain.SyncFlagStore
import com.aa.swipe.core.configuration.ConfigManager
import com.elvodex.databinding.CommunitiesContainerBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.CommunitiesInAppNotificationsNavOption
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.ui.SDKInitializationFragmentFactory
import javax.inject.Inject
import uikit.facade.UIKitFacade

internal class CommunitiesContainerFragment : HiltCommunitiesContainerFragment() {
    companion object {
        val fragmentTag: String = CommunitiesContainerFragment::class.java.simpleName

        /**
         * Tag under which the channel list is added, so a later DisplayChatSpacesList state finds
         * it and skips adding another.
         */
        private const val communitiesStateTag = "com.aa.DisplaySpacesList"
    }

    @Inject
    lateinit var sendBirdAdapter: UIKitFacade

    @Inject
    lateinit var joinCommunitiesUseCase: SyncFlagStore

    @Inject
    lateinit var configManager: ConfigManager

    val containerViewModel: CommunitiesContainerViewModel by viewModels<CommunitiesContainerViewModel>()
    private val navViewModel by activityViewModels<NavViewModel>()
    private lateinit var binding: CommunitiesContainerBinding

    override fun getViewModels(): List<MviViewModel<*>> = listOf(containerViewModel)

    override val screenName: String get() = fragmentTag

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the factory is in place before the child fragment manager creates or
        // restores children during onCreate; the enabled check is passed as a lambda, not as its
        // current value.
        childFragmentManager.fragmentFactory = SDKInitializationFragmentFactory { joinCommunitiesUseCase.isEnabled() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenViewEventEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CommunitiesContainerBinding.inflate(inflater, container, false).also {
            it.viewModel = containerViewModel
            // Lets observable data bound in the layout update with this fragment's lifecycle.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun createLeftContextMenu(): List<View> {
        return if (configManager.config.appBar.showCommunitiesInAppNotifications) {
            val context = requireActivity()
            // When enabled, exactly one option view is returned, built against a new FrameLayout
            // as its parent.
            val optionView = CommunitiesInAppNotificationsNavOption.createView(context, FrameLayout(context), navViewModel)
            optionView.visibility = View.VISIBLE
            arrayListOf(optionView)
        } else {
            emptyList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just first creation, so the join status is checked each time
        // the screen becomes visible again.
        containerViewModel.checkJoinStatus()
    }

    override fun handleState(state: MviState) {
        // Started for every state, so the next layout change animates even when the state is not
        // DisplayChatSpacesList.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        if (state is CommunitiesContainerState.DisplayChatSpacesList) {
            showSpacesList()
        }
    }

    override fun handleCommand(command: MviCommand) {
        if (command is CommunitiesContainerCommand.NavigateToSwiper) {
            val context = requireActivity()
            // The toast explains the failed join before the user is sent to the main navigation
            // option.
            Toast.makeText(context, context.getString(R.string.communities_join_failed), Toast.LENGTH_LONG).show()
            navViewModel.navigateToMenuItem(NavOption.MainOption.id, context)
        }
    }

    fun showSpacesList() {
        // Without this guard, a repeated state or a restored child fragment would stack a second
        // channel list in the container.
        if (childFragmentManager.findFragmentByTag(communitiesStateTag) != null) {
            // Fragment is already in the state that we want.
            return
        }
        // Passes this fragment's arguments through to the channel list, or an empty bundle when
        // none were set.
        val fragment = sendBirdAdapter.getChannelListFragment(arguments ?: Bundle())
        // Adds rather than replaces; commit is asynchronous, so the fragment appears once the
        // transaction runs.
        childFragmentManager.beginTransaction()
            .add(
                binding.showCommunitiesState.id,
                fragment,
                communitiesStateTag,
            )
            .commit()
    }
}
