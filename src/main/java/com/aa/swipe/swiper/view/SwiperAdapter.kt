/*
 * Builds the scrolling list of profile cards for one user on the swipe screen. updateUser turns
 * the SwiperConfigItem entries for the requested layout into ListItem models, adds a report/block
 * row and a back-to-top row when their conditions hold, and then refreshes the whole list.
 * getItemViewType maps each item's ItemType to an int code. onCreateViewHolder inflates the layout
 * for that code, picking a layout-one or layout-two variant from swiperViewModel.layoutVersion,
 * and onBindViewHolder binds the model and records it as seen. Per-user counters and the presented
 * and seen records are reset on every updateUser, and presentedItemsString and seenItemsString
 * report those records as comma lists. TikTok videos arrive later, when a coroutine that collects
 * TikTokVideosViewModel commands patches the TikTok item in place.
 */
package com.aa.swipe.swiper.view

import features.FeatureFlags
import attributes.AttributeType
import feed.ItemType
import swiper.SwiperFieldType
import layout.LayoutTypes
import app.attribute.AttributeImageAdapter
import logging.Logger

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehavior
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.SwiperConfigItem
import com.aa.swipe.swiper.model.tiktok.TikTokVideosAction
import com.aa.swipe.swiper.model.tiktok.TikTokVideosCommand
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.swiper.viewmodel.TikTokVideosViewModel
import com.aa.swipe.swiper.view.viewholder.BackToTopTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.BackToTopViewHolder
import com.aa.swipe.swiper.view.viewholder.FullScreenPhotoViewHolder
import com.aa.swipe.swiper.view.viewholder.PhotoPagerViewHolder
import com.aa.swipe.swiper.view.viewholder.ProfileHeaderViewHolder
import com.aa.swipe.swiper.view.viewholder.ShareReportBlockTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.ShareReportBlockViewHolder
import com.aa.swipe.swiper.view.viewholder.TiktokVideosViewHolder
import com.aa.swipe.swiper.view.viewholder.UseEssayViewHolder
import com.aa.swipe.swiper.view.viewholder.UserBioViewHolder
import com.aa.swipe.swiper.view.viewholder.UserPhotoViewHolder
import com.aa.swipe.swiper.view.viewholder.UserProfileAttributesViewHolder
import com.aa.swipe.swiper.view.viewholder.UserProfileAttributesViewHolderV2
import com.aa.swipe.swiper.view.viewholder.UserTextPromptTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.UserTextPromptViewHolder
import com.aa.swipe.swiper.view.viewholder.VoicePromptViewHolder
import com.elvodex.databinding.BackToTopDividerBinding
import com.elvodex.databinding.BioItemBinding
import com.elvodex.databinding.EssayBioBinding
import com.elvodex.databinding.FullScreenPhotoBinding
import com.elvodex.databinding.ItemUserProfileAttributesBinding
import com.elvodex.databinding.ProfilePhotosBinding
import com.elvodex.databinding.ProfileHeaderBinding2
import com.elvodex.databinding.ReportBlockBinding
import com.elvodex.databinding.ItemReportBlockLayoutTwoBinding
import com.elvodex.databinding.SwipeCardOverlayBinding
import com.elvodex.databinding.ItemBackToTopLayoutTwoBinding
import com.elvodex.databinding.TikTokVideosItemBinding
import com.elvodex.databinding.UserProfileAttributesBinding
import com.elvodex.databinding.PromptCardBindingBase
import com.elvodex.databinding.ItemUserVoicePromptBinding

import app.feed.items.BackToTopItem
import app.feed.items.BioItem
import app.feed.items.EssayItem
import app.feed.items.FullScreenPhotoItem
import app.feed.items.ListItem
import app.feed.items.PhotoItem
import app.feed.items.PhotoPagerItem
import app.feed.items.ProfileHeaderItem
import app.feed.items.ReportBlockItem
import app.feed.items.TextPromptItem
import app.feed.items.TikTokVideosItem
import app.feed.items.UserProfileAttributesItem
import app.feed.items.VoicePromptItem

import app.swipe.PromptRefreshState

/**
 * swiperUserItems backs every adapter position. A caller may pass in its own ArrayList, but
 * updateUser clears and refills that same instance, so anyone holding the list sees it change
 * underneath them.
 */
class SwiperAdapter(
    private val showRevealIntentBadge : Boolean,
    private val appConfiguration: AppConfiguration,
    private val config: AppBehavior,
    private val lifeCyclerOwner: LifecycleOwner,
    private val swiperViewModel: SwiperViewModel,
    private val tikTokVideosViewModel : TikTokVideosViewModel,
    private val swiperConfigItems: List<SwiperConfigItem>,
    private val mediaPlayer: MediaPlayer,
    private val imageLoader: BaseImageLoader,
    private val userIdProvider: UserIdProvider,
    private val swiperUserItems: ArrayList<ListItem> = arrayListOf(),
    private val attributeImageAdapter: AttributeImageAdapter,
    private val swiperUserUtilFactory: SwiperProfileViewModel.Factory
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Assigned only in updateUser, and read by onBindViewHolder, the create helpers and the TikTok
     * collector, so updateUser must run before any of them. With the default empty list there is
     * no position to bind before the first updateUser.
     */
    private lateinit var swiperUserUtil : SwiperProfileViewModel

    init{
        // PREVENT tells RecyclerView not to apply a pending saved layout state while this policy
        // stands. The policy is never changed here, so a restored scroll position is not applied
        // to this adapter's rows.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
    }
    /**
     * Handle of the single TikTok command collector. It stays null until the first eligible TikTok
     * config item is built.
     */
    private var tikTokVideoLoadedJob : Job ? = null
    /**
     * Photo 0 belongs to the full-screen card (getPhotoUrl(0)), so separate Photo rows start at
     * index 1. A user with 3 photos gets rows for photos 1 and 2; the third Photo config entry
     * fails the check 3 > 3 and is skipped. At most photos.size - 1 Photo rows are therefore
     * built.
     */
    private var photoIndex = 1
    /**
     * Index of the next text prompt response to place. It advances only when a TextPromptItem is
     * actually added.
     */
    private var textPromptIndex = 0
    /**
     * Limits each user to one voice prompt row, however many VoicePrompt config entries the layout
     * lists.
     */
    private var hasAddedVoicePrompt = false
    /**
     * Ids of config items that produced a row, in config-list order. Duplicates remain if two
     * entries share an id.
     */
    private val itemsPresented = mutableListOf<Int>()
    /**
     * Keyed by item order, with the first id bound at that order as value. See markItemSeen.
     */
    private val itemsSeen = HashMap<Int, Int>()

    /**
     * Handed to PhotoPagerViewHolder.bind together with the adapter position. It is cleared on
     * each updateUser so entries from the previous user do not carry over.
     */
    private var viewPagerPosition: MutableMap<Int, Int> = mutableMapOf()
    private var layoutId : Int = LayoutTypes.LayoutVersionOne.value

    /**
     * View type codes returned by getItemViewType and consumed by onCreateViewHolder. BACK_TO_TOP
     * doubles as the fallback in both methods for any unlisted type.
     */
    companion object {
        const val FULL_SCREEN_PHOTO = 1
        const val PHOTO = 2
        const val BIO = 3
        const val USER_PROFILE_ATTRIBUTES = 4
        const val TEXT_PROMPT = 5
        const val VOICE_PROMPT = 6
        const val TIKTOK_VIDEOS = 7
        const val REPORT_BLOCK = 8
        const val BACK_TO_TOP = 9
        const val PROFILE_HEADER = 10
        const val ESSAY = 11
        const val PHOTO_CAROUSEL = 12
    }

    /**
     * The order of steps matters. swiperUserUtil must be created before resetState and before any
     * create helper runs, because the helpers read it. The list is then rebuilt from scratch and
     * notifyDataSetChanged redraws everything. Rows appear in the order of swiperConfigItems; the
     * order field is stored on each item but never used to sort.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateUser(user: User, showGamePad: Boolean, layoutId: Int) {
        this.layoutId = layoutId
        // Clears carousel page positions from the previous user before any carousel is rebound.
        viewPagerPosition.clear()
        swiperUserUtil = swiperUserUtilFactory.create(user, showGamePad, swiperConfigItems)
        // Empties swiperUserItems and the counters, so the loop below appends to a clean list.
        resetState()
        // Only config entries whose layoutId equals the parameter are used. For example, with
        // entries for layouts 1 and 2 and layoutId 2, the layout 1 entries are skipped entirely.
        for (item in swiperConfigItems.filter { it.layoutId == layoutId }) {
            when (item.type) {
                // Always added, with no content check. The dating-intent pair compares the swiped
                // user's Intent attribute with the signed-in user's.
                ItemType.FullScreenPhoto -> {
                    swiperUserItems.add(createFullScreenPhotoItem(item.id, item.order, showRevealIntentBadge,
                        findDatingAttributes(user,swiperViewModel.selfUser), item.attributes))
                    itemsPresented.add(item.id)
                }
                ItemType.ProfileHeader -> {
                    swiperUserItems.add(
                        createProfileHeaderItem(
                            item.id,
                            item.order,
                            user,
                            )
                    )
                    itemsPresented.add(item.id)
                }
                ItemType.PhotoCarousel -> {
                    // A carousel is built only when the user has at least one photo; it carries
                    // the full photo list.
                    if (user.photos.isNotEmpty()) {
                        swiperUserItems.add(
                            createPhotoCarouselItem(
                                item.id,
                                item.order,
                                user,
                            )
                        )
                        itemsPresented.add(item.id)
                    }
                }
                ItemType.Bio -> {
                    // The bio row is added only if at least one of the entry's configured fields
                    // has a value (see hasBioContent).
                    if (hasBioContent(item, user)) {
                        swiperUserItems.add(
                            createBioItem(
                                item,
                                user,
                            )
                        )
                        itemsPresented.add(item.id)
                    }
                }
                ItemType.Essay -> {
                    // Only the Essay field is checked, via aboutMe.
                    if (hasEssayContent(item, user)) {
                        swiperUserItems.add(
                            createEssayItem(
                                item,
                                user,
                            )
                        )
                        itemsPresented.add(item.id)
                    }
                }
                ItemType.Photo -> {
                    // Checks against photos.size before building, so getPhoto(photoIndex) below
                    // asks for an index inside the list.
                    if (user.photos.size > photoIndex) {
                        swiperUserItems.add(createPhotoItem(item.id, item.order))
                        photoIndex += 1
                        itemsPresented.add(item.id)
                    }
                }
                ItemType.UserProfileAttributes -> {
                    // The gate requires at least one attribute with responses. The list handed to
                    // the item, however, is filtered only by excludeAttributes, so it can still
                    // hold attributes without responses.
                    val profileAttributesWithResponses = user.userProfileAttributes.count { it.responses.isNotEmpty() }
                    if (profileAttributesWithResponses > 0) {
                        val filteredAttributes = user.userProfileAttributes.filter { !(item.excludeAttributes.contains(it.id)) }
                        swiperUserItems.add(
                            UserProfileAttributesItem(
                                item.id,
                                item.order,
                                filteredAttributes,
                            )
                        )

                        itemsPresented.add(item.id)
                    }
                }
                ItemType.TextPrompt -> {
                    // Each TextPrompt entry consumes the next response in turn. With 2 responses
                    // and 3 TextPrompt entries, the first two get responses 0 and 1, and the third
                    // fails 2 > 2. If a title or response is null, nothing is added and the index
                    // stays put, so the next TextPrompt entry tries the same response again.
                    val userPrompts = user.userPrompts?.editUserPromptResponse
                    val userPromptsSize = userPrompts?.size ?: 0
                    if (userPromptsSize > textPromptIndex) {
                        val textPrompt = userPrompts?.get(textPromptIndex)
                        val title = textPrompt?.promptTitle
                        val response = textPrompt?.promptResponse
                        title?.let {
                            response?.let {
                                swiperUserItems.add(
                                    TextPromptItem(
                                        item.id,
                                        item.order,
                                        title,
                                        response,
                                    )
                                )
                                textPromptIndex += 1
                                itemsPresented.add(item.id)
                            }
                        }
                    }
                }
                ItemType.VoicePrompt -> {
                    // Only the first voice response is ever used. If its title, response or
                    // metadata is null, no row is added and hasAddedVoicePrompt stays false, so a
                    // later VoicePrompt entry tries the same first response.
                    val drariRex = user.userPrompts?.editUserVoicePromptResponse
                    if (!drariRex.isNullOrEmpty() && !hasAddedVoicePrompt) {
                        val voicePrompt = user.userPrompts?.editUserVoicePromptResponse?.firstOrNull()
                        val title = voicePrompt?.promptTitle
                        val response = voicePrompt?.promptResponse
                        title?.let {
                            response?.let {
                                val voicePromptMetadata = voicePrompt.metadata
                                voicePromptMetadata?.let {
                                    swiperUserItems.add(
                                        VoicePromptItem(
                                            item.id,
                                            item.order,
                                            title,
                                            response,
                                            voicePromptMetadata.durationInSec,
                                            voicePromptMetadata.waveforms
                                        )
                                    )
                                    hasAddedVoicePrompt = true
                                    itemsPresented.add(item.id)
                                }
                            }
                        }
                    }
                }
                ItemType.TikTok -> {
                    // All three gates must pass: the feature flag, the app configuration value and
                    // the user's connection. Otherwise no TikTok row or fetch happens for this
                    // user.
                    if (FeatureFlags.TikTokEnabled.isEnabled() && appConfiguration.tikTokEnabled.value && user.isTikTokConnected){
                        // One collector per adapter, started by the first TikTok item and reused
                        // for later users. cancelTikTokVideoLoad cancels it but does not clear the
                        // reference, so no new collector is launched after that. It subscribes at
                        // once, before the fetch below, so the Loaded command it sends reaches it.
                        if(tikTokVideoLoadedJob == null){
                            tikTokVideoLoadedJob = swiperViewModel.dispatcherProvider.main.launch(start = CoroutineStart.UNDISPATCHED) { tikTokVideosViewModel.commands.collect(TikTokLoadedCollector()) }
                        }
                        // The row starts without videos; bindTikTokVideos fills it when a Loaded
                        // command for this user arrives.
                        swiperUserItems.add(TikTokVideosItem(item.id, item.order))
                        itemsPresented.add(item.id)
                        // The fetch runs after the item is in the list, so the collector's lookup
                        // of the first TikTokVideosItem can find it.
                        tikTokVideosViewModel.dispatch(TikTokVideosAction.FetchTikTokVideos(user))
                    }
                }
                else -> {
                    // NO-OP
                }
            }
        }

        // Visibility comes from swiperUserUtil.isNotSelf(), while whether the item is added at all
        // depends on user.isSelf.
        val reportBlockVisibility = if(swiperUserUtil.isNotSelf()){
            VISIBLE
        }else{
            GONE
        }
        // Self profiles get no report/block row at all.
        if(!user.isSelf) {
            swiperUserItems.add(
                ReportBlockItem(user.name.orEmpty(),
                    reportBlockVisibility)
            )
        }

        // This reads swiperViewModel.layoutVersion, not the layoutId parameter. Layout one always
        // ends with a back-to-top row; layout two ends with one only for the user's own profile.
        if((swiperViewModel.layoutVersion.value == LayoutTypes.LayoutVersionOne.value) ||
            (swiperViewModel.layoutVersion.value == LayoutTypes.LayoutVersionTwo.value && user.isSelf)) {
            swiperUserItems.add(BackToTopItem())
        }

        // The whole list was replaced, so no finer-grained notify would describe the change.
        notifyDataSetChanged()
    }

    /**
     * Only PhotoItem rows are preloaded, not the full-screen photo or the carousel. Call it after
     * updateUser, because before that the list holds the previous user's items or nothing.
     */
    fun prefetchImages() {
        swiperUserItems.filterIsInstance<PhotoItem>().forEach { item ->
            Logger.debug("ImageLoader", "Prefetching image id [${item.photoId}]")
            imageLoader.preload(item.photoUrl)
        }
    }

    /**
     * This is the single place that links an item's type to a holder. onBindViewHolder then casts
     * the item at that position to the model class its holder expects. Any type not listed becomes
     * BACK_TO_TOP.
     */
    override fun getItemViewType(position: Int): Int {
        return when (swiperUserItems[position].type) {
            ItemType.FullScreenPhoto -> FULL_SCREEN_PHOTO
            ItemType.Bio -> BIO
            ItemType.UserProfileAttributes -> USER_PROFILE_ATTRIBUTES
            ItemType.TextPrompt -> TEXT_PROMPT
            ItemType.VoicePrompt -> VOICE_PROMPT
            ItemType.Photo -> PHOTO
            ItemType.TikTok -> TIKTOK_VIDEOS
            ItemType.ShareReportBlock -> REPORT_BLOCK
            ItemType.ProfileHeader -> PROFILE_HEADER
            ItemType.PhotoCarousel -> PHOTO_CAROUSEL
            ItemType.Essay -> ESSAY
            else -> BACK_TO_TOP
        }
    }

    override fun getItemCount(): Int {
        return swiperUserItems.size
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions not currently laid out, so only
     * voice prompt rows on screen get the call. Rows scrolled away are skipped.
     */
    fun stopDrariRex(recyclerView: RecyclerView) {
        // find all voice prompts and tell hide try voice prompt banner
        var voicePromptIndexes = (0 until itemCount)
            .filter { getItemViewType(it) == VOICE_PROMPT }
        voicePromptIndexes.forEach { index ->
            val holder = recyclerView.findViewHolderForAdapterPosition(index)
            if (holder != null && holder is VoicePromptViewHolder) {
                holder.hideTryVoicePromptBanner()
            }
        }
    }

    /**
     * Clears data without notifying RecyclerView. updateUser notifies after rebuilding; any other
     * caller has to notify itself. viewPagerPosition and the TikTok job are left untouched.
     */
    fun resetState() {
        photoIndex = 1
        textPromptIndex = 0
        hasAddedVoicePrompt = false
        itemsPresented.clear()
        itemsSeen.clear()
        swiperUserItems.clear()
    }

    /**
     * Writes shared state on PromptRefreshState rather than on this adapter, so the flag outlives
     * the adapter and its users.
     */
    fun setSelfAddPromptBannerVisibility(selfAddPromptBannerVisibility: Boolean) {
        PromptRefreshState.selfUserPromptEmpty = selfAddPromptBannerVisibility
    }

    /**
     * Dispatches on the holder's class. Each cast assumes getItemViewType and onCreateViewHolder
     * paired that position with the matching model. Every content row is recorded as seen;
     * report/block and back-to-top rows are not.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FullScreenPhotoViewHolder) {
            val item = swiperUserItems[position] as FullScreenPhotoItem
            holder.bind(item, swiperUserUtil.getUser(), swiperViewModel)
            markItemSeen(item.id, item.order)
        } else if (holder is PhotoPagerViewHolder) {
            val item = swiperUserItems[position] as PhotoPagerItem
            holder.bind(item, position, viewPagerPosition, swiperViewModel)
            markItemSeen(item.id, item.order)
        } else if (holder is ProfileHeaderViewHolder) {
            val item = swiperUserItems[position] as ProfileHeaderItem
            holder.bind(item, swiperUserUtil.getUser(), swiperViewModel)
            markItemSeen(item.id, item.order)
        } else if (holder is UserPhotoViewHolder) {
            val item = swiperUserItems[position] as PhotoItem
            holder.bind(item, swiperViewModel)
            markItemSeen(item.id, item.order)
        } else if (holder is UserProfileAttributesViewHolder) {
            val item = swiperUserItems[position] as UserProfileAttributesItem
            holder.bind(item)
            markItemSeen(item.id, item.order)
        } else if (holder is UserProfileAttributesViewHolderV2) {
            val item = swiperUserItems[position] as UserProfileAttributesItem
            holder.bind(item)
            markItemSeen(item.id, item.order)
        } else if (holder is UserTextPromptViewHolder) {
            bindTextPrompt(holder, position)
        } else if (holder is UserTextPromptTwoViewHolder) {
            bindTextPrompt(holder, position)
        } else if (holder is VoicePromptViewHolder) {
            val item = swiperUserItems[position] as VoicePromptItem
            holder.bind(item, swiperViewModel, mediaPlayer, swiperUserUtil.getUser())
            markItemSeen(item.id, item.order)
        } else if (holder is UserBioViewHolder) {
            val item = swiperUserItems[position] as BioItem
            holder.bind(item)
            markItemSeen(item.id, item.order)
        } else if (holder is UseEssayViewHolder) {
            val item = swiperUserItems[position] as EssayItem
            holder.bind(item)
            markItemSeen(item.id, item.order)
        } else if (holder is TiktokVideosViewHolder) {
            val item = swiperUserItems[position] as TikTokVideosItem
            holder.bind(item, swiperViewModel)
            markItemSeen(item.id, item.order)
        } else if (holder is ShareReportBlockViewHolder) {
            val item = swiperUserItems[position] as ReportBlockItem
            holder.bind(item, swiperUserUtil.getUser(), swiperViewModel)
        } else if (holder is ShareReportBlockTwoViewHolder) {
            val item = swiperUserItems[position] as ReportBlockItem
            holder.bind(item, swiperUserUtil.getUser(), swiperViewModel)
        } else if (holder is BackToTopViewHolder) {
            // Only the layout-one back-to-top holder is told whether the profile is someone
            // else's.
            holder.bind(swiperViewModel, swiperUserUtil.isNotSelf())
        } else if (holder is BackToTopTwoViewHolder) {
            holder.bind(swiperViewModel)
        }
    }

    /**
     * The first bind at a given order wins. Rebinding while scrolling back does not overwrite it.
     * For example, binding id 7 at order 3 and later id 9 at order 3 leaves 3→7. Two config items
     * sharing an order count as one seen entry.
     */
    fun markItemSeen(id: Int, order: Int) {
        if (itemsSeen[order] == null) {
            itemsSeen[order] = id
        }
    }

    /**
     * Runs on the collector coroutine and reads swiperUserUtil and swiperUserItems at emit time,
     * not at launch. It therefore always compares against whoever is shown now.
     */
    private inner class TikTokLoadedCollector : FlowCollector<MviCommand> {
        override suspend fun emit(value: MviCommand){
            handleCommand(value)
        }
        private suspend fun handleCommand(command: MviCommand){
            when(command){
                is TikTokVideosCommand.Loaded -> {
                    // Drops results meant for an earlier user. If user A's videos load after
                    // updateUser switched to user B, the ids differ and nothing changes.
                    if(command.user.id == swiperUserUtil.getUser().id){
                        // Only the first TikTok row is patched, even if the layout configured
                        // several.
                        val tikTokItem = swiperUserItems.filterIsInstance<TikTokVideosItem>().firstOrNull()
                        tikTokItem?.let { item ->
                            bindTikTokVideos(item, swiperUserUtil.getUser())
                            // The item was just taken from the list, so indexOf returns a real
                            // position. Only that row is rebound.
                            notifyItemChanged(swiperUserItems.indexOf(item))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Cancelling when the job is still null has no effect, so this can be called before any TikTok
     * row was built.
     */
    fun cancelTikTokVideoLoad() {
        tikTokVideoLoadedJob?.cancel()
    }

    /**
     * A voice prompt leaving the window stops its playback, so audio from a scrolled-away row does
     * not keep playing.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VoicePromptViewHolder) holder.stopPlayback()
    }

    /**
     * Layout variants are chosen from swiperViewModel.layoutVersion when the holder is created,
     * not when it is bound. Both variants share one view type code.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            FULL_SCREEN_PHOTO -> {
                val binding = DataBindingUtil.inflate<SwipeCardOverlayBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.swipe_card_overlay,
                    viewGroup,
                    false
                )

                FullScreenPhotoViewHolder(binding, imageLoader)
            }
            PHOTO -> {
                val binding = DataBindingUtil.inflate<FullScreenPhotoBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.full_screen_photo,
                    viewGroup,
                    false
                )
                UserPhotoViewHolder(binding)
            }
            PHOTO_CAROUSEL -> {
                val binding = DataBindingUtil.inflate<ProfilePhotosBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.profile_photos,
                    viewGroup,
                    false
                )
                PhotoPagerViewHolder(viewGroup.context, binding, imageLoader)
            }
            BIO -> {
                val binding = DataBindingUtil.inflate<BioItemBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.bio_item,
                    viewGroup,
                    false
                )
                UserBioViewHolder(binding)
            }
            ESSAY -> {
                val binding = DataBindingUtil.inflate<EssayBioBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.essay_bio,
                    viewGroup,
                    false
                )
                UseEssayViewHolder(binding)
            }
            // Layout one uses the original attributes holder, and every other version uses V2.
            // Both receive layoutVersion and searchMode as values read at this moment.
            USER_PROFILE_ATTRIBUTES -> {
                if (swiperViewModel.layoutVersion.value == LayoutTypes.LayoutVersionOne.value) {
                    val binding = DataBindingUtil.inflate<ItemUserProfileAttributesBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_user_profile_attributes,
                        viewGroup,
                        false
                    )
                    UserProfileAttributesViewHolder(binding, appConfiguration, viewGroup, lifeCyclerOwner, swiperViewModel.layoutVersion.value, swiperViewModel.searchMode.value)
                } else {
                    val binding = DataBindingUtil.inflate<UserProfileAttributesBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.user_profile_attributes,
                        viewGroup,
                        false
                    )
                    UserProfileAttributesViewHolderV2(binding, appConfiguration, viewGroup, lifeCyclerOwner, swiperViewModel.layoutVersion.value, swiperViewModel.searchMode.value)
                }
            }
            // Both text prompt variants inflate into PromptCardBindingBase, so either layout file
            // must produce that binding type.
            TEXT_PROMPT -> {
                if(swiperViewModel.layoutVersion.value == LayoutTypes.LayoutVersionOne.value){
                    val binding = DataBindingUtil.inflate<PromptCardBindingBase>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_user_text_prompt,
                        viewGroup,
                        false
                    )
                    UserTextPromptViewHolder(binding)

                }else{
                    val binding = DataBindingUtil.inflate<PromptCardBindingBase>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_user_text_prompt_layout_two,
                        viewGroup,
                        false
                    )
                    UserTextPromptTwoViewHolder(binding)
                }
            }
            TIKTOK_VIDEOS -> {
                val binding = DataBindingUtil.inflate<TikTokVideosItemBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.tik_tok_videos_item,
                    viewGroup,
                    false
                )
                TiktokVideosViewHolder(binding)
            }
            VOICE_PROMPT -> {
                val binding = DataBindingUtil.inflate<ItemUserVoicePromptBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.voice_prompt_3,
                    viewGroup,
                    false
                )
                // Only the voice prompt holder gets userIdProvider.
                VoicePromptViewHolder(binding, userIdProvider)
            }
            PROFILE_HEADER -> {
                val binding = DataBindingUtil.inflate<ProfileHeaderBinding2>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.profile_header_2,
                    viewGroup,
                    false
                )
                ProfileHeaderViewHolder(binding)
            }
            REPORT_BLOCK -> {
                if(swiperViewModel.layoutVersion.value == LayoutTypes.LayoutVersionOne.value) {
                    val binding = DataBindingUtil.inflate<ReportBlockBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.report_block,
                        viewGroup,
                        false
                    )
                    ShareReportBlockViewHolder(binding)
                }else{
                    val binding = DataBindingUtil.inflate<ItemReportBlockLayoutTwoBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.report_block_2,
                        viewGroup,
                        false
                    )
                    ShareReportBlockTwoViewHolder(binding)
                }
            }
            else -> {
                if(swiperViewModel.layoutVersion.value == LayoutTypes.LayoutVersionOne.value) {
                    val binding = DataBindingUtil.inflate<BackToTopDividerBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.back_to_top_divider,
                        viewGroup,
                        false
                    )
                    BackToTopViewHolder(binding)
                }else{
                    val binding = DataBindingUtil.inflate<ItemBackToTopLayoutTwoBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.swiper_2,
                        viewGroup,
                        false
                    )
                    BackToTopTwoViewHolder(binding)
                }
            }
        }
    }

    /**
     * The item is read once and marked seen once, whichever text prompt holder class receives it.
     */
    private fun bindTextPrompt(holder: ViewHolder, position: Int) {
        val item = swiperUserItems[position] as TextPromptItem
        if (holder is UserTextPromptViewHolder) {
            holder.bind(item)
        } else if (holder is UserTextPromptTwoViewHolder) {
            holder.bind(item)
        }
        markItemSeen(item.id, item.order)
    }

    /**
     * Mutates both arguments: the user's loading flag is cleared and the item's video slots are
     * filled in index order. Only the first six videos are used. Reaching index 3 reveals the
     * second row: with 4 videos, slots one to four are set and both the videos and the second line
     * become VISIBLE. With 2 videos, the second line keeps its prior value.
     */
    fun bindTikTokVideos(tikTokVideosItem: TikTokVideosItem, user: User) {
        user.tikTokVideosLoading = false
        if (!user.tikTokVideos.isNullOrEmpty()) {
            user.tikTokVideos?.forEachIndexed { index, video ->
                when (index) {
                    0 -> tikTokVideosItem.tikTokVideoOne = video
                    1 -> tikTokVideosItem.tikTokVideoTwo = video
                    2 -> tikTokVideosItem.tikTokVideoThree = video
                    3 -> {
                        tikTokVideosItem.tikTokVideoFour = video
                        tikTokVideosItem.secondLineVisibility = VISIBLE
                    }
                    4 -> tikTokVideosItem.tikTokVideoFive = video
                    5 -> tikTokVideosItem.tikTokVideoSix = video
                }
            }
            tikTokVideosItem.videosVisibility = VISIBLE
        } else{
            // With no videos, both rows are hidden, and the item keeps any slots it already held.
            tikTokVideosItem.videosVisibility = GONE
            tikTokVideosItem.secondLineVisibility = GONE
        }
    }

    /**
     * Returns true at the first configured field that has a value; fields not listed in the config
     * are ignored. Gender counts once responses exist, even though createBioItem may still hide it
     * when attribute 256 is not shown on profile.
     */
    private fun hasBioContent(swiperConfigItem: SwiperConfigItem, user : User): Boolean {
        for (fieldType in swiperConfigItem.fields) {
            when (fieldType) {
                SwiperFieldType.Occupation -> if (!user.occupation.isNullOrEmpty()) return true
                SwiperFieldType.Education -> if (!user.education.isNullOrEmpty()) return true
                SwiperFieldType.FaithStatement -> if (!user.faithStatement.isNullOrEmpty()) return true
                SwiperFieldType.Essay -> if (!user.aboutMe.isNullOrEmpty()) return true
                SwiperFieldType.Gender -> if (!user.genderIdentities?.responses.isNullOrEmpty()) return true
                SwiperFieldType.Distance -> if (user.distance != null) return true
                else -> {}
            }
        }
        return false
    }

    /**
     * Same pattern as hasBioContent, restricted to the Essay field.
     */
    private fun hasEssayContent(swiperConfigItem: SwiperConfigItem, user : User): Boolean {
        for (fieldType in swiperConfigItem.fields) {
            when (fieldType) {
                SwiperFieldType.Essay -> if (!user.aboutMe.isNullOrEmpty()) return true
                else -> {}
            }
        }
        return false
    }

    /**
     * Reads photoIndex before updateUser increments it, so the first Photo row shows photo 1. A
     * null photo leaves both id and url null.
     */
    private fun createPhotoItem(id: Int, order: Int): PhotoItem {
        val photo = swiperUserUtil.getPhoto(photoIndex)

        return PhotoItem(
            id = id,
            order = order,
            photoId = photo?.id,
            photoUrl = photo?.url
        )
    }

    /**
     * Holds the complete photo list, including photo 0, unlike the Photo rows.
     */
    private fun createPhotoCarouselItem(id: Int, order: Int, user: User): PhotoPagerItem {
        return PhotoPagerItem(
            id = id,
            order = order,
            photos = user.photos
        )
    }

    /**
     * Nearly every value comes from swiperUserUtil, which updateUser must already have rebuilt for
     * this user. shouldShowAttributes is computed once and feeds the intent badges, the attribute
     * override and the divider. The divider shows when attributes are configured but hidden. The
     * filter button shows when the legacy paywall is on. For example, with the paywall off, the
     * user in search distance and photo upload not enabled by default, it also shows.
     */
    private fun createFullScreenPhotoItem(
        id: Int,
        order: Int,
        showRevealIntentBadge : Boolean,
        datingAttributes : Pair<ProfileAttributeView?, ProfileAttributeView?> ,
        attributesToShow : List<Int>,
    ): FullScreenPhotoItem {
        val shouldShowAttributes = swiperUserUtil.shouldShowAttributes(attributesToShow)
        return FullScreenPhotoItem(
            id = id,
            order = order,
            distance = swiperUserUtil.distanceText,
            distanceVisible = AppBehaviorProvider.getAppBehavior().isFullScreenPhotoDistanceVisible(),
            gender = swiperUserUtil.gender,
            photoUrl = swiperUserUtil.getPhotoUrl(0),
            nameAndAge = swiperUserUtil.nameAndAge,
            gameVisibility = swiperUserUtil.hasGamePrompt(),
            gameMutualChoice = swiperUserUtil.isMutualGame,
            gameHeaderText = swiperUserUtil.mutualLabelResId,
            gamePromptText = swiperUserUtil.gamePromptText,
            stickerVisibility = swiperUserUtil.hasSticker,
            stickerUrl = swiperUserUtil.stickerUrl,
            showGamePad = swiperUserUtil.shouldShowGamePad(),
            verifiedBadgeVisibility = swiperUserUtil.canShowSelfieVerification,
            superLikedYouVisibility = swiperUserUtil.isSuperLiked,
            hasNote = swiperUserUtil.hasNotes(),
            noteMessage = swiperUserUtil.notes,
            intentRevealBadgeVisibility = swiperUserUtil.getRevealIntentBadgeVisibility(shouldShowAttributes,datingAttributes,showRevealIntentBadge),
            intentBadgeVisibility = swiperUserUtil.getDatingIntentVisibility(shouldShowAttributes,datingAttributes,showRevealIntentBadge),
            intentBadgeText = swiperUserUtil.getDatingIntentValue(datingAttributes),
            attributesVisibleOverride = shouldShowAttributes,
            attributes = swiperUserUtil.filterProfileAttributes(attributesToShow),
            attributeImageAdapter = attributeImageAdapter,
            shouldShowDividier = !shouldShowAttributes && attributesToShow.isNotEmpty(),
            shouldShowFilterButton = config.isLegacyPaywallEnabled() || (swiperUserUtil.isInSearchDistance() && !config.isPhotoUploadEnabledByDefault())
        )
    }


    /**
     * Every field starts hidden with no text. A field becomes visible only if the config lists it
     * and the user has a value, so user data missing from the config never appears. Each
     * visibility and text pair is set together.
     */
    private fun createBioItem(
        swiperConfigItem: SwiperConfigItem,
        user : User
    ): BioItem {
        var distanceVisibility = GONE
        var distanceText: String? = null
        var occupationVisibility = GONE
        var occupationText: String? = null
        var educationVisibility = GONE
        var educationText: String? = null
        var faithStatementVisibility = GONE
        var faithStatementText: String? = null
        var essayVisibility = GONE
        var essayText: String? = null
        var genderVisibility = GONE
        var genderAttributes = emptyList<ProfileAttributeSelectionView>()

        for (fieldType in swiperConfigItem.fields) {
            when (fieldType) {
                SwiperFieldType.Occupation -> {
                    if (!user.occupation.isNullOrEmpty()) {
                        occupationText = user.occupation
                        occupationVisibility = VISIBLE
                    }
                }
                SwiperFieldType.Education -> {
                    if (!user.education.isNullOrEmpty()) {
                        educationText = user.education
                        educationVisibility = VISIBLE
                    }
                }
                SwiperFieldType.FaithStatement -> {
                    if (!user.faithStatement.isNullOrEmpty()) {
                        faithStatementText = user.faithStatement
                        faithStatementVisibility = VISIBLE
                    }
                }
                SwiperFieldType.Essay -> {
                    if (!user.aboutMe.isNullOrEmpty()) {
                        essayText = user.aboutMe
                        essayVisibility = VISIBLE
                    }
                }
                SwiperFieldType.Gender -> {
                    if (!user.genderIdentities?.responses.isNullOrEmpty()) {
                        // 256 is the id of the gender profile attribute
                        val showGenderAttribute = user.userProfileAttributes.firstOrNull { it.id == 256 }
                        genderAttributes = user.genderIdentities?.responses.orEmpty()
                        // Gender responses are copied whenever they exist, but are shown only when
                        // attribute 256 exists and has showOnProfile true. If attribute 256 is
                        // absent, the result is GONE.
                        genderVisibility = if (showGenderAttribute?.showOnProfile == true) {
                            VISIBLE
                        } else {
                            GONE
                        }
                    }
                }
                SwiperFieldType.Distance -> {
                    if (user.distance != null) {
                        // Takes the formatted text from swiperUserUtil; user.distance only decides
                        // whether the field appears.
                        distanceText = swiperUserUtil.distanceText
                        distanceVisibility = VISIBLE
                    }
                }
                else -> {
                    // NO-OP
                }
            }

        }
        return BioItem(
            swiperConfigItem.id,
            swiperConfigItem.order,
            distanceVisibility,
            distanceText,
            occupationVisibility,
            occupationText,
            educationVisibility,
            educationText,
            faithStatementVisibility,
            faithStatementText,
            essayVisibility,
            essayText,
            genderVisibility,
            genderAttributes,
        )
    }
    /**
     * The essay stays GONE with null text unless the config lists Essay and aboutMe is non-empty.
     */
    private fun createEssayItem(
        swiperConfigItem: SwiperConfigItem,
        user : User
    ): EssayItem {
        var essayVisibility = GONE
        var essayText: String? = null
        for (fieldType in swiperConfigItem.fields) {
            when (fieldType) {
                SwiperFieldType.Essay -> {
                    if (!user.aboutMe.isNullOrEmpty()) {
                        essayText = user.aboutMe
                        essayVisibility = VISIBLE
                    }
                }
                else -> {
                    // NO-OP
                }
            }

        }
        return EssayItem(
            swiperConfigItem.id,
            swiperConfigItem.order,
            essayVisibility,
            essayText
        )
    }

    /**
     * Built from the raw user fields plus the badge, note and distance values from swiperUserUtil,
     * so updateUser must have created swiperUserUtil for this same user first.
     */
    fun createProfileHeaderItem(id: Int, order: Int, user: User): ProfileHeaderItem {

        return ProfileHeaderItem(
            id = id,
            order = order,
            name = user.name,
            selfieVisibility = swiperUserUtil.canShowSelfieVerification,
            stickerUrl = swiperUserUtil.stickerUrl,
            stickerVisibility = swiperUserUtil.hasSticker,
            age = user.age.toString(),
            roots = user.roots,
            education = user.education,
            occupation = user.occupation,
            hasNote = swiperUserUtil.hasNotes(),
            noteMessage = swiperUserUtil.notes,
            distance = swiperUserUtil.distanceText,
            attributes = user.userProfileAttributes,
        )
    }

    /**
     * The first value is the swiped user's Intent attribute and the second is the signed-in
     * user's. Either is null when that user has no such attribute.
     */
    private fun findDatingAttributes(swipeUser: User, selfUser: User ) : Pair<ProfileAttributeView? , ProfileAttributeView?> {
        val swipeUserAttribute = swipeUser.userProfileAttributes.find { it.id == AttributeType.Intent.id }
        val userAttribute = selfUser.userProfileAttributes.find { it.id == AttributeType.Intent.id }
        return Pair(swipeUserAttribute,userAttribute)
    }

    /**
     * Ids in the order rows were built, for example "1,4,7". Returns an empty string when nothing
     * was presented.
     */
    fun presentedItemsString(): String {
        return itemsPresented.joinToString(",") { it.toString() }
    }

    /**
     * Values come from a HashMap, so their order follows the map's iteration, not item order. For
     * example, orders 2→20 and 1→10 may join as "10,20" or "20,10".
     */
    fun seenItemsString(): String {
        return itemsSeen.values.joinToString(",") { it.toString() }
    }
}
