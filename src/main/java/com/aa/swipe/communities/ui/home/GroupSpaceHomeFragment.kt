/*
 * Shows the home list of group spaces in a RecyclerView, turning fragment lifecycle callbacks into
 * GroupSpaceHomeAction dispatches and rendering the view model's states and commands.
 * onViewCreated builds a SpaceListAdapter from theme attributes. handleState then starts a
 * coroutine that collects the state's groupSpacesFlow into that adapter, replacing any earlier
 * collection, and onStop or a state with a null flow cancels it. onResume takes a one-shot bundle
 * from the activity intent, removes it, and passes its values in a Resume action. LaunchGroupSpace
 * commands open GroupSpaceActivity, and numberFormat must be assigned before onViewCreated, since
 * reading an unset lateinit throws.
 */
package com.aa.swipe.communities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceActivity
import com.aa.swipe.communities.utils.GroupSpaceHomeUtils
import com.elvodex.databinding.HomeGroupSpacesBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.ThemeResolver
import dagger.hilt.android.AndroidEntryPoint
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupSpaceHomeFragment : HiltCommunitiesHomeFragment() {
    /**
     * Assigned in onCreateView and later read both in onViewCreated and inside the flow collector.
     */
    private lateinit var binding: HomeGroupSpacesBinding

    lateinit var numberFormat: NumberFormat

    /**
     * Job of the running groupSpacesFlow collection, or null when none runs; handleState and
     * cancelUpdates keep at most one alive.
     */
    private var updateFlow: Job? = null

    val homeViewModel: GroupSpaceHomeViewModel by viewModels()

    override val screenName: String = "GroupSpaceHomeFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenViewEventEnabled(false)
        // getString with a default covers a missing key, and the elvis covers null arguments, so
        // the origin falls back to "GlobalNavigation" in both cases.
        homeViewModel.trackPageDisplayed(arguments?.getString("sourceOrigin", "GlobalNavigation") ?: "GlobalNavigation")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<HomeGroupSpacesBinding>(
            inflater,
            R.layout.home_group_spaces,
            container,
            false,
        ).apply {
            // The list stays hidden until the first flow emission reaches a SpaceListAdapter and
            // sets this to true.
            showGroupSpaces = false
            lifecycleOwner = this@GroupSpaceHomeFragment
        }
        return binding.root
    }

    override fun getViewModels(): List<MviViewModel<out MviState>> = listOf(homeViewModel)

    override fun onPause() {
        // Pause is dispatched before super.onPause, while the fragment is still resumed.
        homeViewModel.dispatch(GroupSpaceHomeAction.Pause)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Missing bundle or keys give a null channel URL and -1 for the numeric values.
        val bundle = activity?.intent?.getBundleExtra("com.aa.swipe.communities.utils.BUNDLE")
        val channelUrl = bundle?.getString("com.aa.swipe.communities.utils.CHANNEL_URL", null)
        val createdAt = bundle?.getLong("com.aa.swipe.communities.utils.CREATED_AT", -1L) ?: -1L
        val messageId = bundle?.getLong("com.aa.swipe.communities.utils.MESSAGE_ID", -1L) ?: -1L
        val activityId = bundle?.getInt("com.aa.swipe.communities.utils.ACTIVITY_ID", -1) ?: -1

        // Removing the extra makes the bundle one-shot, so a later resume of the same activity
        // sends Resume with null and -1 values instead of repeating it.
        activity?.intent?.removeExtra("com.aa.swipe.communities.utils.BUNDLE")

        homeViewModel.dispatch(GroupSpaceHomeAction.Resume(channelUrl, createdAt, messageId, activityId))
    }

    override fun onStart() {
        super.onStart()
        homeViewModel.dispatch(GroupSpaceHomeAction.Start)
    }

    override fun onStop() {
        homeViewModel.dispatch(GroupSpaceHomeAction.Stop)
        cancelUpdates()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val cornerRadiusAttrId = ThemeResolver.resolveResourceId(context, R.attr.spaceImageCornerRadius)
        // A resolved id of 0 or less means the theme lacks the attribute, so corners fall back to
        // 0.
        val cornerRadius = if (cornerRadiusAttrId > 0) {
            context.resources.getDimension(cornerRadiusAttrId)
        } else {
            0F
        }

        val activityRingGradientAttrId = ThemeResolver.resolveResourceId(context, R.attr.activityRingGradientColors)
        val activityRingGradient = if (activityRingGradientAttrId > 0) {
            context.resources.getIntArray(activityRingGradientAttrId)
        } else {
            // The fallback is a two-entry gradient using appSecondary at both ends, which gives
            // one solid colour.
            intArrayOf(ContextCompat.getColor(requireContext(), R.color.appSecondary), ContextCompat.getColor(requireContext(), R.color.appSecondary))
        }

        binding.homeGroupSpaces.apply {
            adapter = SpaceListAdapter(numberFormat, activityRingGradient, cornerRadius, homeViewModel, Picasso.get())
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = null
        }
    }

    override fun handleState(state: MviState) {
        state as GroupSpaceHomeState
        val flow = state.groupSpacesFlow
        if (flow != null) {
            // Cancelling first stops an older flow from feeding the same adapter alongside the new
            // one.
            updateFlow?.cancel()
            updateFlow = lifecycleScope.launch {
                flow.collect { value ->
                    currentCoroutineContext().ensureActive()
                    // Emissions are ignored unless the adapter installed in onViewCreated is
                    // present.
                    val adapter = binding.homeGroupSpaces.adapter
                    if (adapter is SpaceListAdapter) {
                        binding.showGroupSpaces = true

                        // Counts are taken before submitList replaces currentList; for example, 2
                        // own spaces before and 3 after scrolls the list to the top.
                        val oldYourSpacesCount = GroupSpaceHomeUtils.getYourSpacesCount(adapter.currentList)
                        val newYourSpacesCount = GroupSpaceHomeUtils.getYourSpacesCount(value)

                        adapter.submitList(value)

                        // Scroll back to the top when the user's own spaces grew
                        if (oldYourSpacesCount < newYourSpacesCount) {
                            // submitList diffs in the background, so the short delay lets the new
                            // list land before position 0 is scrolled to.
                            binding.homeGroupSpaces.postDelayed({
                                binding.homeGroupSpaces.layoutManager?.scrollToPosition(0)
                            }, 100L)
                        }
                    }
                }
            }
        } else {
            // A state without a flow stops updates, and the adapter keeps the last list it was
            // given.
            cancelUpdates()
        }
    }

    fun cancelUpdates() {
        updateFlow?.cancel()
        updateFlow = null
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is GroupSpaceHomeCommand.LaunchGroupSpace -> {
                val context = requireContext()
                // A null startingPoint is sent as Long.MAX_VALUE.
                context.startActivity(GroupSpaceActivity.createIntent(context, command.id, command.startingPoint ?: Long.MAX_VALUE))
            }
        }
    }

    companion object {
        fun create(): GroupSpaceHomeFragment {
            return GroupSpaceHomeFragment()
        }
    }
}
