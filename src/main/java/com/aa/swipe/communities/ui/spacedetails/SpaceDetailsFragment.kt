/*
 * Shows the details of one group space inside a parent fragment, loading them by an id passed in
 * its arguments. On each start it reads the id and either pops itself off the back stack or asks
 * the details view model to load. States set the logo image. Commands close the page or forward a
 * follow change to the view model shared with the parent fragment. The system back button closes
 * the page only while the fragment is resumed, and window insets move the back button below the
 * system bars and lift the description above the keyboard.
 */
package com.aa.swipe.communities.ui.spacedetails

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.core.BaseScreen
import com.aa.swipe.communities.ui.space.GroupSpaceAction
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.elvodex.databinding.SpaceDetailsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

class SpaceDetailsFragment : BaseScreen() {

    companion object {
        const val globalTag = "GroupSpaceDetailsFragment"

        private const val groupSpaceIdKey = "groupSpaceIdKey"

        /**
         * The id is stored under a private key that onStart reads back; a missing or empty id
         * makes the fragment pop itself.
         */
        fun newInstance(groupSpaceId: String): SpaceDetailsFragment {
            val args = Bundle()
            args.putString(groupSpaceIdKey, groupSpaceId)
            val fragment = SpaceDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: SpaceDetailsBinding

    private val groupSpaceDetailsViewModel by viewModels<GroupSpaceDetailsViewModel>()
    /**
     * Scoped to the parent fragment so the follow update reaches the view model the parent screen
     * uses; requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val groupSpaceViewModel by viewModels<GroupSpaceViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Created disabled; onResume and onPause toggle it so back presses are taken only while this
     * page is in front.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closePage()
        }
    }

    override val screenName: String get() = globalTag

    override fun getViewModels(): List<MviViewModel<*>> = listOf(groupSpaceDetailsViewModel)

    private fun closePage() {
        parentFragmentManager.popBackStack()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is GroupSpaceDetailsCommand.ClosePage -> closePage()
            is GroupSpaceDetailsCommand.NotifyGroupSpaceFollowChange -> {
                groupSpaceViewModel.dispatch(GroupSpaceAction.UpdateFollow(command.groupSpaceId))
            }
        }
    }

    override fun handleState(state: MviState) {
        val detailsState = state as GroupSpaceDetailsState
        // The view tag marks that a Picasso load has started, so repeated states do not reload the
        // image. Only the first non-empty URL is loaded while the view exists. An empty URL shows
        // the placeholder but leaves the tag as it is.
        if (binding.groupSpaceDetailIcon.tag == null && detailsState.logoUrl.isNotEmpty()) {
            binding.groupSpaceDetailIcon.tag = true
            com.squareup.picasso.Picasso.get()
                .load(detailsState.logoUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(binding.groupSpaceDetailIcon)
        } else if (detailsState.logoUrl.isEmpty()) {
            binding.groupSpaceDetailIcon.setImageResource(R.drawable.placeholder)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.space_details, container, false)
        binding.descMovementMethod = ScrollingMovementMethod()
        binding.mviViewModel = groupSpaceDetailsViewModel
        binding.lifecycleOwner = this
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
        super.onStart()
        // Runs on every start, so coming back to the page loads the details again.
        val groupSpaceId = arguments?.getString(groupSpaceIdKey)
        if (groupSpaceId.isNullOrEmpty()) {
            parentFragmentManager.popBackStack()
        } else {
            groupSpaceDetailsViewModel.loadGroupSpaceDetails(groupSpaceId)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The empty listener makes the root clickable, so taps on the background are consumed
        // rather than reaching views behind this fragment.
        binding.root.setOnClickListener { onBackButtonClick(it) }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            applyWindowInsets(v, insets)
        }

        // Tied to the view lifecycle so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun onBackButtonClick(view: View) {
        // NOOP
    }

    private fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        // Falls back to 0 when the fragment has no context.
        val padding = context?.resources?.getDimensionPixelSize(R.dimen.space_details_back_button_body_padding) ?: 0

        binding.groupSpaceDetailBackButton.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                // For example, 16px padding and a 63px status bar give a top margin of 79px.
                setMargins(leftMargin, padding + systemInsets.top, rightMargin, bottomMargin)
            }
        }

        binding.groupSpaceDetailDescription.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                // The IME bottom inset is 0 while the keyboard is hidden, so the margin is then
                // just the padding.
                setMargins(leftMargin, topMargin, rightMargin, padding + imeInsets.bottom)
            }
        }

        view.requestLayout()

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
