/*
 * Supplies the module's default emoji list as a List<String>; it needs no dependencies and fails
 * if the module returns null.
 */
package com.aa.swipe.communities;

import java.util.List;

public final class CommunitiesTagsFactory implements dagger.internal.Factory {
  private final CommunitiesModule module;

  public CommunitiesTagsFactory(CommunitiesModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideTags(module);
  }

  public static List<String> provideTags(CommunitiesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultEmojis());
  }
}
