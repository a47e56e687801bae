/*
 * Keeps the current nav menu config in a state flow that starts from a built-in default and is
 * replaced by whatever the subclass loads. refresh launches the load in the caller's scope, runs
 * it on the compute context, then emits the result. A new refresh cancels the previous one, so the
 * most recently started load is the one that emits.
 */
package com.aa.swipe.nav.config

import app.dispatchers.DispatcherProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.nav.option.NavOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseNavConfigProvider(
    val scopeManager: DispatcherProvider,
    val appConfiguration: AppConfiguration,
) : NavConfigProvider {

    /**
     * The default config is built on the first read of config or the first refresh, not when the
     * object is constructed.
     */
    private val mConfig: MutableStateFlow<NavMenuConfig> by lazy { MutableStateFlow(buildDefaultConfig()) }
    override val config: StateFlow<NavMenuConfig> by lazy {
        mConfig.asStateFlow()
    }

    private var refreshJob: Job? = null

    override fun refresh(scope: CoroutineScope) {
        // Cancelling here stops a slower, earlier load from emitting over a newer one.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            val newConfig =
                withContext(scopeManager.computeContext()) { loadConfig() }
            mConfig.emit(newConfig)
        }
    }

    protected abstract suspend fun loadConfig(): NavMenuConfig

    /**
     * The fallback config is top-anchored with four parent items and no dependents, and it
     * defaults to ForYou.
     */
    protected fun buildDefaultConfig(): NavMenuConfig = NavMenuConfig(
        default = NavOption.ForYou.id,
        parentAnchor = NavConfigItem.TOP,
        navDirectionType = NavDirectionType.Fade,
        hideChildNavIfEmpty = false,
        itemConfig = listOf(
            NavItemConfig.ParentNavItemConfig(
                optionId = NavOption.Default.id,
            ),
            NavItemConfig.ParentNavItemConfig(
                optionId = NavOption.ForYou.id,
            ),
            NavItemConfig.ParentNavItemConfig(
                optionId = NavOption.Spaces.id,
            ),
            NavItemConfig.ParentNavItemConfig(
                optionId = NavOption.Plus.id,
            ),
        ),
    )
}
