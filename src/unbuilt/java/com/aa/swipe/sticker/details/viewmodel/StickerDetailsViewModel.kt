package com.aa.swipe.sticker.details.viewmodel

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.affinityapps.yuzu.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.model.DecisionType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.repo.StickerRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swipe.SwipeManager
import features.FeatureFlags
import com.aa.swipe.util.Prefs
import logging.Logger
import kotlinx.coroutines.launch
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import nh.SwipeStatsTracker
import ug.StickerDetailsEffect
import ug.StickerDetailsIntent
import ug.StickerDetailsState
import ug.UserAction
import ug.ViewEffect
import vg.BaseViewModel

class StickerDetailsViewModel(
  private val stickerRepo: StickerRepository,
  private val interactionsRepo: InteractionsRepository,
  private val affinityProfileRepo: ProfileRepository,
  private val appConfiguration: AppConfiguration,
  private val userIdProvider: UserIdProvider,
  private val swipeCountManager: SwipeCountManager,
  private val memberManager: MemberManager,
  private val locationClient: LocationClient,
  private val prefs: Prefs,
) : BaseViewModel<StickerDetailsState>(StickerDetailsState.Initial) {
  private lateinit var sticker: Sticker
  private lateinit var resources: Resources
  private var addEnabled: Boolean = false
  private var hasAnyStickers: Boolean = false
  private lateinit var addButtonText: String
  private lateinit var confirmStickerDialogText: String
  private lateinit var confirmStickerDialogLoadingText: String
  private lateinit var confirmStickerSuccessfullySavedText: String
  private var sourceOrigin: SourceOrigin? = null
  private var usersWithStickers = ArrayList<User>()

  fun addSticker() {
    setState(
      StickerDetailsState.Loading(
        stickerId = sticker.id,
        stickerTitle = sticker.title,
        stickerImageUrl = sticker.imageUrl,
        stickerDescription = sticker.description,
        addButtonText = addButtonText,
        addEnabled = addEnabled,
        confirmStickerDialogText = confirmStickerDialogLoadingText,
        users = usersWithStickers,
        recyclerViewVisibility = computeUsersVisibility(),
      ),
    )

    viewModelScope.launch {
      // The status is set on the bound sticker itself before it is sent, so the change stays even
      // if the request fails.
      sticker.status = 1

      val result = stickerRepo.addStickers(listOf(sticker))

      // On success the button turns into the disabled "added" label. On failure the state returns
      // to Adding with addEnabled unchanged, which lets RetryClicked call addSticker again.
      if (result.isSuccessful) {
        affinityProfileRepo.refreshAffinity()
        addButtonText = resources.getString(R.string.sticker_details_added)
        addEnabled = false

        // Track successful sticker addition
        SwipeStatsTracker.instance.recordStickerAdded(true)

        setState(
          StickerDetailsState.Added(
            stickerId = sticker.id,
            stickerTitle = sticker.title,
            stickerImageUrl = sticker.imageUrl,
            stickerDescription = sticker.description,
            addButtonText = addButtonText,
            addEnabled = addEnabled,
            confirmStickerDialogText = confirmStickerSuccessfullySavedText,
            users = usersWithStickers,
            recyclerViewVisibility = computeUsersVisibility(),
          ),
        )
      } else {
        setState(
          StickerDetailsState.Adding(
            stickerId = sticker.id,
            stickerTitle = sticker.title,
            stickerImageUrl = sticker.imageUrl,
            stickerDescription = sticker.description,
            addButtonText = addButtonText,
            addEnabled = addEnabled,
            confirmStickerDialogText = confirmStickerDialogText,
            users = usersWithStickers,
            recyclerViewVisibility = computeUsersVisibility(),
          ),
        )
      }
    }
  }

  fun insertUserAt(
    user: User,
    position: Int,
  ) {
    usersWithStickers.add(position, user)
    setState(
      StickerDetailsState.UsersUpdated(
        stickerId = sticker.id,
        stickerTitle = sticker.title,
        stickerImageUrl = sticker.imageUrl,
        stickerDescription = sticker.description,
        addButtonText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        recyclerViewVisibility = computeUsersVisibility(),
      ),
    )
  }

  fun addUserIdToPrefs(userId: String) {
    // The stored value is a comma-separated id list. Existing entries are trimmed, the new id is
    // appended, and the list is joined back with commas.
    val currentUserIds = prefs.getStickerUserIds().split(",").map { it.trim() }.toMutableList()
    currentUserIds.add(userId)
    prefs.setStickerUserIds(currentUserIds.joinToString(","))
  }

  fun clearUsersWithStickers() {
    usersWithStickers.clear()
    setState(
      StickerDetailsState.Refreshed(
        stickerId = sticker.id,
        stickerTitle = sticker.title,
        stickerImageUrl = sticker.imageUrl,
        stickerDescription = sticker.description,
        addButtonText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        recyclerViewVisibility = computeUsersVisibility(),
      ),
    )
  }

  @SuppressLint("MissingPermission")
  fun searchUsersWithStickers(firstUser: User?) {
    viewModelScope.launch {
      val location = locationClient.getLocation()
      val latitude = location.latitude
      val longitude = location.longitude
      val requestBody = StickerProfileSearchDTO(latitude, longitude, sticker.typeId)
      val result = stickerRepo.searchStickerProfiles(requestBody)
      val body = result.body
      // A failed request or a null body leaves the list and the state untouched.
      if (result.isSuccessful && body != null) {
        val users = body.users

        // The result list is copied, and firstUser is moved to index 0 after dropping any entry
        // with the same id, so it appears once and first. For results [A, B, C] with firstUser B,
        // the list becomes [B, A, C].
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
          StickerDetailsState.UsersUpdated(
            stickerId = sticker.id,
            stickerTitle = sticker.title,
            stickerImageUrl = sticker.imageUrl,
            stickerDescription = sticker.description,
            addButtonText = addButtonText,
            addEnabled = addEnabled,
            users = usersWithStickers,
            recyclerViewVisibility = computeUsersVisibility(),
          ),
        )
      }
    }
  }

  /**
   * The users row is collapsed entirely when there is no one to show.
   */
  fun computeUsersVisibility(): Int = if (usersWithStickers.isEmpty()) View.GONE else View.VISIBLE

  fun bindSticker(
    resources: Resources,
    sticker: Sticker,
    isMySticker: Boolean,
    hasAnyStickers: Boolean,
    isFromSwiper: Boolean,
    firstUser: User?,
    sourceOrigin: SourceOrigin?,
  ) {
    // Every other method reads the lateinit sticker and resources. This binding must run first, or
    // they throw. hasAnyStickers is also needed before updateButtonTexts, which picks the add or
    // replace wording from it.
    this.resources = resources
    this.sticker = sticker
    this.hasAnyStickers = hasAnyStickers
    this.sourceOrigin = sourceOrigin

    updateButtonTexts(isMySticker)

    setState(
      StickerDetailsState.Refreshed(
        stickerId = sticker.id,
        stickerTitle = sticker.title,
        stickerImageUrl = sticker.imageUrl,
        stickerDescription = sticker.description,
        addButtonText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        recyclerViewVisibility = computeUsersVisibility(),
      ),
    )

    // The swiper flow loads users for this sticker type. Other entry points clear any previous
    // list, so the user row is hidden.
    if (isFromSwiper) {
      // USERS WITH STICKERS FLOW
      searchUsersWithStickers(firstUser)
    } else {
      // REGULAR FLOW
      clearUsersWithStickers()
    }
  }

  fun updateButtonTexts(isMySticker: Boolean) {
    confirmStickerDialogText = resources.getString(R.string.stickers_dialog_replace_sticker)

    if (hasAnyStickers) {
      confirmStickerSuccessfullySavedText = resources.getString(R.string.stickers_dialog_replaced_successfully)
      confirmStickerDialogLoadingText = resources.getString(R.string.stickers_dialog_replacing_sticker)
    } else {
      confirmStickerSuccessfullySavedText = resources.getString(R.string.stickers_dialog_added_successfully)
      confirmStickerDialogLoadingText = resources.getString(R.string.stickers_dialog_adding_sticker)
    }

    // Owning the sticker already disables the add button. Otherwise the button offers to add it to
    // the profile.
    if (isMySticker) {
      addButtonText = resources.getString(R.string.sticker_details_added)
      addEnabled = false
    } else {
      addButtonText = resources.getString(R.string.sticker_details_add_to_profile)
      addEnabled = true
    }
  }

  fun removeUserWithSticker(user: User): Int {
    // The position is read before removing. It is -1 if the user is not in the list. Lookup and
    // removal both use equals, not the id comparison used elsewhere.
    val position = usersWithStickers.indexOf(user)
    usersWithStickers.remove(user)
    setState(
      StickerDetailsState.UsersUpdated(
        stickerId = sticker.id,
        stickerTitle = sticker.title,
        stickerImageUrl = sticker.imageUrl,
        stickerDescription = sticker.description,
        addButtonText = addButtonText,
        addEnabled = addEnabled,
        users = usersWithStickers,
        recyclerViewVisibility = computeUsersVisibility(),
      ),
    )
    return position
  }

  /**
   * The card leaves the list at once, before the server answers. The index taken before removal is
   * what lets a declined decision put the user back in the same slot. Users whose id matches
   * nothing in the list are ignored.
   */
  fun handleSwipeAction(action: UserAction.SwipeAction) {
    val user = usersWithStickers.firstOrNull { it.id == action.userId }
    if (user != null) {
      // Optimistically remove user
      val position = removeUserWithSticker(user)
      SwipeManager.setSwipeEnabled(true)
      SwipeManager.setAnimating(false)

      // A block is never sent through registerDecision here. Its id is only recorded in prefs, and
      // the user stays removed.
      if (action.decision != SwipeDecision.BLOCK) {
        // Register the decision
        viewModelScope.launch {
          val eventInfo =
            EventInfoDTO(
              source = SourceEvent.BUTTON_CLICK,
              origin = SourceOrigin.STICKER_SEARCH,
            )
          val result = interactionsRepo.registerDecision(user, action.decision, eventInfo)
          val responseBody = result.body
          when {
            result.isSuccessful -> {
              // The id is stored only after the server accepts the decision, or at once for a
              // block.
              addUserIdToPrefs(action.userId)
              Logger.log("SwipeApplication", "Successfully registered decision.")

              swipeCountManager.incrementSwipeCount()

              memberManager.onDecisionRegistered()
              if (action.decision == SwipeDecision.SUPER) {
                memberManager.onSuperLikeUsed()
              }

              if (responseBody?.isMatch == true) {
                memberManager.onMatchShown()

                val matchedMode = SearchMode.fromValue(responseBody.getMode())
                // For a mixed decision the displayed mode is flipped: a Social match is shown as
                // Dating, and any other mode is shown as Social. For other decision types the
                // matched mode is shown unchanged.
                val finalMode =
                  if (responseBody.decisionType == DecisionType.Mixed) {
                    when (matchedMode) {
                      SearchMode.Social -> SearchMode.Dating
                      else -> SearchMode.Social
                    }
                  } else {
                    matchedMode
                  }

                sendEffect(
                  ViewEffect.MatchFound(
                    opponent = user,
                    modeSource = matchedMode,
                    finalDisplayedMode = finalMode,
                  ),
                )
              }
            }

            // These response codes are not failures to log. The user is restored to the old
            // position and an upsell card is shown for that user.
            result.code == SHOW_PREMIUM_CARD_RESULT_CODE -> {
              insertUserAt(user, position)
              sendEffect(ViewEffect.ShowPremiumCard(user))
            }

            result.code == SHOW_SUPERLIKE_CARD_RESULT_CODE -> {
              insertUserAt(user, position)
              sendEffect(ViewEffect.ShowSuperLikeCard(user))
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
      is StickerDetailsIntent.SaveClicked -> {
        // If a sticker already exists, the new one replaces it. So the confirm dialog with replace
        // wording is shown first, and the add runs directly only when there are no stickers yet.
        if (hasAnyStickers) {
          setState(
            StickerDetailsState.ConfirmDialog(
              stickerId = sticker.id,
              stickerTitle = sticker.title,
              stickerImageUrl = sticker.imageUrl,
              stickerDescription = sticker.description,
              addButtonText = addButtonText,
              addEnabled = addEnabled,
              confirmStickerDialogText = confirmStickerDialogText,
              users = usersWithStickers,
              recyclerViewVisibility = computeUsersVisibility(),
            ),
          )
          sendEffect(StickerDetailsEffect.DismissConfirmDialog)
        } else {
          addSticker()
        }
      }

      is StickerDetailsIntent.SelectionRequested -> {
        setState(
          StickerDetailsState.Refreshed(
            stickerId = sticker.id,
            stickerTitle = sticker.title,
            stickerImageUrl = sticker.imageUrl,
            stickerDescription = sticker.description,
            addButtonText = addButtonText,
            addEnabled = addEnabled,
            users = usersWithStickers,
            recyclerViewVisibility = computeUsersVisibility(),
          ),
        )
      }

      is StickerDetailsIntent.ProfileClicked -> {
        if(FeatureFlags.isEnabled("previewProfile")) {
          val userId = userIdProvider.userId
          sendEffect(StickerDetailsEffect.OpenProfile(userId))
        }
      }

      is StickerDetailsIntent.ContinueClicked -> {
        // A null or any other origin falls through to the sticker store.
        if (sourceOrigin == SourceOrigin.SPOTLIGHT) {
          sendEffect(StickerDetailsEffect.OpenSpotlight)
        } else {
          sendEffect(StickerDetailsEffect.OpenStickerStore)
        }
      }

      is StickerDetailsIntent.RetryClicked -> {
        addSticker()
      }

      is UserAction.ShowBlockDialog -> {
        sendEffect(ViewEffect.ShowBlockDialog)
      }

      is UserAction.ShowReportDialog -> {
        sendEffect(ViewEffect.ShowReportDialog)
      }

      is UserAction.UserSelected -> {
        if (FeatureFlags.isEnabled("StickerDetailsViewModel")) {
          sendEffect(ViewEffect.OpenProfile(action.user))
        }
      }

      is UserAction.SwipeAction -> {
        handleSwipeAction(action)
      }
    }
  }

  companion object {
    private const val doubleTapPreventionTag: String = "StickerDetailsViewModel"
    private const val SHOW_PREMIUM_CARD_RESULT_CODE = 429
    private const val SHOW_SUPERLIKE_CARD_RESULT_CODE = 402
  }
}
