/*
 * Holds the query values for a connection request, with a secondary constructor that derives them
 * from a ChatContext, the user credentials and an optional session key. Text values pass through
 * UrlUtils.encode, while optional flags become 1 when set and null otherwise.
 */
package app.connection3

import app.chat.ChatContext
import app.common.Either
import app.common.UrlUtils

internal data class ConnectRequestUrlParams(
    val osVersion: String,
    val sdkVersion: String,
    val appId: String,
    val appVersion: String?,
    val extensionUserAgent: String?,
    val additionalData: String?,
    val tokenOrKey: Either<Pair<String?, String?>, String>,
    val active: Int,
    val expiringSession: Int?,
    val includePollDetails: Int?,
    val useLocalCache: Int?,
) {
    companion object {
        /**
         * Joins the four requested feature names into one comma-separated string, which is later
         * encoded into additionalData.
         */
        private fun getFeatureKeys(): String = listOf(
            "premium_feature_list",
            "file_upload_size_limit",
            "application_attributes",
            "emoji_hash"
        ).joinToString(",")
    }

    constructor(
        userId: String,
        authToken: String?,
        context: ChatContext,
        sessionKey: String?
    ) : this(
        osVersion = context.osVersion,
        sdkVersion = context.sdkVersion,
        appId = context.appId,
        appVersion = context.sessionToken?.let(UrlUtils::encode)?.takeUnless { it.isBlank() },
        extensionUserAgent = UrlUtils.encode(context.buildUserAgent()),
        additionalData = UrlUtils.encode(getFeatureKeys()),
        tokenOrKey = when {
            // The session key is used only when isMainAccount is non-null and a key is given;
            // otherwise the encoded user id is paired with the encoded auth token, or with null
            // when there is no token.
            context.isMainAccount != null && sessionKey != null -> Either.Right(sessionKey)
            else -> Either.Left(UrlUtils.encode(userId) to authToken?.let(UrlUtils::encode))
        },
        active = if (context.isActive) 1 else 0,
        expiringSession = if (context.sessionHandler != null) 1 else null,
        includePollDetails = if (context.cacheStore.isEnabled) 1 else null,
        useLocalCache = if (context.isLocalCacheEnabled) 1 else null
    )
}
