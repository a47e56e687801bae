/*
 * A FrameLayout base that fills a SwiperPager's dependencies as soon as the view is built. Every
 * constructor ends by calling inject(). inject() asks the lazily created ViewComponentManager for
 * its component, casts that component to SwiperPagerInjector and passes this view in. The
 * component manager and the injected flag are per-view state shared by these calls.
 */
package com.aa.swipe.swiper.view.pager;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedFrameLayout extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected = false;

    public InjectedFrameLayout(Context context) {
        super(context);
        inject();
    }

    public InjectedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public InjectedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public InjectedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // The manager is first created during construction, through inject(). An override of
        // createComponentManager therefore runs before any subclass fields are initialised.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    // Runs the view's injection only once
    public void inject() {
        if (!injected) {
            injected = true;
            ((SwiperPagerInjector) generatedComponent()).injectSwiperPager(
                    ((SwiperPager) UnsafeCasts.unsafeCast(this)));
        }
    }
}
