package com.aa.swipe.swiper.view.single;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import si.c_2;
import si.e_2;

public abstract class InjectedSingleUserActivity extends BaseSwipeActivity {
    private boolean injected = false;

    public InjectedSingleUserActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Inject once a context becomes available
        addOnContextAvailableListener( new f.b_2() {
            @Override
            public void a(Context context) {
                InjectedSingleUserActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before the call, so later calls to inject() never inject a second time.
            injected = true;
            ((SingleUserActivityInjector)((c_2) e_2.a(this)).generatedComponent()).injectSingleUserActivity((SingleUserActivity)e_2.a(this));
        }
    }
}
