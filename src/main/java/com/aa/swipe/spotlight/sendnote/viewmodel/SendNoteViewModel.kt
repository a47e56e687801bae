package com.aa.swipe.spotlight.sendnote.viewmodel

import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.spotlight.sendnote.model.SendNoteAction
import com.aa.swipe.spotlight.sendnote.model.SendNoteCommand
import com.aa.swipe.spotlight.sendnote.model.SendNoteState
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

/**
 * Sends a paid note to one user (the send-note screen): the message is two-way bound; the CTA starts the
 * send animation, sends the note and ends the screen with success (the note was sent) or the error dialog.
 */
class SendNoteViewModel(
    private val interactionsRepository: InteractionsRepository,
    private val memberManager: MemberManager,
) : MviViewModel<SendNoteState>(SendNoteState()) {

    val message: MutableStateFlow<String> = MutableStateFlow("")

    private var user: User? = null

    fun setUser(user: User) {
        this.user = user
        setState(SendNoteState(user.name, user.photos.firstOrNull()?.url, memberManager.isOnTierThreePlan()))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            SendNoteAction.ExitClicked -> sendCommand(SendNoteCommand.Exit)
            SendNoteAction.CTAClicked -> sendNote()
        }
    }

    private suspend fun sendNote() {
        val receiver = user
        if (message.value.isBlank()) return
        if (receiver == null) {
            sendCommand(SendNoteCommand.ExitOnError)
            return
        }
        sendCommand(SendNoteCommand.StartSuccessAnimation)
        val response = interactionsRepository.sendNote(receiver.id, receiver.trackingId.orEmpty(), message.value.trim(), Date())
        if (response.isSuccessful && response.data?.isSent != false) {
            sendCommand(SendNoteCommand.ExitOnSuccess)
        } else {
            sendCommand(SendNoteCommand.ExitOnError)
        }
    }
}
