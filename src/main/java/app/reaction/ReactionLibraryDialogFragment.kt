/*
 * Shows a message's reaction picker as a bottom sheet that is 70% of the screen height. The view
 * model's GroupSpaceState supplies the emoji categories. handleState rebuilds the tab row, submits
 * the categories to the grid adapter and attaches a TabSyncBinder with both position maps. A close
 * command dismisses the sheet, and cancelling reports a back tap to the view model.
 */
package app.reaction

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.BaseBottomSheetDialogFragment
import com.aa.swipe.communities.ui.space.GroupSpaceAction
import com.aa.swipe.communities.ui.space.GroupSpaceCommand
import com.aa.swipe.communities.ui.space.GroupSpaceState
import com.elvodex.databinding.ReactionLibraryBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.ui.GridSpacingDecoration
import com.aa.swipe.ui.TabSyncBinder
import com.aa.swipe.analytics.util.ThemeResolver
import com.squareup.picasso.Picasso
import app.community2.ReactionType
import com.sendbird.android.message.BaseMessage

/**
 * Bottom sheet listing reaction emoji by category, with one tab per category. The message is
 * assigned by show() before the dialog is shown.
 * A sheet that the system recreates without it closes.
 */
class ReactionLibraryDialogFragment : BaseBottomSheetDialogFragment() {
    private lateinit var binding: ReactionLibraryBinding
    private lateinit var message: BaseMessage

    override fun getDialogTheme() = R.style.ScamFraudSwipeDialog

    /**
     * For example, a display 2000 px tall gives a 1400 px sheet.
     */
    override fun getDialogHeight(): Int {
        val displayMetrics = requireActivity().resources.displayMetrics
        return (displayMetrics.heightPixels * 0.7f).toInt()
    }

    /**
     * Only CloseReactionLibraryDialog is handled, and any other command is ignored.
     */
    override fun handleCommand(command: MviCommand) {
        if (command is GroupSpaceCommand.CloseReactionLibraryDialog) {
            dismiss()
            return
        }
    }

    /**
     * The unchecked cast throws if any other state type arrives. A null reactionLibrary leaves the
     * sheet as it is.
     */
    override fun handleState(state: MviState) {
        state as GroupSpaceState
        state.reactionLibrary?.let {
            // Tabs are cleared first so that each new state replaces the tabs instead of appending
            // duplicates.
            binding.reactionLibraryTabs.removeAllTabs()
            val reactionTypeMap = ReactionType.entries.associateBy { it.key }
            // Each tab index is mapped to an adapter position to find its category. For example,
            // if tab 1 maps to 5, tab 1 shows emojiCategories[5].
            for (position in 0..<it.tabPosToAdapterPos.size()) {
                val adapterPos = it.tabPosToAdapterPos[position]
                val category = it.emojiCategories[adapterPos]
                val key = category.name.lowercase()
                // The lowercased category name is matched against the ReactionType keys. The
                // custom category takes the themed toolbar icon, and unmatched names fall back to
                // the SMILES icon.
                val iconResource = if (key == ReactionType.CUSTOM.key) {
                    ThemeResolver.resolveResourceId(
                        requireActivity(),
                        R.attr.swipeLikeToolBarIcon
                    )
                } else {
                    reactionTypeMap[key]?.iconRes ?: ReactionType.SMILES.iconRes
                }
                binding.reactionLibraryTabs.addTab(
                    binding.reactionLibraryTabs.newTab().setIcon(iconResource)
                )
            }
            (binding.reactionLibraryList.adapter as? ReactionAdapter)?.submitList(it.emojiCategories)
            TabSyncBinder(binding.reactionLibraryList, binding.reactionLibraryTabs, it.adapterPosToTabPos, it.tabPosToAdapterPos).attach()
        }
    }

    /**
     * This runs on a back press or an outside tap, but not for the dismiss() that follows the
     * close command.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().dispatch(GroupSpaceAction.ReactionLibraryBackTapped)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.reaction_library, container, false)
        binding.groupSpaceViewModel = getViewModel()
        // Setting the lifecycle owner lets the layout observe LiveData from the bound view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning here, before the adapter is built, avoids reading an uninitialized message.
        if (!::message.isInitialized) return dismiss()
        super.onViewCreated(view, savedInstanceState)

        val recycler = binding.reactionLibraryList
        val itemWidth = recycler.context.resources.getDimensionPixelSize(R.dimen.space_emoji_bar_item_size)
        val reactionAdapter = ReactionAdapter(message, getViewModel(), Picasso.get())
        val spacingDecoration = GridSpacingDecoration()
        spacingDecoration.setColumnWidth(itemWidth)
        // The grid starts with one span, and ReactionSpanSizeLookup sets each item's width in
        // spans.
        val layoutManager = GridLayoutManager(recycler.context, 1, GridLayoutManager.VERTICAL, false)
        val spanSizeLookup = ReactionSpanSizeLookup(reactionAdapter)
        layoutManager.spanSizeLookup = spanSizeLookup

        recycler.layoutManager = layoutManager
        recycler.adapter = reactionAdapter
        recycler.apply {
            setColumnWidth(itemWidth)
            addItemDecoration(spacingDecoration)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ReactionLibraryDialogFragment"

        /**
         * The message is set before show(), so onViewCreated finds it initialized.
         */
        fun show(fragmentManager: FragmentManager, message: BaseMessage) {
            val f = ReactionLibraryDialogFragment()
            f.message = message
            f.show(fragmentManager, FRAGMENT_TAG)
        }
    }
}
