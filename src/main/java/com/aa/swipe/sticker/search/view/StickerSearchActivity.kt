/*
 * Shows a two-column grid of stickers that can be searched, plus a preview bottom sheet, with both
 * bound to one StickerSearchViewModel. Stickers reload on every resume, using the SourceOrigin
 * that createIntent stores in the launching intent. Search text filters the adapter on each
 * keystroke and is cleared whenever the activity pauses. The view model replies through
 * handleState, which refreshes the list and opens or closes the sheet, and through handleCommand,
 * which starts other screens and finishes this one. bottomSheetDialog is assigned only in
 * onCreate, so both handlers depend on onCreate having run first.
 */
package com.aa.swipe.sticker.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.elvodex.databinding.StickerSearchBinding
import com.elvodex.databinding.StickerSearchPreviewBinding
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.sticker.search.adapter.StickerSearchAdapter
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.premium.ratecard.SourceOrigin
import app.mvi.lazy.TaggedViewModelLazy

class StickerSearchActivity : StickerSearchBaseActivity() {

    /**
     * Assigned in setupBottomSheet; any read before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    override val TAG = "StickerSearchActivity"
    /**
     * Activity-scoped view model from viewModels, wrapped by TaggedViewModelLazy together with
     * TAG.
     */
    val stickerSearchViewModel: StickerSearchViewModel by TaggedViewModelLazy(
        TAG,
        viewModels<StickerSearchViewModel>(),
    )

    val stickerSearchAdapter: StickerSearchAdapter by lazy {
        StickerSearchAdapter(stickerSearchViewModel)
    }

    val binding: StickerSearchBinding by lazy {
        DataBindingUtil.setContentView<StickerSearchBinding>(this, R.layout.sticker_search)
    }

    /**
     * Inflated with no parent; setupBottomSheet later makes its root the dialog's content view.
     */
    val bottomSheetBinding: StickerSearchPreviewBinding by lazy {
        DataBindingUtil.inflate<StickerSearchPreviewBinding>(layoutInflater, R.layout.sticker_search_preview, null, false)
    }

    /**
     * The only view model this activity hands to the base activity.
     */
    override fun onRegisterViewModels(): List<StickerSearchViewModel> {
        return listOf(stickerSearchViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.viewModel = stickerSearchViewModel
        setupRecyclerView()
        setupBottomSheet()
        setupSearchBar()
    }

    /**
     * Runs on every resume, so returning from the details screen reloads the list. The extra is
     * null when it was never set or is not a SourceOrigin.
     */
    override fun onResume() {
        super.onResume()
        val sourceOrigin = intent.getSerializableExtra(SOURCE) as? SourceOrigin
        stickerSearchViewModel.loadStickers(resources, sourceOrigin)
    }

    /**
     * Emptying the search bar here fires the watcher, which resets the adapter filter and hides
     * the cancel views; it also hides the keyboard.
     */
    override fun onPause() {
        super.onPause()
        clearSearch()
    }

    /**
     * Does not finish directly; the view model is expected to answer with CloseCommand, which sets
     * RESULT_OK and finishes.
     */
    override fun onBackPressed() {
        stickerSearchViewModel.dispatch(StickerSearchAction.CloseAction)
    }

    override fun handleState(state: MviState) {
        when (state) {
            is StickerSearchState.StickersLoaded -> {
                // A fresh load closes any open preview sheet, and that dismissal triggers the
                // cancel action in setupBottomSheet.
                dismissBottomSheet()
                stickerSearchAdapter.submitList(state.stickerItems)
            }
            is StickerSearchState.StickersSavedSuccess -> {
                stickerSearchAdapter.submitList(state.stickerItems)
                // Jumps back to the top after a save so the updated list is seen from its start.
                binding.stickersRecyclerView.scrollToPosition(0)
            }
            is StickerSearchState.StickersSaving -> {
                // Guarded so that repeated StickersSaving states do not reopen a sheet that is
                // already visible.
                if (!bottomSheetDialog.isShowing) {
                    showBottomSheet()
                }
            }
            is StickerSearchState.Error -> {
                // The OK button has a null listener, so it only closes the dialog.
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.stickers_add_stickers_common_error_message)).setTitle(R.string.stickers_add_stickers_oops)
                builder.setPositiveButton(R.string.alert_common_ok, null)

                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StickerBottomSheetCommand.StartSwipingCommand -> {
                dismissBottomSheet()
                // Clears this task back to the main screen on its main option; the finish below
                // removes this activity from the back stack.
                val intent = MainActivity.createIntent(
                    context = this,
                    initialState = NavOption.MainOption,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                )
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            }
            is StickerBottomSheetCommand.GoToSpotlightCommand -> {
                dismissBottomSheet()

                val intent = MainActivity.createIntent(
                    context = this,
                    initialState = NavOption.ChatOption,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                )
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            }
            is StickerBottomSheetCommand.PreviewProfileCommand -> {
                dismissBottomSheet()

                val intent = SingleUserActivity.createUserIdIntent(
                    context = this,
                    userId = command.userId,
                    sourceOrigin = SourceOrigin.STICKER_SEARCH,
                )
                // Flags are set after the intent is built because createUserIdIntent takes no
                // flags parameter.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.hold)
                setResult(Activity.RESULT_OK)
                finish()
            }
            is StickerBottomSheetCommand.AddToProfileCommand -> {
                // Unlike StickersSaving, this path calls show without checking isShowing first.
                showBottomSheet()
            }
            is StickerSearchCommand.GoToStickerDetailsCommand -> {
                // Only the last argument is passed positionally, as false.
                val intent = StickerDetailsActivity.createIntent(
                    context = this,
                    sticker = command.sticker,
                    isMySticker = command.isMySticker,
                    hasAnyStickers = command.hasAnyStickers,
                    false,
                )
                startActivity(intent)
            }
            is StickerSearchCommand.ClearSearchCommand -> {
                clearSearch()
            }
            is StickerSearchCommand.CloseCommand -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    fun setupSearchBar() {
        binding.searchBar.addTextChangedListener(SearchTextWatcher())
    }

    /**
     * setText runs only when the text is non-empty, which avoids a needless watcher callback.
     * windowToken is null while the root is detached, and then the keyboard call is skipped.
     */
    fun clearSearch() {
        if (binding.searchBar.text.isNotEmpty()) {
            binding.searchBar.setText("")
        }
        binding.root.windowToken?.let { dismissKeyboard(it) }
    }

    /**
     * Change animations are turned off, so a list update redraws items in place without a
     * cross-fade. Example: an item of view type 2 spans both columns and fills a whole row, while
     * type 1 or any other type takes one of the two columns.
     */
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (stickerSearchAdapter.getItemViewType(position)) {
                    1 -> 1
                    2 -> 2 // view type 2 takes up the complete width
                    else -> 1
                }
            }
        })

        (binding.stickersRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.stickersRecyclerView.setLayoutManager(layoutManager)
        binding.stickersRecyclerView.setAdapter(stickerSearchAdapter)
    }

    private fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this)
        // Fires on every dismissal, whether from a user swipe or from dismissBottomSheet, so each
        // of them dispatches CancelStickerConfirmationAction.
        bottomSheetDialog.setOnDismissListener {
            stickerSearchViewModel.dispatch(StickerBottomSheetAction.CancelStickerConfirmationAction)
        }
        bottomSheetBinding.setLifecycleOwner(this)
        bottomSheetBinding.viewModel = stickerSearchViewModel
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
    }

    private fun dismissBottomSheet() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    private fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    companion object {

        /**
         * Intent extra key shared by createIntent and onResume.
         */
        private const val SOURCE = "source"
        const val STICKER_SEARCH_REQUEST_CODE = 1202

        /**
         * With the default null, onResume later reads a null SourceOrigin.
         */
        fun createIntent(context: Context, sourceOrigin: SourceOrigin? = null): Intent {
            val intent = Intent(context, StickerSearchActivity::class.java)
            intent.putExtra(SOURCE, sourceOrigin)
            return intent
        }
    }

    inner class SearchTextWatcher : TextWatcher {
        /**
         * Filters the adapter on every change, including the change to empty made by clearSearch.
         * The cancel icon and text are shown only while there is text.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            stickerSearchAdapter.search(s.toString())

            if (s.isEmpty()) {
                binding.searchCancelIcon.visibility = View.GONE
                binding.searchCancelText.visibility = View.GONE
            } else {
                binding.searchCancelIcon.visibility = View.VISIBLE
                binding.searchCancelText.visibility = View.VISIBLE
            }
        }

        /**
         * Left empty because the TextWatcher interface requires it; all work happens in
         * onTextChanged.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
