/*
 * Holds the screen state for a single group space and reacts to user actions.
 * loadGroupSpaceDetails loads the space in viewModelScope and replaces the whole state with its
 * fields. It formats the follower count for display before building that state. handleAction
 * answers the back action with a ClosePage command. It answers the follow action by calling
 * fetchSpace, sending a follow-change command and then updating only isFollowing. Any other action
 * is ignored.
 */
package com.aa.swipe.communities.ui.spacedetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.elvodex.communities.domain.GroupSpaceSource
import com.elvodex.communities.domain.SpaceFetcher
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import java.text.NumberFormat
import kotlinx.coroutines.launch

class GroupSpaceDetailsViewModel(
    private val context: Application,
    private val getGroupSpaceData: GroupSpaceSource,
    private val followUnFollowGroupSpaceUseCase: SpaceFetcher,
    private val followerCountNumberFormat: NumberFormat,
) : MviViewModel<GroupSpaceDetailsState>(GroupSpaceDetailsState()) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is GroupSpaceDetailsAction.BackPressed -> sendCommand(GroupSpaceDetailsCommand.ClosePage)
            is GroupSpaceDetailsAction.FollowUnFollowPressed -> {
                // The notify command is sent even when fetchSpace returns null; in that case
                // isFollowing keeps its previous value.
                followUnFollowGroupSpaceUseCase.fetchSpace(action.groupSpaceId).also { space ->
                    sendCommand(
                        GroupSpaceDetailsCommand.NotifyGroupSpaceFollowChange(action.groupSpaceId)
                    )
                    // Copying the current state changes only isFollowing and keeps the title,
                    // count and other loaded fields.
                    state.value.let {
                        setState(
                            it.copy(
                                isFollowing = space?.following ?: it.isFollowing
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    fun loadGroupSpaceDetails(id: String) {
        viewModelScope.launch {
            // This builds a fresh state instead of copying, so every field is overwritten. The
            // plural form is chosen by the raw followerCount, while the formatted text is
            // inserted: 1 picks the singular form, and 1234 with a grouping format such as en-US
            // shows as 1,234.
            getGroupSpaceData.loadSpaceDetails(spaceId = id).also { space ->
                val number = followerCountNumberFormat.format(space.followerCount)
                setState(
                    GroupSpaceDetailsState(
                        groupId = space.id,
                        title = space.name,
                        followingCount = context.resources.getQuantityString(
                            R.plurals.number_of_followers,
                            space.followerCount,
                            number,
                        ),
                        description = space.description,
                        logoUrl = space.profileUrl,
                        isFollowing = space.following,
                    )
                )
            }
        }
    }
}
