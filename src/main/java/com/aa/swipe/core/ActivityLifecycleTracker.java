/*
 * Counts activity lifecycle callbacks across the whole application to tell foreground from
 * background, and records elapsed-realtime times of the latest create and pause. All activities
 * share one set of counters, so state comes from how the resume, pause, start and stop counts
 * compare.
 */
package com.aa.swipe.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import com.aa.swipe.analytics.util.UserPreferenceStore;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private long lastOnCreate;
    private long lastOnPause;

    private int _numberOfActiveActivities;
    private int _started;
    private int _stopped;
    private int _resumed;
    private int _paused;

    public boolean isForeground() {
        // Foreground while at least one resume has no matching pause yet; for example 3 resumes
        // and 2 pauses gives true.
        return _resumed > _paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        lastOnCreate = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        _started++;
        _numberOfActiveActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        _resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        _paused++;
        lastOnPause = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        _stopped++;
        _numberOfActiveActivities--;

        // Background is reported only when the last started activity stops and is not being
        // recreated for a configuration change such as rotation, which would otherwise signal a
        // false background.
        if (_numberOfActiveActivities == 0 && !activity.isChangingConfigurations()) {
            UserPreferenceStore.Companion.onBackgrounded(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
