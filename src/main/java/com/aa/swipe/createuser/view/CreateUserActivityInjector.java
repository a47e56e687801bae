/*
 * Contract a component fulfils to fill in a CreateUserActivity's dependencies.
 */
package com.aa.swipe.createuser.view;

public interface CreateUserActivityInjector {
  void injectCreateUserActivity(CreateUserActivity createUserActivity);
}
