package com.aa.swipe.core

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import bindings.AppBindingComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the application class: holds the app's component (the Hilt-style bases of activities, fragments,
 * views and services get theirs from it), injects the application, loads the configuration
 * ([initConfiguration]) and registers the activity tracker and the process start/stop observer.
 */
abstract class BaseApplication : AppConfig(), GeneratedComponentManager<Any>, Configuration.Provider {

    private val component: YuzuApplicationComponents.SingletonC by lazy {
        YuzuApplicationComponents.create(this)
    }

    val activityLifecycleTracker = ActivityLifecycleTracker()

    /** The app-start observer (AppStartupObserver): refreshes configuration and session state when the app comes to the foreground. */
    var lifecycleListener: DefaultLifecycleObserver? = null

    override fun generatedComponent(): Any = component

    /** WorkManager starts on first use with this configuration (the analytics workers run through it). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /** Sets up the app-wide configuration before anything reads it. */
    protected open fun initConfiguration() {
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.setDefaultComponent(AppBindingComponent(component.singletons.appConfiguration, this))
        component.singletons.injectApplication(this)
        initConfiguration()
        registerActivityLifecycleCallbacks(activityLifecycleTracker)
        lifecycleListener?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }
}
