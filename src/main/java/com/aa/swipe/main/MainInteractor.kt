package com.aa.swipe.main

/**
 * The interactor variable of the main screen's nav bindings (MainNavBinding, NavigationBarBinding); they only hold it.
 */
interface MainInteractor
