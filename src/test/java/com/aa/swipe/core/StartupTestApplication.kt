package com.aa.swipe.core

/**
 * The app's base application with its component, without the brand configuration. The start command and the
 * start-up tests now run YuzuApplication (the manifest's); tests of other parts move to it as they can.
 */
class StartupTestApplication : BaseApplication()
