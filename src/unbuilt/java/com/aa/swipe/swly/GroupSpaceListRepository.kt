/*
 * Feeds a HeaderListAdapter, given a header count of one, with Connection rows: the header shows a
 * likes count and upgrade state, and each row shows one connection's card. updateUsers is the main
 * entry: it updates the count, submits the list (capped at twelve when not entitled) and, when
 * entitlement flips, sets the shared refreshAll flag so UserDiffCallback.a returns false for every
 * pair until a post-commit runnable clears it and reapplies header state. appendUsers and removeAt
 * rebuild the list through setItems instead. The bound header holder is cached so count changes
 * reach it without a rebind.
 */
package com.aa.swipe.swly

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.elvodex.databinding.ItemSwlyBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.analytics.util.removeAtOrNull
import com.aa.swipe.widget.recyclerview.HeaderListAdapter
import intents.InteractionIntent
import memberlist.CountViewHolder
import memberlist.MemberViewHolder
import app.notes.ConnectionNotesHelper
import resources.DrawableLoader
import search.SearchMode

class GroupSpaceListRepository(
    isInterestReceivedEntitled: Boolean,
    private val itemClickListener: ItemClickListener,
    private val imageLoader: BaseImageLoader,
    private val appConfiguration: AppConfiguration,
    private val notesHelper: ConnectionNotesHelper,
) :
    HeaderListAdapter<Connection>(
        HEADER_COUNT,
        UserDiffCallback(),
    ) {
    /**
     * -1 means no count set yet, so the first setLikesInCategory with any real count always goes
     * through.
     */
    private var likesInCategory: Int = -1
    private var isInterestReceivedEntitled: Boolean = isInterestReceivedEntitled
    /**
     * Last bound header, kept so count changes can reach it without a rebind; cleared in z.
     */
    private var headerViewHolder: CountViewHolder? = null

    fun appendUsers(users: List<Connection>) {
        // union keeps current items first, then appends new ones not equal to any already present,
        // so duplicates are dropped.
        setItems(currentItems().union(users).toList())
    }

    fun boldText(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        // The span covers the whole text; an empty string gives a zero-length span.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableStringBuilder
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only VIEW_TYPE_HEADER makes a header; every other view type makes a member row.
        return when (viewType) {
            VIEW_TYPE_HEADER -> CountViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.header_see_who_liked_you, parent, false),
            )
            else -> MemberViewHolder(
                ItemSwlyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun z(recyclerView: RecyclerView) {
        // Drops the cached header after the superclass's z so later count changes stop reaching
        // that holder.
        super.z(recyclerView)
        headerViewHolder = null
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is CountViewHolder -> bindHeader(holder)
            is MemberViewHolder -> bindUserItem(holder, position)
        }
    }

    fun bindHeader(holder: CountViewHolder) {
        holder.showCount(likesInCategory)
        holder.setUpgradeVisible(isInterestReceivedEntitled)
        // Cached here so setLikesInCategory and the post-commit header update can reach it.
        headerViewHolder = holder
    }

    fun bindUserItem(
        holder: MemberViewHolder,
        position: Int,
    ) {
        // When no item is found at the position the row is left as it was.
        val connection = getItemOrNull(position) ?: return
        val sgn = Gender.UNDEFINED.defaultSilhouetteRes
        imageLoader.loadImage(
            imageView = holder.userImage,
            imageUrlTag = "SeeWhoLikedYouUserImage",
            imageUrl = connection.primaryPhotoUri,
            placeHolderResId = sgn,
        )
        // The lambda's view is ignored; the whole row view is passed, and a null userId becomes an
        // empty string.
        holder.itemView.setOnClickListener { view ->
            itemClickListener
                .onItemClicked(
                    userId = connection.userId.orEmpty(),
                    userPhotoUrl = connection.primaryPhotoUri,
                    connection = connection,
                    view = holder.itemView,
                )
        }
        val isNoted = notesHelper.isConnectionNoted(connection)
        // Elite needs all three: selfie verified, super-liked and a Dating intent code.
        val isElite = connection.selfieVerified == true &&
                connection.isSuperLiked == true &&
                connection.interactionIntent?.code == InteractionIntent.Dating.code
        // So a verified, super-liked Dating user shows no verified badge, while a verified user
        // missing either other condition does.
        val hasVerifiedBadge = connection.selfieVerified == true && !isElite
        // Name, age, badge, intent icon and super-like marker are only set for entitled users.
        if (isInterestReceivedEntitled) {
            holder.name.text = boldText(connection.handle.plus(","))
            holder.age.text = boldText(connection.age.toString())
            holder.verifiedBadge.visibility =
                if (hasVerifiedBadge) {
                    VISIBLE
                } else {
                    GONE
                }
            // availableIntents must hold a value or the !! throws; the icon needs more than one
            // available intent and a Dating connection.
            holder.intentIcon.visibility =
                if (appConfiguration.availableIntents.value!!.size > 1 &&
                    connection.interactionIntent == InteractionIntent.Dating
                ) {
                    VISIBLE
                } else {
                    GONE
                }

            holder.binding.superLikedReceived.visibility =
                if (appConfiguration.availableIntents.value!!.size > 1 &&
                    connection.isSuperLiked == true
                ) {
                    VISIBLE
                } else {
                    GONE
                }
        }
        bindInteractionIcon(holder, connection.interactionIntent)

        // The quoted note text is set even when hidden; being noted swaps the gradient name-tag
        // background for the spotlight note views.
        val headerContent = notesHelper.getConnectionNote(connection)
        val noteConnection = "\"$headerContent\""
        val nameTagBackground = DrawableLoader.getDrawable(
            holder.itemView.context,
            R.drawable.g_gradient_name_tag,
        )
        holder.binding.userInfoHeader.background =
            if (isNoted) {
                null
            } else {
                nameTagBackground
            }
        holder.binding.spotlightGradient.visibility = if (isNoted) VISIBLE else GONE
        holder.binding.spotlightNote.visibility = if (isNoted) VISIBLE else GONE
        holder.binding.spotlightNote.setImageResource(R.drawable.tag_note_top)
        holder.binding.spotlightMessage.text = noteConnection
        holder.binding.spotlightMessage.visibility = if (isNoted) VISIBLE else GONE
    }

    fun bindInteractionIcon(
        holder: MemberViewHolder,
        interactionIntent: InteractionIntent?,
    ) {
        // Social gets Social resources; any other intent, including null, gets the Dating ones.
        if (interactionIntent == InteractionIntent.Social) {
            holder.binding.ivYes
                .setImageResource(SearchMode.Social.yesButtonRes)
            holder.binding.ivYesIcon
                .setImageResource(SearchMode.Social.yesIconRes)
        } else {
            holder.binding.ivYes
                .setImageResource(SearchMode.Dating.yesButtonRes)
            holder.binding.ivYesIcon
                .setImageResource(SearchMode.Dating.yesIconRes)
        }
    }

    fun getLikesInCategory(): Int = likesInCategory

    fun isInterestReceivedEntitled(): Boolean = isInterestReceivedEntitled

    fun refreshItem(position: Int) {
        // m is only called when an item exists at the position.
        getItemOrNull(position)?.let {
            m(position)
        }
    }

    fun removeAt(position: Int): Connection? {
        // Works on a copy; setItems runs only when removal yields an item, which is then returned.
        val users = currentItems().toMutableList()
        return users
            .removeAtOrNull(position)
            ?.let {
                setItems(users)
                it
            }
    }

    /**
     * indexOfFirst gives -1 when no userId matches, and that index goes to removeAt; a null userId
     * matches connections whose userId is null.
     */
    fun removeUser(userId: String?): Connection? =
        currentItems().indexOfFirst { it.userId == userId }.let { index -> removeAt(index) }

    fun setLikesInCategory(likesInCategory: Int) {
        // Unchanged counts are ignored; a new one goes straight to the cached header, if any.
        if (likesInCategory != this.likesInCategory) {
            this.likesInCategory = likesInCategory
            headerViewHolder?.showCount(likesInCategory)
        }
    }

    class UserDiffCallback : DiffUtil.ItemCallback<Connection>() {
        /**
         * True only while refreshAll is clear and userId, handle and photo URI match ignoring case
         * and age is equal; a null old handle gives false, so during a refresh every pair returns
         * false.
         */
        override fun a(
            oldItem: Connection,
            newItem: Connection,
        ): Boolean =
            isRefreshAll()
                .not() &&
                oldItem.userId.equals(newItem.userId, ignoreCase = true) &&
                oldItem.handle?.equals(newItem.handle, ignoreCase = true) ?: false &&
                oldItem.age == newItem.age &&
                oldItem.primaryPhotoUri.equals(newItem.primaryPhotoUri, ignoreCase = true)

        /**
         * Compares userId ignoring case; a null old userId gives false.
         */
        override fun b(
            oldItem: Connection,
            newItem: Connection,
        ): Boolean = oldItem.userId?.equals(newItem.userId, ignoreCase = true) ?: return false
    }

    fun updateUsers(
        users: List<Connection>,
        count: Int,
        isInterestReceivedEntitled: Boolean,
    ) {
        // The entitlement comparison below must run before the stored value is overwritten, or a
        // flip would go unnoticed.
        setLikesInCategory(count)
        // refreshAll is set when entitlement flips and stays set until a post-commit runnable clears it.
        refreshAll = refreshAll || isInterestReceivedEntitled != this.isInterestReceivedEntitled
        // Only when refreshing does the submit get a runnable that clears refreshAll and reapplies
        // count and upgrade state to the header.
        val postCommit =
            if (refreshAll) {
                Runnable {
                    updateHeaderState(
                        this,
                        count,
                        isInterestReceivedEntitled,
                    )
                }
            } else {
                null
            }
        this.isInterestReceivedEntitled = isInterestReceivedEntitled
        if (isInterestReceivedEntitled) {
            submitItems(users, postCommit)
        } else {
            // Non-entitled lists are cut to the first MAX_USERS_FOR_NON_ELITE, e.g. 30 users give
            // 12 and 5 stay 5.
            submitItems(users.subList(0, users.size.coerceAtMost(MAX_USERS_FOR_NON_ELITE)), postCommit)
        }
    }

    companion object {
        private const val HEADER_COUNT = 1
        private const val VIEW_TYPE_HEADER = 0
        private const val MAX_USERS_FOR_NON_ELITE = 12
        @Volatile
        private var refreshAll = false
        private val updateHeaderState =
            { repository: GroupSpaceListRepository, count: Int, isInterestReceivedEntitled: Boolean ->
                GroupSpaceListRepository.refreshAll = false
                repository.headerViewHolder?.let {
                    it.showCount(count)
                    it.setUpgradeVisible(isInterestReceivedEntitled)
                }
            }

        /**
         * Read by UserDiffCallback.a, which has no adapter reference.
         */
        fun isRefreshAll(): Boolean = refreshAll
    }
}
