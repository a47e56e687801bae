package registration

/**
 * What a member uses the app for; [id] is the option id of the app-use-intent profile setting
 * (414).
 */
enum class AccountRegistrationType(val id: Int) {
    Dating(1),
    Social(2),
    SocialAndDating(3),
}
