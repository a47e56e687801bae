/*
 * Keeps the navigation state for a two-bar tab layout and publishes it as flows. bindNavBars
 * stores a NavMenuConfig and fills the top and bottom bars with views made by the options.
 * navigateToMenuItem resolves an option, lets it veto the move, works out a transition direction
 * from the config and then emits a NavFlowState on navFlow. navigateBack and resetNavState build
 * on that state and on the previous-item and sticky ids it keeps. Bind a config before navigating,
 * because item configs and directions are both looked up in currentConfig. Counts, boost and
 * scroll offset are separate state exposed for the nav views.
 */
package com.aa.swipe.nav

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.ScreenNamed
import com.aa.swipe.nav.config.NavConfigItem
import com.aa.swipe.nav.config.NavDirectionType
import com.aa.swipe.nav.config.NavMenuConfig
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.option.NavOptionRegistry
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.analytics.util.emitAsync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.nav.NavFragmentFactory
import app.nav.NavMenuItem
import navroot.NavRoot
import app.swipe.PromptRefreshState

class NavViewModel(
    private val navMenuResolver: NavOptionRegistry,
    private val countsProvider: CountsProvider
) : ViewModel() {

    /**
     * Set by updateNavState to the id of the item being replaced. navigateToMenuItem passes it to
     * resolveTransition as the item the move starts from.
     */
    var previousNavItemId: Int? = null
        private set

    /**
     * Last outgoing item whose config was a parent. navigateBack returns here from a child item.
     * While it is null, that return does nothing and reports false.
     */
    private var previousParentItemId: Int? = null
    /**
     * Set by navigateToMenuItem when sticky is true and the option accepted the selection.
     * resetNavState reads it once and clears it.
     */
    private var stickyTabOptionId: Int? = null

    private val mBoostActive = MutableStateFlow(false)
    val boostActive = mBoostActive.asStateFlow()

    val counts = countsProvider.countsFlow()

    /** A match screen closed without a message: the tabs' counts (new matches) are fetched again. */
    fun onMatchDismissed() = countsProvider.refresh()
    /**
     * The same counts as LiveData, collected in the viewModelScope context.
     */
    val countsLiveData = countsProvider
        .countsFlow()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts with no item configs. Until bindNavBars replaces it, findItemConfig returns null and
     * resolveTransition returns NONE.
     */
    private val mCurrentConfig = MutableStateFlow(
        NavMenuConfig(
            default = NavOption.MainOption.id,
            parentAnchor = NavConfigItem.TOP,
            navDirectionType = NavDirectionType.Fade,
            hideChildNavIfEmpty = false,
            itemConfig = emptyList()
        )
    )
    val currentConfig = mCurrentConfig.asStateFlow()

    private val mNavFlow = MutableStateFlow<NavFlowState?>(null)
    val navFlow = mNavFlow.asStateFlow()

    private fun updateNavState(newState: NavFlowState) {
        // The outgoing state is recorded before the new one is emitted. The parent check reads the
        // outgoing config, so moving from one child to another keeps the earlier parent.
        navFlow.value?.let {
            previousNavItemId = it.item.itemId

            if(navFlow.value?.config?.isParentItem == true) {
                previousParentItemId = it.item.itemId
            }
        }
        mNavFlow.emitAsync(viewModelScope, newState)
    }

    /**
     * Returns true if the back press was consumed, false otherwise.
     */
    fun navigateBack(context: Context): Boolean {
        val default = currentConfig.value.default

        val navFlowState = navFlow.value
        return if (navFlowState == null) {
            navigateToMenuItem(default, context)
        } else {
            // A child item goes back to its last parent. An item with no config entry (config
            // null) skips this case. Any other non-default item goes to the default. Being on the
            // default returns false, so the caller handles the back press.
            when {
                navFlowState.config?.isParentItem == false -> {
                    navigateToMenuItem(previousParentItemId , context)
                }
                navFlowState.item.option.id != default -> {
                    navigateToMenuItem(default, context)
                }
                else -> false
            }
        }
    }

    fun <O> bindNavBars(
        navRoot: NavRoot<O>, config: NavMenuConfig
    ) where O : Context, O : LifecycleOwner {
        // Runs before the config is replaced, because it compares the old items with the new ones.
        deactivateRemovedItems(mCurrentConfig.value, config)
        mCurrentConfig.value = config

        // Parent ids fill the bar returned by topNavBar and child ids the one from bottomNavBar,
        // in config order.
        val parentItemIds = config.itemConfig.filter { it.isParentItem }
        val childItemIds = config.itemConfig.filter { !it.isParentItem }
        val items = navMenuResolver.allNavItems
        val topNavBar = navRoot.topNavBar(config.parentAnchor)
        val bottomNavBar = navRoot.bottomNavBar(config.parentAnchor)

        populateNavBar(navRoot.host(), topNavBar, items, parentItemIds.map { it.optionId }, true)
        populateNavBar(navRoot.host(), bottomNavBar, items, childItemIds.map { it.optionId }, false)
    }

    private fun <O> populateNavBar(
        context: O,
        navBar: LinearLayout,
        navItems: Map<Int, NavMenuItem>,
        config: List<Int>,
        isParentAnchor: Boolean
    ) where O : Context, O : LifecycleOwner {
        // Cleared first so that binding again does not add duplicate views.
        if (navBar.childCount > 0) {
            navBar.removeAllViews()
        }
        if (config.isEmpty()) {
            navBar.visibility = View.GONE
        } else {
            navBar.visibility = View.VISIBLE
            for (item in config) {
                // Ids missing from the registry, options that are not a NavFragmentFactory and a
                // null createView result are all skipped without error.
                navItems[item]?.option?.let {
                    if (it is NavFragmentFactory) {
                        it.createView(context, navBar, this@NavViewModel)?.let { view ->
                            view.id = item
                            // Parent views get weight 1, so they share the bar's width equally.
                            if (isParentAnchor) {
                                (view.layoutParams as LinearLayout.LayoutParams).apply {
                                    weight = 1f
                                    height = LinearLayout.LayoutParams.MATCH_PARENT
                                    width = LinearLayout.LayoutParams.MATCH_PARENT
                                    view.layoutParams = this
                                }
                            }
                            navBar.addView(view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches by id against the option currently in navFlow. With no state it always returns
     * false.
     */
    fun isOptionSelected(vararg option: NavOption): Boolean {
        for (f in option) {
            val selectedTab = navFlow.value?.item?.option
            if (selectedTab != null && f.id == selectedTab.id) {
                return true
            }
        }
        return false
    }

    fun navigateToMenuItem(
        menuItemId: Int?,
        context: Context? = null,
        sticky: Boolean = false,
        extraData: Bundle? = null
    ): Boolean {
        // The result is true whenever the id is non-null. The checks that follow run in a
        // coroutine, so true does not mean the navigation happened.
        if (menuItemId == null) return false

        val menuItem = navMenuResolver.allNavItems[menuItemId]?.option

        viewModelScope.launch {
            if (menuItem == null) return@launch
            // Selecting the current option again does nothing, and handleSelection is not called.
            if (menuItem == navFlow.value?.item?.option) return@launch //already selected

            // Check if the menu item wants to override the navigation
            val nav = menuItem.handleSelection(context, extraData)
            // False means the option handled the selection itself, and the state stays unchanged.
            if (!nav) return@launch

            val item = navMenuResolver.allNavItems[menuItem.id]

            // The sticky id is stored even if the registry lookup below then fails.
            if (sticky) {
                stickyTabOptionId = menuItem.id
            }
            if (item == null) {
                return@launch
            }

            PromptRefreshState.skipLoadingUsers = false
            // The from id is previousNavItemId as left by the last updateNavState call.
            val navTransition = resolveTransition(previousNavItemId, item.itemId)

            updateNavState(NavFlowState(
                navTransition, item, findItemConfig(currentConfig, item.itemId), extraData
            ))

            // Every option's visibilityChecker is called, with true only for the newly selected
            // option.
            navMenuResolver.allNavItems.values.map { it.option }.forEach { optionItem ->
                optionItem.visibilityChecker.invoke(optionItem.id == item.option.id)
            }
        }
        return true
    }

    // shortcuts for typical tab types.
    fun navigateToPrimaryTab() {
        navigateToMenuItem(NavOption.HomeOption.id)
    }

    fun navigateToSecondaryTab() {
        navigateToMenuItem(NavOption.ContextualOption.id)
    }

    fun navigateToDefaultTab() {
        navigateToMenuItem(NavOption.MainOption.id)
    }

    private fun setNavBarItemsVisible(navToModify: ViewGroup, config: List<Int>) {
        // children is a lazy Sequence. toList forces map to run, and that is what actually sets
        // each visibility.
        navToModify.children.map {
            it.visibility = if (it.id in config) View.VISIBLE else View.GONE
        }.toList()
        // An empty list hides the bar only when hideChildNavIfEmpty is set.
        navToModify.visibility =
            if (config.isNotEmpty() || !currentConfig.value.hideChildNavIfEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Sets visibility of all nav items to GONE unless it's dependent on the visible parent nav.
     */
    fun updateNavBarVisibility(navItem: NavMenuItem, topNavBar: ViewGroup, bottomNavBar: ViewGroup) {
        val optionId = navItem.option.id
        val config = currentConfig.value

        // Options that are not in the config leave both bars unchanged.
        val itemConfig = config.itemConfig.find { it.optionId == optionId } ?: return

        val navToModify: ViewGroup
        val configToSet: List<Int>
        if (itemConfig.isParentItem) {
            // Both branches pick the same bar: top when parents are anchored at the bottom,
            // otherwise bottom.
            navToModify = if (config.parentAnchor == NavConfigItem.BOTTOM) topNavBar else bottomNavBar
            // For a selected parent, show the child items listed in its dependents.
            configToSet = config.itemConfig
                .filter { !it.isParentItem && itemConfig.dependents.contains(it.optionId) }
                .map { it.optionId }
        } else {
            navToModify = if (config.parentAnchor == NavConfigItem.BOTTOM) topNavBar else bottomNavBar
            val parentNav = config.itemConfig.find { it.isParentItem && it.dependents.contains(itemConfig.optionId) }

            // For a selected child, show the siblings under the parent that lists it, without
            // itself when hideIfSelected is set. With no such parent the list is empty, so every
            // child is hidden.
            configToSet = config.itemConfig
                .filter { !it.isParentItem }
                .filter { it.optionId != itemConfig.optionId || !itemConfig.hideIfSelected }
                .filter { it.optionId in parentNav?.dependents ?: emptyList() }
                .map { it.optionId }
        }

        setNavBarItemsVisible(navToModify, configToSet)
    }

    fun refreshCounts() {
        countsProvider.refresh()
    }

    fun reloadCounts() {
        countsProvider.refresh()
    }

    /**
     * Tries the sticky item first, then the current item again with direction NONE, then
     * createDefaultState. With no current state the registry lookup gets a null key and finds
     * nothing.
     */
    fun resetNavState() {
        val stickyItem = getStickyTabItem()
        // Cleared so that a sticky tab applies to one reset only.
        stickyTabOptionId = null

        val defaultNavItem = stickyItem
            ?: mNavFlow.value?.item?.option?.id.let { navMenuResolver.allNavItems[it] }

        updateNavState(defaultNavItem?.let {
            NavFlowState(
                direction = NavDirection.NONE,
                item = it,
                config = findItemConfig(currentConfig, it.itemId),
                extraData = null
            )
        } ?: createDefaultState())
    }

    private val mScrollOffset = MutableStateFlow(0)

    /** How far the current tab's content is scrolled (MainActivity.propagateScrollOffset), for the nav's tooltips. */
    val scrollOffset = mScrollOffset.asStateFlow()

    fun onScrollOffsetChanged(offset: Int) {
        mScrollOffset.value = offset
    }

    fun setBoostActive(value: Boolean) {
        mBoostActive.emitAsync(viewModelScope, value)
    }

    fun offsetCounts(offset: Int) {
        // Shifts the count by offset, for example 3 with offset -1 becomes 2.
        countsProvider.updateCounts { dest -> dest.copy(count = dest.count + offset) }
    }

    /**
     * Parents sit at parentAnchor and children at its opposite. When the anchors differ, a TOP
     * target gives UP and a BOTTOM target gives DOWN. When they match, a Fade config gives FADE.
     * Otherwise config index order decides: from index 1 to index 3 gives RIGHT, and 3 to 1 or
     * equal indexes give LEFT. Ids missing from the config give NONE.
     */
    private fun resolveTransition(fromNavItemId: Int?, toNavItemId: Int): NavDirection {
        val config = currentConfig.value

        if (fromNavItemId == null) { // first nav action
            return NavDirection.NONE
        }

        val fromItem = config.itemConfig.firstOrNull { it.optionId == fromNavItemId }
        val fromAnchor = fromItem?.let {
            resolveAnchor(it.isParentItem, config.parentAnchor)
        }
        val toItem = config.itemConfig.firstOrNull { it.optionId == toNavItemId }
        val toAnchor = toItem?.let {
            resolveAnchor(it.isParentItem, config.parentAnchor)
        }

        if (fromAnchor == null || toAnchor == null) {
            return NavDirection.NONE
        }

        return when {
            fromAnchor != toAnchor -> {
                // direction of nav affectation if anchors are diff
                when (toAnchor) {
                    NavConfigItem.TOP -> NavDirection.UP
                    NavConfigItem.BOTTOM -> NavDirection.DOWN
                    else -> null
                }
            }
            fromAnchor == toAnchor -> {
                // goes left or right
                val fromIndex = config.itemConfig.indexOfFirst { it.optionId == fromNavItemId }
                val toIndex = config.itemConfig.indexOfFirst { it.optionId == toNavItemId }

                when {
                    config.navDirectionType == NavDirectionType.Fade -> NavDirection.FADE
                    fromIndex < toIndex -> NavDirection.RIGHT
                    else -> NavDirection.LEFT
                }
            }
            else -> null
        } ?: NavDirection.NONE
    }

    private fun createDefaultState(): NavFlowState {
        // either config specified default option, or the first item is default:
        val config = currentConfig.value
        // Falls back to the first registry value. first() throws if the registry is empty.
        val defaultNavItem = navMenuResolver.allNavItems[config.default]
            ?: navMenuResolver.allNavItems.values.first()

        return NavFlowState(
            direction = NavDirection.NONE,
            item = defaultNavItem,
            config = findItemConfig(currentConfig, defaultNavItem.itemId),
            extraData = null
        )
    }

    private fun findItemConfig(currentConfig: StateFlow<NavMenuConfig>, optionId: Int) =
        currentConfig.value.itemConfig.firstOrNull { it.optionId == optionId }

    private fun resolveAnchor(isParentItem: Boolean, parentAnchor: NavConfigItem) =
        if (isParentItem) parentAnchor else parentAnchor.opposite()

    /**
     * With no sticky id the key is -1, so the lookup finds nothing unless -1 is a registered id.
     */
    private fun getStickyTabItem() =
        navMenuResolver.allNavItems[stickyTabOptionId ?: -1]

    /**
     * True when the last ScreenNamed fragment's screenName equals the key of any registered
     * option. It is false when there is no such fragment.
     */
    fun isFragmentActive(fragmentManager: FragmentManager): Boolean {
        val topFragment = fragmentManager.fragments
            .filterIsInstance<ScreenNamed>()
            .lastOrNull()
            ?.screenName

        return topFragment?.let { screenName ->
            navMenuResolver.allNavItems.values.any { it.option.key == screenName }
        } ?: false
    }

    /**
     * Removes and deactivates any currently shown items that are not part of the new config.
     */
    private fun deactivateRemovedItems(
        currentConfig: NavMenuConfig,
        newConfig: NavMenuConfig
    ) {
        val itemsIds = currentConfig.itemConfig.map { it.optionId }.toMutableList()
        // Ids present in the old config but not in the new one have the cached fragment of every
        // matching registry item cleared.
        itemsIds.filterNot { id -> newConfig.itemConfig.any { it.optionId == id } }.forEach { id ->
            val itemsToDeactivate = navMenuResolver.allNavItems.values.filter { it.option.id == id }
            itemsToDeactivate.forEach { it.clearCachedFragment() }
        }
    }

    companion object {
        private const val MAX_COUNTER = 99
    }
}
