/*
 * Counts the spaces in the home list's second item when that item is a SpaceListItem; any other
 * case gives 0.
 */
package com.aa.swipe.communities.utils

import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem

object GroupSpaceHomeUtils {
    fun getYourSpacesCount(list: List<GroupSpaceHomeItem>): Int {
        return if (list.size > 1 && list[1] is GroupSpaceHomeItem.SpaceListItem) {
            (list[1] as GroupSpaceHomeItem.SpaceListItem).spaces.size
        } else {
            0
        }
    }
}
