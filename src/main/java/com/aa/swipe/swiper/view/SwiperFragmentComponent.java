/*
 * Declares the call SwiperFragmentBase.inject uses to inject a SwiperFragment.
 */
package com.aa.swipe.swiper.view;

public interface SwiperFragmentComponent {
        void injectInto(SwiperFragment swiperFragment);
}
