/*
 * Shows a short horizontal carousel of users passed in the launching intent and is driven by an
 * MVI view model. handleState submits the loaded items, plays a Lottie intro chosen by the number
 * of user items, and then slides the carousel in. Gamepad, card and rate-card taps become actions
 * dispatched to the view model. handleCommand answers with commands that play a transition and
 * advance one page, open a profile, open the main screen, launch a rate card or finish. Swiping is
 * off, so pages move only through advanceToNextUser, and the gamepad stays disabled after a choice
 * until the carousel's scroll state next changes.
 */
package com.aa.swipe.swlyalc.carousel.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.aa.swipe.R
import com.elvodex.databinding.CarouselBinding
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.portals.PortalAssets
import com.aa.swipe.swiper.view.SwiperProfileViewModel
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselCommand
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState
import com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel
import com.aa.swipe.ui.CarouselGamePad
import com.airbnb.lottie.LottieImageAsset
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import loading.LoadingScreen
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import app.swipe.SwipeDecision
import app.mvi.lazy.TaggedViewModelLazy
import java.io.File
import java.io.FileInputStream
import kotlin.math.abs
import kotlin.math.max

class SwlyCarouselActivity : BaseSwipeActivity(), CarouselAdapter.Listener, CarouselGamePad.ChoiceListener {

    companion object {
        private const val CAROUSEL_MARGIN_DP = 16
        private const val MIN_ALPHA = 0.3f
        private const val OFFSCREEN_PAGE_LIMIT = 3
        private const val USER_ITEM_TAG = "userItem"
        private const val ANIMATION_CAROUSEL_START_POSITION = 2000f
        private const val ANIMATION_CAROUSEL_DURATION = 500L
        private const val KEY_IMAGE_1 = "image_0"
        private const val KEY_IMAGE_2 = "image_1"
        private const val KEY_IMAGE_3 = "image_2"
        private const val FILE_IMAGE_1 = "lootboxProfile01.png"
        private const val FILE_IMAGE_2 = "lootboxProfile02.png"
        private const val FILE_IMAGE_3 = "lootboxProfile03.png"
        private const val KEY_USERS = "users"
        private const val IMAGE_ASSET_FOLDER = "images"

        /**
         * Puts the users into the intent as a parcelable array list under KEY_USERS and writes the
         * search mode into the same intent; onCreate reads both back.
         */
        fun start(activity: Activity, users: List<User>, searchMode: SearchMode) {
            val intent = Intent(activity, SwlyCarouselActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_USERS, ArrayList(users))
            searchMode.putInto(intent)
            activity.startActivity(intent)
        }
    }

    override val TAG: String = "SwlyCarouselFragment"

    lateinit var imageLoader: BaseImageLoader
    lateinit var swiperUserUtilFactory: SwiperProfileViewModel.Factory

    lateinit var appConfiguration: AppConfiguration
    private val viewModel: SwlyCarouselViewModel by TaggedViewModelLazy(TAG, viewModels<SwlyCarouselViewModel>())

    /**
     * The first access calls setContentView, so the layout is inflated and attached when onCreate
     * first touches binding.
     */
    private val binding: CarouselBinding by lazy { inflateBinding(this) }
    /**
     * Created on first access, which reads the lateinit imageLoader and swiperUserUtilFactory, so
     * both must be set before onCreate assigns the adapter to the carousel.
     */
    private val adapter: CarouselAdapter by lazy { createAdapter(this@SwlyCarouselActivity) }
    /**
     * Null until registerLauncher runs in onCreate; until then launcher?.launch does nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    private val animationPageTransformer = ViewPager2.PageTransformer { page, position -> applyAnimationTransform(page, position) }
    /**
     * Converts 16 dp to pixels with the system display density; for example, a density of 2.75
     * gives a 44 px gap between pages.
     */
    private val marginPageTransformer =
        MarginPageTransformer(
            (CAROUSEL_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt(),
        )
    private val alphaPageTransformer = ViewPager2.PageTransformer { page, position -> applyAlpha(page, position) }
    /**
     * Each transformer runs for every page on every scroll frame, in the order added: text fade,
     * margin, then whole-page alpha.
     */
    private val compositePageTransformer =
        CompositePageTransformer().apply {
            addTransformer(animationPageTransformer)
            addTransformer(marginPageTransformer)
            addTransformer(alphaPageTransformer)
        }

    override fun onRegisterViewModels(): List<SwlyCarouselViewModel> = listOf(viewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SwlyCarouselCommand.GoToNextUser -> {
                // The command supplies the animation, and the carousel advances only once it ends,
                // in onNextUserAnimationEnd.
                binding.animation.setAnimation(command.animation)
                binding.animation.onAnimationEnd { onNextUserAnimationEnd() }
                binding.animation.visibility = View.VISIBLE
                binding.animation.playAnimation()
            }
            is SwlyCarouselCommand.GoToExpandedProfile -> {
                // Profile taps are ignored while the transition animation plays, so a profile
                // cannot open partway through an advance.
                if (binding.animation.isAnimating) {
                    return
                }
                val intent =
                    SingleUserActivity.createUserIntent(this, command.user, SourceOrigin.SWLY_ALC_INTERSTITIAL)

                launcher?.launch(intent)
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_delay)
            }
            is SwlyCarouselCommand.GoToMatches -> {
                openMatches()
            }
            is SwlyCarouselCommand.ShowError -> {
                val errorDialog =
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.swly_alc_load_error_message))
                        .setTitle(R.string.error_generic_title)
                        .setPositiveButton(R.string.common_rate_card_dialog_button_text, null)
                        .create()
                errorDialog.show()
            }
            is SwlyCarouselCommand.GoToRateCard -> {
                // Starts the main screen with the task cleared, then launches the tier two rate
                // card from this activity.
                openMatches()
                RateCardType.TierTwoType.launch(
                    this@SwlyCarouselActivity,
                    SourceOrigin.SWLY_ALC_INTERSTITIAL,
                    SourceEvent.SWLY_ALC_FINAL,
                )
            }
            is SwlyCarouselCommand.Exit -> finish()
        }
    }

    override fun handleState(state: MviState) {
        // Only the loaded state changes the screen; every other state is ignored.
        if (state !is SwlyCarouselState.UsersLoaded) {
            return
        }
        val newItems = state.items
        // A list with the same count as the one shown is treated as unchanged, so repeated
        // emissions of the same users do not replay the intro or reset the bound user.
        if (adapter.currentList.size == newItems.size) {
            return
        }
        adapter.submitList(newItems)
        loadAnimation(newItems)

        (newItems.firstOrNull() as? CarouselUsers.Item.UserItem)?.user?.let { firstUser ->
            binding.user = firstUser
        }
    }

    override fun onCardClicked(user: User) {
        viewModel.dispatch(SwlyCarouselAction.CardClicked(user))
    }

    override fun onRateCardClicked() {
        viewModel.dispatch(SwlyCarouselAction.GoToRateCardClicked)
    }

    /**
     * Disabling the gamepad blocks a second choice before the carousel moves; the scroll listener
     * in onCreate turns it back on.
     */
    override fun onYesPressed() {
        binding.gamepad.isClickable = false
        viewModel.dispatch(SwlyCarouselAction.YesClicked)
    }

    override fun onNoPressed() {
        binding.gamepad.isClickable = false
        viewModel.dispatch(SwlyCarouselAction.NoClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.carousel.apply {
            // With clipping off and three offscreen pages kept, neighbouring cards can be drawn
            // outside the pager's own bounds.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            findRecyclerView(this)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Re-enable the gamepad whenever the carousel's scroll state changes
            findRecyclerView(this)?.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        binding.gamepad.isClickable = true
                    }
                },
            )
            adapter = this@SwlyCarouselActivity.adapter
            setPageTransformer(compositePageTransformer)
            // Swipes are disabled; pages change only through setCurrentItem in advanceToNextUser.
            isUserInputEnabled = false
        }
        binding.gamepad.listener = this

        // registerForActivityResult has to be called before the activity is started, which is why
        // this call stays in onCreate.
        registerLauncher()

        // A missing users extra yields an empty list, and a missing search mode yields the default
        // one; the view model decides what to show.
        val users = intent.getParcelableArrayListExtra<User>(KEY_USERS)?.toList() ?: emptyList()
        val searchMode = SearchMode.fromIntent(intent) ?: SearchMode.defaultMode()
        viewModel.initialize(users, searchMode)
    }

    private fun loadAnimation(items: List<CarouselUsers.Item>) {
        val animationRes =
            when (items.filterIsInstance<CarouselUsers.Item.UserItem>().size) {
                1 -> R.raw.matchmade_1_3
                2 -> R.raw.matchmade_2_3
                3 -> R.raw.matchmade_3_3
                else -> {
                    finish()
                    return
                }
            }
        binding.animation.apply {
            imageAssetsFolder = IMAGE_ASSET_FOLDER
            setAnimation(animationRes)
            // Lottie asks for each image by asset id, and loadImageAsset supplies bitmaps decoded
            // from files in PortalAssets.assetDirectory().
            setImageAssetDelegate { asset -> loadImageAsset(asset) }
            // The carousel entrance is chained to the end of the intro.
            onAnimationEnd { playEntranceAnimation() }
            playAnimation()
        }
    }

    private fun openMatches() {
        val intent = MainActivity.createIntent(this, NavOption.HomeOption)
        // NEW_TASK combined with CLEAR_TASK makes the main screen the root of a fresh task, which
        // removes this activity from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun advanceToNextUser() {
        val currentItem = binding.carousel.currentItem
        val nextItem = currentItem + 1
        val adapter2 = binding.carousel.adapter
        val hasSmoothScroll = true
        binding.carousel.setCurrentItem(nextItem, hasSmoothScroll)
        val items = adapter.currentList
        // The bound user changes only if the next index exists and holds a user item; for example,
        // with three items on page 2, the next index 3 is out of range and the bound user stays.
        if (nextItem < items.size) {
            (items[nextItem] as? CarouselUsers.Item.UserItem)?.user?.let { user ->
                binding.user = user
            }
        }
    }

    private fun registerLauncher() {
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    val decision = intent?.getStringExtra("decision")
                    // A block decision from the profile screen reports the next page to the view
                    // model and moves past the blocked user.
                    if (decision == SwipeDecision.BLOCK.value) {
                        val nextItem = binding.carousel.currentItem + 1
                        viewModel.dispatch(SwlyCarouselAction.PageSelected(nextItem))
                        advanceToNextUser()
                    }
                } else if (result.resultCode == 3) {
                    // A result code of 3 shows the generic load-error dialog; any other result
                    // that is not OK is ignored.
                    AlertDialog.Builder(this).setTitle(R.string.error_generic_title).setMessage(R.string.swly_alc_load_error_message).setPositiveButton(
                        android.R.string.ok,
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
                }
            }
    }

    private val pageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change, including those from advanceToNextUser, is reported to the
                // view model with its index.
                viewModel.dispatch(SwlyCarouselAction.PageSelected(position))

                val yesButton = findViewById<MaterialButton>(R.id.carousel_no)!!
                val noButton = findViewById<MaterialButton>(R.id.carousel_yes)!!
                // Copies the width of the carousel_no view onto carousel_yes so both buttons
                // match; when the widths are already equal, the layout is left untouched.
                if (yesButton.width == noButton.width) {
                    return
                }
                val layoutParams = noButton.layoutParams
                layoutParams.width = yesButton.width
                noButton.layoutParams = layoutParams
            }
        }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so page changes are reported only while
        // the activity is in the foreground.
        binding.carousel.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        binding.carousel.unregisterOnPageChangeCallback(pageChangeListener)
        super.onPause()
    }

    private fun loadImageAsset(asset: LottieImageAsset?): Bitmap? {
        try {
            val assetFile =
                when (asset?.id) {
                    KEY_IMAGE_1 -> File(PortalAssets.assetDirectory(), FILE_IMAGE_1)
                    KEY_IMAGE_2 -> File(PortalAssets.assetDirectory(), FILE_IMAGE_2)
                    KEY_IMAGE_3 -> File(PortalAssets.assetDirectory(), FILE_IMAGE_3)
                    else -> null
                }
            // An unknown or null id leaves assetFile null, so the !! throws inside the try and the
            // catch returns null, giving Lottie no bitmap for that image; missing or unreadable
            // files end the same way.
            return FileInputStream(assetFile!!).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun applyAnimationTransform(
        page: View,
        position: Float,
    ) {
        val cardView = page as? MaterialCardView ?: return
        // Only user cards carry USER_ITEM_TAG; other pages, such as the rate card, keep their text
        // unfaded.
        if (cardView.tag != USER_ITEM_TAG) {
            return
        }

        val title = cardView.findViewById<TextView>(R.id.userTitle)!!
        val subtitle = cardView.findViewById<TextView>(R.id.userState)!!
        val age = cardView.findViewById<TextView>(R.id.userAge)!!
        val icon = cardView.findViewById<ImageView>(R.id.userIcon)!!

        // Fades text and icon with distance from the centre: position 0 gives 1, position ±0.25
        // gives 0.75, and a neighbour at ±1 gives 0.
        val alpha = 1 - abs(position)
        title.alpha = alpha
        subtitle.alpha = alpha
        age.alpha = alpha
        icon.alpha = alpha
    }

    private fun applyAlpha(
        page: View,
        position: Float,
    ) {
        // Pages to the left fade linearly to 0 at position -1, so -0.4 gives 0.6; pages to the
        // right never drop below MIN_ALPHA, so 0.5 gives 0.5 and 0.9 gives 0.3.
        page.alpha = if (position <= 0f) 1 + position else max(1 - position, MIN_ALPHA)
    }

    private fun playEntranceAnimation() {
        // The loading screen stays up until the intro animation has finished.
        LoadingScreen.instance().hide()

        // Moves the carousel 2000 px to the right before making it visible, so it does not appear
        // in place before sliding in.
        binding.carousel.translationX = ANIMATION_CAROUSEL_START_POSITION
        binding.carousel.visibility = View.VISIBLE

        val carouselTranslation =
            ObjectAnimator.ofFloat(
                binding.carousel,
                "translationX",
                ANIMATION_CAROUSEL_START_POSITION,
                0f,
            )

        val indicatorAlpha =
            ObjectAnimator.ofFloat(
                binding.pageIndicator,
                "alpha",
                0f,
                1f,
            )

        val gamepadAlpha =
            ObjectAnimator.ofFloat(
                binding.gamepad,
                "alpha",
                0f,
                1f,
            )

        // The slide-in and both fades share one 500 ms duration and one interpolator, so they
        // start and finish together.
        AnimatorSet().apply {
            playTogether(
                carouselTranslation,
                indicatorAlpha,
                gamepadAlpha,
            )
            duration = ANIMATION_CAROUSEL_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun onNextUserAnimationEnd() {
        LoadingScreen.instance().hide()
        binding.animation.clearAnimation()
        // Hides the finished transition animation before the carousel advances to the next card.
        binding.animation.visibility = View.GONE
        advanceToNextUser()
    }
}

/**
 * Passes the activity both as the source of the loader and factory and as the adapter listener.
 */
private fun createAdapter(activity: SwlyCarouselActivity) =
    CarouselAdapter(activity.imageLoader, activity, activity.swiperUserUtilFactory)

/**
 * Treats the pager's first child as its inner RecyclerView and returns null if that child is
 * anything else, in which case the overscroll setting and scroll listener are skipped.
 */
private fun findRecyclerView(carousel: ViewPager2): RecyclerView? = carousel.getChildAt(0) as? RecyclerView

/**
 * Inflates R.layout.carousel and sets it as the activity's content view in one call.
 */
private fun inflateBinding(activity: SwlyCarouselActivity): CarouselBinding =
    DataBindingUtil.setContentView<CarouselBinding>(activity, R.layout.carousel)
