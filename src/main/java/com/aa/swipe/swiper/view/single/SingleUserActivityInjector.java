/*
 * Lets a component fill a SingleUserActivity's dependencies in one call.
 */
package com.aa.swipe.swiper.view.single;

public interface SingleUserActivityInjector {
    void injectSingleUserActivity(SingleUserActivity singleUserActivity);
}
