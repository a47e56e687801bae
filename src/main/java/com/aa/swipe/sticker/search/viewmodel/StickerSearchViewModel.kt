/*
 * Drives a sticker picker: it loads the sticker catalogue and the user's chosen stickers, builds a
 * flat list of headers and stickers for display, tracks one pending choice and saves it.
 * loadStickers must run first, because it fills the lateinit title and dialog strings, the
 * baseline selection and maxAllowed that the later methods read. User input arrives through
 * handleAction and becomes either a new state via setState or a one-off command via sendCommand.
 * selectedStickers and stickerItems are shared mutable lists, and the same list objects are handed
 * to every state built here.
 */
package com.aa.swipe.sticker.search.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.repo.StickerRepository
import com.aa.swipe.network.id.UserIdProvider
import features.FeatureFlags
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.sticker.StickerListItem
import kotlinx.coroutines.launch
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState

class StickerSearchViewModel(
    private val stickerRepo: StickerRepository,
    private val affinityProfileRepo: ProfileRepository,
    private val profileRepo: ProfileRepository,
    private val userIdProvider: UserIdProvider,
) : MviViewModel<StickerSearchState>(StickerSearchState.Loading()) {

    /**
     * Stored by loadStickers and read only when StartSwipingAction picks between the spotlight
     * command and the plain swiping command.
     */
    private var sourceOrigin: SourceOrigin? = null

    /**
     * The selection as the server reported it at load time. It is the baseline for
     * hasSelectionChanged, decides whether the dialogs say "replace" or "add", and marks a sticker
     * as the user's own when details are opened.
     */
    private var initiallySelectedStickers = listOf<Sticker>()
    val selectedStickers = arrayListOf<Sticker>()
    val stickerItems = arrayListOf<StickerListItem>()
    /**
     * Stays 1 until a successful catalogue load overwrites it with the server's value.
     */
    var maxAllowed = 1
    /**
     * The lateinit strings are assigned by loadTitleStrings and loadConfirmTexts; reading one
     * before its loader has run throws UninitializedPropertyAccessException.
     */
    private lateinit var myStickerTitle: String
    private lateinit var moreStickersTitle: String
    private lateinit var confirmStickerDialogText: String
    private lateinit var confirmStickerSuccessfullySavedText: String
    private lateinit var confirmStickerDialogLoadingText: String

    suspend fun loadUserStickers(): List<Sticker> {
        // Fetches the user's own profile, passing true to loadSelfUser; a failed or empty result
        // gives an empty list rather than an error state.
        val result = profileRepo.loadSelfUser(true)
        val user = result.data
        return if (result.isSuccessful && user != null) {
            user.userStickers
                ?.filter { it.selected == 1 }
                ?.map {
                    // Only stickers whose selected flag equals 1 count as chosen, and each one is
                    // copied before it is kept.
                    it.copy()
                }
                ?: listOf()
        } else {
            listOf()
        }
    }

    /**
     * Only opens the sticker's details. selectedStickers is not changed here.
     */
    suspend fun updateStickerSelection(selectedSticker: Sticker) {
        // Compares by id, so a catalogue sticker counts as the user's own even when it is a
        // different object from the one in the profile.
        val isInitiallySelected = initiallySelectedStickers.any { it.id == selectedSticker.id }

        sendCommand(
            StickerSearchCommand.GoToStickerDetailsCommand(
                sticker = selectedSticker,
                isMySticker = isInitiallySelected,
                hasAnyStickers = initiallySelectedStickers.isNotEmpty(),
            ),
        )
    }

    /**
     * Resets both shared lists and shows Loading before the fetch, so a repeated call never
     * appends to old items.
     */
    fun loadStickers(resources: Resources, sourceOrigin: SourceOrigin?) {
        this.sourceOrigin = sourceOrigin
        selectedStickers.clear()
        stickerItems.clear()
        setState(StickerSearchState.Loading())
        viewModelScope.launch {
            val result = stickerRepo.getStickers()
            val stickerData = result.data
            if (!result.isSuccessful || stickerData == null) {
                // On failure the method stops before any string or baseline is set; on a first
                // load the lateinit fields then stay unassigned.
                setState(StickerSearchState.Error())
                return@launch
            }
            // The titles must be loaded before buildDisplayList, which reads myStickerTitle and
            // moreStickersTitle.
            loadTitleStrings(resources)
            initiallySelectedStickers = loadUserStickers()
            selectedStickers.addAll(initiallySelectedStickers)
            stickerItems.addAll(buildDisplayList(stickerData.categories, selectedStickers))
            // This runs only after initiallySelectedStickers is assigned, because it chooses the
            // wording from that list.
            loadConfirmTexts(resources)
            maxAllowed = stickerData.maxAllowed
            setState(
                StickerSearchState.StickersLoaded(
                    isSaveEnabled = hasSelectionChanged(),
                    maxAllowed = maxAllowed,
                    selectedStickers = selectedStickers,
                    stickerItems = stickerItems,
                ),
            )
        }
    }

    /**
     * The replace-confirmation text is always loaded. The success and progress texts say
     * "replaced" when the user already had a sticker at load time, and "added" otherwise.
     */
    fun loadConfirmTexts(resources: Resources) {
        confirmStickerDialogText = resources.getString(R.string.stickers_dialog_replace_sticker)
        if (initiallySelectedStickers.isNotEmpty()) {
            confirmStickerSuccessfullySavedText = resources.getString(R.string.stickers_dialog_replaced_successfully)
            confirmStickerDialogLoadingText = resources.getString(R.string.stickers_dialog_replacing_sticker)
        } else {
            confirmStickerSuccessfullySavedText = resources.getString(R.string.stickers_dialog_added_successfully)
            confirmStickerDialogLoadingText = resources.getString(R.string.stickers_dialog_adding_sticker)
        }
    }

    fun loadTitleStrings(resources: Resources) {
        myStickerTitle =
            resources.getString(R.string.sticker_my_sticker_title)
        moreStickersTitle =
            resources.getString(R.string.sticker_more_stickers_title)
    }

    fun hasSelectionChanged(): Boolean {
        // Compares by equality against the load-time baseline. With initial [A]: selection [B]
        // gives true, selection [A] gives false, and an empty selection gives false. With no
        // initial stickers, any non-empty selection gives true.
        return selectedStickers.isNotEmpty() &&
            (!selectedStickers.containsAll(initiallySelectedStickers) || initiallySelectedStickers.isEmpty())
    }

    // selected sticker first, then each regular category, then all plain categories under one "more" header
    fun buildDisplayItems(
        stickerCategories: List<StickerCategory>,
        selectedStickers: List<Sticker>,
    ): List<StickerListItem> {
        val items = arrayListOf<StickerListItem>()
        val selectedStickerId: String?
        // Only the first selected sticker is shown under the "my sticker" header. -1 stands for no
        // selection when filtering by id (null here).
        if (selectedStickers.isNotEmpty()) {
            items.add(StickerCategory(myStickerTitle, false))
            items.add(selectedStickers[0])
            selectedStickerId = selectedStickers[0].id
        } else {
            selectedStickerId = null
        }

        for (category in stickerCategories) {
            if (!category.isPlainCategory) {
                // Stickers with any non-null selected value are left out, as is the one shown at
                // the top. For example, with selection [b] and a regular category X holding [a,
                // b], plain P1 holding [c] and plain P2 holding [d], the result is: my header, b,
                // X header, a, more header, c, d.
                val categoryStickers = category.stickers.filter { it.selected == null && it.id != selectedStickerId }
                if (categoryStickers.isNotEmpty()) {
                    items.add(StickerCategory(category.title, false))
                    items.addAll(categoryStickers)
                }
            }
        }

        val moreStickers = stickerCategories
            .filter { it.isPlainCategory }
            .flatMap { it.stickers }
            .filter { it.selected == null && it.id != selectedStickerId }
        if (moreStickers.isNotEmpty()) {
            // The "more" header is built with true, while every other header here is built with
            // false.
            items.add(StickerCategory(moreStickersTitle, true))
            items.addAll(moreStickers)
        }
        return items
    }

    /**
     * Passes its arguments straight to buildDisplayItems; loadStickers uses this entry point.
     */
    fun buildDisplayList(
        stickerCategories: List<StickerCategory>,
        selectedStickers: List<Sticker>,
    ): List<StickerListItem> = buildDisplayItems(stickerCategories, selectedStickers)

    /**
     * Runs after a successful save to rearrange stickerItems in place. It rebuilds the top section
     * from the items' own selected flags, not from selectedStickers.
     */
    fun rebuildStickerItems() {
        // extract currently selected sticker to put at top
        val selectedStickerList = stickerItems.filterIsInstance<Sticker>().filter { it.selected == 1 }
        // The edits are made on a copy, and stickerItems is only replaced at the end.
        val mutableStickerList = stickerItems.toMutableList()

        mutableStickerList.removeIf { item ->
            item is StickerCategory && item.title == myStickerTitle
        }
        mutableStickerList.removeIf { item ->
            item is Sticker && item.selected == 1
        }

        val returningStickerList = arrayListOf<StickerListItem>()
        if (selectedStickerList.isNotEmpty()) {
            returningStickerList.add(StickerCategory(myStickerTitle, false))
            returningStickerList.add(selectedStickerList[0])
        }

        // With the "my sticker" header and flagged stickers removed, a Sticker at index 0 is the
        // leftover former top entry. It is moved to just after the header whose title equals its
        // categoryName, or else after the "more" header.
        if (mutableStickerList.isNotEmpty() && mutableStickerList[0] is Sticker) {
            // pull the sticker out so it can added at the front of the category
            val deselectedSticker = mutableStickerList.removeAt(0) as Sticker

            // find the first index that matches category
            val categoryIndex = mutableStickerList.indexOfFirst { item ->
                item is StickerCategory && item.title == deselectedSticker.categoryName
            }.let { firstCategoryIndex ->
                if (firstCategoryIndex == -1) {
                    mutableStickerList.indexOfFirst { item ->
                        item is StickerCategory && item.title == moreStickersTitle
                    }
                } else {
                    firstCategoryIndex
                }
            }
            // If neither header is found, the sticker is not re-inserted, because removeAt has
            // already taken it out of the list.
            if (categoryIndex != -1) {
                mutableStickerList.add(categoryIndex + 1, deselectedSticker)
            }
        }

        // find categories that are directly followed by another category
        val emptyCategories = arrayListOf<StickerListItem>()
        var previousWasCategory = false
        var categoryIndex = -1
        for (item in mutableStickerList) {
            val isCategory = item is StickerCategory
            // Remembers the position of the header that opens the current run of headers; later
            // reaching a Sticker ends the run.
            if (isCategory && !previousWasCategory) {
                categoryIndex = mutableStickerList.indexOf(item)
                previousWasCategory = true
                continue
            }
            if (isCategory && previousWasCategory) {
                // A header followed directly by another header has no stickers, so the earlier one
                // is marked empty. For example, [H1, H2, s1] marks H1 and keeps H2.
                emptyCategories.add(mutableStickerList[categoryIndex])
                categoryIndex = mutableStickerList.indexOf(item)
                continue
            }
            if (item is Sticker) {
                previousWasCategory = false
            }
        }
        for (emptyCategory in emptyCategories) {
            // remove deletes the first equal element, so a header that appears twice is matched by
            // its first occurrence.
            mutableStickerList.remove(emptyCategory)
        }

        returningStickerList.addAll(mutableStickerList)

        stickerItems.clear()
        stickerItems.addAll(returningStickerList)
    }

    fun selectSticker(sticker: Sticker) {
        // At most one sticker is kept. Tapping the sticker already chosen clears the choice, and
        // tapping any other sticker replaces it. For example, [A] tapped with A gives [], and [A]
        // tapped with B gives [B].
        if (selectedStickers.contains(sticker)) {
            selectedStickers.clear()
        } else {
            selectedStickers.clear()
            selectedStickers.add(sticker)
        }

        setState(
            StickerSearchState.StickersLoaded(
                isSaveEnabled = hasSelectionChanged(),
                maxAllowed = maxAllowed,
                selectedStickers = selectedStickers,
                stickerItems = stickerItems,
            ),
        )
    }

    fun confirmSelection() {
        // Shows the progress dialog before the network call, with the first selected sticker's
        // image.
        setState(
            StickerSearchState.StickersSaving(
                stickerIconUrl = selectedStickers[0].imageUrl,
                message = confirmStickerDialogLoadingText,
                maxAllowed = maxAllowed,
                selectedStickers = selectedStickers,
                stickerItems = stickerItems,
            ),
        )

        viewModelScope.launch {
            val response = stickerRepo.saveStickers(selectedStickers)
            if (response.isSuccessful) {
                // After a successful save, the self-user cache is cleared on affinityProfileRepo
                // and the list is reordered before the success state is sent.
                affinityProfileRepo.clearCachedSelfUser()
                rebuildStickerItems()

                setState(
                    StickerSearchState.StickersSavedSuccess(
                        stickerIconUrl = selectedStickers[0].imageUrl,
                        message = confirmStickerSuccessfullySavedText,
                        maxAllowed = maxAllowed,
                        selectedStickers = selectedStickers,
                        stickerItems = stickerItems,
                    ),
                )
            } else {
                // A failed save goes back to the confirmation dialog, so the user can retry or
                // cancel.
                setState(
                    StickerSearchState.ConfirmSelection(
                        stickerIconUrl = selectedStickers[0].imageUrl,
                        message = confirmStickerDialogText,
                        maxAllowed = maxAllowed,
                        selectedStickers = selectedStickers,
                        stickerItems = stickerItems,
                    ),
                )
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is StickerBottomSheetAction.AddToProfileAction -> {
                // If the user had a sticker at load time, the save waits for confirmation and the
                // replace dialog is shown. Otherwise the save starts at once.
                if (initiallySelectedStickers.isNotEmpty()) {
                    setState(
                        StickerSearchState.ConfirmSelection(
                            stickerIconUrl = selectedStickers[0].imageUrl,
                            message = confirmStickerDialogText,
                            maxAllowed = maxAllowed,
                            selectedStickers = selectedStickers,
                            stickerItems = stickerItems,
                        ),
                    )
                    sendCommand(StickerBottomSheetCommand.AddToProfileCommand)
                } else {
                    confirmSelection()
                }
            }
            is StickerBottomSheetAction.CancelStickerConfirmationAction -> {
                // Leaves the dialog and keeps the current choice, recomputing whether save is
                // enabled.
                setState(
                    StickerSearchState.StickersLoaded(
                        isSaveEnabled = hasSelectionChanged(),
                        maxAllowed = maxAllowed,
                        selectedStickers = selectedStickers,
                        stickerItems = stickerItems,
                    ),
                )
            }
            is StickerBottomSheetAction.PreviewProfileAction -> {
                // When the flag is off, the action does nothing.
                if (FeatureFlags.isEnabled("previewProfile")) {
                    val userId = userIdProvider.getUserId()
                    sendCommand(
                        StickerBottomSheetCommand.PreviewProfileCommand(userId),
                    )
                }
            }
            is StickerBottomSheetAction.StartSwipingAction -> {
                // Only the SPOTLIGHT origin leads to the spotlight screen; a null or any other
                // origin starts swiping.
                if (sourceOrigin == SourceOrigin.SPOTLIGHT) {
                    sendCommand(StickerBottomSheetCommand.GoToSpotlightCommand)
                } else {
                    sendCommand(StickerBottomSheetCommand.StartSwipingCommand)
                }
            }
            is StickerSearchAction.CloseAction -> {
                sendCommand(StickerSearchCommand.CloseCommand)
            }
            is StickerSearchAction.ClearStickerSearchAction -> {
                sendCommand(StickerSearchCommand.ClearSearchCommand)
            }
            is StickerSearchAction.StickerDetailsRequested -> {
                // Opens the details only; the choice itself changes through StickerSelected.
                updateStickerSelection(action.sticker)
            }
            is StickerSearchAction.StickerSelected -> {
                selectSticker(action.sticker)
            }
            is StickerBottomSheetAction.ConfirmStickerSelectionAction -> {
                // Explicit confirmation saves without checking the load-time baseline again.
                confirmSelection()
            }

            else -> Unit
        }
    }
}
