package com.aa.swipe.model

/**
 * The app version as the settings screen shows it (VersionInfoProvider builds it): a debug-build
 * mark, the endpoint override, the version name and the build code.
 */
data class VersionInfo(
    val debugBuild: String,
    val environment: String,
    val versionName: String,
    val versionCode: String,
)
