/*
 * Models the connections screen as an MVI state with three variants: an all-default state, a
 * loading state and a loaded state. Both data-carrying variants take raw item lists and integer
 * counts and turn them into display-ready fields in the superclass constructor, so consumers read
 * flags and strings rather than recomputing them. Loading and LoadingSuccess map their arguments
 * identically and differ only in isLoading and in whether the lists are exposed.
 */
package com.aa.swipe.connections.model

import com.aa.swipe.connections.ConnectionItem
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender

/**
 * Holds every field the screen reads, each with a default so Default can pass nothing: isLoading
 * and all visibility and badge flags are false, and all texts, URLs, genders and counts are null.
 * Counts are kept as strings beside separate visibility flags, and showEmptyConversation,
 * swlyGetLikesBadgeVisible and connectionText are private to this class.
 */
sealed class ConnectionsState(
    val isLoading: Boolean = false,
    private val showEmptyConversation: Boolean = false,
    val showEmptyNewConnections: Boolean = false,
    val swlyPreviewImageUrl: String? = null,
    val notesPreviewImageUrl: String? = null,
    private val swlyGetLikesBadgeVisible: Boolean = false,
    val swlyEmptyStateEnabled: Boolean = false,
    val swlyBadgeEnabled: Boolean = false,
    val notesBadgeEnabled: Boolean = false,
    val swlyBadgeText: String? = null,
    val notesBadgeText: String? = null,
    val swlyDisplayText: String? = null,
    val swlyPreviewImageTransformation: Boolean = false,
    val notesPreviewImageTransformation: Boolean = false,
    val swlyUserGender: Gender? = null,
    val swlyPreviewVisibility: Boolean = false,
    val notesUserGender: Gender? = null,
    val newConversationCount: String? = null,
    val unreadMessageCount: String? = null,
    val newConversationCountVisibility: Boolean = false,
    val unreadMessageCountVisibility: Boolean = false,
    private val connectionText: String? = null
) : MviState() {

    /**
     * Carries no data of its own; every property comes from the superclass defaults, so counts are
     * null rather than "0" and neither empty flag is set.
     */
    data object Default : ConnectionsState()
    /**
     * Loaded state: the lists stay public while the superclass receives values derived from them.
     * showEmptyConversation is true only when conversationsAdapterItems is empty;
     * showEmptyNewConnections also needs notesBadgeEnabled false, so an enabled notes badge keeps
     * new connections from being flagged empty. Each count becomes its string plus a flag that is
     * true only above zero: newConversationCount 3 gives "3" and true, 0 gives "0" and false, and
     * -1 gives "-1" and false.
     */
    class LoadingSuccess(
        val conversationsAdapterItems: List<ConnectionItem>,
        val newConnectionsItems: List<Connection>,
        swlyPreviewImageUrl: String,
        swlyGetLikesBadgeVisible: Boolean,
        swlyEmptyStateEnabled: Boolean,
        swlyBadgeEnabled: Boolean,
        swlyBadgeText: String,
        swlyDisplayText: String,
        swlyPreviewImageTransformation: Boolean,
        swlyUserGender: Gender?,
        swlyPreviewVisibility: Boolean,
        newConversationCount: Int,
        unreadMessageCount: Int,
        notesBadgeEnabled: Boolean,
        notesBadgeText: String?,
        notesPreviewImageTransformation: Boolean,
        notesPreviewImageUrl: String?,
        notesUserGender: Gender?,
        connectionText: String?,
    ) : ConnectionsState(
        isLoading = false,
        showEmptyConversation = conversationsAdapterItems.isEmpty(),
        showEmptyNewConnections = newConnectionsItems.isEmpty() && !notesBadgeEnabled,
        swlyPreviewImageUrl = swlyPreviewImageUrl,
        swlyGetLikesBadgeVisible = swlyGetLikesBadgeVisible,
        swlyEmptyStateEnabled = swlyEmptyStateEnabled,
        swlyBadgeEnabled = swlyBadgeEnabled,
        notesBadgeEnabled = notesBadgeEnabled,
        swlyBadgeText = swlyBadgeText,
        notesBadgeText = notesBadgeText,
        swlyDisplayText = swlyDisplayText,
        swlyPreviewImageTransformation = swlyPreviewImageTransformation,
        notesPreviewImageTransformation = notesPreviewImageTransformation,
        swlyUserGender = swlyUserGender,
        notesPreviewImageUrl = notesPreviewImageUrl,
        notesUserGender = notesUserGender,
        swlyPreviewVisibility = swlyPreviewVisibility,
        newConversationCount = newConversationCount.toString(),
        unreadMessageCount = unreadMessageCount.toString(),
        newConversationCountVisibility = newConversationCount > 0,
        unreadMessageCountVisibility = unreadMessageCount > 0,
        connectionText = connectionText
    )

    /**
     * Same derivation as LoadingSuccess but with isLoading true; its lists are private constructor
     * properties, so callers of this state read only the derived empty flags and counts, not the
     * items themselves.
     */
    class Loading(
        private val conversationsAdapterItems: List<ConnectionItem>,
        private val newConnectionsItems: List<Connection>,
        swlyPreviewImageUrl: String,
        swlyGetLikesBadgeVisible: Boolean,
        swlyEmptyStateEnabled: Boolean,
        swlyBadgeEnabled: Boolean,
        swlyBadgeText: String,
        swlyDisplayText: String,
        swlyPreviewImageTransformation: Boolean,
        swlyUserGender: Gender?,
        swlyPreviewVisibility: Boolean,
        newConversationCount: Int,
        unreadMessageCount: Int,
        notesBadgeEnabled: Boolean,
        notesBadgeText: String?,
        notesPreviewImageTransformation: Boolean,
        notesPreviewImageUrl: String?,
        notesUserGender: Gender?,
        connectionText: String?
    ) : ConnectionsState(
        isLoading = true,
        showEmptyConversation = conversationsAdapterItems.isEmpty(),
        showEmptyNewConnections = newConnectionsItems.isEmpty() && !notesBadgeEnabled,
        swlyPreviewImageUrl = swlyPreviewImageUrl,
        swlyGetLikesBadgeVisible = swlyGetLikesBadgeVisible,
        swlyEmptyStateEnabled = swlyEmptyStateEnabled,
        swlyBadgeEnabled = swlyBadgeEnabled,
        notesBadgeEnabled = notesBadgeEnabled,
        swlyBadgeText = swlyBadgeText,
        notesBadgeText = notesBadgeText,
        swlyDisplayText = swlyDisplayText,
        swlyPreviewImageTransformation = swlyPreviewImageTransformation,
        notesPreviewImageTransformation = notesPreviewImageTransformation,
        swlyUserGender = swlyUserGender,
        notesPreviewImageUrl = notesPreviewImageUrl,
        notesUserGender = notesUserGender,
        swlyPreviewVisibility = swlyPreviewVisibility,
        newConversationCount = newConversationCount.toString(),
        unreadMessageCount = unreadMessageCount.toString(),
        newConversationCountVisibility = newConversationCount > 0,
        unreadMessageCountVisibility = unreadMessageCount > 0,
        connectionText = connectionText
    )
}
