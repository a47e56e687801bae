package com.aa.swipe.settings

/** What the settings screen's drawer and tier bindings hold as their interactor (the settings screen). */
interface SettingsInteractor
