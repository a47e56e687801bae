/*
 * Dagger factory with no inputs that gets the NavOptionRegistry from NavModule.createNavOption and
 * rejects a null result.
 */
package com.aa.swipe.nav;

import com.aa.swipe.nav.option.NavOptionRegistry;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NavOptionFactory implements Factory {
  @Override
  public NavOptionRegistry get() {
    return provideNavOption();
  }

  public static NavOptionRegistry provideNavOption() {
    // Asks NavModule again on every call.
    return Preconditions.checkNotNullFromProvides(NavModule.INSTANCE.createNavOption());
  }
}
