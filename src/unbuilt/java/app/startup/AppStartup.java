/*
 * Static front for one shared controller. initialize passes on the application context taken from
 * whatever context it is given.
 */
package app.startup;

import android.content.Context;

public final class AppStartup {
  public static AppStartupController initializer = new AppStartupController();

  public static void initialize(Context applicationContext) {
    initializer.initialize(applicationContext.getApplicationContext());
  }

  public static boolean isInitialized() {
    return initializer.isInitialized();
  }
}
