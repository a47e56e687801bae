package com.aa.swipe.communities.ui.space

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.uikit.model.TimelineMessage
import com.sendbird.uikit.widgets.MessageRecyclerView
import com.sendbird.uikit.widgets.PagerRecyclerView
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.modules.components.MessageListComponent
import kotlin.math.max
import kotlin.math.min

/**
 * Mode MESSAGE_MODE_STABLE defers to the base fragment; any other value takes the pager paths
 * below, while onCreateView installs the pager scroll listener only for mode 1.
 */
class MessageScrollFragment(private val messageMode: Int) : MessageListComponent() {
    /**
     * Scrolls to the bottom of the message list.
     */
    override fun scrollToBottom() {
        // for normal scroll
        if (messageMode == MESSAGE_MODE_STABLE) { // Same as Super method
            super.scrollToBottom()
            return
        }
        // for pager style recyclerview
        getRecyclerView()?.apply {
            stopScroll()
            val targetPosition = adapter?.run {
                val lastPosition = itemCount - 1
                lastPosition
            } ?: 0
            val layoutManager = layoutManager
            // Offset 0 pins the last item to the start edge of the list instead of only bringing
            // it into view.
            when (layoutManager) {
                is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(targetPosition, 0)
                else -> scrollToPosition(targetPosition)
            }
        }
    }

    /**
     * Moves to the message at the given point in time.
     * @param startingPoint The point in time to move to.
     */
    fun scrollToTime(startingPoint: Long) {
        // only for pager style recyclerview
        if (messageMode == MESSAGE_MODE_STABLE) {
            return
        }

        val messageList = getAdapter() ?: return
        // The end lookups below index the list, so they need at least one item.
        if (messageList.getMessages().isEmpty()) return

        val managedRecyclerView = getRootView() as MessageRecyclerView
        val recyclerView = managedRecyclerView.recyclerView
        val additionalDistance = recyclerView.height / 2
        // The ArrayList copy keeps positions fixed while they are searched.
        val messageListItems = ArrayList(messageList.getMessages())
        val messageListSize = messageListItems.size
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val messageFront = messageListItems[messageListSize - 1] as BaseMessage
            val messageBack = messageListItems[0] as BaseMessage

            // The list order is not assumed: both ends are compared to find the newest and oldest
            // timestamps.
            val createdAtOfLatest = max(messageFront.createdAt, messageBack.createdAt)
            val createdAtOfOldest = min(messageFront.createdAt, messageBack.createdAt)

            val targetPosition = when {
                // A time outside the loaded range goes to one end of the list, chosen by which end
                // holds the newest or oldest message.
                startingPoint !in createdAtOfOldest..createdAtOfLatest -> when {
                    startingPoint >= createdAtOfLatest -> if (messageBack.createdAt == createdAtOfLatest) 0 else messageListSize - 1
                    else -> if (messageBack.createdAt == createdAtOfOldest) 0 else messageListSize - 1
                }

                else ->
                    messageListItems
                        .withIndex()
                        .firstOrNull {
                            val message = it.value as BaseMessage
                            // Items of type TimelineMessage are skipped. With times 100, 200, 300 and a
                            // starting point of 150, index 1 is chosen; no match gives 0.
                            message !is TimelineMessage && startingPoint <= message.createdAt
                        }
                        ?.index ?: 0
            }
            // Half the height as offset, e.g. 500 for a 1000px list, sets the target well inside
            // the viewport.
            scrollToPositionWithOffset(targetPosition, additionalDistance)
        }
    }

    /**
     * Calls the message list view when the first visible item is not the last one.
     * Returns false if no item is visible.
     */
    fun showScrollDownButtonIfNeeded(recyclerView: RecyclerView, root: View): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return false
        // With 10 items and the first visible at 7, 7 < 9 holds and f() is called.
        val isNotExistNewMessage = firstVisibleItemPosition < (recyclerView.adapter?.itemCount ?: 0) - 1

        if (isNotExistNewMessage) (root as? MessageRecyclerView)?.showScrollBottomButton()
        return true
    }

    /**
     * Only handled in normal scroll mode.
     * @param viewPoint The point in time when the view was viewed.
     * @param shouldAnimateMessage [BaseMessage] to animate
     */
    override fun scrollToViewPoint(viewPoint: Long, shouldAnimateMessage: BaseMessage?) {
        // for normal scroll
        if (messageMode == MESSAGE_MODE_STABLE) { // Same as Super method
            super.scrollToViewPoint(viewPoint, shouldAnimateMessage)
        }
        // nothing to do for pager style recyclerview
    }

    /**
     * In pager mode, scrolls to the bottom if the last visible item is close to the end.
     * @param showTooltipIfPossible Whether to display the tooltip immediately or not
     */
    override fun updateScrollPosition(showTooltipIfPossible: Boolean) {
        // for normal scroll
        if (messageMode == MESSAGE_MODE_STABLE) { // Same as Super method
            super.updateScrollPosition(showTooltipIfPossible)
            val messageListView = getRootView()
            (messageListView as? MessageRecyclerView)?.hideScrollBottomButton()
            return
        }

        // for pager style scroll
        val recyclerView = getRecyclerView()
        if (recyclerView != null) {
            // Pager mode needs a PagerRecyclerView here; any other recycler throws
            // ClassCastException.
            val pagerLayoutManager = recyclerView as PagerRecyclerView
            val lastVisibleItemPosition = pagerLayoutManager.findLastVisibleItemPosition()
            val targetPosition = recyclerView.adapter?.run {
                // With 10 items the target is 8, so the list follows to the bottom when item 8 or
                // 9 is visible. Without an adapter the target is 0 and any visible item triggers
                // it.
                val lastPosition = itemCount - 2
                lastPosition
            } ?: 0

            when {
                lastVisibleItemPosition >= targetPosition -> {
                    scrollToBottom()
                }

                else -> Unit
            }
        }
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        val view = super.onCreateView(context, inflater, parent, args)

        // only the pager style recyclerview needs its own scroll handling
        if (messageMode != 1) return view

        getRecyclerView()?.apply {
            (layoutManager as? LinearLayoutManager)?.stackFromEnd = false

            // Every earlier listener is removed, so only the listener below reacts to scroll state
            // changes.
            clearOnScrollListeners()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    showScrollDownButtonIfNeeded(recyclerView, view)
                }
            })
        }
        return view
    }

    companion object {
        const val MESSAGE_MODE_STABLE = 0
    }
}
