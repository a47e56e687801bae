/*
 * Base activity that lazily creates one ActivityComponentManager and uses it to inject
 * PhotoActivity's fields. Each constructor registers a context-available listener, so inject runs
 * once the activity receives its context, and the injected flag keeps that to one pass.
 * componentManager uses double-checked locking on a volatile field so concurrent callers share one
 * manager. Saved-state handle holders are set up in onCreate and cleared in onDestroy, but only
 * when the application is itself a GeneratedComponentManager.
 */
package com.aa.swipe.photo;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that handles dependency injection for PhotoActivity
 */

public abstract class InjectablePhotoActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Generated component reference for subclass to use
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    // Lock used to guard the componentManager
    private final Object componentManagerLock = new Object();

    // Boolean flag to make sure we only inject once.
    private boolean injected = false;

    public InjectablePhotoActivity() {
        this._initHiltInternal();
    }

    public InjectablePhotoActivity(int contentLayoutId) {
        super(contentLayoutId);
        this._initHiltInternal();
    }

    /**
     * The first null check skips the lock once a manager exists; the second, under the lock, stops
     * two racing threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Subclasses may override this factory; componentManager calls it at most once per activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holders exist only when the application is a Hilt-style component manager.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.componentManager().clearSavedStateHandleHolders();
        }

    }

    public final void initSavedStateHandleHolder() {
        // The holders are set up only when the application is a Hilt-style component manager.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.componentManager().initSavedStateHandleHolders();
        }

    }

    private void _initHiltInternal() {
        // Registering in the constructor makes injection happen before any code in the activity
        // can read injected fields.
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectablePhotoActivity.this.inject();
            }
        });
    }

    /**
     * The cast requires this instance to be a PhotoActivity and the generated component to
     * implement PhotoComponent.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PhotoComponent)this.generatedComponent()).inject((PhotoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

}
