/*
 * Shows paged notifications: PagingDataAdapter takes PagingData, loads its pages and diffs them
 * with the companion callback. Each row is inflated with the shared view model, and the timestamp
 * formatter and local zone offset are passed to InAppNotificationViewHolder, whose bind also
 * receives the row position.
 */
package com.aa.swipe.communities.ui.inappnotifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.R
import com.elvodex.databinding.InAppNotificationItemBinding
import app.community2.CommunitiesNotificationItem
import androidx.paging.PagingDataAdapter
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class InAppNotificationsAdapter(
    private val inAppNotificationViewModel: CommunitiesInAppNotificationsViewModel,
    private val createdAtFormatter: DateTimeFormatter,
    private val localZoneOffset: ZoneOffset
) : PagingDataAdapter<CommunitiesNotificationItem, InAppNotificationViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: InAppNotificationViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is left
        // unbound, so a recycled holder keeps its previous content until a later bind.
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppNotificationViewHolder {
        val context = parent.context
        val binding = DataBindingUtil.inflate<InAppNotificationItemBinding>(
            LayoutInflater.from(context),
            R.layout.in_app_notification_item,
            parent,
            false
        ).apply {
            viewModel = inAppNotificationViewModel
        }

        return InAppNotificationViewHolder(
            binding,
            context,
            createdAtFormatter,
            localZoneOffset
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CommunitiesNotificationItem>() {
            override fun areContentsTheSame(
                oldItem: CommunitiesNotificationItem,
                newItem: CommunitiesNotificationItem
            ): Boolean {
                // Relies on the item's equals, so a difference in any field that equals compares
                // rebinds the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: CommunitiesNotificationItem,
                newItem: CommunitiesNotificationItem
            ): Boolean {
                // Rows with the same id count as the same notification, so changed contents update
                // in place instead of the row being removed and inserted.
                return oldItem.id == newItem.id
            }
        }
    }
}
