package credentials

/**
 * Why an email was refused for a new account.
 */
enum class CredentialErrorType {
    AlreadyExists,
    Invalid,
}
