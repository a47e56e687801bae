/*
 * Holds the loaded likes in users and maps them onto adapter rows behind a single header row.
 * updateUsers replaces the list and redraws everything, addUsers appends a page, and removeAt,
 * removeUser and refreshItem change one row. Each row change goes through an
 * OffsetListUpdateCallback built with HEADER_COUNT, and onBindViewHolder subtracts the same count,
 * so users[i] is drawn in row i + 1.
 */
package com.aa.swipe.swly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notes.ConnectionNotesHelper
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter
import com.elvodex.databinding.ItemSwlyBinding
import memberlist.MemberViewHolder

/**
 * The who-liked-you grid: a full-row header with the likes count (view type 0), then one card per like
 * (item_swly). Without the who-liked-you feature (InterestReceived) the photos are blurred and no name shows.
 * Positions passed in and out (removeAt, refreshItem, the swipe listener) are list positions, one less than
 * the adapter's.
 */
class LikedUsersAdapter(
    var isInterestReceivedEntitled: Boolean,
    private val listener: ItemClickListener,
    private val imageLoader: BaseImageLoader,
    private val appConfiguration: AppConfiguration,
    private val notesHelper: ConnectionNotesHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val users = mutableListOf<Connection>()

    /** The category's total as the backend counts it (not only the loaded pages). */
    var likesInCategory = 0

    /**
     * Replaces the list and redraws every row, the header included, since both the count and the
     * entitlement change what each row shows.
     */
    fun updateUsers(users: List<Connection>, likesInCategory: Int, isInterestReceivedEntitled: Boolean) {
        this.users.clear()
        this.users.addAll(users)
        this.likesInCategory = likesInCategory
        this.isInterestReceivedEntitled = isInterestReceivedEntitled
        notifyDataSetChanged()
    }

    fun addUsers(users: List<Connection>) {
        // The old size is where the new page starts: with 10 loaded and 5 added, list positions 10
        // to 14 (rows 11 to 15) are reported as inserted.
        val start = this.users.size
        this.users.addAll(users)
        OffsetListUpdateCallback(this, HEADER_COUNT).onInserted(start, users.size)
    }

    fun userCount(): Int = users.size

    fun removeAt(position: Int): Connection? {
        // An out-of-range position, including -1, returns null and sends no notification.
        val user = users.getOrNull(position) ?: return null
        users.removeAt(position)
        OffsetListUpdateCallback(this, HEADER_COUNT).onRemoved(position, 1)
        return user
    }

    /**
     * An unknown id gives index -1, so the call returns null.
     */
    fun removeUser(userId: String): Connection? = removeAt(users.indexOfFirst { it.userId == userId })

    fun refreshItem(position: Int) = OffsetListUpdateCallback(this, HEADER_COUNT).onChanged(position, 1, null)

    override fun getItemCount(): Int = users.size + HEADER_COUNT

    override fun getItemViewType(position: Int): Int = if (position < HEADER_COUNT) TYPE_HEADER else TYPE_USER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) {
            // The header row is a bare TextView with no layout; onBindViewHolder sets its text.
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        } else {
            MemberViewHolder(ItemSwlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a member card is the header.
        if (holder !is MemberViewHolder) {
            (holder.itemView as TextView).text = LikesCountFormatter.formatLikeCount(likesInCategory)
            return
        }
        val user = users[position - HEADER_COUNT]
        // Every field below is set on each bind, in both branches, because holders are recycled
        // from other users' rows.
        holder.hideOverlay()
        // Without the entitlement, name and age are cleared rather than left over from a recycled
        // row.
        holder.name.text = if (isInterestReceivedEntitled) user.handle else null
        holder.age.text = if (isInterestReceivedEntitled) user.age?.toString() else null
        holder.binding.spotlightNote.visibility = if (notesHelper.isConnectionNoted(user)) View.VISIBLE else View.GONE
        // The blur flag passed is the inverse of the entitlement.
        UserThumbnailBindingAdapter(imageLoader, holder.itemView.context).loadThumbnail(
            holder.userImage, user.primaryPhotoUri, null, !isInterestReceivedEntitled, user.primaryPhotoUriType,
        )
        // A user without an id is reported with an empty string.
        holder.itemView.setOnClickListener { listener.onItemClicked(user.userId.orEmpty(), user.primaryPhotoUri, user, it) }
    }

    companion object {
        private const val HEADER_COUNT = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_USER = 1
    }
}
