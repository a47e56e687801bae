/*
 * Fills an action row from a MessageInteractionType: the label comes from its string resource, the
 * icon from its drawable resource, and the type itself goes into the binding for the layout to
 * use.
 */
package app.messageinteraction

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.InteractionBinding

class MessageInteractionViewHolder(
    private val context: Context,
    private val binding: InteractionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(interactionType: MessageInteractionType) {
        binding.interactionName.setText(context.getString(interactionType.nameId))
        binding.interactionAction.setImageResource(interactionType.iconId)
        binding.setInteractionType(interactionType)
    }
}
