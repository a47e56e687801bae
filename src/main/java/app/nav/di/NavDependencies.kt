/*
 * Declares what navigation code takes from its host: a dispatcher provider and notes spotlight
 * state.
 */
package app.nav.di

import app.dispatchers.DispatcherProvider
import notes.spotlight.NotesSpotlightState

interface NavDependencies {
    val appScope: DispatcherProvider
    val notesSpotlightConfigRepository: NotesSpotlightState
}
