package com.aa.swipe.spotlight.navigation;

import notes.spotlight.NotesSpotlightState;

public final class SpotlightBadgeViewMembersInjector implements hi.a_2<SpotlightBadgeView> {
  private final Pi.a_2<NotesSpotlightState> notesSpotlightConfigRepositoryProvider;

  public SpotlightBadgeViewMembersInjector(
      Pi.a_2<NotesSpotlightState> notesSpotlightConfigRepositoryProvider) {
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
  }

  /**
   * This writes the field directly, so notesSpotlightConfigRepository in SpotlightBadgeView must
   * stay visible to this package. A null value is stored as given.
   */
  public static void injectNotesSpotlightConfigRepository(SpotlightBadgeView instance,
      NotesSpotlightState notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }
}
