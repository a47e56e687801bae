/*
 * Lets a component fill a SwiperPager's dependencies in one call.
 */
package com.aa.swipe.swiper.view.pager;

public interface SwiperPagerInjector {
    void injectSwiperPager(SwiperPager swiperPager);
}
