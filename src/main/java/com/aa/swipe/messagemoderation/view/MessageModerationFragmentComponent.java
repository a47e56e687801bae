/*
 * Injection entry point that supplies a MessageModerationDialog's dependencies when
 * BaseMessageModerationFragment.inject calls it.
 */
package com.aa.swipe.messagemoderation.view;

public interface MessageModerationFragmentComponent {
  void injectFragment(MessageModerationDialog fragment);
}
