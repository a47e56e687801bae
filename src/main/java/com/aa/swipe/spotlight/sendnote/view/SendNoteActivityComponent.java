package com.aa.swipe.spotlight.sendnote.view;

/**
 * Declares the single injection entry point for SendNoteActivity.
 */
public interface SendNoteActivityComponent {
  /**
   * Inject dependencies into {@link SendNoteActivity}.
   */
  void injectSendNoteActivity(SendNoteActivity sendNoteActivity);
}
