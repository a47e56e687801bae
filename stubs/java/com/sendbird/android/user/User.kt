// Stand-in for the Sendbird Chat SDK (com.sendbird.android.user, not served): users, members, senders.
package com.sendbird.android.user

open class User(
    val userId: String,
    var nickname: String = "",
    var profileUrl: String = "",
    metaData: Map<String, String> = emptyMap(),
) {
    var isActive: Boolean = true
    var connectionStatus: ConnectionStatus = ConnectionStatus.NON_AVAILABLE
    val metaData: MutableMap<String, String> = metaData.toMutableMap()

    enum class ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId
    override fun hashCode(): Int = userId.hashCode()
    override fun toString(): String = "User(userId=$userId, nickname=$nickname)"
}

enum class MemberState { NONE, JOINED, INVITED }

class Member(user: User, var memberState: MemberState = MemberState.JOINED) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData) {
    var isMuted: Boolean = false
    var isOperator: Boolean = false
    var isBlockedByMe: Boolean = false
}

class Sender(user: User) : User(user.userId, user.nickname, user.profileUrl, user.metaData) {
    var isBlockedByMe: Boolean = false
}

enum class RestrictionType { MUTED, BANNED }

class RestrictedUser(user: User, val restrictionType: RestrictionType, val description: String? = null) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData)
