/*
 * Holds one space record: id, integer type code, display text, follow flag and two integer sort
 * positions.
 */
package com.aa.swipe.communities.repository

data class CommunitiesSpaceEntity(
    val id: String,
    val type: Int,
    val name: String,
    val description: String,
    val profileUrl: String,
    val following: Boolean,
    val mySpacesOrder: Int,
    val allSpacesOrder: Int,
) {
    companion object {
        const val typeGroupSpace = 0
    }
}
