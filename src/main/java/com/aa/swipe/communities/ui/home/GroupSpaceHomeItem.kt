/*
 * Models the rows of the group space home list: a section title, a row holding a nested list of
 * spaces, and a single space with counts, order and an activity flag.
 */
package com.aa.swipe.communities.ui.home

sealed class GroupSpaceHomeItem(val id: String) {
    class TitleItem(id: String, val title: String) : GroupSpaceHomeItem(id)

    class SpaceListItem(id: String, val spaces: List<GroupSpaceItem>) : GroupSpaceHomeItem(id)

    class GroupSpaceItem(
        id: String,
        val title: String,
        val coverUrl: String,
        val userCount: Int,
        val followerCount: Int,
        val order: Int,
        val activityIndicator: Boolean,
    ) : GroupSpaceHomeItem(id)
}
