/*
 * Holds the group space screen state as an immutable data class, so a change is made with copy.
 * Every field defaults to null, or to zero for the maximum message length, so a fresh state has
 * nothing loaded.
 */
package com.aa.swipe.communities.ui.space

import app.community2.CommunitiesEmoji
import app.community2.CommunitiesGroupSpace
import app.community2.CommunitiesPhotoPreview
import app.community2.ReactedUser
import app.community2.ReactionItem
import app.messageinteraction.MessageInteractionType
import app.reaction.ReactionLibrary
import com.aa.swipe.mvi.vm.MviState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The photos and groupSpaceFlow fields hold flows for the screen to collect rather than loaded
 * values, and the photos arrive as PagingData.
 */
data class GroupSpaceState(
    val messageMaxLength: Int = 0,
    val selectedPhoto: CommunitiesPhotoPreview? = null,
    val confirmedSelectedPhoto: CommunitiesPhotoPreview? = null,
    val photos: Flow<PagingData<CommunitiesPhotoPreview>>? = null,
    val frequentlyUsedEmojis: List<CommunitiesEmoji>? = null,
    val messageInteractionItems: List<MessageInteractionType>? = null,
    val reactionLibrary: ReactionLibrary? = null,
    val reactedUserList: Map<ReactionItem, List<ReactedUser>>? = null,
    val reactedUserListPosition: Int? = null,
    val groupSpaceFlow: Flow<CommunitiesGroupSpace?>? = null,
    val userBanned : Boolean? = null
) : MviState()
