package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

/** The host app's access token the transfer service authorizes calls with. */
data class DomainAccessToken(val jwt: String)
