package com.aa.swipe.database.settings.manager

import app.dispatchers.DispatcherProvider
import auth.AuthToken
import auth.token.TokenManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The [TokenManager] on the Room settings tables: the token is held in memory for the requests and
 * kept in the Settings table under [AUTH_TOKEN], so it survives a restart.
 */
class SettingsRepositoryImpl(
    private val userSettingsManager: UserSettingsManager,
    private val settingsManager: SettingsManager,
    private val scopeManager: DispatcherProvider,
) : TokenManager {
    private val token = MutableStateFlow(
        settingsManager.getSetting(AUTH_TOKEN)?.value?.takeIf { it.isNotEmpty() }?.let { AuthToken(it) },
    )

    override fun getApiKey(): String = token.value?.token.orEmpty()

    override fun tokens(): StateFlow<AuthToken?> = token.asStateFlow()

    override fun registerToken(token: AuthToken) {
        this.token.value = token
        scopeManager.io.launch { settingsManager.updateSettingSuspend(AUTH_TOKEN, token.token) }
    }

    override suspend fun refreshToken(token: AuthToken) {
        this.token.value = token
        settingsManager.updateSettingSuspend(AUTH_TOKEN, token.token)
    }

    override suspend fun clear() {
        token.value = null
        settingsManager.deleteSettingSuspend(AUTH_TOKEN)
    }

    companion object {
        const val AUTH_TOKEN = "AUTH_TOKEN"
    }
}
