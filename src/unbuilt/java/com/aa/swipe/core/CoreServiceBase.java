/*
 * Combines dependency and entry-point interfaces for analytics, boost, communities, emoji,
 * logging, main config, navigation, push, rate card, settings, sharing and event tracking into one
 * abstract Hilt generated component. It also serves as the entry point for building service
 * components and for the fragment context fix. It declares no members, so a concrete subclass must
 * implement every inherited method.
 */
package com.aa.swipe.core;

import analytics.AnalyticsDependencies;
import app.boost.di.BoostComponent;
import app.boost.di.BoostEntryPoint;
import app.communities.di.CommunitiesDependencies;
import app.communities.di.EmojiRepositoryProvider;
import app.communities.di.CommunitiesDependencies2;
import app.logging2.LoggerConfigProvider;
import app.nav.di.NavDependencies;
import app.push.config.PushDependencies;
import app.ratecard.di.RateCardAreaIdProvider;
import app.core.providers.SettingsProvider;
import app.swipe.ShareManagerEntryPoint;
import com.aa.swipe.analytics.util.EventTrackingProvider;
import com.aa.swipe.main.config.domain.MainConfigDependencies;

public abstract class CoreServiceBase implements AnalyticsDependencies, BoostComponent, BoostEntryPoint, CommunitiesDependencies, EmojiRepositoryProvider, CommunitiesDependencies2, CoreDependencies, LoggerConfigProvider, MainConfigDependencies, NavDependencies, PushDependencies, RateCardAreaIdProvider, SettingsProvider, ShareManagerEntryPoint, EventTrackingProvider, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, pi.b_2.b_3, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
