/*
 * Request body naming the communities user to block.
 */
package com.aa.swipe.communities.network.dto

data class CommunitiesBlockUserRequestDto(val userId: String)
