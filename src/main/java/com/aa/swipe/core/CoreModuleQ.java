/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.aa.swipe.core;

public final class CoreModuleQ {
}
