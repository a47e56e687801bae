package com.aa.swipe.network.domains.migration.dto

/** A token another brand's app issued, to exchange for an account here. */
data class AuthTokenTransferDto(val token: String)
