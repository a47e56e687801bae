/*
 * Customizes a chat channel header for a space. onCreateView looks up and styles the extra
 * indicator, count, follow and detail-icon views once, and every later method reads those lateinit
 * fields, so none may be called before the view is created. messageMode 1 marks a thread of a
 * channel: the active, typing and follower indicators stay hidden, the follow button is never
 * shown, and notifyChannelChanged shows a thread title plus the channel name. Typing users are
 * filtered through the report data source before up to three avatars appear. The methods near the
 * end forward to the update and show/hide methods under other names, and setActiveMembers only
 * stores a count that setMemberCount later passes to updateCounts.
 */
package com.aa.swipe.communities.ui.space

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.sendbird.android.channel.GroupChannel
import com.aa.swipe.R
import com.aa.swipe.communities.utils.MessageViewBinder
import com.aa.swipe.user.injection.ReportDataSource
import com.aa.swipe.analytics.util.ThemeResolver
import com.airbnb.lottie.LottieAnimationView
import com.sendbird.android.user.User
import com.sendbird.uikit.widgets.HeaderView
import java.text.NumberFormat
import com.sendbird.uikit.modules.components.ChannelHeaderComponent

class SpaceChannelHeader(
    private val context: Context,
    private val numberFormat: NumberFormat,
    private val messageMode: Int,
    private val reportUserRepository: ReportDataSource
) : ChannelHeaderComponent() {

    private lateinit var activeIndicators: View
    private lateinit var activeUserCount: TextView
    private lateinit var activeUserIcon: View
    private lateinit var typingIndicators: View
    private var onThreadChannelNameClickListener: View.OnClickListener? = null
    private lateinit var typingIndicatorUsers: List<AppCompatImageView>
    private lateinit var followerCountView: TextView
    private lateinit var followerCountDivider: View
    private lateinit var detailIcon: LottieAnimationView
    private lateinit var titleContainer: ViewGroup
    private lateinit var threadChannelName: TextView
    private lateinit var detailIconContainer: ViewGroup
    private lateinit var staticDetailIcon: androidx.appcompat.widget.AppCompatImageView

    /**
     * Resolved from the theme attribute on first use, falling back to the bundled drawable;
     * updateFollowButton and getFollowIconRes both read this one cached value.
     */
    private val followIcon: Int by lazy {
        ThemeResolver.resolveResourceId(
            context,
            R.attr.colorMarketSpaceFollowIcon,
            R.drawable.ic_follow
        )
    }

    /**
     * Same lazy theme lookup as followIcon, used for the button when the user already follows.
     */
    private val followingIcon: Int by lazy {
        ThemeResolver.resolveResourceId(
            context,
            R.attr.colorMarketSpaceFollowingIcon,
            R.drawable.ic_follow_amily
        )
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        // The parent inflates the header layout; every id looked up below must exist in it, since
        // requireViewById throws when one is missing.
        val view = super.onCreateView(context, inflater, parent, args)

        typingIndicators = view.requireViewById(R.id.typing_indicators)
        typingIndicatorUsers = listOf<AppCompatImageView>(
            view.requireViewById(R.id.type_indicator_user_1),
            view.requireViewById(R.id.type_indicator_user_2),
            view.requireViewById(R.id.type_indicator_user_3)
        )
        val indicatorTextStyle = ThemeResolver.resolveResourceId(
            context,
            R.attr.chTypeIndicatorTextAppearance,
            R.style.TextAppearance_Sendbird_Body3_Soft01
        )
        val titleTextStyle = ThemeResolver.resolveResourceId(
            context,
            R.attr.messageLayoutTitleTextStyle,
            R.style.TextAppearance_Spacemarket_Body2_Black_Bold
        )
        activeIndicators = view.requireViewById(R.id.active_indicator_container)
        activeUserIcon = view.requireViewById(R.id.active_indicator)
        activeUserCount = view.requireViewById<TextView>(R.id.active_indicator_user_count)
            .apply { setTextAppearance(indicatorTextStyle) }
        followerCountDivider = view.requireViewById(R.id.visitor_count_sep)
        followerCountView = view.requireViewById<TextView>(R.id.visitor_count)
            .apply { setTextAppearance(indicatorTextStyle) }
        threadChannelName = view.requireViewById<TextView>(R.id.ebs_thread_channel_name).apply {
            setTextAppearance(titleTextStyle)
        }
        titleContainer = view.requireViewById<ViewGroup>(R.id.ebs_title_container)
        // The detail icon views sit inside the title container, so hiding titleContainer also
        // hides them.
        detailIconContainer = titleContainer.requireViewById(R.id.container)
        detailIcon = detailIconContainer.requireViewById(R.id.video_view)
        staticDetailIcon = detailIconContainer.requireViewById(R.id.icon)

        (view as? HeaderView)?.let {
            // Follow button and title start hidden; updateFollowButton and notifyChannelChanged
            // reveal them once there is data.
            it.rightButton.visibility = View.INVISIBLE
            titleContainer.visibility = View.INVISIBLE
        }
        // Mode 1 shows a thread of a channel: no active or typing indicators, no detail icon
        if (messageMode == 1) {
            activeIndicators.visibility = View.GONE
            typingIndicators.visibility = View.GONE
            detailIconContainer.visibility = View.GONE
        }

        return view
    }

    override fun notifyChannelChanged(channel: GroupChannel) {
        super.notifyChannelChanged(channel)
        // Reveals the title hidden in onCreateView now that a channel is known.
        titleContainer.visibility = View.VISIBLE
        if (messageMode == 1) {
            (getRootView() as? HeaderView)?.titleTextView?.text =
                context.getString(R.string.comm_channel_thread)
            threadChannelName.text = channel.name
            threadChannelName.visibility = View.VISIBLE
            // The stored listener is applied here, not in setThreadChannelNameClickListener, so a
            // listener set before a channel arrives still takes effect, and one set later waits
            // for the next channel change.
            onThreadChannelNameClickListener?.let(threadChannelName::setOnClickListener)
        }
    }

    fun hideHeaderTitle() {
        // Unchecked cast, so this fails if the root view is missing or not a HeaderView; it hides
        // the title container's parent, not the container itself.
        val header = getRootView() as HeaderView
        (titleContainer.parent as View).visibility = View.INVISIBLE
        header.rightButton.visibility = View.INVISIBLE
    }

    fun setDetailIconEnabled(enable: Boolean) {
        if (enable) {
            // When the animated icon is visible and detailIcon.isAnimating is true, enabling again changes
            // nothing.
            if (detailIcon.visibility == View.VISIBLE && detailIcon.isAnimating) {
                return
            }
            staticDetailIcon.visibility = View.GONE
            detailIcon.visibility = View.VISIBLE
            detailIcon.playAnimation()
        } else if (staticDetailIcon.visibility != View.VISIBLE) {
            detailIcon.cancelAnimation()
            detailIcon.visibility = View.GONE
            staticDetailIcon.visibility = View.VISIBLE
        }
    }

    fun getFollowIconRes() = followIcon

    fun getFollowingIconRes() = followingIcon

    fun updateCounts(userCount: Int, followerCount: Int) {
        if (messageMode == 1) return
        val resources = context.resources
        // Zero is shown as 1, so the header never reports no active users: userCount 0 and 1 both
        // display 1, while 1234 shows as numberFormat formats it.
        val activeCount = if (userCount == 0) numberFormat.format(1L) else numberFormat.format(
            userCount
        )
        activeUserIcon.visibility = View.VISIBLE
        activeUserCount.text = resources.getString(R.string.comm_active_user, activeCount)
        // With no followers both divider and count are hidden, so no stray separator remains next
        // to the active count.
        if (followerCount == 0) {
            followerCountDivider.visibility = View.GONE
            followerCountView.visibility = View.GONE
        } else {
            followerCountDivider.visibility = View.VISIBLE
            followerCountView.visibility = View.VISIBLE
            // The plural form is chosen by the raw followerCount, while the number inside the text
            // comes from numberFormat.
            followerCountView.text = resources.getQuantityString(
                R.plurals.comm_follower,
                followerCount,
                numberFormat.format(followerCount)
            )
        }
    }

    fun updateFollowButton(following: Boolean) {
        if (messageMode == 1) return
        (getRootView() as? HeaderView)?.rightButton?.let { rightButton ->
            if (rightButton.visibility != View.VISIBLE) {
                rightButton.visibility = View.VISIBLE
            }
            // following true selects followingIcon, false selects followIcon.
            rightButton.setBackgroundResource(if (following) followingIcon else followIcon)
        }
    }

    fun updateTypingUsers(users: List<User>) {
        // Users the report data source excludes are dropped before anything is shown.
        val filteredUsers = users.filter { !reportUserRepository.isUserExcluded(it.userId) }
        if (messageMode == 1) return

        // Typing avatars and the active indicator take turns: when someone is typing the active
        // count is hidden, and it returns once nobody is.
        if (filteredUsers.isEmpty()) {
            typingIndicators.visibility = View.GONE
            activeIndicators.visibility = View.VISIBLE
        } else {
            typingIndicators.visibility = View.VISIBLE
            activeIndicators.visibility = View.GONE
            // Caps avatars at the three image views: with five typing users count is 3 and the
            // rest are not shown; with two, count is 2 and the third view is hidden.
            val count = typingIndicatorUsers.size.coerceAtMost(filteredUsers.size)
            typingIndicatorUsers.forEachIndexed { index, imageView ->
                if (index < count) {
                    val user = filteredUsers[index]
                    // The tag, keyed by the view's id, holds the last loaded user.profileUrl value. When
                    // it matches, the image is not loaded again.
                    if (imageView.getTag(imageView.id) == user.profileUrl) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        MessageViewBinder.loadImageUrl(imageView, user.profileUrl)
                        imageView.visibility = View.VISIBLE
                        imageView.setTag(imageView.id, user.profileUrl)
                    }
                } else {
                    imageView.visibility = View.GONE
                    // Clearing the tag makes the next use of this slot load its image again
                    // instead of matching a stale URL.
                    imageView.setTag(imageView.id, null)
                }
            }
        }
    }

    fun setDetailClickListener(onClick: View.OnClickListener) {
        detailIcon.setOnClickListener(onClick)
        staticDetailIcon.setOnClickListener(onClick)
    }

    fun setThreadChannelNameClickListener(listener: View.OnClickListener?) {
        onThreadChannelNameClickListener = listener
    }

    /**
     * Read by showHeaderTitle to decide whether the follow button may reappear.
     */
    fun isStandardMode() = messageMode != 1

    fun showHeaderTitle() {
        val header = getRootView() as HeaderView
        (titleContainer.parent as View).visibility = View.VISIBLE
        // In mode 1 the follow button stays invisible even when the title comes back.
        header.rightButton.visibility = if (isStandardMode()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Last count passed to setActiveMembers; it stays 0 until that runs, which updateCounts then
     * displays as 1.
     */
    private var activeMemberCount = 0

    /** The header view the component made (null before its views are made). */
    val headerView: HeaderView? get() = getRootView() as? HeaderView

    /** In a thread, tapping the space's name goes back to the space. */
    fun setBackToHomeClickListener(listener: View.OnClickListener?) = setThreadChannelNameClickListener(listener)

    /** Tapping the space's icon opens its details. */
    fun setGroupChannelIconClickListener(listener: View.OnClickListener) = setDetailClickListener(listener)

    /** The members typing now. */
    fun setMembers(members: List<User>) = updateTypingUsers(members)

    /**
     * Only the count is kept; the member list is not used, and nothing is redrawn until
     * setMemberCount calls updateCounts.
     */
    fun setActiveMembers(activeMembers: List<User>?, activeMemberCount: Int) {
        this.activeMemberCount = activeMemberCount
    }

    /** The space's member (follower) count, shown with the active count. */
    fun setMemberCount(memberCount: Int) = updateCounts(activeMemberCount, memberCount)

    /**
     * Ignored in mode 1 so a thread never shows the active indicator; updateTypingUsers also sets
     * this visibility, so whichever runs last wins.
     */
    fun setActiveIndicatorVisible(visible: Boolean) {
        if (messageMode == 1) return
        activeIndicators.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A banned member sees no title or follow button. */
    fun showBannedState() = hideHeaderTitle()

    /**
     * Shows the title again and, outside mode 1, the follow button, undoing showBannedState.
     */
    fun showDefaultState() = showHeaderTitle()
}
