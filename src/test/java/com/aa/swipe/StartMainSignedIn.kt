package com.aa.swipe

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.BaseApplication
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.MainActivity
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.splash.view.SplashActivity
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/*
 * Starting MainActivity as a signed-in member, the way the app does: a backend account with stored credentials,
 * the launcher (SplashActivity) loads the session and configuration and opens MainActivity, which opens its
 * default tab. The test class needs
 *   @Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class],
 *           instrumentedPackages = ["com.google.android.gms.security"])
 * and calls mainTestSetUp() in @Before (backend started, app pointed at it, Picasso's and Firebase's providers, the choreographer
 * paused: an indeterminate spinner asks for frames without end) and mainTestTearDown(backend) in @After.
 */

/** Starts the stand-in backend, points the app at it and readies Robolectric for MainActivity. */
fun mainTestSetUp(): Backend {
    val backend = Backend().start()
    System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
    System.setProperty(NetworkConfig.RTN_URL_PROPERTY, backend.rtn.url)
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
    ShadowChoreographer.setPaused(true)
    return backend
}

fun mainTestTearDown(backend: Backend) {
    stopProcessLifecycle()
    ShadowChoreographer.setPaused(false)
    backend.stop()
    System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    System.clearProperty(NetworkConfig.RTN_URL_PROPERTY)
}

/** The app's singletons (repositories, managers) as the running app holds them. */
val appSingletons: AppSingletons
    get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
        as YuzuApplicationComponents.SingletonC).singletons()

/**
 * Signs a new backend account in (stored user id and token), starts the launcher and the MainActivity it opens,
 * and returns it once its first tab is shown. [account] may fill the account (profile data) before the start; the location permission is granted unless [locationPermission] is false.
 */
fun startMainSignedIn(
    backend: Backend,
    phone: String = "+15550004444",
    locationPermission: Boolean = true,
    account: (Accounts.Account) -> Unit = { it.data["firstName"] = "Kit" },
): MainActivity {
    // A member who went through onboarding granted the location permission (its location step); the swiper needs it.
    if (locationPermission) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val member = backend.accounts.create(phone).apply { registered = true }.also(account)
    runBlocking {
        appSingletons.userIdProvider.currentUserId.first { it.isValid }
        appSingletons.userIdProvider.setUserId(member.userId)
        appSingletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(member.userId)))
    }
    val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup()
    val splash = launcher.get()
    await("the launcher to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
    val next = shadowOf(splash).nextStartedActivity
    check(next.component?.className == MainActivity::class.java.name) { "the launcher opened ${next.component}" }
    val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    val main = controller.get()
    controllers[main] = controller
    launchers[main] = launcher
    await("MainActivity's first tab") { main.currentTab()?.isResumed == true }
    return main
}

private val controllers = java.util.WeakHashMap<MainActivity, ActivityController<MainActivity>>()
private val launchers = java.util.WeakHashMap<MainActivity, ActivityController<SplashActivity>>()

/** The member leaves the app (home button): the main screen is paused and stopped (the finished launcher ended). */
fun MainActivity.leaveApp() {
    launchers.remove(this)?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
    controllers.getValue(this).pause().stop()
    // ProcessLifecycleOwner reports the background after its delay (700 ms) with no activity started.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** The member comes back to the app: the main screen is started and resumed again. */
fun MainActivity.returnToApp() {
    controllers.getValue(this).restart().resume()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/**
 * Starts the process lifecycle as the manifest's androidx.startup provider does on a device (Robolectric starts no
 * providers): ProcessLifecycleOwner then follows the activities, and the app's AppStartupObserver (registered by
 * BaseApplication) sees the app come to the foreground and go to the background. Call in @Before after mainTestSetUp().
 * ProcessLifecycleOwner is one per process (a test class's JVM): mainTestTearDown() detaches it from the test's
 * application, and a later test attaches it to its own.
 */
fun startProcessLifecycle() {
    val app = RuntimeEnvironment.getApplication()
    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED) {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    } else {
        ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", android.content.Context::class.java)
            .invoke(ProcessLifecycleOwner.get(), app)
    }
}

/** Back to "created" with no activity counted, without the finished test's observer (see [startProcessLifecycle]). */
private fun stopProcessLifecycle() {
    val owner = ProcessLifecycleOwner.get()
    if (owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) return
    (RuntimeEnvironment.getApplication() as? BaseApplication)?.lifecycleListener?.let { owner.lifecycle.removeObserver(it) }
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
    }
}

/** The bar item of [option] (bottom bar or app bar), as the nav config placed it. */
fun MainActivity.tab(option: NavOption): View? =
    listOf(bottomNavBar, topEndNavBar).firstNotNullOfOrNull { it.findViewById<View>(option.id) }

/** The view (the item or one inside it) that takes the item's taps. */
fun clickablePart(view: View): View? = if (view.hasOnClickListeners()) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickablePart(g.getChildAt(it)) } }

/** The fragment of the tab shown now. */
fun MainActivity.currentTab(): Fragment? = supportFragmentManager.findFragmentByTag("currentFragmentTag")

/** Taps the bar item of [option] (its clickable part) and returns its screen once it is resumed. */
fun <F : Fragment> MainActivity.openTab(option: NavOption, screen: Class<F>): F {
    await("the ${option.javaClass.simpleName} bar item") { tab(option)?.let(::clickablePart) != null }
    clickablePart(tab(option)!!)!!.performClick()
    await("the ${screen.simpleName} tab") { screen.isInstance(currentTab()) && currentTab()!!.isResumed }
    return screen.cast(currentTab())
}

/** The device's last known location (New York): what the browse screens need before they show anyone. */
fun giveDeviceALocation() {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
        LocationManager.GPS_PROVIDER,
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7; longitude = -74.0; time = 1_000L },
    )
}
