/*
 * Sets the notesSpotlightConfigRepository field of a SpotlightBadgeView to a NotesSpotlightState
 * taken from a provider; injectMembers fetches the value and hands it to the static setter.
 */
package com.aa.swipe.spotlight.navigation;

import notes.spotlight.NotesSpotlightState;

public final class SpotlightBadgeViewMembersInjector implements dagger.MembersInjector<SpotlightBadgeView> {
  private final javax.inject.Provider<NotesSpotlightState> notesSpotlightConfigRepositoryProvider;

  public SpotlightBadgeViewMembersInjector(
      javax.inject.Provider<NotesSpotlightState> notesSpotlightConfigRepositoryProvider) {
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
  }

  @Override
  public void injectMembers(SpotlightBadgeView instance) {
    // Calls get once per injection, so whether views share one NotesSpotlightState depends on the
    // provider's binding.
    injectNotesSpotlightConfigRepository(instance, notesSpotlightConfigRepositoryProvider.get());
  }

  public static void injectNotesSpotlightConfigRepository(SpotlightBadgeView instance,
      NotesSpotlightState notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }
}
