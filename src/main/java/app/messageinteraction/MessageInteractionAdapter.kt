/*
 * Shows the actions available on a message as rows, one per MessageInteractionType. Each row's
 * binding gets the group space view model and the message once at creation. bind then fills in the
 * name, icon and type. The diff callback treats two items as the same only when both their string
 * and drawable resource ids match.
 */
package app.messageinteraction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.elvodex.databinding.InteractionBinding

class MessageInteractionAdapter(
    private val groupSpaceViewModel: GroupSpaceViewModel,
    private val message : BaseMessage
) : ListAdapter<MessageInteractionType, MessageInteractionViewHolder>(
    diffCallback
) {
    override fun onBindViewHolder(holder: MessageInteractionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageInteractionViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<InteractionBinding>(
            inflater, R.layout.interaction, parent, false
        )
        binding.setGroupSpaceViewModel(groupSpaceViewModel)
        binding.setBaseMessage(message)
        return MessageInteractionViewHolder(context, binding)
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<MessageInteractionType>() {
            override fun areItemsTheSame(
                oldItem: MessageInteractionType,
                newItem: MessageInteractionType
            ): Boolean {
                // For the Reply and Report objects, whose ids differ, this matches only when both
                // items are the same object.
                return oldItem.nameId == newItem.nameId && oldItem.iconId == newItem.iconId
            }

            override fun areContentsTheSame(
                oldItem: MessageInteractionType,
                newItem: MessageInteractionType
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
