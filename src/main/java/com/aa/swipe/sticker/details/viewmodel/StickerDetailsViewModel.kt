/*
 * Drives a sticker details screen: it shows one sticker, lets the member save it to their own
 * profile, and lists other users who have the same sticker so they can be swiped on. initialize
 * must run first, because it fills the lateinit fields that every later state is built from. Each
 * state pushed repeats the sticker, the button text and enabled flag, the user list and its
 * visibility. The user list is shared by swipe handling, which removes a user optimistically and
 * puts them back at the same index when registering the decision fails. handleAction turns UI
 * actions into either new states or one-off commands.
 */
package com.aa.swipe.sticker.details.viewmodel

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import types.ConnectionType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.repo.StickerRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import app.swipe.SwipeDecision
import com.aa.swipe.swipe.SwipeManager
import features.FeatureFlags
import com.aa.swipe.analytics.util.UserPreferenceStore
import logging.Logger
import kotlinx.coroutines.launch
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import com.aa.swipe.swipe.SwipeStatsTracker
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsState

/**
 * Starts in StickerDetailsState.Initial, and every later state is assembled from the fields below.
 */
class StickerDetailsViewModel(
  private val stickerRepo: StickerRepository,
  private val interactionsRepo: InteractionsRepository,
  private val affinityProfileRepo: ProfileRepository,
  private val appConfiguration: AppConfiguration,
  private val userIdProvider: UserIdProvider,
  private val swipeCountManager: SwipeCountManager,
  private val memberManager: MemberManager,
  private val locationClient: LocationClient,
  private val prefs: UserPreferenceStore,
) : MviViewModel<StickerDetailsState>(StickerDetailsState.Initial) {
  /**
   * Set only by initialize; reading it before that throws UninitializedPropertyAccessException, so
   * no other method may run first.
   */
  private lateinit var sticker: Sticker
  private lateinit var resources: Resources
  /**
   * Changes together with addButtonText: updateButtonTexts sets both, and a successful save sets
   * them to the added text and false.
   */
  private var addEnabled: Boolean = false
  /**
   * Chooses between replace and add wording, and whether AddToProfileAction asks for confirmation
   * before saving.
   */
  private var hasAnyStickers: Boolean = false
  private lateinit var addButtonText: String
  private lateinit var confirmStickerDialogText: String
  private lateinit var confirmStickerDialogLoadingText: String
  private lateinit var confirmStickerSuccessfullySavedText: String
  /**
   * Only compared against SPOTLIGHT, which decides where StartSwipingAction sends the user.
   */
  private var sourceOrigin: SourceOrigin? = null
  /**
   * Fallback for the matched mode when the match response has no usable searchModeId.
   */
  private var mySearchMode: SearchMode? = null
  /**
   * Edited in place by insertUserAt, removeUserWithSticker and clearUsersWithStickers, while
   * searchUsersWithStickers swaps in a new list.
   */
  private var usersWithStickers = ArrayList<User>()

  /**
   * Pushes a saving state with the loading text first, then saves in a coroutine, so the UI shows
   * progress before the network call returns.
   */
  fun addSticker() {
    setState(
      StickerDetailsState.StickersSaving(
        sticker = sticker,
        addText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        usersVisibility = computeUsersVisibility(),
        message = confirmStickerDialogLoadingText,
      ),
    )

    viewModelScope.launch {
      sticker.status = 1

      val result = stickerRepo.saveStickers(listOf(sticker))

      if (result.isSuccessful) {
        // Drops the cached self user after the save, then marks the button as added and disabled
        // so the same sticker cannot be added again.
        affinityProfileRepo.clearCachedSelfUser()
        addButtonText = resources.getString(R.string.sticker_details_added)
        addEnabled = false

        // Track successful sticker addition
        SwipeStatsTracker.instance.recordStickerAdded(true)

        setState(
          StickerDetailsState.StickersSavedSuccess(
            sticker = sticker,
            addText = addButtonText,
            addEnabled = addEnabled,
            users = usersWithStickers,
            usersVisibility = computeUsersVisibility(),
            message = confirmStickerSuccessfullySavedText,
          ),
        )
      } else {
        // On failure the confirm dialog state returns with its own text, and addText and
        // addEnabled stay unchanged, so the user can try again.
        setState(
          StickerDetailsState.ConfirmSelection(
            sticker = sticker,
            addText = addButtonText,
            addEnabled = addEnabled,
            users = usersWithStickers,
            usersVisibility = computeUsersVisibility(),
            message = confirmStickerDialogText,
          ),
        )
      }
    }
  }

  /**
   * Puts a user back at the index removeUserWithSticker returned; position must lie in 0..size, or
   * ArrayList.add throws IndexOutOfBoundsException.
   */
  fun insertUserAt(
    user: User,
    position: Int,
  ) {
    usersWithStickers.add(position, user)
    setState(
      StickerDetailsState.StickerProfilesLoaded(
        sticker = sticker,
        addText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        usersVisibility = computeUsersVisibility(),
      ),
    )
  }

  /**
   * Stored as one comma-joined string, with each entry trimmed on read and no duplicate check,
   * e.g. "a, b" plus "c" is saved as "a,b,c".
   */
  fun addUserIdToPrefs(userId: String) {
    val currentUserIds = prefs.stickerUserIds.split(",").map { it.trim() }.toMutableList()
    currentUserIds.add(userId)
    prefs.stickerUserIds = currentUserIds.joinToString(",")
  }

  /**
   * Regular flow: with the list empty, computeUsersVisibility returns GONE, so the user row is
   * hidden.
   */
  fun clearUsersWithStickers() {
    usersWithStickers.clear()
    setState(
      StickerDetailsState.StickerLoaded(
        sticker = sticker,
        addText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        usersVisibility = computeUsersVisibility(),
      ),
    )
  }

  /**
   * Searches by last known location and sticker type, sending 0 when the type is null. On success
   * the list is replaced and firstUser is moved to the front without duplicating it: results [A,
   * B, C] with firstUser B give [B, A, C]. Empty results leave just firstUser, or the old list
   * when firstUser is null. On failure or a null body no state is pushed.
   */
  @SuppressLint("MissingPermission")
  fun searchUsersWithStickers(firstUser: User?) {
    viewModelScope.launch {
      val location = locationClient.getLastKnownLocation()
      val latitude = location.latitude
      val longitude = location.longitude
      val requestBody = StickerProfileSearchDTO(latitude, longitude, sticker.type ?: 0)
      val result = stickerRepo.searchStickerProfiles(requestBody)
      val body = result.data
      if (result.isSuccessful && body != null) {
        val users = body.matchSearchResult

        if (!users.isNullOrEmpty()) {
          usersWithStickers = ArrayList(users)
          if (firstUser != null) {
            usersWithStickers.removeIf { user -> user.id == firstUser.id }
            usersWithStickers.add(0, firstUser)
          }
        } else {
          // No users found, but if a firstUser is provided, add it.
          firstUser?.let { usersWithStickers = arrayListOf(it) }
        }

        setState(
          StickerDetailsState.StickerProfilesLoaded(
            sticker = sticker,
            addText = addButtonText,
            addEnabled = addEnabled,
            users = usersWithStickers,
            usersVisibility = computeUsersVisibility(),
          ),
        )
      }
    }
  }

  /**
   * Recomputed on every state push, so list edits must happen before the setState that reports
   * them.
   */
  fun computeUsersVisibility(): Int = if (usersWithStickers.isEmpty()) View.GONE else View.VISIBLE

  /**
   * Order matters: resources and hasAnyStickers are assigned before updateButtonTexts reads them.
   * StickerLoaded is pushed at once, and the swiper flow then replaces it asynchronously once the
   * search returns.
   */
  fun initialize(
    resources: Resources,
    sticker: Sticker,
    isMySticker: Boolean,
    hasAnyStickers: Boolean,
    isFromSwiper: Boolean,
    user: User?,
    source: SourceOrigin?,
    mySearchMode: SearchMode?,
  ) {
    val firstUser = user
    val sourceOrigin = source
    this.mySearchMode = mySearchMode
    this.resources = resources
    this.sticker = sticker
    this.hasAnyStickers = hasAnyStickers
    this.sourceOrigin = sourceOrigin

    updateButtonTexts(isMySticker)

    setState(
      StickerDetailsState.StickerLoaded(
        sticker = sticker,
        addText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        usersVisibility = computeUsersVisibility(),
      ),
    )

    if (isFromSwiper) {
      // USERS WITH STICKERS FLOW
      searchUsersWithStickers(firstUser)
    } else {
      // REGULAR FLOW
      clearUsersWithStickers()
    }
  }

  /**
   * The confirm text always uses the replace wording. The saved and loading texts use the replace
   * or add wording depending on hasAnyStickers. A sticker the member already has disables the add
   * button.
   */
  fun updateButtonTexts(isMySticker: Boolean) {
    confirmStickerDialogText = resources.getString(R.string.stickers_dialog_replace_sticker)

    if (hasAnyStickers) {
      confirmStickerSuccessfullySavedText = resources.getString(R.string.stickers_dialog_replaced_successfully)
      confirmStickerDialogLoadingText = resources.getString(R.string.stickers_dialog_replacing_sticker)
    } else {
      confirmStickerSuccessfullySavedText = resources.getString(R.string.stickers_dialog_added_successfully)
      confirmStickerDialogLoadingText = resources.getString(R.string.stickers_dialog_adding_sticker)
    }

    if (isMySticker) {
      addButtonText = resources.getString(R.string.sticker_details_added)
      addEnabled = false
    } else {
      addButtonText = resources.getString(R.string.sticker_details_add_to_profile)
      addEnabled = true
    }
  }

  /**
   * Returns the index from before removal, or -1 when the user is absent. Both lookups use equals,
   * and the caller keeps the index to reinsert the user.
   */
  fun removeUserWithSticker(user: User): Int {
    val position = usersWithStickers.indexOf(user)
    usersWithStickers.remove(user)
    setState(
      StickerDetailsState.StickerProfilesLoaded(
        sticker = sticker,
        addText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        usersVisibility = computeUsersVisibility(),
      ),
    )
    return position
  }

  /**
   * Ignored when no listed user has the id. Otherwise the card is removed and swiping is unlocked
   * before any network call. A BLOCK decision registers nothing and only records the id.
   */
  fun handleSwipeAction(action: StickerDetailsAction.UserProfileRemoved) {
    val user = usersWithStickers.firstOrNull { it.id == action.userId }
    if (user != null) {
      // Optimistically remove user
      val position = removeUserWithSticker(user)
      SwipeManager.setSwipeEnabled(true)
      SwipeManager.setAnimating(false)

      if (action.decision != SwipeDecision.BLOCK) {
        // Register the decision
        viewModelScope.launch {
          val eventInfo =
            EventInfoDTO(
              sourceEvent = SourceEvent.BUTTON_CLICK,
              sourceOrigin = SourceOrigin.STICKER_SEARCH,
            )
          // Success records the id, counts the swipe and refreshes member info; a super decision
          // also uses a super like. The two special result codes and any other failure put the
          // user back at the original position.
          val result = interactionsRepo.registerDecision(user, action.decision, eventInfo)
          val responseBody = result.data
          when {
            result.isSuccessful -> {
              addUserIdToPrefs(action.userId)
              Logger.log("SwipeApplication", "Successfully registered decision.")

              swipeCountManager.incrementSwipeCount()

              memberManager.refreshMemberInfo()
              if (action.decision == SwipeDecision.SUPER) {
                memberManager.consumeSuperLike()
              }

              if (responseBody?.isMatch == true) {
                memberManager.consumePendingLike()

                // The mode comes from searchModeId, else mySearchMode, else the default. For a
                // Mixed connection the other side's mode is flipped: matched Social gives Dating,
                // and any other gives Social. Without Mixed, both modes are equal.
                val matchedMode = SearchMode.fromValue(responseBody.searchModeId) ?: mySearchMode ?: SearchMode.defaultMode()
                val finalMode =
                  if (responseBody.connectionType == ConnectionType.Mixed) {
                    when (matchedMode) {
                      SearchMode.Social -> SearchMode.Dating
                      else -> SearchMode.Social
                    }
                  } else {
                    matchedMode
                  }

                sendCommand(
                  StickerDetailsCommand.ShowUserMatchedCommand(
                    user = user,
                    mySearchMode = matchedMode,
                    theirSearchMode = finalMode,
                  ),
                )
              }
            }

            // Reinserted before the rate card is shown, so the card is back in its slot if the
            // user closes the rate card.
            result.code == SHOW_PREMIUM_CARD_RESULT_CODE -> {
              insertUserAt(user, position)
              sendCommand(StickerDetailsCommand.ShowPremiumRateCardCommand(user))
            }

            result.code == SHOW_SUPERLIKE_CARD_RESULT_CODE -> {
              insertUserAt(user, position)
              sendCommand(StickerDetailsCommand.ShowSuperlikeRateCardCommand(user))
            }

            else -> {
              Logger.log("SwipeApplication", "Registering decision failed.")
              insertUserAt(user, position)
            }
          }
        }
      } else {
        addUserIdToPrefs(action.userId)
      }
    }
  }

  override suspend fun handleAction(action: MviAction) {
    when (action) {
      is StickerBottomSheetAction.AddToProfileAction -> {
        // With an existing sticker this only asks for confirmation, and
        // ConfirmStickerSelectionAction later calls addSticker; without one, the save starts at
        // once.
        if (hasAnyStickers) {
          setState(
            StickerDetailsState.ConfirmSelection(
              sticker = sticker,
              addText = addButtonText,
              addEnabled = addEnabled,
              users = usersWithStickers,
              usersVisibility = computeUsersVisibility(),
              message = confirmStickerDialogText,
            ),
          )
          sendCommand(StickerBottomSheetCommand.AddToProfileCommand)
        } else {
          addSticker()
        }
      }

      is StickerBottomSheetAction.CancelStickerConfirmationAction -> {
        // Backing out of confirmation returns to StickerLoaded and keeps the current user list.
        setState(
          StickerDetailsState.StickerLoaded(
            sticker = sticker,
            addText = addButtonText,
            addEnabled = addEnabled,
            users = usersWithStickers,
            usersVisibility = computeUsersVisibility(),
          ),
        )
      }

      is StickerBottomSheetAction.PreviewProfileAction -> {
        // Sends the member's own id from userIdProvider, and only when the previewProfile flag is
        // on.
        if(FeatureFlags.isEnabled("previewProfile")) {
          val userId = userIdProvider.userId
          sendCommand(StickerBottomSheetCommand.PreviewProfileCommand(userId))
        }
      }

      is StickerBottomSheetAction.StartSwipingAction -> {
        if (sourceOrigin == SourceOrigin.SPOTLIGHT) {
          sendCommand(StickerBottomSheetCommand.GoToSpotlightCommand)
        } else {
          sendCommand(StickerBottomSheetCommand.StartSwipingCommand)
        }
      }

      is StickerBottomSheetAction.ConfirmStickerSelectionAction -> {
        addSticker()
      }

      is StickerDetailsAction.CloseAction -> {
        sendCommand(StickerDetailsCommand.CloseCommand)
      }

      is StickerDetailsAction.GoToSearchAction -> {
        sendCommand(StickerDetailsCommand.GoToStickersCommand)
      }

      is StickerDetailsAction.UserSelected -> {
        // Opening a listed user's profile depends on this feature flag; when it is off, the tap
        // does nothing.
        if (FeatureFlags.isEnabled("StickerDetailsViewModel")) {
          sendCommand(StickerDetailsCommand.GoToUserProfileCommand(action.user))
        }
      }

      is StickerDetailsAction.UserProfileRemoved -> {
        handleSwipeAction(action)
      }
    }
  }

  companion object {
    private const val doubleTapPreventionTag: String = "StickerDetailsViewModel"
    /**
     * Compared against result.code in handleSwipeAction to pick which rate card to show after
     * putting the user back.
     */
    private const val SHOW_PREMIUM_CARD_RESULT_CODE = 429
    private const val SHOW_SUPERLIKE_CARD_RESULT_CODE = 402
  }
}
