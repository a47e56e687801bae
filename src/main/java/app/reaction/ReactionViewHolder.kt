/*
 * Base row type; ReactionAdapter calls bind with the item at each position.
 */
package app.reaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import app.community2.ReactionItem

abstract class ReactionViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(reactionItem: ReactionItem)
}
