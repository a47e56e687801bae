/*
 * Binds one Connection to an item_new_connection row. It builds a ConnectionViewModel for the
 * connection and an AvatarViewModel fed from that view model, then hands both to the binding.
 */
package com.aa.swipe.connections

import com.aa.swipe.connections.viewmodel.AvatarViewModel
import com.aa.swipe.connections.viewmodel.ConnectionViewModel
import com.elvodex.databinding.ItemNewConnectionBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import notes.spotlight.NotesSpotlightState

class ConnectionListViewHolder(
    private val notesSpotlightConfigRepository: NotesSpotlightState,
    private val appConfiguration: AppConfiguration,
    binding: ItemNewConnectionBinding,
) : BaseViewHolder<Connection, ItemNewConnectionBinding>(binding) {
    override fun bindItem(
        newEntity: Connection?,
        newSelected: Boolean,
    ) {
        // A null entity binds nothing and leaves the row's binding as it was.
        if (newEntity == null) {
            return
        }

        val conversationViewModel = ConnectionViewModel(binding.root.context, appConfiguration, newEntity)

        // Name, age, gender, blur and match all come from the view model just built, so the avatar
        // and the row text describe the same connection.
        val avatarViewModel =
            AvatarViewModel(
                notesSpotlightConfigRepository,
                conversationViewModel.getName(),
                conversationViewModel.getAge(),
                conversationViewModel.getGender(),
                conversationViewModel.isBlurred(),
                conversationViewModel.getMatch(),
            )

        binding.setViewModel(conversationViewModel)
        binding.setAvatarViewModel(avatarViewModel)
    }
}
