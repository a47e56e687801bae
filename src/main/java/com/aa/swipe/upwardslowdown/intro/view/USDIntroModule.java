/*
 * Declares an empty final class with no members of its own.
 */
package com.aa.swipe.upwardslowdown.intro.view;

public final class USDIntroModule {
}
