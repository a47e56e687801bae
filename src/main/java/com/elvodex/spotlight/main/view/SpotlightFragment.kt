/*
 * Shows a horizontal ViewPager2 carousel of users and links it to a shared SpotlightViewModel.
 * States from the view model fill the adapter, and commands from it open screens, dialogs or
 * activities. Card and gem taps come back through the listener methods and go out as actions. Four
 * page transformers together scale, fade and animate each page by its distance from the centre.
 * The binding is created in onCreateView and the result launcher is registered in onAttach, so
 * both exist before the carousel is used.
 */
package com.elvodex.spotlight.main.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.aa.swipe.R
import com.elvodex.databinding.SpotlightBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.spotlight.main.model.SpotlightAction
import com.aa.swipe.spotlight.main.model.SpotlightCommand
import com.aa.swipe.spotlight.main.model.SpotlightState
import com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel
import com.aa.swipe.spotlight.notesratecard.view.GemRateCardFragment
import com.aa.swipe.spotlight.sendnote.view.SendNoteActivity
import com.aa.swipe.swiper.view.SwiperProfileViewModel
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import kotlin.math.abs
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin

/**
 * Passed as the listener to UserListAdapter, so taps on a card or its gem reach onCardClicked and
 * onGemClicked, which turn them into view model actions.
 */
class SpotlightFragment : SpotlightFragmentBase(),
    SpotlightUserListener {

    companion object {
        /**
         * Keeps up to three pages on each side of the current one bound, so the transformers also
         * style neighbours that are visible past the clipped bounds.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 3
        /**
         * Converted to pixels with the system density, so at a density of 2.75 the gap between
         * pages is 44 px.
         */
        private const val CAROUSEL_MARGIN_DP = 16
        private const val MIN_ALPHA = 0.5f
        fun createFragment(): SpotlightFragment {
            return SpotlightFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    private lateinit var binding: SpotlightBinding
    /**
     * Registered in onAttach; both SendNoteActivity and SingleUserActivity are started through it,
     * and their results go to onRateCardResult.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    @Inject
    lateinit var imageLoader: BaseImageLoader

    @Inject
    lateinit var swiperUserUtilFactory: SwiperProfileViewModel.Factory

    @Inject
    lateinit var memberManager: MemberManager

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    val viewModel: SpotlightViewModel by activityViewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    override val navId: NavOption = NavOption.Spotlight
    override val TAG = "SpotlightFragment"
    override val viewModels: List<SpotlightViewModel>
        get() = listOf(viewModel)

    /**
     * Lazy, so the adapter is built on first use in onCreateView, after the injected loader and
     * factory are set.
     */
    private val spotlightAdapter: UserListAdapter by lazy {
        createSpotlightAdapter()
    }

    private val marginPageTransformer =
        MarginPageTransformer((CAROUSEL_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt())
    private val sizePageTransformer =
        ViewPager2.PageTransformer { page, position -> applyScaleTransform(page, position) }
    private val animationPageTransformer =
        ViewPager2.PageTransformer { page, position -> applyAnimationTransform(page, position) }
    private val alphaPageTransformer =
        ViewPager2.PageTransformer { page, position -> applyFadeTransform(page, position) }
    /**
     * Runs the transformers in the order they are added for each page: margin, then scale, then
     * child alphas and Lottie, and finally the whole-page fade.
     */
    private val compositePageTransformer =
        CompositePageTransformer().apply {
            addTransformer(marginPageTransformer)
            addTransformer(sizePageTransformer)
            addTransformer(animationPageTransformer)
            addTransformer(alphaPageTransformer)
        }

    private fun applyFadeTransform(page: View, position: Float) {
        // Fades with distance but never below MIN_ALPHA: position 0 gives 1.0, 0.3 gives 0.7, and
        // 0.5 or more gives 0.5.
        page.alpha = (1 - abs(position)).coerceAtLeast(MIN_ALPHA)
    }

    private fun applyAnimationTransform(page: View, position: Float) {
        // Skips any page that is not a MaterialCardView; each lookup below throws if the card
        // layout lacks that view.
        val pageMaterial = page as? MaterialCardView ?: return
        val lottieAnimationView: LottieAnimationView = pageMaterial.findViewById<LottieAnimationView>(R.id.gem_spin)!!
        val backgroundView: ImageView = pageMaterial.findViewById<ImageView>(R.id.gem_background)!!
        val gemSpinBackgroundView: ImageView = pageMaterial.findViewById<ImageView>(R.id.gem_spin_background)!!
        val tvTitle: TextView = pageMaterial.findViewById<TextView>(R.id.tv_title)!!
        val tvSubtitle: TextView = pageMaterial.findViewById<TextView>(R.id.btn_see_profile)!!
        val tvMessageCounter: TextView = pageMaterial.findViewById<TextView>(R.id.tv_message_counter)!!
        val btnClose: ImageView = pageMaterial.findViewById<ImageView>(R.id.btn_close)!!

        // Make views disappear if position is not in focus
        val absPosition = (1 - abs(position))
        // Unlike the page fade this has no floor, so the overlay views reach 0 at position ±1
        // while the card itself stays at 0.5.
        val alpha = absPosition
        backgroundView.alpha = alpha
        lottieAnimationView.alpha = alpha
        gemSpinBackgroundView.alpha = alpha
        tvTitle.alpha = alpha
        tvSubtitle.alpha = alpha
        tvMessageCounter.alpha = alpha
        btnClose.alpha = alpha

        // Toggle the animation depending on how far the page is from focus
        if (alpha <= MIN_ALPHA) {
            lottieAnimationView.pauseAnimation()
        } else {
            lottieAnimationView.resumeAnimation()
        }
    }

    private fun applyScaleTransform(page: View, position: Float) {
        val scaleCoeff = 0.8f
        val absPosition = (1 - abs(position))
        // Height shrinks linearly with distance: the centred page is 1.0, a page at ±0.5 is 0.9,
        // and a neighbour at ±1 is 0.8.
        page.scaleY = scaleCoeff + absPosition * 0.2f
    }

    private fun createSpotlightAdapter() =
        UserListAdapter(this, imageLoader, swiperUserUtilFactory)

    /**
     * Maps each one-off command from the view model to a navigation step, a dialog or a scroll.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SpotlightCommand.ShowLearnMorePage -> {
                // Adds the learn-more page over the activity's content view through the parent
                // manager and puts it on the back stack, so Back removes it.
                parentFragmentManager.beginTransaction().apply {
                    this.add(
                        android.R.id.content,
                        SpotlightLearnMoreFragment(),
                        "SpotlightLearnMoreFragment"
                    )
                    addToBackStack("SpotlightLearnMoreFragment")
                    commit()
                }
            }

            is SpotlightCommand.ShowGemRateCard -> {
                GemRateCardFragment.show(
                    parentFragmentManager,
                    command.rateCard,
                    SourceOrigin.SPOTLIGHT,
                    SourceEvent.NOTES_SPOTLIGHT
                )
            }

            is SpotlightCommand.SendGem -> {
                // All three views come from the current page's view holder; if that page is not
                // bound yet, the command is dropped without launching anything.
                val card =
                    getSpotlightViewHolder(
                        binding.carousel,
                        binding.carousel.currentItem
                    )?.binding?.card ?: return
                val gem =
                    getSpotlightViewHolder(
                        binding.carousel,
                        binding.carousel.currentItem
                    )?.binding?.gem ?: return
                val gemSpinBackground =
                    getSpotlightViewHolder(
                        binding.carousel,
                        binding.carousel.currentItem
                    )?.binding?.gemSpinBackground ?: return
                // Passes the transition names so the started activity can match its shared
                // elements to the card, gem and spin background.
                val intent = SendNoteActivity.createIntent(
                    requireContext(),
                    command.user,
                    gem.transitionName,
                    gemSpinBackground.transitionName,
                    card.transitionName
                )
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    androidx.core.util.Pair.create(card, card.transitionName),
                    androidx.core.util.Pair.create(gem, gem.transitionName),
                    androidx.core.util.Pair.create(gemSpinBackground, gemSpinBackground.transitionName)
                )
                // Does nothing if the launcher has not been registered.
                launcher?.launch(intent, options)
            }

            is SpotlightCommand.ShowExtendedProfile -> {
                val intent = SingleUserActivity.createUserIntent(
                    requireContext(),
                    command.user,
                    SourceOrigin.SPOTLIGHT
                )
                launcher?.launch(intent)
                // Called right after the launch so the profile slides in from the bottom instead
                // of using the default activity animation.
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom
                )
            }

            is SpotlightCommand.GoToSwiper -> navViewModel.navigateToDefaultTab()

            is SpotlightCommand.ShowRateCardError -> AlertDialog
                .Builder(requireContext())
                .setTitle(getString(R.string.gem_rate_card_error_title))
                .setMessage(getString(R.string.gem_rate_card_error_text))
                .setPositiveButton(android.R.string.ok, this::dismissRateCardErrorDialog)
                .show()

            is SpotlightCommand.ScrollToStart -> getRecyclerView(binding.carousel).scrollToPosition(0)
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is SpotlightState.UsersLoaded -> {
                // When the list holds the same ids in the same order, the adapter is left alone
                // and only a postponed enter transition is released.
                if (isSameUserList(state)) {
                    startPostponedEnterTransition()
                    return
                }

                // The transformer is removed before the items change and restored in a posted
                // call, so it is set again after the new pages are laid out.
                binding.carousel.setPageTransformer(null)
                spotlightAdapter.items = state.users

                binding.carousel.post { onCarouselLaidOut() }
            }
            // No users follow an error, so a postponed enter transition is released here.
            is SpotlightState.Error -> startPostponedEnterTransition()
            else -> {}
        }
    }

    private fun onCarouselLaidOut(){
        // Reset the transformer after the data is set.
        binding.carousel.setPageTransformer(compositePageTransformer)

        startPostponedEnterTransition()
    }

    /**
     * Compares sizes first, then ids position by position: the same users in a new order give
     * false, and two empty lists give true.
     */
    private fun isSameUserList(state: SpotlightState.UsersLoaded): Boolean {
        if (spotlightAdapter.itemCount != state.users.size) {
            return false
        }

        state.users.forEachIndexed { index, user ->
            if (spotlightAdapter.items[index].id != user.id) {
                return false
            }
        }

        return true
    }

    override fun onAttach(context: Context) {
        // Registration must happen before the fragment is created, which onAttach guarantees; the
        // callback forwards every result to onRateCardResult.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onRateCardResult(result) }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpotlightBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Makes links in the subtitle text clickable.
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()

        binding.carousel.apply {
            // Turning clipping off lets the scaled neighbour pages show beside the current page.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            // Removes the overscroll effect from the ViewPager2's inner RecyclerView.
            getRecyclerView(this).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = spotlightAdapter
            setPageTransformer(compositePageTransformer)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from an activity started through
        // the launcher.
        viewModel.scrollToStartOnRefresh()
    }

    private fun onRateCardResult(result: ActivityResult) {
        // A decision is dispatched only when both extras are present; result code 3 shows the
        // error dialog, and any other code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val userId = result.data?.getStringExtra("USER_ID_EXTRA")
            val decision = result.data?.getStringExtra("decision")
            if (userId != null && decision != null) {
                viewModel.dispatch(SpotlightAction.DecisionMade(userId, decision))
            }
        } else if (result.resultCode == 3) {
            AlertDialog
                .Builder(requireContext())
                .setTitle(R.string.gem_rate_card_error_title)
                .setMessage(R.string.gem_rate_card_error_text)
                .setPositiveButton(android.R.string.ok, this::dismissDialogOnClick)
                .show()
        }
    }

    /**
     * Relies on the first child of the ViewPager2 being its internal RecyclerView; the cast throws
     * if it is not.
     */
    private fun getRecyclerView(carousel: ViewPager2) = carousel.getChildAt(0) as RecyclerView

    private fun getSpotlightViewHolder(carousel: ViewPager2, position: Int): SpotlightViewHolder? {
        // Returns null when no holder is bound at that adapter position or when the holder is
        // another type.
        return getRecyclerView(carousel).findViewHolderForAdapterPosition(position) as? SpotlightViewHolder
    }

    /**
     * Only forwards the tapped user as an action; the view model decides which command follows.
     */
    override fun onCardClicked(user: User) {
        viewModel.dispatch(SpotlightAction.CardClicked(user))
    }

    override fun onGemClicked(user: User) {
        viewModel.dispatch(SpotlightAction.SendGemClicked(user))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a restored fragment postpones its enter transition. handleState releases it once
        // users are set or loading fails.
        if (savedInstanceState != null) {
            // Postponing only when restoring means a fresh start shows the fragment at once.
            postponeEnterTransition()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Click handler for the error dialog opened from an activity result; it only closes the
     * dialog.
     */
    private fun dismissDialogOnClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Click handler for the error dialog opened by the ShowRateCardError command; it only closes
     * the dialog.
     */
    private fun dismissRateCardErrorDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
