/*
 * Wraps a nullable chat user plus an isMe flag.
 */
package app.community2

import com.sendbird.android.user.User

data class ReactedUser(
    val user: User? = null,
    val isMe: Boolean,
) {
    val imageUrl: String
    val userName: String
    val userId: String

    /**
     * A null user or a null field gives an empty string, and these body properties stay out of
     * equals.
     */
    init {
        imageUrl = user?.profileUrl ?: ""
        userName = user?.nickname ?: ""
        userId = user?.userId ?: ""
    }
}
