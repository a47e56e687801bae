/*
 * Builds the app's dependency-injection component tree by hand and fills each screen, view and
 * service with objects taken from one shared AppSingletons. The application creates the singleton
 * component once through create; Hilt's component managers then ask it, through its entry-point
 * methods, for builders of the retained, activity, fragment, view, view-model and service
 * components. Each builder must get its required input (activity, fragment, view, handle or
 * service) before build, and each component keeps a reference to its parent, so every inject
 * method reaches the same AppSingletons through the singletonC chain. Inject methods hand values
 * to members-injector helpers, assign fields directly, or pass suppliers that are read when
 * injectMembers runs.
 */
package com.aa.swipe.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.aa.swipe.mvi.view.MviActivity;
import com.aa.swipe.mvi.view.MviActivityComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The app's component tree, in the form Hilt generates it: the singleton component (held by
 * {@link BaseApplication}), the activity-retained, activity, fragment, view, view-with-fragment, view-model
 * and service components, with the builders that Hilt's component managers reach through their entry points.
 * Each component injects what its injector interfaces list, through the *MembersInjector / *Factory classes;
 * the view-model component holds the providers that {@code by viewModels()} gets through Hilt's factory.
 * An injector of another part is added by implementing its interface on the matching component.
 */
public final class YuzuApplicationComponents {
  /**
   * No instances: the tree is reached only through create and the nested component classes.
   */
  private YuzuApplicationComponents() {
  }

  /**
   * Each call builds a new SingletonC with its own AppSingletons, so two calls would give two
   * separate object graphs; BaseApplication creates it in a lazy property, so one app process gets
   * one graph.
   */
  public static SingletonC create(Application application) {
    // Preconditions.checkNotNull throws NullPointerException on a null application, so no
    // component is ever built without one.
    return new SingletonC(Preconditions.checkNotNull(application));
  }

  /** The singleton component: app-wide objects, created once on first use. */
  public static final class SingletonC implements GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      com.aa.swipe.analytics.util.EventTrackingProvider,
      com.aa.swipe.analytics.AnalyticsWorkerEntryPoint,
      app.communities.di.CommunitiesDependencies,
      app.core.providers.SettingsProvider,
      app.communities.di.EmojiRepositoryProvider,
      app.push.config.PushDependencies {
    /**
     * The application the component was created for; AppSingletons gets the same instance.
     */
    final Application application;

    /**
     * The one store of app-wide objects; every child component reaches it through its singletonC
     * field instead of holding its own copy.
     */
    final AppSingletons singletons;

    /**
     * AppSingletons is built eagerly here, so it exists as soon as the component does, before
     * BaseApplication.onCreate injects the application.
     */
    SingletonC(Application application) {
      this.application = application;
      this.singletons = new AppSingletons(application);
    }

    /**
     * Gives outside code the same AppSingletons instance the inject methods use, so values they
     * read match what screens were given.
     */
    public AppSingletons singletons() {
      return singletons;
    }

    /**
     * getEventTrackingManager and analyticsTracker are asked for by two different entry-point
     * interfaces, and both hand back the one dispatcher from AppSingletons.
     */
    @Override
    public com.aa.swipe.analytics.domain.AnalyticsEventDispatcher getEventTrackingManager() {
      return singletons.getEventTrackingManager();
    }

    @Override
    public com.aa.swipe.analytics.domain.AnalyticsEventDispatcher analyticsTracker() {
      return singletons.getEventTrackingManager();
    }

    /**
     * The communities, settings, ads, emoji and push entry-point methods below keep the interface
     * names even where they differ from the getter they call (getCommunityRepository returns the
     * messages repository, getAds the swipe count manager); each only forwards to AppSingletons,
     * so a change must keep each return type matching its interface.
     */
    @Override
    public com.aa.swipe.communities.repositories.MessageStatusRepository getCommunityRepository() {
      return singletons.getCommunitiesMessagesRepository();
    }

    @Override
    public uikit.facade.UIKitFacade getSendBirdAdapter() {
      return singletons.getUiKitFacade();
    }

    @Override
    public com.aa.swipe.communities.repositories.NotificationRepository getChannelRepository() {
      return singletons.getCommunitiesNotificationRepository();
    }

    @Override
    public com.aa.swipe.communities.repositories.MutableChannelStatus getConfigRepository() {
      return singletons.getCommunitiesConfigRepository();
    }

    @Override
    public com.aa.swipe.communities.repositories.TosRepository getCommunitiesStorage() {
      return singletons.getCommunitiesTosRepository();
    }

    @Override
    public app.chat.connection.ChatConnectionManager getStateHandler() {
      return singletons.getChatConnectionManager();
    }

    @Override
    public com.aa.swipe.database.settings.manager.SettingsManager getSettingsManager() {
      return singletons.getSettingsManager();
    }

    @Override
    public com.aa.swipe.ads.SwipeCountManager getAds() {
      return singletons.getSwipeCountManager();
    }

    @Override
    public com.aa.swipe.communities.repositories.emojis.EmojiRepository getEmojiRepository() {
      return singletons.getCommunitiesEmojiRepository();
    }

    /**
     * The push entry points expose the screen-type map, profile service, notification client,
     * counts provider and handler map; ServiceC.inject reuses getPushHandlers to register
     * handlers.
     */
    @Override
    public Map<String, com.aa.swipe.nav.option.NavOption> getScreenTypes() {
      return singletons.getPushScreenTypes();
    }

    @Override
    public com.aa.swipe.network.domains.profile.service.ProfileService getProfileService() {
      return singletons.getPushProfileService();
    }

    @Override
    public com.aa.swipe.notify.NotificationClient getNotifyClient() {
      return singletons.getNotificationClient();
    }

    @Override
    public com.aa.swipe.network.domains.counts.provider.CountsProvider getCountsProvider() {
      return singletons.getCountsProvider();
    }

    @Override
    public Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler> getPushHandlers() {
      return singletons.getPushHandlers();
    }

    /**
     * Hilt's retained-component manager calls this; each call gives a fresh builder tied to this
     * singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    /**
     * Each call gives a fresh service builder; ServiceC then reads everything from this same
     * singleton component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this);
    }

    /**
     * An empty set means no module contributes this flag, so Hilt's own default for the fragment
     * getContext behaviour applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }
  }

  /**
   * Builder Hilt uses once per activity that survives configuration changes.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonC singletonC;

    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // Null is rejected here with NullPointerException, before build runs.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build returns a new retained component that holds only the singleton component.
      return new ActivityRetainedC(singletonC);
    }
  }

  /** Lives as long as an activity across configuration changes. */
  public static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    final SingletonC singletonC;

    /**
     * One lifecycle per retained component; the getter hands out this same instance every time, so
     * all listeners added through it share it.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    /**
     * Only the singleton component is kept; activities reach the retained component through
     * ActivityCBuilder.
     */
    ActivityRetainedC(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes both the singleton and this retained component, so every ActivityC built from it
      // can reach both parents.
      return new ActivityCBuilder(singletonC, this);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    /**
     * Set by activity() and required by build.
     */
    private Activity activity;

    ActivityCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException instead of later inside an inject
      // method.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException when activity() was never called, so
      // the call order must be activity() then build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(singletonC, activityRetainedC, activity);
    }
  }

  /** One per activity: injects the activity-level injectors. */
  public static final class ActivityC implements ActivityComponent, GeneratedComponent,
      com.aa.swipe.conversation.view.ConversationActivityInjector,
      MviActivityComponent,
      com.aa.swipe.communities.ui.space.GroupSpaceActivityComponent,
      com.aa.swipe.photo.PhotoComponent,
      com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerComponent,
      com.aa.swipe.selfie.capture.view.CaptureSelfieVerificationComponent,
      com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerComponent,
      com.aa.swipe.prompts.selectprompt.view.SelectPromptComponent,
      com.aa.swipe.sticker.details.view.StickerDetailsActivityComponent,
      com.aa.swipe.sticker.search.view.StickerSearchInjector,
      com.aa.swipe.cropphoto.view.PhotoCropActivityInjector,
      com.aa.swipe.editprofile.main.view.EditUserComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      com.aa.swipe.auth.view.SignInActivityComponent,
      com.aa.swipe.createuser.view.CreateUserActivityInjector,
      com.aa.swipe.upwardslowdown.intro.view.USDIntroActivityInjector,
      com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialActivityComponent,
      com.aa.swipe.settings.notifications.push.PushNotificationSettingsComponent,
      com.aa.swipe.settings.notifications.email.EmailNotificationSettingsComponent,
      com.aa.swipe.consent.main.view.ConsentActivityInjector,
      com.aa.swipe.settings.SettingsComponent,
      com.aa.swipe.swiper.view.single.SingleUserActivityInjector,
      com.aa.swipe.spotlight.sendnote.view.SendNoteActivityComponent,
      com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsComponent,
      com.aa.swipe.membership.MembershipDetailsComponent,
      com.aa.swipe.ratecard.ui.RateCardActivityInjector,
      com.aa.swipe.swly.WhoLikedYouActivityComponent,
      com.aa.swipe.upwardslowdown.peoplemissed.view.ActivityPermissionRequest,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    // Parent links and the activity this component was built for; FragmentC reads activity when a
    // fragment needs it.
    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final Activity activity;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    // Like most activity injectors here, the shared members go in first through injectActivity,
    // then the ConversationActivity fields; the date parser is built from this activity, not taken
    // as a shared object.
    @Override
    public void inject(com.aa.swipe.conversation.view.ConversationActivity activity) {
      AppSingletons singletons = singletonC.singletons;
      singletons.injectActivity(activity);
      com.aa.swipe.conversation.view.ConversationActivityMembersInjector.injectAppConfiguration(activity, singletons.getAppConfiguration());
      com.aa.swipe.conversation.view.ConversationActivityMembersInjector.injectFeedbackPresenter(activity, singletons.getFeedbackPresenter());
      com.aa.swipe.conversation.view.ConversationActivityMembersInjector.injectNotesSpotlightConfigRepository(activity, singletons.getNotesSpotlightState());
      com.aa.swipe.conversation.view.ConversationActivityMembersInjector.injectMessageReadParser(activity, singletons.messageDateParser(activity));
    }

    // Hilt's default view-model factories call this; the view-model key map and a fresh
    // ViewModelCBuilder bound to the singleton component are combined into the factory that
    // creates Hilt view models for this activity.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          singletonC.singletons.viewModelKeys(), new ViewModelCBuilder(singletonC));
    }

    // Must return the same key map the factory above uses, or the factory and Hilt would disagree
    // on which view models it creates.
    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
      return singletonC.singletons.viewModelKeys();
    }

    // Each call gives a new builder; the view-model component only needs the singleton component
    // plus the handle set on the builder.
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this ActivityC, so fragment components can reach the activity and the singleton
      // component through it.
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components get only the singleton component; views built through this path have no
      // link to their activity's component.
      return new ViewCBuilder(singletonC);
    }

    // Group space gets the shared members, then the chat connection, UIKit facade and thread
    // repository.
    @Override
    public void injectGroupSpaceActivity(com.aa.swipe.communities.ui.space.GroupSpaceActivity activity) {
      singletonC.singletons.injectActivity(activity);
      com.aa.swipe.communities.ui.space.GroupSpaceActivityMembersInjectorFactory.injectConnectionStateHandler(activity, singletonC.singletons.getChatConnection());
      com.aa.swipe.communities.ui.space.GroupSpaceActivityMembersInjectorFactory.injectSendBirdAdapter(activity, singletonC.singletons.getUiKitFacade());
      com.aa.swipe.communities.ui.space.GroupSpaceActivityMembersInjectorFactory.injectThreadedMessagesRepository(activity, singletonC.singletons.getCommunitiesThreadRepository());
    }

    // Plain MVI activities need only the shared members.
    @Override
    public void injectMviActivity(MviActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    // PhotoActivity skips injectActivity, so only its image loader is set.
    @Override
    public void inject(com.aa.swipe.photo.PhotoActivity activity) {
      com.aa.swipe.photo.PhotoActivity_MembersInjector.injectImageLoader(activity, singletonC.singletons.getImageLoader());
    }

    // Create-user, prompt, selfie, upward-slowdown intro, settings sub-screens, consent, profile
    // visibility, membership, who-liked-you and sticker-search activities get only the shared
    // members through injectActivity.
    @Override
    public void injectCreateUserActivity(com.aa.swipe.createuser.view.CreateUserActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectSignInActivity(com.aa.swipe.auth.view.SignInActivity activity) {
      AppSingletons singletons = singletonC.singletons;
      singletons.injectActivity(activity);
      com.aa.swipe.auth.view.SignInActivityMembersInjector.injectImageLoader(activity, singletons.getImageLoader());
      com.aa.swipe.auth.view.SignInActivityMembersInjector.injectNetworkClient(activity, singletons.getNetworkClient());
      com.aa.swipe.auth.view.SignInActivityMembersInjector.injectNetworkConfigBuilder(activity, singletons.getNetworkConfigHolder());
      com.aa.swipe.auth.view.SignInActivityMembersInjector.injectTestManager(activity, singletons.getAbTestStore());
      com.aa.swipe.auth.view.SignInActivityMembersInjector.injectTrackingComplianceManager(activity, singletons.getTrackingComplianceManager());
    }

    @Override
    public void injectActivity(com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectActivity(com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity activity) {
      singletonC.singletons.injectActivity(activity);
      // The record-answer screen also gets the user preference store.
      com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity_MembersInjector.injectPrefs(activity, singletonC.singletons.getUserPreferenceStore());
    }

    @Override
    public void inject(com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectCaptureSelfieVerificationActivity(com.aa.swipe.selfie.capture.view.CaptureSelfieVerificationActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectActivity(com.aa.swipe.upwardslowdown.intro.view.USDIntroActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    // People-you-missed also gets app configuration, image loader and the connection notes helper
    // after the shared members.
    @Override
    public void injectActivity(com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivity activity) {
      AppSingletons singletons = singletonC.singletons;
      singletons.injectActivity(activity);
      com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivityMembersInjector.injectAppConfiguration(activity, singletons.getAppConfiguration());
      com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivityMembersInjector.injectImageLoader(activity, singletons.getImageLoader());
      com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivityMembersInjector.injectNotesHelper(activity, singletons.getConnectionNotesHelper());
    }

    @Override
    public void injectNotesIntroInterstitialActivity(com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialActivity activity) {
      // The notes intro skips injectActivity; only its user id provider is set.
      com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialActivityMembersInjector.injectUserIdProvider(activity, singletonC.singletons.getUserIdProvider());
    }

    @Override
    public void injectPushNotificationSettingsActivity(com.aa.swipe.settings.notifications.push.PushNotificationSettingsActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectEmailNotificationSettingsActivity(com.aa.swipe.settings.notifications.email.EmailNotificationSettingsActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void inject(com.aa.swipe.consent.main.view.ConsentActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectProfileVisibilitySettingsActivity(com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectSendNoteActivity(com.aa.swipe.spotlight.sendnote.view.SendNoteActivity activity) {
      singletonC.singletons.injectActivity(activity);
      // Send-note sets the shared members first, then the user id provider.
      com.aa.swipe.spotlight.sendnote.view.SendNoteActivityMembersInjector.injectUserIdProvider(activity, singletonC.singletons.getUserIdProvider());
    }

    @Override
    public void injectMembershipDetails(com.aa.swipe.membership.MembershipDetailsActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void inject(com.aa.swipe.ratecard.ui.RateCardActivity activity) {
      singletonC.singletons.injectActivity(activity);
      // The rate card also needs the location client.
      com.aa.swipe.ratecard.ui.RateCardActivityMembersInjector.injectLocationClient(activity, singletonC.singletons.getLocationClient());
    }

    @Override
    public void inject(com.aa.swipe.swly.SeeWhoLikedYouActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectSingleUserActivity(com.aa.swipe.swiper.view.single.SingleUserActivity activity) {
      // The swiper-user factory below is a lambda; each call builds a new SwiperProfileViewModel
      // from the current app configuration, notes helper and ConfigManager singleton plus the
      // user, showGamePad and config passed in. SwiperPager gets the same lambda, so the two must
      // be changed together.
      AppSingletons s = singletonC.singletons;
      s.injectActivity(activity);
      com.aa.swipe.swiper.view.single.SingleUserActivityMembersInjector.setAppConfiguration(activity, s.getAppConfiguration());
      com.aa.swipe.swiper.view.single.SingleUserActivityMembersInjector.setImageLoader(activity, s.getImageLoader());
      // This adapter comes from ProviderSingleton.INSTANCE, not from AppSingletons.
      com.aa.swipe.swiper.view.single.SingleUserActivityMembersInjector.setAttributeImageAdapter(activity, app.di.ProviderSingleton.INSTANCE.provideWebSocket());
      com.aa.swipe.swiper.view.single.SingleUserActivityMembersInjector.setSwiperUserUtilFactory(activity, (user, showGamePad, config) ->
          new com.aa.swipe.swiper.view.SwiperProfileViewModel(s.getAppConfiguration(), s.getConnectionNotesHelper(),
              com.aa.swipe.core.configuration.ConfigManager.getInstance(), user, showGamePad, config));
    }

    @Override
    public void injectSettingsActivity(com.aa.swipe.settings.SettingsActivity activity) {
      // Settings gets the shared members first, then nine fields; the content policy and the
      // stop-live option both come from the singletons' dependency provider.
      AppSingletons singletons = singletonC.singletons;
      singletons.injectActivity(activity);
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectAppConfiguration(activity, singletons.getAppConfiguration());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectAdvancedFiltersRepository(activity, singletons.getAdvancedFiltersRepository());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectSwipeCountManager(activity, singletons.getSwipeCountManager());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectLocationClient(activity, singletons.getLocationClient());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectBillingClient(activity, singletons.getBillingClient());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectPrefs(activity, singletons.getUserPreferenceStore());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectPowerBoostSwiperCardVisibleFacade(activity, singletons.getPowerBoostSwiperCardVisibleFacade());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectContentPolicy(activity, singletons.getDependencyProvider().getNullableRepository());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectStopLiveSettingsOption(activity, singletons.getDependencyProvider().getSettingsProvider());
      com.aa.swipe.settings.SettingsActivity_MembersInjector.injectCommunitiesManager(activity, singletons.getCommunitiesLogout());
    }

    @Override
    public void injectEditUser(com.aa.swipe.editprofile.main.view.EditUserActivity activity) {
      // Edit profile takes its stop-live option from the same dependency provider as Settings.
      singletonC.singletons.injectActivity(activity);
      com.aa.swipe.editprofile.main.view.EditUserActivityMembersInjector.injectAppConfiguration(activity, singletonC.singletons.getAppConfiguration());
      com.aa.swipe.editprofile.main.view.EditUserActivityMembersInjector.injectImageLoader(activity, singletonC.singletons.getImageLoader());
      com.aa.swipe.editprofile.main.view.EditUserActivityMembersInjector.injectStopLiveSettingsOption(activity, singletonC.singletons.getDependencyProvider().getSettingsProvider());
    }

    @Override
    public void injectPhotoCropActivity(com.aa.swipe.cropphoto.view.PhotoCropActivityV2 activity) {
      // The V2 crop activity goes through the crop members injector after the shared members.
      singletonC.singletons.injectActivity(activity);
      com.aa.swipe.cropphoto.view.PhotoCropActivityMembersInjector.injectImageLoader(activity, singletonC.singletons.getImageLoader());
    }

    @Override
    public void injectStickerSearchActivity(com.aa.swipe.sticker.search.view.StickerSearchActivity activity) {
      singletonC.singletons.injectActivity(activity);
    }

    @Override
    public void injectStickerDetailsActivity(com.aa.swipe.sticker.details.view.StickerDetailsActivity activity) {
      // Sticker details gets the shared members, then configuration, image loader and notes
      // helper.
      singletonC.singletons.injectActivity(activity);
      com.aa.swipe.sticker.details.view.StickerDetailsActivityMembersInjector.injectAppConfiguration(activity, singletonC.singletons.getAppConfiguration());
      com.aa.swipe.sticker.details.view.StickerDetailsActivityMembersInjector.injectImageLoader(activity, singletonC.singletons.getImageLoader());
      com.aa.swipe.sticker.details.view.StickerDetailsActivityMembersInjector.injectNotesHelper(activity, singletonC.singletons.getConnectionNotesHelper());
    }
  }

  /**
   * Builder Hilt uses once per fragment; it keeps the parent ActivityC.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ActivityC activityC;

    private Fragment fragment;

    FragmentCBuilder(ActivityC activityC) {
      this.activityC = activityC;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException when fragment() was not called before build.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentC(activityC, fragment);
    }
  }

  /** One per fragment: injects the fragment-level injectors. */
  public static final class FragmentC implements FragmentComponent, GeneratedComponent,
      com.aa.swipe.connections.ConnectionsFragmentInjector,
      com.aa.swipe.conversation.areyousure.view.AreYouSureInjector,
      com.aa.swipe.communities.ui.home.CommunitiesHomeComponent,
      com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsComponent,
      com.aa.swipe.communities.ui.container.CommunitiesContainerComponent,
      com.aa.swipe.communities.ui.tos.CommunitiesTosComponent,
      com.aa.swipe.communities.ui.space.FragmentComponent,
      com.aa.swipe.communities.ui.space.BottomSheetComponent,
      com.aa.swipe.communities.ui.space.BottomSheetFragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      com.aa.swipe.account.view.AccountFragmentInjector,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      com.aa.swipe.streaks.interstitial.view.StreaksInterstitialInjector,
      com.aa.swipe.user.UserFragmentInjector,
      com.aa.swipe.sticker.interstitial.view.StickerInterstitialFragmentComponent,
      com.aa.swipe.swipe.modal.view.BaseSummaryFragment_GeneratedInjector,
      com.aa.swipe.boost.ui.selection.BoostSelectionFragmentComponent,
      com.aa.swipe.superlikes.modal.view.SuperLikesModalInjector,
      com.aa.swipe.swly.fennolia.view.FennoLiaFragmentComponent,
      com.aa.swipe.swly.WhoLikedYouFragmentComponent,
      com.aa.swipe.user.BoostActiveDialogFragmentInjector,
      com.aa.swipe.user.BoostProfileDialogFragmentInjector,
      com.aa.swipe.user.BoostSummaryDialogFragmentInjector,
      com.aa.swipe.spotlight.notesratecard.view.NotesRateCardComponent,
      com.aa.swipe.swly.popup.view.PopupViewComponent,
      com.elvodex.spotlight.main.view.SpotlightFragmentComponent,
      com.aa.swipe.swiper.view.SwiperFragmentComponent,
      com.aa.swipe.user.injection.FragmentInjector,
      com.aa.swipe.distance.interrupter.view.FragmentInjector,
      com.aa.swipe.messagemoderation.view.MessageModerationFragmentComponent,
      com.aa.swipe.auth.sms.view.SmsScreenInjectorComponent,
      com.aa.swipe.auth.sms.view.SmsFragmentInjectorComponent,
      com.aa.swipe.capturename.view.NameInjector,
      com.aa.swipe.capturenotification.view.NotificationInjector,
      com.aa.swipe.captureseeking.view.SeekingCaptureInjector,
      com.aa.swipe.capturerelationship.view.RelationshipCaptureInjector,
      com.aa.swipe.capturelocation.view.LocationInjector,
      com.aa.swipe.onboarding.survey.view.SurveyFragmentComponent,
      com.aa.swipe.consent.settings.view.SettingsFragmentInjector,
      com.aa.swipe.consent.category.view.FragmentComponent,
      com.aa.swipe.consent.partner.view.PartnerFragmentInjector,
      com.aa.swipe.captureconsent.view.ConsentCaptureInjector,
      com.aa.swipe.captureaboutme.view.CaptureAboutMeFragment_GeneratedInjector,
      com.aa.swipe.capturegender.view.GenderInjector,
      com.aa.swipe.welcome.view.WelcomeViewInjector,
      com.aa.swipe.onboarding.terms.view.TermsViewInjector,
      com.aa.swipe.registeruser.view.RegisterUserFragmentInjector,
      com.aa.swipe.onboarding.intent.view.IntentActivityInjector,
      com.aa.swipe.onboarding.intent.view.IntentFragmentInjector,
      com.aa.swipe.onboarding.intent.view.IntentViewInjector,
      com.aa.swipe.onboarding.intent.view.IntentHostInjector,
      com.elvodex.interstitial.InterstitialFragmentInjector,
      com.elvodex.interstitial.SurveyInterstitialInjector,
      com.aa.swipe.captureemailverification.view.EmailVerificationInjector,
      com.aa.swipe.captureoccupation.view.OccupationCaptureInjector,
      com.aa.swipe.captureintention.view.IntentionInjector,
      com.aa.swipe.capturephoto.view.PhotoCaptureInjector,
      com.aa.swipe.captureroots.view.RootsCaptureInjector {
    // The parent activity component and the fragment this component serves; dependencies are read
    // through activityC.singletonC.
    final ActivityC activityC;

    final Fragment fragment;

    FragmentC(ActivityC activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use their activity's factory path, so their Hilt view models come from the same
      // key map and singleton component.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(com.aa.swipe.communities.ui.home.GroupSpaceHomeFragment fragment) {
      // GroupSpaceHomeFragment gets its user id provider as a plain field;
      // NumberFormat.getInstance gives a number format for the default locale at injection time.
      fragment.userIdProvider = activityC.singletonC.singletons.getUserIdProvider();
      com.aa.swipe.communities.ui.home.CommunitiesHomeFragmentMembersInjector.injectNumberFormat(fragment, java.text.NumberFormat.getInstance());
    }

    // The injector interface needs this method, but the in-app notifications fragment has nothing
    // to set here.
    @Override
    public void inject(com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsFragment fragment) {
    }

    // The base bottom-sheet dialog has nothing set here.
    @Override
    public void injectFragment(com.aa.swipe.communities.ui.space.BaseBottomSheetDialogFragment fragment) {
    }

    // The space screen (GroupSpaceFragment over BaseGroupSpaceFragment): its chat repositories, the UIKit facade, a
    // mention search of its own (it keeps the channel and the mentioned ids) and, for GroupSpaceFragment, the prefs.
    @Override
    public void injectBottomSheet(com.aa.swipe.communities.ui.space.BaseGroupSpaceFragment fragment) {
      // The factory gets suppliers, not values, so each dependency is read from AppSingletons when
      // injectMembers runs; the report-user supplier builds a new ReportUserModule and repository
      // each time it is called.
      AppSingletons s = activityC.singletonC.singletons;
      new com.aa.swipe.communities.ui.space.BottomSheetMembersInjectorFactory(java.text.NumberFormat::getInstance,
          s::getCommunitiesThreadRepository, s::getCommunitiesReportUserRepository, s::getCommunitiesMessagesRepository,
          () -> app.communities.di.ReportUserDataSourceFactory.provideReportUserRepository(new app.communities.di.ReportUserModule(), s.getDispatcherProvider(), s.getUiKitFacade(), s.getCommunitiesReportUserRepository()),
          s::getUiKitFacade).injectMembers(fragment);
    }

    @Override
    public void injectBottomSheetFragment(com.aa.swipe.communities.ui.space.GroupSpaceFragment fragment) {
      // Same suppliers as injectBottomSheet plus the user preference store; keep the two lists in
      // step when a dependency of the space screen changes.
      AppSingletons s = activityC.singletonC.singletons;
      new com.aa.swipe.communities.ui.space.BottomSheetPrefsMembersInjectorFactory(java.text.NumberFormat::getInstance,
          s::getCommunitiesThreadRepository, s::getCommunitiesReportUserRepository, s::getCommunitiesMessagesRepository,
          () -> app.communities.di.ReportUserDataSourceFactory.provideReportUserRepository(new app.communities.di.ReportUserModule(), s.getDispatcherProvider(), s.getUiKitFacade(), s.getCommunitiesReportUserRepository()),
          s::getUiKitFacade, s::getUserPreferenceStore).injectMembers(fragment);
    }

    @Override
    public void inject(com.aa.swipe.communities.ui.tos.CommunitiesTosInterstitialFragment fragment) {
      // The terms screen gets its user id provider as a field; its rules customizer is built from
      // a new CommunitiesModule on each injection.
      fragment.userIdProvider = activityC.singletonC.singletons.getUserIdProvider();
      fragment.rulesCustomizer = com.aa.swipe.communities.TosPresenterFactory.provideTosPresenter(new com.aa.swipe.communities.CommunitiesModule());
    }

    @Override
    public void inject(com.aa.swipe.communities.ui.container.CommunitiesContainerFragment fragment) {
      AppSingletons singletons = activityC.singletonC.singletons;
      // The container gets suppliers for user id, UIKit facade, community join and the
      // ConfigManager singleton, read when injectMembers runs.
      new com.aa.swipe.communities.ui.container.CommunitiesContainerFragmentMembersInjector(singletons::getUserIdProvider,
          singletons::getUiKitFacade, singletons::getCommunitiesJoin, com.aa.swipe.core.configuration.ConfigManager::getInstance)
          .injectMembers(fragment);
    }

    @Override
    public void injectConnectionsFragment(com.aa.swipe.connections.ConnectionsFragment fragment) {
      // Shared screen members go in first through injectScreen, then five fields are assigned
      // directly.
      AppSingletons singletons = activityC.singletonC.singletons;
      singletons.injectScreen(fragment);
      fragment.adManagerFactory = singletons.getAdManagerFactory();
      fragment.appConfiguration = singletons.getAppConfiguration();
      fragment.notesSpotlightConfigRepository = singletons.getNotesSpotlightState();
      fragment.memberManager = singletons.getMemberManager();
      fragment.rtnManager = singletons.getRtnManager();
    }

    @Override
    public void inject(com.aa.swipe.conversation.areyousure.view.AreYouSureDialogFragment fragment) {
      // The are-you-sure dialog only needs the event tracking dispatcher.
      com.aa.swipe.conversation.areyousure.view.AreYouSureMembersInjector.injectEventTrackingManager(fragment, activityC.singletonC.singletons.getEventTrackingManager());
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this FragmentC, so views built inside the fragment keep a link to it.
      return new ViewWithFragmentCBuilder(this);
    }

    @Override
    public void inject(com.aa.swipe.user.injection.ReportDialogFragment fragment) {
      // The report dialog gets the user id provider and image loader.
      com.aa.swipe.user.injection.FragmentMembersInjector.injectUserIdProvider(fragment, activityC.singletonC.singletons.getUserIdProvider());
      com.aa.swipe.user.injection.FragmentMembersInjector.injectImageLoader(fragment, activityC.singletonC.singletons.getImageLoader());
    }

    // The moderation dialog has nothing to set here.
    @Override
    public void injectFragment(com.aa.swipe.messagemoderation.view.MessageModerationDialog fragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.distance.interrupter.view.DistanceInterrupterDialogFragment fragment) {
      // The distance interrupter only needs the user id provider.
      com.aa.swipe.distance.interrupter.view.UserIdMembersInjector.injectUserIdProvider(fragment, activityC.singletonC.singletons.getUserIdProvider());
    }

    @Override
    public void injectBoostSelection(com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet sheet) {
      // The boost scheduler is built from the activity held by the parent ActivityC; this is the
      // only injector in the tree that reads that activity.
      com.aa.swipe.boost.ui.selection.BoostSelectionMembersInjector.injectTriggerBoostUseCase(sheet,
          activityC.singletonC.singletons.getBoostModule().provideBoostAlarmScheduler(activityC.activity));
    }

    // The streaks interstitial has nothing to set here.
    @Override
    public void injectStreaksInterstitial(com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment2 fragment) {
    }

    // The main screen's interstitials (k): the stickers one, the elite intro and the existing users' tutorial.
    @Override
    public void injectStickerInterstitial(com.aa.swipe.sticker.interstitial.view.StickerInterstitialFragmentImpl fragment) {
      fragment.userIdProvider = activityC.singletonC.singletons.getUserIdProvider();
    }

    @Override
    public void injectUserFragment(com.aa.swipe.user.EliteInterstitialFragment fragment) {
      AppSingletons singletons = activityC.singletonC.singletons;
      // The elite interstitial gets suppliers for prefs, user id provider, configuration and
      // member manager.
      new com.aa.swipe.user.UserFragmentMembersInjector(singletons::getUserPreferenceStore, singletons::getUserIdProvider,
          singletons::getAppConfiguration, singletons::getMemberManager).injectMembers(fragment);
    }

    @Override
    public void injectExistingUserEducationalModalFragment(com.aa.swipe.swipe.modal.view.ExistingUserEducationalModalFragment fragment) {
      // The educational modal only gets the event tracking dispatcher.
      com.aa.swipe.swipe.modal.view.ModalViewMembersInjector.injectEventTrackingManager(fragment, activityC.singletonC.singletons.getEventTrackingManager());
    }

    // Sign-in and onboarding screens.
    @Override
    public void injectSmsScreen(com.aa.swipe.auth.sms.view.SmsPhoneFragment2 fragment) {
      // Sign-in and onboarding steps without extra fields need only injectScreen; steps below that
      // need more add their own fields after it.
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectSmsFragment(com.aa.swipe.auth.sms.view.SmsPhoneFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectName(com.aa.swipe.capturename.view.CaptureNameFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectNotification(com.aa.swipe.capturenotification.view.CaptureNotificationFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // The notification step also needs the notification client after the shared screen members.
      com.aa.swipe.capturenotification.view.NotificationFactory.injectNotifyClient(fragment, activityC.singletonC.singletons.getNotificationClient());
    }

    @Override
    public void injectFragment(com.aa.swipe.captureseeking.view.CaptureSeekingFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void inject(com.aa.swipe.consent.settings.view.ConsentSettingsFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectFragment(com.aa.swipe.consent.category.view.ConsentCategoryFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void inject(com.aa.swipe.consent.partner.view.PartnerDetailsFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectConsent(com.aa.swipe.captureconsent.view.ConsentFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectCaptureAboutMeFragment(com.aa.swipe.captureaboutme.view.CaptureAboutMeFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // About-me also gets app configuration, set as a plain field after injectScreen.
      fragment.appConfiguration = activityC.singletonC.singletons.getAppConfiguration();
    }

    @Override
    public void injectFragment(com.aa.swipe.capturerelationship.view.CaptureRelationshipFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectLocation(com.aa.swipe.capturelocation.view.CaptureLocationFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // The location step gets the location client after the shared members.
      com.aa.swipe.capturelocation.view.LocationFragmentFactory.injectLocationClient(fragment, activityC.singletonC.singletons.getLocationClient());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.survey.view.BrandSurveyFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // The survey's scope provider is the app's dispatcher provider.
      com.aa.swipe.onboarding.survey.view.SurveyFragment_MembersInjector.injectScopeProvider(fragment, activityC.singletonC.singletons.getDispatcherProvider());
    }

    @Override
    public void injectEmailVerification(com.aa.swipe.captureemailverification.view.CaptureEmailVerificationFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectFragment(com.aa.swipe.captureoccupation.view.CaptureOccupationFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectIntention(com.aa.swipe.captureintention.view.CaptureIntentionFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectFragment(com.aa.swipe.capturephoto.view.CapturePhotoFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // The photo step gets app configuration and image loader after the shared members.
      com.aa.swipe.capturephoto.view.PhotoCaptureMembersInjector.injectAppConfiguration(fragment, activityC.singletonC.singletons.getAppConfiguration());
      com.aa.swipe.capturephoto.view.PhotoCaptureMembersInjector.injectImageLoader(fragment, activityC.singletonC.singletons.getImageLoader());
    }

    @Override
    public void injectFragment(com.aa.swipe.captureroots.view.CaptureRootsFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectGender(com.aa.swipe.capturegender.view.GenderFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void injectView(com.aa.swipe.welcome.view.WelcomeFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // Welcome gets app configuration after the shared members.
      com.aa.swipe.welcome.view.WelcomeMembersInjector.setAppConfiguration(fragment, activityC.singletonC.singletons.getAppConfiguration());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.terms.view.TermsUpdateFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
    }

    @Override
    public void inject(com.aa.swipe.registeruser.view.RegisterUserFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // The register step gets the location client first, then its use case below.
      com.aa.swipe.registeruser.view.RegisterUserFragmentMembersInjector.injectLocationClient(fragment, activityC.singletonC.singletons.getLocationClient());
      // The account step registers what the earlier steps collected in the app's registration use case.
      fragment.registerUserUseCase = activityC.singletonC.singletons.getRegisterUserUseCase();
    }

    @Override
    public void inject(com.aa.swipe.onboarding.intent.view.CaptureIntentFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      // The intent-capture screen and the education, host and friendship screens below each get
      // the event tracking dispatcher; host skips injectScreen.
      com.aa.swipe.onboarding.intent.view.IntentActivityMembersInjector.injectEventTrackingManager(fragment, activityC.singletonC.singletons.getEventTrackingManager());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.intent.view.EducationFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      com.aa.swipe.onboarding.intent.view.IntentFragmentMembersInjector.injectEventTrackingManager(fragment, activityC.singletonC.singletons.getEventTrackingManager());
    }

    @Override
    public void inject(com.elvodex.interstitial.InterstitialFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      // The interstitial does not go through injectScreen; its user id is set by the base Rx
      // fragment's injector, then its own three fields.
      com.aa.swipe.core.BaseRxFragmentMembersInjector.injectUserId(fragment, s.getUserIdProvider());
      com.elvodex.interstitial.InterstitialMembersInjector.injectEventTrackingManager(fragment, s.getEventTrackingManager());
      com.elvodex.interstitial.InterstitialMembersInjector.injectMemberManager(fragment, s.getMemberManager());
      com.elvodex.interstitial.InterstitialMembersInjector.injectPrefs(fragment, s.getUserPreferenceStore());
    }

    @Override
    public void inject(com.elvodex.interstitial.InterstitialTags fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      // The survey interstitial gets the shared members, then the ConfigManager singleton, the
      // survey screen templates and event tracking.
      s.injectScreen(fragment);
      com.elvodex.interstitial.SurveyInterstitialMembersInjector.injectConfigManager(fragment, com.aa.swipe.core.configuration.ConfigManager.getInstance());
      com.elvodex.interstitial.SurveyInterstitialMembersInjector.injectTemplates(fragment, s.getSurveyScreens());
      com.elvodex.interstitial.SurveyInterstitialMembersInjector.injectEventTrackingManager(fragment, s.getEventTrackingManager());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.intent.view.IntentHostFragment fragment) {
      com.aa.swipe.onboarding.intent.view.IntentHostMembersInjector.injectEventTrackingManager(fragment, activityC.singletonC.singletons.getEventTrackingManager());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.intent.view.FriendshipFragment fragment) {
      activityC.singletonC.singletons.injectScreen(fragment);
      com.aa.swipe.onboarding.intent.view.IntentViewMembersInjector.injectEventTrackingManager(fragment, activityC.singletonC.singletons.getEventTrackingManager());
    }

    // The super likes modal, fennolia fragment and gem rate card have nothing set here.
    @Override
    public void injectSuperLikesModal(com.aa.swipe.superlikes.modal.view.SuperLikesModalFragment2 fragment) {
    }

    @Override
    public void inject(com.aa.swipe.swly.fennolia.view.FennoLiaFragment fragment) {
    }

    @Override
    public void injectBoostActiveDialogFragment(com.aa.swipe.user.BoostActiveDialogFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      // Each boost dialog gets suppliers read when injectMembers runs; active needs member manager
      // and user id, profile adds dispatcher and prefs, summary adds dispatcher.
      new com.aa.swipe.user.BoostActiveDialogFragmentMembersInjector(s::getMemberManager, s::getUserIdProvider).injectMembers(fragment);
    }

    @Override
    public void injectBoostProfileDialogFragment(com.aa.swipe.user.BoostProfileDialogFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      new com.aa.swipe.user.BoostProfileDialogFragmentMembersInjector(s::getMemberManager, s::getDispatcherProvider,
          s::getUserPreferenceStore, s::getUserIdProvider).injectMembers(fragment);
    }

    @Override
    public void injectBoostSummaryDialogFragment(com.aa.swipe.user.BoostSummaryDialogFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      new com.aa.swipe.user.BoostSummaryDialogFragmentMembersInjector(s::getMemberManager, s::getDispatcherProvider, s::getUserIdProvider)
          .injectMembers(fragment);
    }

    @Override
    public void injectGemRateCardFragment(com.aa.swipe.spotlight.notesratecard.view.GemRateCardFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.swly.popup.view.SwlyPopupDialog popupView) {
      // The popup dialog only gets a supplier for the preference store.
      new com.aa.swipe.swly.popup.view.PopupViewMembersInjector(activityC.singletonC.singletons::getUserPreferenceStore).injectMembers(popupView);
    }

    @Override
    public void injectSpotlightFragment(com.elvodex.spotlight.main.view.SpotlightFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      // Spotlight gets five plain fields; its swiper factory comes from AppSingletons, not from
      // the lambda used for the single-user screen and pager.
      fragment.userIdProvider = s.getUserIdProvider();
      fragment.navInstance = s.getNavInstance();
      fragment.imageLoader = s.getImageLoader();
      fragment.memberManager = s.getMemberManager();
      fragment.swiperUserUtilFactory = s.getSwiperProfileFactory();
    }

    @Override
    public void inject(com.aa.swipe.swly.SeeWhoLikedYouFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      // Fifteen suppliers go to the who-liked-you injector; each is read from AppSingletons when
      // injectMembers runs, and their order must match the injector's constructor.
      new com.aa.swipe.swly.WhoLikedYouMembersInjector(s::getUserIdProvider, s::getNavInstance, s::getImageLoader, s::getRtnManager,
          s::getUserPreferenceStore, s::getFeedbackPresenter, s::getAppConfiguration, s::getMemberManager, s::getInteractionsRepository,
          s::getProfileRepository, s::getNotesSpotlightState, s::getCountsProvider, s::getDispatcherProvider, s::getEventTrackingManager,
          s::getConnectionNotesHelper).injectMembers(fragment);
    }

    @Override
    public void injectInto(com.aa.swipe.swiper.view.SwiperFragment fragment) {
      AppSingletons s = activityC.singletonC.singletons;
      // The swiper screen gets fourteen suppliers, including ConfigManager::getInstance; as above,
      // the order must match the injector's constructor.
      new com.aa.swipe.swiper.view.SwiperFragmentMembersInjector(s::getUserIdProvider, s::getNavInstance, com.aa.swipe.core.configuration.ConfigManager::getInstance,
          s::getAppConfiguration, s::getEventTrackingManager, s::getLocationClient, s::getConnectionNotesHelper, s::getMemberManager,
          s::getAdvancedFiltersAvailable, s::getAdManagerFactory, s::getRetrievePortalInterstitials, s::getUserPreferenceStore,
          s::getSwlyAlcRepository, s::getSwipeCountManager).injectMembers(fragment);
    }

    @Override
    public void inject(com.aa.swipe.account.view.AccountFragment fragment) {
      AppSingletons singletons = activityC.singletonC.singletons;
      // Account gets user id and navigation as fields, then member manager, dispatcher scope,
      // configuration and ConfigManager through its injector.
      fragment.userIdProvider = singletons.getUserIdProvider();
      fragment.navInstance = singletons.getNavInstance();
      com.aa.swipe.account.view.AccountFragmentMembersInjector.injectMemberManager(fragment, singletons.getMemberManager());
      com.aa.swipe.account.view.AccountFragmentMembersInjector.injectScope(fragment, singletons.getDispatcherProvider());
      com.aa.swipe.account.view.AccountFragmentMembersInjector.injectAppConfiguration(fragment, singletons.getAppConfiguration());
      com.aa.swipe.account.view.AccountFragmentMembersInjector.injectConfigManager(fragment, com.aa.swipe.core.configuration.ConfigManager.getInstance());
    }
  }

  /**
   * Builder Hilt uses once per view that is not inside a fragment.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonC singletonC;

    private View view;

    ViewCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      // A null view fails here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Throws IllegalStateException when view() was not called before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewC(singletonC, view);
    }
  }

  /** One per Hilt-style view. */
  public static final class ViewC implements ViewComponent, GeneratedComponent,
      com.aa.swipe.ui.spotlightmessage.SpotlightMessageViewComponent,
      com.aa.swipe.ui.user.UserCircleImageViewInjector,
      com.aa.swipe.spotlight.navigation.SpotlightBadgeViewComponent,
      com.aa.swipe.rtn.RtnToastViewComponent,
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltipInjector,
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltipComponent,
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector {
    /**
     * The singleton component and the view; every view injector below reads from
     * singletonC.singletons.
     */
    final SingletonC singletonC;

    final View view;

    ViewC(SingletonC singletonC, View view) {
      this.singletonC = singletonC;
      this.view = view;
    }

    @Override
    public void injectSpotlightMessageView(com.aa.swipe.ui.spotlightmessage.SpotlightMessageView view) {
      // The spotlight message view gets event tracking and notes spotlight state as plain fields.
      view.eventTrackingManager = singletonC.singletons.getEventTrackingManager();
      view.notesSpotlightConfigRepository = singletonC.singletons.getNotesSpotlightState();
    }

    @Override
    public void inject(com.aa.swipe.ui.user.UserCircleImageView view) {
      // The circle image view gets the profile repository and dispatcher provider.
      com.aa.swipe.ui.user.UserCircleImageViewMembersInjector.injectAffinityProfileRepo(view, singletonC.singletons.getProfileRepository());
      com.aa.swipe.ui.user.UserCircleImageViewMembersInjector.injectScopeManager(view, singletonC.singletons.getDispatcherProvider());
    }

    @Override
    public void injectSpotlightBadgeView(com.aa.swipe.spotlight.navigation.SpotlightBadgeView view) {
      // The spotlight badge only needs the notes spotlight state.
      com.aa.swipe.spotlight.navigation.SpotlightBadgeViewMembersInjector.injectNotesSpotlightConfigRepository(view, singletonC.singletons.getNotesSpotlightState());
    }

    @Override
    public void inject(com.aa.swipe.rtn.RtnToastView view) {
      // The RTN toast gets five dependencies: image loader, profile and interactions repositories,
      // dispatcher provider and member manager.
      com.aa.swipe.rtn.RtnToastViewMembersInjector.injectImageLoader(view, singletonC.singletons.getImageLoader());
      com.aa.swipe.rtn.RtnToastViewMembersInjector.injectProfileRepo(view, singletonC.singletons.getProfileRepository());
      com.aa.swipe.rtn.RtnToastViewMembersInjector.injectInteractionsRepo(view, singletonC.singletons.getInteractionsRepository());
      com.aa.swipe.rtn.RtnToastViewMembersInjector.injectScopeManager(view, singletonC.singletons.getDispatcherProvider());
      com.aa.swipe.rtn.RtnToastViewMembersInjector.injectMemberManager(view, singletonC.singletons.getMemberManager());
    }

    @Override
    public void injectSuperLikesTooltip(com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip tooltip) {
      // The first tooltip gets prefs, configuration and member manager; the second gets only prefs
      // and configuration.
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip_MembersInjector.injectPrefs(tooltip, singletonC.singletons.getUserPreferenceStore());
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip_MembersInjector.injectAppConfiguration(tooltip, singletonC.singletons.getAppConfiguration());
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip_MembersInjector.injectMemberManager(tooltip, singletonC.singletons.getMemberManager());
    }

    @Override
    public void injectSuperLikesTooltip2(com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip2 tooltip) {
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip2_MembersInjector.injectPrefs(tooltip, singletonC.singletons.getUserPreferenceStore());
      com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip2_MembersInjector.injectAppConfiguration(tooltip, singletonC.singletons.getAppConfiguration());
    }

    /** No survey screen registers a swiper view. */
    @Override
    public void injectSwiperPager(com.aa.swipe.swiper.view.pager.SwiperPager pager) {
      AppSingletons s = singletonC.singletons;
      // The pager's attribute adapter comes from ProviderSingleton.INSTANCE, like the single-user
      // screen's.
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setAttributeImageAdapter(pager, app.di.ProviderSingleton.INSTANCE.provideWebSocket());
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setScopeManager(pager, s.getDispatcherProvider());
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setAppConfiguration(pager, s.getAppConfiguration());
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setImageLoader(pager, s.getImageLoader());
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setSurveyTemplates(pager, s.getSwiperSurveyTemplates());
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setUserIdProvider(pager, s.getUserIdProvider());
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setEventTrackingManager(pager, s.getEventTrackingManager());
      // Same lambda as in injectSingleUserActivity; each call builds a new SwiperProfileViewModel
      // from the current configuration, notes helper and ConfigManager singleton.
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setSwiperUserUtilFactory(pager, (user, showGamePad, config) ->
          new com.aa.swipe.swiper.view.SwiperProfileViewModel(s.getAppConfiguration(), s.getConnectionNotesHelper(),
              com.aa.swipe.core.configuration.ConfigManager.getInstance(), user, showGamePad, config));
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setNotesHelper(pager, s.getConnectionNotesHelper());
      // The power boost model is built from the boost module with the member manager on each
      // injection.
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setPowerBoostSwiperModel(pager, s.getBoostModule().providePowerBoostSwiperModel(s.getMemberManager()));
      com.aa.swipe.swiper.view.pager.SwiperPagerMembersInjector.setPowerBoostSwiperCardVisibleFacade(pager, s.getPowerBoostSwiperCardVisibleFacade());
    }
  }

  /**
   * Builder for views that live inside a fragment; it keeps the parent FragmentC.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final FragmentC fragmentC;

    private View view;

    ViewWithFragmentCBuilder(FragmentC fragmentC) {
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      // A null view fails here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws IllegalStateException when view() was not called before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentC(fragmentC, view);
    }
  }

  /** One per Hilt-style view inside a fragment. */
  public static final class ViewWithFragmentC extends ConfigStateBase {
    /**
     * The parent fragment component and the view it serves.
     */
    final FragmentC fragmentC;

    final View view;

    ViewWithFragmentC(FragmentC fragmentC, View view) {
      this.fragmentC = fragmentC;
      this.view = view;
    }
  }

  /**
   * Builder that Hilt's view-model factory uses once per view model created.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonC singletonC;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle is rejected here with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException when savedStateHandle() was not called; the component is
      // built from the singleton component and the handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelC(singletonC, savedStateHandle);
    }
  }

  /** One per view model: the providers that Hilt's view-model factory creates view models with. */
  public static final class ViewModelC extends OfferStateBase {
    /**
     * The singleton component and the saved-state handle of the view model being created.
     */
    final SingletonC singletonC;

    final SavedStateHandle savedStateHandle;

    ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle) {
      this.singletonC = singletonC;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // A fresh insertion-ordered map on each call, filled by AppSingletons with providers bound
      // to this component's handle, so each view model gets its own saved state.
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new LinkedHashMap<>();
      singletonC.singletons.putViewModelProviders(map, savedStateHandle);
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // A new empty map on each call: this component supplies no assisted view-model factories.
      return new HashMap<>();
    }
  }

  /**
   * Builder Hilt's service component manager uses once per service.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonC singletonC;

    private Service service;

    ServiceCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // A null service fails here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException when service() was not called before build.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceC(singletonC, service);
    }
  }

  /** One per Hilt-style service. */
  public static final class ServiceC implements ServiceComponent, GeneratedComponent,
      com.aa.swipe.firebase.fcm.FirebasePushListenerInjector,
      com.aa.swipe.push.message.MessageNotificationDismissServiceComponent {
    /**
     * The singleton component and the service this component was built for.
     */
    final SingletonC singletonC;

    final Service service;

    ServiceC(SingletonC singletonC, Service service) {
      this.singletonC = singletonC;
      this.service = service;
    }

    @Override
    public void inject(com.aa.swipe.firebase.fcm.FirebasePushListener listener) {
      AppSingletons singletons = singletonC.singletons;
      // The push listener gets configuration, its FCM prefs and the dispatcher provider.
      com.aa.swipe.firebase.fcm.FirebasePushListenerMembersInjector.injectAppConfiguration(listener, singletons.getAppConfiguration());
      com.aa.swipe.firebase.fcm.FirebasePushListenerMembersInjector.injectPrefs(listener, singletons.getFcmPrefs());
      com.aa.swipe.firebase.fcm.FirebasePushListenerMembersInjector.injectScopeManager(listener, singletons.getDispatcherProvider());
      // After the fields, each entry of the singleton's push-handler map is passed to
      // PushHandlerRegistry.register as type and handler, every time a listener is injected.
      singletonC.getPushHandlers().forEach(com.aa.swipe.push.PushHandlerRegistry.INSTANCE::register);
    }

    @Override
    public void injectService(com.aa.swipe.push.message.MessageNotificationDismissService service) {
      AppSingletons singletons = singletonC.singletons;
      // The dismiss service gets the match interactions service and the dispatcher provider.
      com.aa.swipe.push.message.MessageNotificationDismissService_MembersInjector.injectInteractionsService(service, singletons.getMatchInteractionsService());
      com.aa.swipe.push.message.MessageNotificationDismissService_MembersInjector.injectScopeManager(service, singletons.getDispatcherProvider());
    }
  }
}
