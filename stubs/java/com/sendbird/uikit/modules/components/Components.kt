// Stand-in for the Sendbird UIKit channel components (com.sendbird.uikit.modules.components, not served): the
// header (the channel's name), the message list (oldest at the top), the status frame over the list and the
// message input with its send button. Each makes its view in onCreateView and is told of the channel's changes.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.uikit.widgets.HeaderView
import com.sendbird.uikit.widgets.MessageInputView
import com.sendbird.uikit.widgets.PagerRecyclerView
import com.sendbird.uikit.widgets.StatusFrameView

open class ChannelHeaderComponent {
    private var rootView: HeaderView? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        HeaderView(context).also { rootView = it }

    open fun getRootView(): View? = rootView

    open fun notifyChannelChanged(channel: GroupChannel) {
        rootView?.titleTextView?.text = channel.name
    }
}

open class MessageListComponent {
    private var recyclerView: PagerRecyclerView? = null
    private val adapter = MessageListAdapter()

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        PagerRecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            recyclerView = it
        }

    open fun getRecyclerView(): RecyclerView? = recyclerView

    /** Shows [messages] (newest first, as the view model keeps them) oldest at the top and scrolls to the newest. */
    open fun notifyDataSetChanged(messages: List<BaseMessage>, channel: GroupChannel) {
        adapter.show(messages.reversed())
        recyclerView?.scrollToPosition(adapter.itemCount - 1)
    }

    /** One row per message: the sender's nickname and the text (a file message shows its file name). */
    private class MessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var messages: List<BaseMessage> = emptyList()

        fun show(list: List<BaseMessage>) {
            messages = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(parent.context))
                addView(TextView(parent.context))
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = message.sender?.nickname
            (row.getChildAt(1) as TextView).text = if (message is FileMessage) message.name else message.message
        }
    }
}

open class ChannelStatusComponent {
    private var rootView: StatusFrameView? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        StatusFrameView(context).also { rootView = it }

    open fun getRootView(): View? = rootView

    open fun notifyStatusChanged(status: StatusFrameView.Status) {
        rootView?.setStatus(status)
    }
}

open class MessageInputComponent {
    private var rootView: MessageInputView? = null
    private var sendListener: View.OnClickListener? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View =
        MessageInputView(context).also {
            it.sendButton.setOnClickListener { button -> sendListener?.onClick(button) }
            rootView = it
        }

    open fun getRootView(): View? = rootView

    open fun getEditTextView(): EditText? = rootView?.inputEditText

    /** What the send button does. */
    open fun setOnInputRightButtonClickListener(listener: View.OnClickListener?) {
        sendListener = listener
    }

    open fun notifyChannelChanged(channel: GroupChannel) {}

    /** The message being edited or replied to changed ([message] null: none). */
    open fun notifyDataChanged(message: BaseMessage?, channel: GroupChannel) {}
}
