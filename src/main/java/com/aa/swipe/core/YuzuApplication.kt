/*
 * Application entry point that installs the default configuration and navigation options, then
 * resets the chat connection after base startup.
 */
package com.aa.swipe.core

import app.chat.connection.ChatConnection
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.NavModule

/**
 * Application class
 */
class YuzuApplication : BaseApplication() {

    /**
     * Must be set by the time super.onCreate returns, or the lateinit read below throws.
     */
    lateinit var connectionStateHandler: ChatConnection

    override fun initConfiguration() {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), NavModule.createNavOption())
    }

    override fun onCreate() {
        super.onCreate()
        connectionStateHandler.reset()
    }
}
