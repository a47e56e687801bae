/*
 * Runs a fixed sequence of setup calls with the application context. A flag guards the sequence so
 * that repeat calls do nothing.
 */
package app.startup;

import android.content.Context;

import core.ConfigLoader;
import core.ManagerRegistry;
import core.SessionManager;
import core.StartupTasks;

import util.CrashReporterSetup;
import util.NetworkSetup;
import util.PreferenceSetup;
import util.Preconditions;

public class AppStartupController {
  public boolean initialized;

  public void initialize(Context applicationContext) {
    // A null context fails here, before the flag changes.
    requireApplicationContext(applicationContext);

    if (!isInitialized()) {
      // The flag is set before the tasks run, so a nested or repeat call returns at once. If a
      // task throws, the flag stays true and later calls skip the whole sequence.
      setInitialized(true);

      StartupTasks.getInstance().init(applicationContext);

      ConfigLoader.getInstance().init(applicationContext);

      PreferenceSetup.init(applicationContext);
      NetworkSetup.init(applicationContext);

      CrashReporterSetup.init(applicationContext);

      SessionManager.getInstance().init(applicationContext);

      ManagerRegistry.getInstance().init(applicationContext);
    }
  }

  public void setInitialized(boolean isInitialized) {
    this.initialized = isInitialized;
  }

  public final void requireApplicationContext(Context applicationContext) {
    Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");
  }

  public boolean isInitialized() {
    return initialized;
  }
}
