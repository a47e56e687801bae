/*
 * Models credential state as a closed set: no credentials, a token without a user id, or a user id
 * paired with its token.
 */
package app.auth

/**
 * Sum type fashioned for appropriately tracking unauthenticated/authenticated state.
 */
internal sealed class Credentials private constructor(
    val userId: String,
    val accessToken: String,
) {
    object NoCredentials : Credentials("", "")

    class TokenOnlyCredentials(accessToken: String) : Credentials("", accessToken)

    class UserCredentials(userId: String, accessToken: String) : Credentials(userId, accessToken)
}
