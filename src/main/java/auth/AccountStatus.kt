package auth

/** Whether an account may sign in; sent as its integer [code]. */
enum class AccountStatus(val code: Int) {
    Active(0),
    Disabled(1),
    RequiresTwoFactor(2);

    companion object {
        fun fromCode(code: Int): AccountStatus = entries.firstOrNull { it.code == code } ?: Disabled
    }
}
