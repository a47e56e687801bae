/*
 * Defines the row holders for the three ConnectionItem kinds, each owning its own binding and
 * setting data binding variables in bind. The adapter creates one holder per view type, so bind
 * normally receives the matching kind, and each holder does nothing for any other kind. The ad and
 * notes rows fill their bindings with fixed values such as blur on and undefined gender. The
 * conversation row derives its values from a ConnectionViewModel. All three hand the shared
 * ConnectionsInteractor to their binding.
 */
package com.aa.swipe.connections

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.aa.swipe.connections.viewmodel.AvatarViewModel
import com.aa.swipe.connections.viewmodel.ConnectionViewModel
import com.elvodex.databinding.ConversationItemBinding
import com.elvodex.databinding.ItemSwlyAdBinding
import com.elvodex.databinding.ItemConversationBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.analytics.util.setBoldStyle
import features.FeatureFlags
import notes.spotlight.NotesSpotlightState

abstract class ConnectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each implementation ignores an item of a kind it does not handle.
     */
    abstract fun bind(item: ConnectionItem)

    class SwlyAdViewHolder(
        private val binding: ItemSwlyAdBinding,
        private val mConversationsInteractor: ConnectionsInteractor,
    ) : ConnectionViewHolder(binding.root) {
        override fun bind(item: ConnectionItem) {
            if (item is ConnectionItem.SwlyAdItem) {
                // The ad row always shows the connection blurred, with undefined gender and a
                // fixed message from resources rather than the connection's own text.
                binding.setBlur(true)
                binding.setName(item.connection.handle)
                binding.setGender(Gender.UNDEFINED)
                binding.setThumbnail(item.connection.primaryPhotoUri)
                binding.setInteractor(mConversationsInteractor)
                binding.message.setText(binding.root.context.getString(R.string.swly_ad_message))
            }
        }
    }

    class NotesAvailableViewHolder(
        private val binding: ConversationItemBinding,
        private val mConversationsInteractor: ConnectionsInteractor,
        private val appConfiguration: AppConfiguration,
        private val notesSpotlightConfigRepository: NotesSpotlightState,
    ) : ConnectionViewHolder(binding.root) {
        /**
         * The safe cast and let skip binding entirely when the item is not a NotesAvailableItem.
         */
        override fun bind(item: ConnectionItem) {
            (item as? ConnectionItem.NotesAvailableItem)?.connection?.let { connection ->
                val avatarViewModel =
                    AvatarViewModel(
                        notesSpotlightConfigRepository,
                        connection.primaryPhotoUri,
                        null,
                        Gender.UNDEFINED,
                        false,
                        Match.NOTE,
                    )

                // The avatar view model built above uses Match.NOTE, no age, undefined gender and
                // no blur, so every notes row renders in the note style.
                binding.setAvatarViewModel(avatarViewModel)

                binding.setBlur(true)

                binding.setName(connection.handle)

                binding.setGender(Gender.UNDEFINED)

                binding.setThumbnail(connection.primaryPhotoThumbnailUri)

                // buildMessage also restyles the message view, so its bold and color settings
                // change together with the text.
                binding.message.setText(buildMessage(binding.root.context, connection))

                binding.setAvatarViewModel(avatarViewModel)

                binding.setInteractor(mConversationsInteractor)

                // executePendingBindings applies the variables set above immediately instead of on
                // the next frame, so a recycled row does not briefly show the previous item's
                // values.
                binding.executePendingBindings()
            }
        }

        // Match texts longer than 30 characters are shown bold; otherwise a placeholder text is shown.
        fun buildMessage(
            context: Context,
            user: Connection,
        ): String =
            if (user.matchText.isNullOrEmpty() || user.matchText.length <= 30) {
                // Example: a null or empty match text, or one of exactly 30 characters, takes this
                // branch and shows the grey, non-bold placeholder string, while 31 characters
                // takes the else branch.
                binding.message.setBoldStyle(false)
                binding.message.setTextColor(ContextCompat.getColor(context, R.color.assetGrey))
                String.format(context.getString(R.string.src_patterns_note_received_small))
            } else {
                // The first check already ruled out null, so matchText can be returned here as the
                // String result.
                binding.message.setBoldStyle(true)
                binding.message.setTextColor(ContextCompat.getColor(context, R.color.assetBlack))
                user.matchText
            }
    }

    class ConversationViewHolder(
        private val binding: ItemConversationBinding,
        private val mConversationsInteractor: ConnectionsInteractor,
        private val notesSpotlightConfigRepository: NotesSpotlightState,
        private val appConfiguration: AppConfiguration,
    ) : ConnectionViewHolder(binding.root) {
        private var contentView: ConstraintLayout = binding.conversationContent

        override fun bind(item: ConnectionItem) {
            if (item is ConnectionItem.ConversationItem) {
                val context = binding.root.context
                val conversationViewModel =
                    ConnectionViewModel(
                        context,
                        appConfiguration,
                        item.connection,
                    )
                val match = conversationViewModel.getMatch()
                // If Notes not allowed, let show as default style
                val caseReportState =
                    if (!FeatureFlags.NotesEnabled.isEnabled() && match ==
                        Match.NOTE
                    ) {
                        // With the Notes feature flag off, a NOTE match is shown as DEFAULT; every
                        // other match, and NOTE with the flag on, passes through unchanged.
                        Match.DEFAULT
                    } else {
                        match
                    }
                val avatarViewModel =
                    AvatarViewModel(
                        notesSpotlightConfigRepository,
                        conversationViewModel.getName(),
                        conversationViewModel.getAge(),
                        conversationViewModel.getGender(),
                        conversationViewModel.isBlurred(),
                        caseReportState,
                    )

                // Unlike the other two holders, this row takes its text, name and thumbnail from
                // the ConnectionViewModel rather than from separate binding variables.
                binding.setViewModel(conversationViewModel)
                binding.setAvatarViewModel(avatarViewModel)
                binding.setInteractor(mConversationsInteractor)

                binding.executePendingBindings()
            }
        }
    }
}
