package com.aa.swipe

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.core.AppSingletons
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
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
    ShadowChoreographer.setPaused(true)
    return backend
}

fun mainTestTearDown(backend: Backend) {
    ShadowChoreographer.setPaused(false)
    backend.stop()
    System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
}

/** The app's singletons (repositories, managers) as the running app holds them. */
val appSingletons: AppSingletons
    get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
        as YuzuApplicationComponents.SingletonC).singletons()

/**
 * Signs a new backend account in (stored user id and token), starts the launcher and the MainActivity it opens,
 * and returns it once its first tab is shown. [account] may fill the account (profile data) before the start.
 */
fun startMainSignedIn(
    backend: Backend,
    phone: String = "+15550004444",
    account: (Accounts.Account) -> Unit = { it.data["firstName"] = "Kit" },
): MainActivity {
    val member = backend.accounts.create(phone).apply { registered = true }.also(account)
    runBlocking {
        appSingletons.userIdProvider.currentUserId.first { it.isValid }
        appSingletons.userIdProvider.setUserId(member.userId)
        appSingletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(member.userId)))
    }
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    await("the launcher to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
    val next = shadowOf(splash).nextStartedActivity
    check(next.component?.className == MainActivity::class.java.name) { "the launcher opened ${next.component}" }
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    await("MainActivity's first tab") { main.currentTab()?.isResumed == true }
    return main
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
