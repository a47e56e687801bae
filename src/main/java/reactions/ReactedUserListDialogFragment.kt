/*
 * Bottom sheet that shows who reacted with which emoji: a strip of emoji-count tabs above a
 * ViewPager2 with one user-list page per reaction. onCreateView binds the layout to the view
 * model, and onViewCreated installs the pager adapter and the tab color listener. After that, each
 * GroupSpaceState carrying a reactedUserList refills the pages and rebuilds the tabs. Cancelling
 * the sheet reports ReactedUserListBackPressed to the view model. show2 and dismissDialog find the
 * sheet through FRAGMENT_TAG.
 */
package reactions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.community2.ReactedUser
import app.community2.ReactionItem
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceAction
import com.aa.swipe.communities.ui.space.GroupSpaceState
import com.elvodex.databinding.ReactionListBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso

class ReactedUserListDialogFragment : com.aa.swipe.communities.ui.space.BaseBottomSheetDialogFragment() {
    private lateinit var binding: ReactionListBinding
    private val dialogTheme = R.style.BottomSheetDialogTheme
    private var tabMediator: TabLayoutMediator? = null

    override fun getDialogTheme(): Int = dialogTheme

    override fun getDialogHeight(): Int {
        val activity = requireActivity()
        val heightPx = activity.resources.displayMetrics.heightPixels

        // A third of the screen height: a 2400 px tall display gives 792 px.
        return (0.33f * heightPx).toInt()
    }

    override fun handleState(state: MviState) {
        // Any other state type throws ClassCastException, so this sheet must only receive the
        // group space state.
        state as GroupSpaceState

        val reactions = state.reactedUserList
        // With no stored position, the first tab is selected.
        val position = state.reactedUserListPosition ?: 0

        if (reactions != null) {
            // Keys and values are copied in the map's own iteration order, so tab i and page i
            // describe the same reaction.
            val ris = mutableListOf<ReactionItem>().also {
                it.addAll(reactions.keys)
            }
            val rus = mutableListOf<List<ReactedUser>>().also {
                it.addAll(reactions.values)
            }

            // handle the result of the new list
            (binding.reactionListUsers.adapter as? ReactedUserPagerAdapter)?.setUsers(rus)
            val picasso = Picasso.get()
            // The configurator captures this state's position and reactions, so a new one is built
            // for every update.
            val configurator = ReactionTabConfigurator(
                picasso,
                layoutInflater,
                binding.reactionListEmojiTabs,
                position,
                ris
            )

            // Pages are set before attaching, so the tab count read from the pager matches the
            // reactions list. Each non-null state detaches the previous mediator and attaches a
            // new one.
            tabMediator?.detach()
            val mediator = TabLayoutMediator(
                binding.reactionListEmojiTabs,
                binding.reactionListUsers,
                configurator
            )

            mediator.attach()
            tabMediator = mediator
        }
    }

    /**
     * Commands are ignored, and everything the sheet shows comes from state.
     */
    override fun handleCommand(command: MviCommand) {}

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // This runs only when the dialog is cancelled, for example by back press or an outside
        // tap. A dismiss() call, as in dismissDialog, does not report it.
        getViewModel().dispatch(GroupSpaceAction.ReactedUserListBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.reaction_list,
            container,
            false
        )
        binding.groupSpaceViewModel = getViewModel()
        // Needed so that any LiveData the layout's bindings observe updates while the sheet is
        // alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager adapter starts empty, and pages appear only once handleState calls setUsers.
        // Passing this fragment makes the pages its child fragments.
        binding.reactionListUsers.adapter = ReactedUserPagerAdapter(this, getViewModel())
        // Tab text color follows selection through the TextView that ReactionTabConfigurator
        // stores in each tab's tag.
        binding.reactionListEmojiTabs.addOnTabSelectedListener(TabColorListener(requireContext()))
    }

    companion object {
        const val FRAGMENT_TAG = "ReactedUserListDialogFragment"

        /**
         * Creates a new sheet on every call, registered under FRAGMENT_TAG so that dismissDialog
         * can find it.
         */
        fun show2(fragmentManager: FragmentManager) {
            ReactedUserListDialogFragment().show(
                fragmentManager,
                FRAGMENT_TAG
            )
        }

        fun dismissDialog(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)

            // The type check makes this do nothing when no sheet is showing or when the tag
            // belongs to another fragment.
            if (fragment is ReactedUserListDialogFragment) {
                fragment.dismiss()
            }
        }
    }
}
