package onboarding

import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto

/** What the account step is handed from the onboarding steps before it registers the account. */
object RegistrationContract {
    /**
     * The registration itself, the marketing opt-in, the about-me text and the profile settings answered
     * on the way: intention (414, one value), roots (412), denominations (825) and gender identities (256).
     */
    data class RegistrationInput(
        val accountRegistration: AccountRegistrationDto,
        val marketingOptIn: Boolean = false,
        val aboutMe: String? = null,
        val setting414Choice: String? = null,
        val setting412Choices: List<String> = emptyList(),
        val setting825Choices: List<String> = emptyList(),
        val setting256Choices: List<String> = emptyList(),
        val isSetting256Required: Boolean = false,
    )
}
