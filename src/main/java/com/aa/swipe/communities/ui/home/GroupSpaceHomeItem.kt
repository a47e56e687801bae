package com.aa.swipe.communities.ui.home

/**
 * Every row carries an id, whatever its subtype.
 */
internal sealed class GroupSpaceHomeItem(val id: String) {
    internal class TitleItem(id: String, val title: String) : GroupSpaceHomeItem(id)

    internal class SpaceListItem(id: String, val spaces: List<GroupSpaceItem>) : GroupSpaceHomeItem(id)

    internal class GroupSpaceItem(
        id: String,
        val title: String,
        val coverUrl: String,
        val userCount: Int,
        val followerCount: Int,
        val order: Int,
        val activityIndicator: Boolean,
    ) : GroupSpaceHomeItem(id)
}
