package com.aa.swipe.spotlight.notesratecard.view;

/**
 * The fragment component's injector of the notes rate card: NotesRateCardBase casts its generated component to it.
 */
public interface NotesRateCardComponent {
  void injectGemRateCardFragment(GemRateCardFragment fragment);
}
