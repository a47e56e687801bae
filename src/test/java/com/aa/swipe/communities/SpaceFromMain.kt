package com.aa.swipe.communities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.CommunitiesEndpoints
import backend.LegalConsentEndpoints
import com.aa.swipe.await
import com.aa.swipe.clickablePart
import com.aa.swipe.communities.ui.container.CommunitiesContainerFragment
import com.aa.swipe.communities.ui.home.GroupSpaceHomeFragment
import com.aa.swipe.communities.ui.space.GroupSpaceActivity
import com.aa.swipe.communities.ui.space.GroupSpaceFragment
import com.aa.swipe.main.MainActivity
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.tab
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** The space tests' start: a member who accepted the communities terms, signed in (MainActivity). Returns the main screen and the member's id. */
fun startMainForSpaces(backend: Backend): Pair<MainActivity, String> {
    lateinit var userId: String
    val main = startMainSignedIn(backend, phone = "+15550007777") { account ->
        account.data["firstName"] = "Ana"
        userId = account.userId
        backend.areas.filterIsInstance<LegalConsentEndpoints>().single().consents[account.userId] = ConcurrentHashMap(mapOf(2 to 1))
        backend.areas.filterIsInstance<CommunitiesEndpoints>().single().profiles[account.userId] = "Ana"
    }
    return main to userId
}

/** The chat channel of the space [name] on the stand-in backend. */
fun spaceChannel(backend: Backend, name: String): String =
    backend.areas.filterIsInstance<CommunitiesEndpoints>().single().spaces.values.first { it.name == name }.channelUrl

/** The communities tab, chosen as the member does: its item in the main screen's bar (there once the nav updater has run). */
fun selectCommunities(main: MainActivity): NavViewModel {
    await("the communities bar item") { main.tab(NavOption.Communities)?.let(::clickablePart) != null }
    clickablePart(main.tab(NavOption.Communities)!!)!!.performClick()
    return ViewModelProvider(main)[NavViewModel::class.java]
}

/** The spaces list under the communities tab's container, once shown. */
fun shownSpacesHome(main: MainActivity): GroupSpaceHomeFragment {
    lateinit var home: GroupSpaceHomeFragment
    await("the spaces list") {
        main.supportFragmentManager.fragments.filterIsInstance<CommunitiesContainerFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<GroupSpaceHomeFragment>()?.firstOrNull { it.view != null }
            ?.also { home = it } != null
    }
    return home
}

/** The screen of [type] that the main screen started (other intents it started on the way are passed over). */
fun startedBy(main: MainActivity, type: Class<*>): Intent {
    lateinit var found: Intent
    await("${type.simpleName} to open") {
        generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.also { found = it } != null
    }
    return found
}

/** From the main screen's bar: the communities tab, then the space [name] in its list; returns the opened space screen. */
fun openSpace(main: MainActivity, name: String): GroupSpaceActivity {
    selectCommunities(main)
    val list = findList(shownSpacesHome(main).requireView())!!
    lateinit var row: View
    await("the space $name in the list") { rows(list).firstOrNull { name in texts(it) && it.hasOnClickListeners() }?.also { row = it } != null }
    row.performClick()
    return Robolectric.buildActivity(GroupSpaceActivity::class.java, startedBy(main, GroupSpaceActivity::class.java)).setup().get()
}

/** The space screen shown in [space] now (the space, or a thread in its place), once its list is there. */
fun shownSpaceScreen(space: GroupSpaceActivity): GroupSpaceFragment {
    lateinit var found: GroupSpaceFragment
    await("the space screen") {
        (space.supportFragmentManager.findFragmentById(com.aa.swipe.R.id.fragment_container_view) as? GroupSpaceFragment)
            ?.takeIf { it.view != null && findList(it.requireView()) != null }?.also { found = it } != null
    }
    return found
}

/** The sheet [tag] that the space screen shows, once drawn (its rows' bindings set their click listeners then). */
fun shownSheet(screen: GroupSpaceFragment, tag: String): DialogFragment {
    lateinit var sheet: DialogFragment
    await(tag) { (screen.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.view != null && it.dialog?.isShowing == true }?.also { sheet = it } != null }
    val decor = sheet.dialog!!.window!!.decorView
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    decor.layout(0, 0, 1080, decor.measuredHeight)
    decor.viewTreeObserver.dispatchOnPreDraw()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return sheet
}

/** The rows of [list], laid out on a phone-sized screen. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun findList(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
    return null
}

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts shown in [view] and its children. */
fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
