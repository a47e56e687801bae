package emailverification

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationStatus
import com.aa.swipe.network.retrofit.ApiResponse

/** The member's email verification: its status, a code sent to the address, and the code's check. */
class EmailVerificationRepository(
    private val service: EmailVerificationService,
) {
    suspend fun getEmailVerificationStatus(): ApiResponse<EmailVerificationStatus> = service.fetchStatus()

    suspend fun requestCode(): ApiResponse<Void> = service.requestCode()

    suspend fun verifyCode(code: String): ApiResponse<Void> = service.verifyCode(code)
}
