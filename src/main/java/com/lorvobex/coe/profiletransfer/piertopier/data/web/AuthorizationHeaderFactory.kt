/*
 * Builds the Authorization header value by prefixing the access token's jwt with "Bearer ".
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken

object AuthorizationHeaderFactory {
    fun authorizationHeaderFor(accessToken: DomainAccessToken): String = "Bearer " + accessToken.jwt
}
