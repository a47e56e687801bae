/*
 * Turns each submitted list of notification settings into recycler rows. ListAdapter compares the
 * old and new lists with DIFF and updates only the rows that changed. Every row gets the same
 * toggle view model and its own setting.
 */
package com.aa.swipe.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting
import com.elvodex.databinding.NotificationSettingBinding

/**
 * The rows of a notification settings page: one switch a setting, bound to the setting and to the
 * view model that stores its toggles.
 */
class NotificationSettingsAdapter(private val viewModel: NotificationToggleViewModel) :
    ListAdapter<UserNotificationSetting, NotificationSettingsAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: NotificationSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NotificationSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * executePendingBindings applies the new setting at once, so a recycled row does not briefly
     * show the switch of the setting it held before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = viewModel
        holder.binding.notification = getItem(position)
        holder.binding.executePendingBindings()
    }

    companion object {
        /**
         * Rows are matched by setting type, so each type should appear only once in a list. A
         * changed setting of the same type rebinds its existing row, and that change is detected
         * through UserNotificationSetting's equals.
         */
        private val DIFF = object : DiffUtil.ItemCallback<UserNotificationSetting>() {
            override fun areItemsTheSame(oldItem: UserNotificationSetting, newItem: UserNotificationSetting) =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: UserNotificationSetting, newItem: UserNotificationSetting) =
                oldItem == newItem
        }
    }
}
