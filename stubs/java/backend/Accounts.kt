/*
 * Stand-in backend (see Backend.kt): accounts and API tokens kept in memory.
 */
package backend

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class Accounts {
    class Account(val userId: String, val phone: String?) {
        var registered = false
        var disabled = false
        val data = ConcurrentHashMap<String, Any?>()

        /** Reads, changes and stores data[key] in one step: concurrent requests of the member lose no update. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> update(key: String, change: (T?) -> T) = synchronized(this) { data[key] = change(data[key] as T?) }
    }

    class Token(val value: String, val userId: String?, var expiresAt: Long) {
        @Volatile var revoked = false
    }

    private val random = SecureRandom()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private val smsCodes = ConcurrentHashMap<String, Pair<String, String>>()

    /** How long a new token is valid. */
    @Volatile var tokenTtlMillis = 60 * 60 * 1000L

    fun account(userId: String): Account? = accounts[userId]

    /** Every account, for the areas that search among users. */
    fun all(): Collection<Account> = accounts.values

    fun byPhone(phone: String): Account? = accounts.values.firstOrNull { it.phone == phone }

    fun create(phone: String?): Account = Account(newId(), phone).also { accounts[it.userId] = it }

    fun issue(userId: String?): String {
        val value = newId() + newId()
        tokens[value] = Token(value, userId, System.currentTimeMillis() + tokenTtlMillis)
        return value
    }

    /** The unexpired, unrevoked token the Authorization header carries (a "Bearer " prefix is ignored). */
    fun session(header: String?): Token? {
        val token = tokens[header?.removePrefix("Bearer ")?.trim() ?: return null] ?: return null
        return token.takeIf { !it.revoked && it.expiresAt > System.currentTimeMillis() }
    }

    /** The account of a valid token in the header, or null. */
    fun byToken(header: String?): Account? = session(header)?.userId?.let { accounts[it] }?.takeIf { !it.disabled }

    /** Replaces a known, unrevoked token (expired or not) of an enabled account with a new one. */
    fun refresh(header: String?): String? {
        val old = tokens[header?.removePrefix("Bearer ")?.trim() ?: return null] ?: return null
        val account = old.userId?.let { accounts[it] } ?: return null
        if (old.revoked || account.disabled) return null
        old.revoked = true
        return issue(account.userId)
    }

    /** Makes a token expired, as if its lifetime had passed. */
    fun expire(token: String) {
        tokens[token]?.expiresAt = 0
    }

    /** Ends every session of the account: its tokens can neither be used nor refreshed. */
    fun revokeAll(userId: String) {
        tokens.values.filter { it.userId == userId }.forEach { it.revoked = true }
    }

    /** Starts an SMS verification; returns the verification id. The code is what an SMS would carry. */
    fun startSmsVerification(phone: String): String {
        val id = newId()
        smsCodes[id] = phone to (100000 + random.nextInt(900000)).toString()
        return id
    }

    /** The code last sent to [phone] (what the user reads from the SMS). */
    fun smsCodeFor(phone: String): String? = smsCodes.values.lastOrNull { it.first == phone }?.second

    /** Checks a code against a verification; the phone on success. */
    fun checkSmsCode(verificationId: String, code: String): String? {
        val (phone, expected) = smsCodes[verificationId] ?: return null
        if (expected != code) return null
        smsCodes.remove(verificationId)
        return phone
    }

    private fun newId(): String = java.lang.Long.toHexString(random.nextLong() and Long.MAX_VALUE)
}
