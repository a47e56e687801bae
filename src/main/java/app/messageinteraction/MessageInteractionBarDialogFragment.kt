/*
 * Bottom sheet that lets the user react to one chat message with an emoji or pick an action on it.
 * show() stores the message first. The framework then calls onCreateView, which inflates the
 * layout and binds the view model, and onViewCreated, which installs the emoji grid and the action
 * list adapters. State from the view model refills both adapters through handleState. A close
 * command or a cancel ends the sheet, and a cancel also sends a back-tapped action to the view
 * model.
 */
package app.messageinteraction

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.BaseBottomSheetDialogFragment
import com.aa.swipe.communities.ui.space.GroupSpaceAction
import com.aa.swipe.communities.ui.space.GroupSpaceCommand
import com.aa.swipe.communities.ui.space.GroupSpaceState
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.ui.GridSpacingDecoration
import com.elvodex.databinding.GroupSpaceBinding3
import com.squareup.picasso.Picasso

class MessageInteractionBarDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: GroupSpaceBinding3
    /**
     * Must be set before onViewCreated reads it; only show() sets it.
     * A sheet that the system recreates without it closes.
     */
    private lateinit var message: BaseMessage

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogTheme(): Int = R.style.CroppedCardBottomDialogTheme

    override fun handleCommand(command: MviCommand) {
        if (command is GroupSpaceCommand.CloseMessageInteractionDialog) {
            dismiss()
        }
    }

    override fun handleState(state: MviState) {
        state as GroupSpaceState

        // Until frequent emojis are loaded nothing is submitted, so the action list also waits for
        // them.
        if (state.frequentlyUsedEmojis == null) {
            return
        }

        // When an adapter is not installed yet the safe cast gives null, and that list's update is
        // skipped.
        val emojiAdapter = binding.emojiList.adapter as? EmojiListAdapter
        emojiAdapter?.submitList(state.frequentlyUsedEmojis)

        val interactionAdapter = binding.messageInteractionList.adapter as? MessageInteractionAdapter
        interactionAdapter?.submitList(state.messageInteractionItems)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().dispatch(GroupSpaceAction.MessageInteractionBackTapped)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = DataBindingUtil.inflate<GroupSpaceBinding3>(
            inflater, R.layout.message_interaction_bar, container, false
        )

        inflatedBinding.setGroupSpaceViewModel(getViewModel())
        // Lets observable values used in the layout update with this fragment's lifecycle.
        inflatedBinding.setLifecycleOwner(this)

        binding = inflatedBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // return dismiss() exits right after dismissing, skipping the base setup and both
        // adapters.
        if (!::message.isInitialized) return dismiss()
        super.onViewCreated(view, savedInstanceState)

        binding.emojiList.let { recyclerView ->
            val itemWidth = recyclerView.context.resources.getDimensionPixelSize(R.dimen.emoji_panel_emoji_item_width)
            // Seven columns, matching the span count given to the spacing decoration below, which
            // also uses the fixed emoji item width.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 7, GridLayoutManager.VERTICAL, false)
            val picasso = Picasso.get()
            // Emojis are disabled once the message has 20 reactions
            recyclerView.adapter = EmojiListAdapter(picasso, getViewModel(), message, message.reactions.size >= 20)

            recyclerView.addItemDecoration(GridSpacingDecoration().apply {
                setColumnWidth(itemWidth)
                setSpanCount(7)
            })
        }

        binding.messageInteractionList.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = MessageInteractionAdapter(getViewModel(), message)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "MessageInteractionBarDialogFragment"
        private const val moreEmojiButtonCount = 1

        /**
         * The message is set on the new fragment before show() so it is present when onViewCreated
         * runs.
         */
        fun show(fragmentManager: FragmentManager, message: BaseMessage) {
            MessageInteractionBarDialogFragment().apply {
                this.message = message
                show(fragmentManager, FRAGMENT_TAG)
            }
        }
    }
}
