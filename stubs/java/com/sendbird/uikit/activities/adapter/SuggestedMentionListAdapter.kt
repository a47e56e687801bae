// Stand-in for the Sendbird UIKit's suggested-mention list adapter (com.sendbird.uikit.activities.adapter, not
// served): the members a mention search found, one row each (the nickname, and the user id when showUserId); a row
// tap goes to the item click listener, else to the mention click listener (the input, which writes the mention).
package com.sendbird.uikit.activities.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.user.User
import com.sendbird.uikit.activities.viewholder.BaseViewHolder
import com.sendbird.uikit.interfaces.OnItemClickListener

open class SuggestedMentionListAdapter(private val showUserId: Boolean) : RecyclerView.Adapter<BaseViewHolder<User>>() {
    private var items: List<User> = emptyList()
    private var itemClickListener: OnItemClickListener<User>? = null
    private var mentionClickListener: OnItemClickListener<User>? = null

    fun getItem(position: Int): User = items[position]

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(users: List<User>) {
        items = users
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnItemClickListener<User>?) {
        itemClickListener = listener
    }

    open fun setOnMentionClickListener(listener: OnItemClickListener<User>?) {
        mentionClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<User> {
        val holder = object : BaseViewHolder<User>(TextView(parent.context)) {
            override fun bind(item: User) {
                (itemView as TextView).text = if (showUserId) item.nickname + " (" + item.userId + ")" else item.nickname
            }
        }
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) (itemClickListener ?: mentionClickListener)?.onItemClick(view, position, items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<User>, position: Int) {
        holder.bind(items[position])
    }
}
