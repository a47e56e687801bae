package auth

/** Outcome of a code validation. */
enum class AuthStatus { Authenticated, RequireTwoFactorAuth }
