/*
 * Component contract that NotesIntroInterstitialActivityBase casts its component to before
 * injecting the activity.
 */
package com.aa.swipe.spotlight.notesintro.view;

public interface NotesIntroInterstitialActivityComponent {
  /**
   * Inject dependencies into {@link NotesIntroInterstitialActivity}.
   */
  void injectNotesIntroInterstitialActivity(NotesIntroInterstitialActivity notesIntroInterstitialActivity);
}
