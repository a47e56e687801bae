package com.aa.swipe.nav;

import com.aa.swipe.nav.option.NavOptionRegistry;

import ti.d_2;
import ti.e_2;

/**
 * Holds no dependencies, and every get() calls NavModule again.
 */
public final class NavOptionFactory implements e_2 {
  @Override
  public NavOptionRegistry get() {
    return provideNavOption();
  }

  public static NavOptionRegistry provideNavOption() {
    return d_2.c(NavModule.INSTANCE.createNavOption());
  }
}
