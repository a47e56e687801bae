/*
 * Declares an empty abstract Hilt generated component for views with fragments.
 */
package com.aa.swipe.core;

public abstract class ConfigStateBase implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
