package app.migration

import com.aa.swipe.network.domains.migration.dto.AuthTokenTransferDto
import com.aa.swipe.network.domains.migration.dto.SalamsTokenExchangeDto
import com.aa.swipe.network.domains.migration.model.AffinityMigrationResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface for account migration token exchanges.
 */
interface MigrationApi {
    /**
     * Exchanges an auth token described by [AuthTokenTransferDto] for a migration result.
     */
    @POST("/api/auth/affinitytokenexchange")
    suspend fun affinityTokenExchange(
        @Header("Authorization") authHeader: String,
        @Body body: AuthTokenTransferDto
    ): Response<AffinityMigrationResult>

    /**
     * Exchanges a token from the given exchange body for a migration result.
     */
    @POST("/api/auth/salamstokenexchange")
    suspend fun salamsTokenExchange(
        @Header("Authorization") authHeader: String,
        @Body body: SalamsTokenExchangeDto
    ): Response<AffinityMigrationResult>
}
