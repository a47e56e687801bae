/*
 * Joins the EventSource and EventSink interfaces into one abstract generated component.
 */
package com.aa.swipe.core;

import binding.EventSource;
import binding.EventSink;

public abstract class SwipeEventBase implements EventSource, EventSink, dagger.hilt.internal.GeneratedComponent {
}
