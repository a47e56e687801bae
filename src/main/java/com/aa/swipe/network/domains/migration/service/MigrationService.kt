/*
 * Exchanges a token issued by another brand's app for an account here, using one of two endpoints.
 * Each method wraps the token in its own DTO and sends it with the session token through execute,
 * with isNeedRetry set. The result comes back as an ApiResponse of AffinityMigrationResult.
 */
package com.aa.swipe.network.domains.migration.service

import app.migration.MigrationApi
import com.aa.swipe.network.domains.migration.dto.AuthTokenTransferDto
import com.aa.swipe.network.domains.migration.dto.SalamsTokenExchangeDto
import com.aa.swipe.network.domains.migration.model.AffinityMigrationResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

class MigrationService(
    api: Provider<MigrationApi>,
    moshi: Moshi,
) : BaseApiRepository<MigrationApi>(api, moshi) {
    suspend fun migrateAccount(sessionToken: String, affinityToken: String): ApiResponse<AffinityMigrationResult> =
        execute(isNeedRetry = true) { api.affinityTokenExchange(sessionToken, AuthTokenTransferDto(affinityToken)) }

    suspend fun migrateAccountAlt(sessionToken: String, salamsToken: String): ApiResponse<AffinityMigrationResult> =
        execute(isNeedRetry = true) { api.salamsTokenExchange(sessionToken, SalamsTokenExchangeDto(salamsToken)) }
}
