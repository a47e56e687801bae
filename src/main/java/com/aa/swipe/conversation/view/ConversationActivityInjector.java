/*
 * This is the single injection method ConversationActivityBase calls on its component.
 */
package com.aa.swipe.conversation.view;

public interface ConversationActivityInjector {
  /**
   * It receives the activity after the component has been cast to this interface.
   */
  void inject(ConversationActivity _conversationActivity);
}
