/*
 * Supplies a RulesCustomizer from the module's provideTosFormatter with no dependencies; each
 * get() calls the module again and fails if it returns null.
 */
package com.aa.swipe.communities;

import com.aa.swipe.communities.ui.tos.RulesCustomizer;

public final class TosPresenterFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  public TosPresenterFactory(CommunitiesModule module) {
    this.module = module;
  }

  @Override
  public RulesCustomizer get() {
    return provideTosPresenter(module);
  }

  public static RulesCustomizer provideTosPresenter(CommunitiesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTosFormatter());
  }
}
