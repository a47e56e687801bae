/*
 * Non-instantiable holder whose isEnabled check always returns true.
 */
package com.aa.swipe.createuser.viewmodel;

public final class CreateUserViewModelFlags {

  private CreateUserViewModelFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }

}
