/*
 * Single-method contract that EditUserActivityBase.inject() uses to inject an EditUserActivity.
 */
package com.aa.swipe.editprofile.main.view;

public interface EditUserComponent {
  void injectEditUser(EditUserActivity editUserActivity);
}
