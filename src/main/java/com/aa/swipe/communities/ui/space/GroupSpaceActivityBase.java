/*
 * Activity base that injects its members through the activity's Hilt component exactly once. It
 * does this as soon as a context becomes available, using a listener registered in the
 * constructor.
 */
package com.aa.swipe.communities.ui.space;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class GroupSpaceActivityBase extends BaseSwipeActivity {
    /**
     * Guards inject so that a second call, whether from the listener or from any other caller of
     * the overridden method, does nothing.
     */
    private boolean injected = false;

    public GroupSpaceActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Inject once a context becomes available
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                GroupSpaceActivityBase.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a re-entrant call during injection
            // also returns early. The cast requires the runtime object to be a GroupSpaceActivity.
            this.injected = true;
            ((GroupSpaceActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGroupSpaceActivity((GroupSpaceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
