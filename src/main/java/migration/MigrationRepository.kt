/*
 * Passes calls straight through to MigrationService. Each method forwards its two tokens in order
 * and returns the service's ApiResponse unchanged, so handling errors and choosing threads are
 * left to the service or the caller.
 */
package migration

import com.aa.swipe.network.domains.migration.model.AffinityMigrationResult
import com.aa.swipe.network.domains.migration.service.MigrationService
import com.aa.swipe.network.retrofit.ApiResponse

class MigrationRepository(private val service: MigrationService) {
    suspend fun fetchMigrationResult(sessionToken: String, affinityToken: String): ApiResponse<AffinityMigrationResult> {
        return service.migrateAccount(sessionToken, affinityToken)
    }
    /**
     * Works like fetchMigrationResult, but calls the service's alternate migration method with a
     * different second token.
     */
    suspend fun fetchMigrationResultAlt(sessionToken: String, salamsToken: String): ApiResponse<AffinityMigrationResult> {
        return service.migrateAccountAlt(sessionToken, salamsToken)
    }
}
