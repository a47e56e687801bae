/*
 * An activity base that defers dependency injection until the activity has a context. The
 * constructor registers a listener, and the first call to inject() hands this SingleUserActivity
 * to the activity's component.
 */
package com.aa.swipe.swiper.view.single;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedSingleUserActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public InjectedSingleUserActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Inject once a context becomes available
        addOnContextAvailableListener( new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectedSingleUserActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The casts succeed only if this object is a SingleUserActivity implementing
            // GeneratedComponentManagerHolder whose component implements
            // SingleUserActivityInjector; otherwise a ClassCastException is thrown.
            injected = true;
            ((SingleUserActivityInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSingleUserActivity((SingleUserActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
