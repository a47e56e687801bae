package com.aa.swipe.communities.utils

import com.aa.swipe.communities.ui.home.GroupSpaceHomeModel

object GroupSpaceHomeUtils {
    fun getYourSpacesCount(list: List<GroupSpaceHomeModel>): Int {
        // Only index 1 is checked. A YourSpaces entry at any other position gives 0.
        return if (list.size > 1 && list[1] is GroupSpaceHomeModel.YourSpaces) {
            (list[1] as GroupSpaceHomeModel.YourSpaces).spaces.size
        } else {
            0
        }
    }
}
