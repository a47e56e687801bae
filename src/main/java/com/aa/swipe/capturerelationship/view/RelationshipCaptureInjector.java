/*
 * Single-method contract a component implements to inject CaptureRelationshipFragment members.
 */
package com.aa.swipe.capturerelationship.view;

public interface RelationshipCaptureInjector {
  void injectFragment(CaptureRelationshipFragment fragment);
}
