/*
 * Exercises generated data-binding classes against real inflated layouts under Robolectric.
 * Layouts are inflated with the app theme, on the application or, for views that take their
 * component from their activity, on a PremiumHostActivity screen. Bindings are built directly with
 * a DataBindingComponent that is the app's AppBindingComponent, null, or a dynamic proxy returning
 * one adapter for every getter. Tests set variables, flush them with executePendingBindings or by
 * idling the main looper, then check view text, visibility, found views, click listeners,
 * image-loader calls, and view-model commands or state. One test reads a layouts.tsv resource and
 * builds every listed binding class present on the class path, collecting all failures instead of
 * stopping at the first.
 */
package com.elvodex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.activity.ComponentActivity;
import androidx.room.Room;

import com.aa.swipe.R;
import com.aa.swipe.analytics.database.AnalyticsDatabase;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository;
import com.aa.swipe.analytics.repo.EventDataRepository;
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationCommand;
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel;
import com.aa.swipe.communities.repositories.TosRepository;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSState;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel;
import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.core.configuration.DefaultAppConfiguration;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.image.ImageLoadCallback;
import com.aa.swipe.mvi.vm.MviCommand;
import com.aa.swipe.nav.option.DefaultNavOptionRegistry;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.network.id.UserIdValue;
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter;

import app.dispatchers.DefaultDispatcherProvider;
import app.feed.items.BioItem;
import bindings.AppBindingComponent;
import imagetransform.BitmapTransformation;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The generated layouts inflate into the views their bindings find, and the bindings bind into them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    @Before
    public void setUp() {
        // The stylers in the binding component read the brand behaviour, as under the app.
        ConfigManager.getInstance().initialize(new DefaultAppConfiguration(), new DefaultNavOptionRegistry());
    }

    /**
     * Inflates with AppTheme so attributes resolve, with no parent and without attaching, so the
     * returned view is the layout's root and carries the layout tag the binding checks.
     */
    private static View inflate(int layoutId) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /** An image loader that only notes each load's URL and transformation. */
    private static BaseImageLoader recordingLoader(List<String> urls, List<BitmapTransformation> transformations) {
        // The anonymous loader draws nothing; each call appends its url and transformation to the
        // caller's lists, so a test reads the last entry or counts the calls.
        return new BaseImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, String trackingCode, String url, int resourceId, int placeholder,
                    Drawable placeholderDrawable, boolean fit, boolean centerCrop, boolean centerInside, boolean cached,
                    Integer width, Integer height, BitmapTransformation transformation,
                    WeakReference<ImageLoadCallback> callback, int errorResId) {
                // Both lists grow together, so the nth url and the nth transformation come from
                // the same load.
                urls.add(url);
                transformations.add(transformation);
            }
        };
    }

    /**
     * Walks the view tree depth-first and gives each Lottie view an empty failure listener, so a
     * failed animation load is dropped instead of going through Lottie's default failure handling.
     */
    private static void quietLottie(View view) {
        if (view instanceof com.airbnb.lottie.LottieAnimationView) {
            ((com.airbnb.lottie.LottieAnimationView) view).setFailureListener(error -> { });
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                quietLottie(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void layoutIdsAreTheOnesTheBindingsHold() {
        // AboutMeBinding.inflate and the mapper key bubble_label by this number.
        assertEquals(2131558485, R.layout.bubble_label);
        // The code's name for the layout the mapper knows as fragment_capture_birthday: one file, the mapper's id.
        assertEquals(0x7f0d00b2, R.layout.capture_birthday);
        // Inflating by the code's name gives a root tagged with the mapper's layout name, which
        // shows both names lead to the same file.
        assertEquals("layout/fragment_capture_birthday_0", inflate(R.layout.capture_birthday).getTag());
    }

    /** Every built binding class of a mapped layout inflates that layout, finds its views and binds. */
    @Test
    @Config(application = com.aa.swipe.core.StartupTestApplication.class)
    public void eachBuiltBindingInflatesItsLayout() throws Exception {
        // The application context resolves layout ids by name, and the activity-backed screen
        // context does the inflating.
        Context context = RuntimeEnvironment.getApplication();
        // Hilt-style views (UserCircleImageView, SpotlightBadgeView, SpotlightMessageView) take their component from
        // the screen they are inflated in, as under the app: an app screen hosts the layouts.
        Context screen = new ContextThemeWrapper(
                Robolectric.buildActivity(com.aa.swipe.PremiumHostActivity.class).setup().get(), R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        int built = 0;
        // Each line of layouts.tsv is split on tabs: column 0 is the layout tag, column 1 the
        // layout resource name, and column 2 the binding class's simple name in this package.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("layouts.tsv"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] row = line.split("\t");
                Class<?> type;
                try {
                    // A listed class that is not on the class path is skipped before built is
                    // counted, so built counts only the bindings actually present.
                    type = Class.forName("com.elvodex.databinding." + row[2]);
                } catch (ClassNotFoundException waiting) {
                    continue;
                }
                built++;
                try {
                    // getIdentifier returns 0 for an unknown name, and inflating id 0 throws, so a
                    // misnamed layout ends in the catch below as a failure.
                    int layoutId = context.getResources().getIdentifier(row[1], "layout", context.getPackageName());
                    View root = LayoutInflater.from(screen).inflate(layoutId, null, false);
                    // The tag from its first slash on, so "layout/bubble_label_0" gives
                    // "/bubble_label_0".
                    String name = row[0].substring(row[0].indexOf('/'));
                    // A root whose tag differs from the row's but ends with the same suffix was
                    // inflated from another folder's copy of the layout, so the row is skipped
                    // rather than failed.
                    if (!row[0].equals(root.getTag()) && String.valueOf(root.getTag()).endsWith(name)) {
                        continue; // another width variant of the layout is the one this device shows
                    }
                    assertEquals(row[0], root.getTag());
                    // Each binding gets a fresh AppBindingComponent with a new AppConfiguration,
                    // so no state carries from one layout to the next.
                    DataBindingComponent component = new AppBindingComponent(new com.aa.swipe.main.AppConfiguration(), context);
                    ViewDataBinding binding;
                    try {
                        // Bindings of ordinary layouts have a constructor taking the component and
                        // the root view; when it is missing, the array form below is tried.
                        binding = (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                                .newInstance(component, root);
                    } catch (NoSuchMethodException merge) {
                        // A <merge> layout's binding takes the views the layout added (the mapper passes them as an array).
                        binding = (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View[].class)
                                .newInstance(component, new View[] {root});
                    }
                    // The binding must report the inflated view as its root.
                    assertSame(root, binding.getRoot());
                    // With no view model a Lottie view is bound to animation 0, which Lottie fails to load in the
                    // background; that failure is the view's, not the binding's.
                    quietLottie(root);
                    // Runs every binding expression with all variables unset.
                    binding.executePendingBindings();
                } catch (Throwable t) {
                    // Reflection wraps constructor exceptions in InvocationTargetException, so the
                    // chain is unwound to its innermost cause before it is judged.
                    Throwable cause = t;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    // Bound with no view model, a binding hands null to a Kotlin binding adapter that takes a
                    // non-null value (a screen sets its view model first); only that is allowed to fail.
                    if (!(cause instanceof NullPointerException
                            && String.valueOf(cause.getMessage()).startsWith("Parameter specified as non-null is null"))) {
                        // The layout and class names go with the cause, so the final message names
                        // every broken row.
                        failures.add(row[1] + " / " + row[2] + ": " + cause);
                    }
                }
            }
        }
        // Fails unless more than 10 listed classes were found and built, so a run that skipped
        // nearly every row cannot pass.
        assertTrue("no built binding found", built > 10);
        // The joined failures are the assertion message, one per line, so a single run reports
        // every broken layout.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The swiper's bio card (R.layout.bio_item, the mapper's item_user_bio) shows each line of a BioItem as it says. */
    @Test
    public void bioCardShowsTheItemsLines() {
        View root = inflate(R.layout.bio_item);
        // AppBindingComponent's no-argument constructor is enough for the adapters this layout
        // uses.
        ItemUserBioBinding binding = new ItemUserBioBinding(new AppBindingComponent(), root);
        binding.setBioItem(new BioItem(1, 0, View.VISIBLE, "Lisbon", View.GONE, null, View.VISIBLE, "Design school",
                View.GONE, null, View.GONE, null, View.GONE, java.util.Collections.emptyList(), feed.ItemType.Bio));
        binding.executePendingBindings();
        // The location text has no binding field, so it is reached as the root's second child; the
        // occupation text below is likewise reached as child 5.
        TextView location = (TextView) ((android.view.ViewGroup) root).getChildAt(1);
        assertEquals("Lisbon", location.getText().toString());
        assertEquals(View.VISIBLE, binding.locationIcon.getVisibility());
        assertEquals(View.GONE, binding.occupationIcon.getVisibility());
        assertEquals("Design school", ((TextView) ((android.view.ViewGroup) root).getChildAt(5)).getText().toString());
    }

    @Test
    public void boundTextAppearsInTheTaggedView() {
        View root = inflate(R.layout.bubble_label);
        assertEquals("layout/bubble_label_0", root.getTag());
        // Views the binding maps are tagged binding_N in the layout; the label is fetched by its
        // tag before the binding clears it.
        TextView label = root.findViewWithTag("binding_1");

        // Built with a null component, and the label still binds.
        BubbleLabelBindingImpl binding = new BubbleLabelBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(label, binding.aboutMeTextview);
        assertNull("tags are cleared once mapped", label.getTag());
        binding.setLabel("Tall and kind");
        // Setting a variable only schedules a rebind; idling the main looper runs it.
        assertTrue(binding.hasPendingBindings());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tall and kind", label.getText().toString());
        binding.setLabel("Short");
        // executePendingBindings applies the new label at once, without the looper.
        binding.executePendingBindings();
        assertEquals("Short", label.getText().toString());
    }

    @Test
    public void viewsFoundByTheirPinnedIds() {
        View root = inflate(R.layout.fragment_spotlight_learn_more);

        ContainerBinding binding = new ContainerBinding(null, root);

        // The root view itself is the container field.
        assertSame(root, binding.container);
        // Views looked up by fixed numeric ids must be the very objects the binding holds.
        assertSame(root.findViewById(2131362068), binding.btnOk);
        assertSame(root.findViewById(2131363848), binding.tvTitle2);
        assertSame(root.findViewById(2131362561), binding.guideline1);
        // For ivStars only the view's type is checked.
        assertTrue(binding.ivStars instanceof android.widget.ImageView);
        binding.executePendingBindings();
    }

    /** Asking the top likes to blur loads their thumbnails through the blur transformation. */
    @Test
    public void topLikesLoadBlurredWhenAsked() {
        List<BitmapTransformation> transformations = new ArrayList<>();
        BaseImageLoader loader = recordingLoader(new ArrayList<>(), transformations);
        UserThumbnailBindingAdapter thumbnails = new UserThumbnailBindingAdapter(loader, RuntimeEnvironment.getApplication());
        // The proxy answers every DataBindingComponent getter with the same thumbnail adapter, so
        // whichever adapter getter the binding calls, it gets the one backed by the recording
        // loader.
        DataBindingComponent component = (DataBindingComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DataBindingComponent.class}, (proxy, method, args) -> thumbnails);
        TopLikesBinding binding = new PopularLikesClusterViewBindingImpl(component, inflate(R.layout.popular_likes_cluster_view));
        binding.setThumbnailOne("https://photos.test/one.jpg");
        // The first bind loads the set thumbnail; clearing the list afterwards leaves only loads
        // caused by the blur change.
        binding.executePendingBindings();
        transformations.clear();
        binding.setShouldBlurThumbnails(true);
        binding.executePendingBindings();
        // Turning blur on reloads the one thumbnail exactly once, and that load carries a non-null
        // transformation.
        assertEquals(1, transformations.size());
        assertNotNull(transformations.get(0));
    }

    /** A list row's item, the launch image and the spotlight message's compact mode reach their views once set. */
    @Test
    @Config(application = com.aa.swipe.core.StartupTestApplication.class)
    public void variablesSetReachTheirViews() {
        // A null component works for a row whose only variable is plain text.
        SingleTextItemBinding row = new SingleTextItemBinding(null, inflate(R.layout.dialog_override_options_list_item));
        row.setItem("Dark mode");
        row.executePendingBindings();
        assertEquals("Dark mode", row.text1.getText().toString());

        List<String> urls = new ArrayList<>();
        BaseImageLoader loader = recordingLoader(urls, new ArrayList<>());
        com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter images = new com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter(loader);
        DataBindingComponent component = (DataBindingComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DataBindingComponent.class}, (proxy, method, args) -> images);
        LaunchImageBinding launch = new LaunchImageBindingImpl(component, inflate(R.layout.item_launch_media));
        launch.setLaunchImage(new com.aa.swipe.auth.model.launchmedia.LaunchImage(1, "https://media.test/launch.jpg"));
        launch.executePendingBindings();
        // The launch image's URL is the last one handed to the loader.
        assertEquals("https://media.test/launch.jpg", urls.get(urls.size() - 1));

        // The spotlight message layout holds views that take their component from the activity, so
        // it is inflated on an activity screen.
        Context screen = new ContextThemeWrapper(
                Robolectric.buildActivity(com.aa.swipe.PremiumHostActivity.class).setup().get(), R.style.AppTheme);
        View root = LayoutInflater.from(screen).inflate(R.layout.note_swiper_message, null, false);
        SpotlightMessageBinding message = new SpotlightMessageBindingImpl(null, root);
        message.setCompactMode(true);
        message.executePendingBindings();
        // Compact mode hides the root's first child.
        assertEquals(View.GONE, ((android.view.ViewGroup) root).getChildAt(0).getVisibility());
    }

    /** The profile-attributes prompt takes its view model, and its later button dismisses through it. */
    @Test
    @Config(application = com.aa.swipe.core.StartupTestApplication.class)
    public void laterPromptsButtonReachesItsViewModel() {
        // The singletons come from the generated component of the StartupTestApplication set in
        // @Config.
        com.aa.swipe.core.AppSingletons singletons = ((com.aa.swipe.core.YuzuApplicationComponents.SingletonC)
                ((com.aa.swipe.core.BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent()).singletons();
        profileattributes.ProfileAttributesViewModel viewModel =
                new profileattributes.ProfileAttributesViewModel(singletons.getUserPreferenceStore(), singletons.getEventTrackingManager());
        LaterPromptBinding binding = new LaterPromptBinding(null, inflate(R.layout.fragment_profile_edit_interstitial));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // performClick returns true only when a click listener is set, so this also shows the
        // binding wired the button.
        assertTrue(binding.btnLater.performClick());
        // Idles the main looper so work posted by the click runs before the command is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After the later button is clicked, the view model's command holds a Pending outcome.
        assertTrue(viewModel.getCommand().getValue() instanceof app.outcome.Outcome.Pending);
    }

    @Test
    public void clicksAreWiredToTheBindingsCallbacks() {
        View root = inflate(R.layout.premium_features);

        PremiumBinding3 binding = new PremiumBinding3(null, root);
        binding.executePendingBindings();

        // The pager and the page indicator are found by fixed ids and must be the binding's
        // fields.
        assertSame(root.findViewById(0x7f0a054c), binding.premiumFeaturesPager);
        assertSame(root.findViewById(0x7f0a0856), binding.viewPageIndicator);
        // Both buttons get the generated ClickCallback listener, which forwards to the binding.
        assertTrue(Shadows.shadowOf(binding.premiumBtn).getOnClickListener() instanceof ClickCallback);
        assertTrue(Shadows.shadowOf(binding.accountMeBecomeEliteBtn).getOnClickListener() instanceof ClickCallback);
        // The click counts as handled because a listener is present, even with no view model
        // bound.
        assertTrue(binding.premiumBtn.performClick());
    }

    @Test
    public void clickCallbackHandsItsSourceIdToTheHandler() {
        View view = new View(RuntimeEnvironment.getApplication());
        // One-element arrays let the lambda record what the handler received, for the assertions
        // after the click.
        int[] seen = {0};
        View[] from = {null};
        // The callback keeps the source id 7 given at construction and passes it, with the clicked
        // view, to the handler.
        view.setOnClickListener(new ClickCallback((sourceId, v) -> {
            seen[0] = sourceId;
            from[0] = v;
        }, 7));
        view.performClick();
        assertEquals(7, seen[0]);
        assertSame(view, from[0]);
    }

    /** A binding with the app's component styles through its instance adapters and sends clicks to a real view model. */
    @Test
    public void componentStylesAndClicksReachTheViewModel() throws Exception {
        View root = inflate(R.layout.notification_capture);
        // The component's stylers read the ConfigManager that setUp initialized.
        CaptureNotificationBinding binding = new CaptureNotificationBinding(new AppBindingComponent(), root);
        CaptureNotificationViewModel viewModel = new CaptureNotificationViewModel();
        binding.setNotificationViewModel(viewModel);
        binding.executePendingBindings();

        assertTrue(binding.notificationCloseButton.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Calls Kotlin's runBlocking and Flow.first from Java: the lambda is the suspend block,
        // taking the scope and the continuation, and it returns the first command the view model
        // emits.
        MviCommand command = (MviCommand) kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getCommands(), continuation));
        assertSame(CaptureNotificationCommand.LeavePage.INSTANCE, command);
    }

    /** A binding observes its view model's state (a StateFlow) and rebinds when the view model changes it. */
    @Test
    public void bindingFollowsTheViewModelsStateFlow() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsConfigRepository config = new AnalyticsConfigRepository() {
            @Override
            public boolean isAnalyticsEnabled() {
                return false;
            }

            @Override
            public int getConfiguredValue() {
                return 1;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }
        };
        // allowMainThreadQueries lets the in-memory database be used on the test's main thread
        // without Room rejecting the query.
        AnalyticsDatabase db = Room.inMemoryDatabaseBuilder(context, AnalyticsDatabase.class).allowMainThreadQueries().build();
        // The two no-op lambdas fill the scheduler parameters, so no background work is scheduled.
        AnalyticsEventDispatcher analytics = new AnalyticsEventDispatcher(java.util.Collections.emptySet(),
                new EventDataRepository(db.analyticsEventDao(), config, new DefaultDispatcherProvider()), () -> { }, () -> { });
        // From Java a suspend function takes a Continuation; returning a value directly completes
        // the call without suspending. Here accepting succeeds, but the terms start as not
        // accepted.
        TosRepository terms = new TosRepository() {
            @Override
            public Object acceptTos(Continuation<? super Boolean> continuation) {
                return true;
            }

            @Override
            public Object isTosAccepted(Continuation<? super Boolean> continuation) {
                return false;
            }
        };
        // The provider's current id is a fixed state flow for "u1"; setUserId and clear do
        // nothing.
        MutableStateFlow<UserIdValue> userId = StateFlowKt.MutableStateFlow(new UserIdValue("u1", true));
        UserIdProvider users = new UserIdProvider() {
            @Override
            public String getUserId() {
                return "u1";
            }

            @Override
            public StateFlow<UserIdValue> getCurrentUserId() {
                return userId;
            }

            @Override
            public void setUserId(String id) {
            }

            @Override
            public void clear() {
            }
        };
        CommunitiesTOSViewModel viewModel = new CommunitiesTOSViewModel(terms, users, analytics);
        // A started activity serves as the lifecycle owner, which data binding needs in order to
        // collect the view model's StateFlow.
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        View root = inflate(R.layout.communities_intro_cta_button_layout);
        CommunitiesTosCtaBinding binding = new CommunitiesTosCtaBinding(new AppBindingComponent(), root);
        binding.setLifecycleOwner(owner);
        binding.setTosViewModel(viewModel);
        binding.executePendingBindings();
        // Before the click the intro text shows and the terms text is gone.
        assertEquals(View.VISIBLE, binding.communitiesIntroCtaBtnTextId.getVisibility());
        assertEquals(View.GONE, binding.communitiesTosCtaBtnTextId.getVisibility());

        // The root itself carries the click listener.
        assertTrue(root.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The click moves the state to TOS, and the binding swaps which of the two texts is
        // visible.
        assertSame(CommunitiesTOSState.TOS.INSTANCE, viewModel.getState().getValue());
        assertEquals(View.GONE, binding.communitiesIntroCtaBtnTextId.getVisibility());
        assertEquals(View.VISIBLE, binding.communitiesTosCtaBtnTextId.getVisibility());
        // Closes the in-memory analytics database opened above.
        db.close();
    }
}
