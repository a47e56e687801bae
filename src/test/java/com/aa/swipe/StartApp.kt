/*
 * Runs the app the way a launcher would, as a Robolectric test meant to be started by hand. It
 * starts the backend through mainTestSetUp, optionally signs in a fresh account, and starts the
 * manifest's launcher activity. It then loops: it waits for the current activity to start another
 * one and starts that one. The loop stops when nothing is started, when the next class cannot be
 * loaded or when it fails to start. The last activity reached is idled, its visible text is
 * printed and its decor view is drawn to a PNG, and mainTestTearDown always runs in finally.
 */
package com.aa.swipe

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import auth.AuthToken
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.splash.ShadowProviderInstaller
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start the app"): starts the stand-in backend, boots the app from the
 * manifest's launcher activity under Robolectric, follows the screens it opens, and for the screen reached
 * prints the visible text and saves a screenshot.
 * Settings (system properties): start.signedIn=true signs a new backend account in first;
 * start.screenshot=<png path> (default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
    qualifiers = "w411dp-h891dp",
)
class StartApp {

    @Test
    fun start() {
        val backend = mainTestSetUp()
        println("backend: ${backend.url}")
        try {
            val app = RuntimeEnvironment.getApplication()
            if (System.getProperty("start.signedIn") == "true") {
                // The Hilt singleton component exposes the same user id provider and token manager
                // the app uses.
                val singletons = ((app as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
                val account = backend.accounts.create("+15550100000").apply { registered = true }
                runBlocking {
                    // Waits until the provider has emitted a valid id before storing the new
                    // account's id and token.
                    singletons.userIdProvider.currentUserId.first { it.isValid }
                    singletons.userIdProvider.setUserId(account.userId)
                    singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
                }
                println("signed in as ${account.userId}")
            }
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            // A null from start means the launcher's class could not be loaded.
            var activity = start(launcher) ?: error("launcher ${launcher.component?.className} is not in the build")
            while (true) {
                // A null means nothing more was started in time, so the current activity is the
                // one shown.
                val next = waitForNext(activity) ?: break
                val className = next.component?.className
                val opened = try {
                    start(next)
                } catch (e: Exception) {
                    println("${activity.javaClass.simpleName} opened $className, which failed to start: $e")
                    break
                }
                if (opened == null) {
                    println("${activity.javaClass.simpleName} opened $className, which is not in the build yet (README)")
                    break
                }
                activity = opened
            }
            show(activity)
        } finally {
            mainTestTearDown(backend)
        }
    }

    private fun start(intent: Intent): Activity? {
        // Returns null instead of failing when the named class cannot be loaded; callers pass only
        // intents that carry a component.
        val type = runCatching { Class.forName(intent.component!!.className) }.getOrNull() ?: return null
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
    }

    /** The next screen the activity starts, waiting up to 15 s for its background work. */
    private fun waitForNext(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // Advances the looper clock 20 ms per pass, so posted delays elapse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(activity).nextStartedActivity?.let {
                // A request to the system (a permission prompt) is not a screen of the app.
                if (it.component != null) return it else println("${activity.javaClass.simpleName} asked the system: ${it.action}")
            }
            // The deadline is start + 15 s, so a finishing activity ends the wait only after 2 s
            // have passed; before that, it is still polled for a started screen.
            if (activity.isFinishing && System.currentTimeMillis() > deadline - 13_000) return null
            Thread.sleep(20)
        }
        return null
    }

    private fun show(activity: Activity) {
        // Lets a second of posted work and animations run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        println("screen: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filter { it.isResumed }
            ?.forEach { println("showing: ${it.javaClass.name}") }
        val texts = mutableListOf<String>()
        collectText(root, texts)
        println("visible text:")
        texts.forEach { println("  $it") }
        if (texts.isEmpty()) println("  (none)")
        // An unlaid-out root (width or height 0) is drawn on a 1080 by 1920 bitmap instead.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The canvas is white underneath, so transparent parts of the window show as white in the
        // PNG.
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val file = File(System.getProperty("start.screenshot") ?: "target/start-screen.png").absoluteFile
        file.parentFile?.mkdirs()
        // The quality of 100 is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    private fun collectText(view: View, out: MutableList<String>) {
        // Skips hidden views and their whole subtree; a blank TextView adds nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), out)
    }
}
