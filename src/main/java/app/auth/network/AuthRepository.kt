/*
 * Wraps AuthService for login, phone-country lookup and the SMS and two-factor code flows. Every
 * suspend method makes exactly one service call, passes its arguments through by name and returns
 * that call's result, so each return type is inferred from AuthService and changes with it. No
 * state is held beyond the injected service, and no order between calls is enforced here.
 */
package app.auth.network

import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.AuthenticatedLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.RequestTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.network.domains.auth.service.AuthService

class AuthRepository(
    private val service: AuthService
) {

    /**
     * The nullable dto is passed through unchanged, so an absent body reaches the service as null.
     */
    suspend fun anonymousLogin(authHeader: String, dto: AnonymousLoginDto?) = service.loginAnonymously(authHeader = authHeader, dto = dto)

    /**
     * Unlike the other calls, this one and getPhoneCountries send no authHeader.
     */
    suspend fun googleLogin(dto: GoogleAuthDto) = service.loginWithGoogle(dto = dto)

    suspend fun authenticatedLogin(authHeader: String, dto: AuthenticatedLoginDto) =
        service.loginAuthenticated(
            authHeader = authHeader,
            dto = dto
        )

    suspend fun getPhoneCountries() = service.getPhoneCountries()

    suspend fun getTwoFactorMethods(authHeader: String) = service.getTwoFactorMethods(
        authHeader = authHeader
    )

    suspend fun requestSmsCode(authHeader: String, dto: RequestSmsCodeDto) = service.requestSmsCode(
        authHeader = authHeader,
        dto = dto
    )

    suspend fun requestTwoFactorCode(authHeader: String, dto: RequestTwoFactorCodeDto) = service.requestTwoFactorCode(
        authHeader = authHeader,
        dto = dto
    )

    suspend fun validateSmsCode(authHeader: String, dto: ValidateSmsCodeDto) = service.validateSmsCode(
        authHeader = authHeader,
        dto = dto
    )

    suspend fun validateTwoFactorCode(authHeader: String, dto: ValidateTwoFactorCodeDto) = service.validateTwoFactorCode(
        authHeader = authHeader,
        dto = dto
    )
}
