/*
 * Combines injector interfaces for RtnToastView, settings search, spotlight navigation, the
 * super-likes tooltip, the swiper pager, AlcBomb, screens and the user circle image view with
 * Hilt's ViewComponent into one abstract generated component. It has no members of its own, so a
 * subclass must implement every method these interfaces declare.
 */
package com.aa.swipe.core;

import swipe.SwipeInjector;
import com.aa.swipe.rtn.RtnToastViewComponent;
import com.aa.swipe.settings.search.SettingsSearchInjector;
import com.aa.swipe.spotlight.navigation.SpotlightNavigationInjector;
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltipComponent;
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltipInjector;
import com.aa.swipe.swiper.view.pager.SwiperPagerInjector;
import com.aa.swipe.swlyalc.alcbomb.view.AlcBombInjector;
import screen.ScreenInjector;
import com.aa.swipe.ui.user.UserCircleImageViewInjector;

public abstract class SwipeScreenBase implements RtnToastViewComponent, SettingsSearchInjector, SpotlightNavigationInjector, SuperLikesTooltipComponent, SuperLikesTooltipInjector, SwipeInjector, SwiperPagerInjector, AlcBombInjector, ScreenInjector, UserCircleImageViewInjector, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
