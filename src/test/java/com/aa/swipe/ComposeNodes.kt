package com.aa.swipe

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Reads and taps a Compose screen under Robolectric through its semantics tree (no compose test rule is served). */
object ComposeNodes {
    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(view: View): List<SemanticsNode> =
        roots(view).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = nodes(view).map { it.text() }.filter { it.isNotEmpty() }

    /** Waits (idling the main looper) until [text] shows under [view]. */
    fun waitFor(view: () -> View?, text: String, timeoutMs: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = view()
            if (v != null && texts(v).any { it.contains(text) }) return
            Thread.sleep(20)
        }
        error("'$text' not shown; shown: ${view()?.let { texts(it) }}")
    }

    /** The root views of every window on screen (the activity's and its dialogs'). */
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return synchronized(instance!!) { ArrayList(field.get(instance) as List<View>) }
    }

    /** Taps the clickable node that holds (or wraps) the text [text]. */
    fun click(view: View, text: String) {
        val all = nodes(view)
        val target = all.first { it.text().contains(text) }
        var node: SemanticsNode? = target
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = (node ?: error("no clickable node holds '$text'")).config[SemanticsActions.OnClick].action
        action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
