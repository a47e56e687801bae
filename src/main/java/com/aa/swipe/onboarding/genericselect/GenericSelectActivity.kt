/*
 * Provides a reusable picker screen that subclasses fill with items and turn into a result intent.
 * onCreate applies the theme before inflation and reads its settings from the launch extras. Only
 * then does it touch the lazy adapter, so the adapter is built with those settings. SHOW_DONE
 * picks the toolbar mode: either a Done button or a back header, and both finish with RESULT_OK
 * and the subclass's intent.
 */
package com.aa.swipe.onboarding.genericselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.databinding.PickerSheetBinding
import com.aa.swipe.model.SelectableDefinition
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.setDebouncedClickListener
import app.screens.ScreenNameResolver

abstract class GenericSelectActivity<T : SelectableDefinition> : BaseSwipeActivity() {

    /**
     * Both bounds default to 0 and are handed to the adapter unchanged.
     */
    private var maxSelections = MAX_SELECTIONS_DEFAULT
    private var minSelections = MIN_SELECTIONS_DEFAULT

    /**
     * 0 means no custom color; the checks below treat any value up to 0 as not set.
     */
    private var selectionColorResId = 0

    private var theme: String? = null
    private var showDone = false
    private var hideDoneWhenNoSelection = false
    private var boldWhenSelected = false

    /**
     * The first access calls setContentView, so it must come after the theme is applied; in
     * onCreate that first access follows super.onCreate.
     */
    val binding: PickerSheetBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_generic_picker)
    }
    /**
     * Lazy construction captures the settings fields at first access. Touching the adapter before
     * onCreate reads the extras would lock in the defaults.
     */
    val adapter: GenericSelectAdapter<T> by lazy {
        GenericSelectAdapter<T>(theme, maxSelections, minSelections, boldWhenSelected, selectionColorResId)
    }
    /**
     * Initial selection ids from the launch extras; within this class it is only assigned in
     * onCreate.
     */
    private var selectedList = listOf<String>()

    /**
     * With selectionColorResId 0 this gives swipe_border_disabled versus swipecolor when enabled.
     * Any positive id is used by both, so a custom color looks the same in either state.
     */
    fun disableDoneButton() {
        binding.doneText.setTextColor(
            resources.getColor(
                when {
                    selectionColorResId <= 0 -> R.color.swipe_border_disabled
                    else -> selectionColorResId
                },
                getTheme()
            )
        )

        // Hides the button or disables it, depending on HIDE_DONE_WHEN_NO_SELECTION, not both.
        when {
            hideDoneWhenNoSelection -> binding.doneText.visibility = View.GONE
            else -> binding.doneText.isEnabled = false
        }
    }

    fun enableDoneButton() {
        binding.doneText.setTextColor(
            resources.getColor(
                when {
                    selectionColorResId <= 0 -> R.color.swipecolor
                    else -> selectionColorResId
                },
                getTheme()
            )
        )

        when {
            hideDoneWhenNoSelection -> binding.doneText.visibility = View.VISIBLE
            else -> binding.doneText.isEnabled = true
        }
    }

    /**
     * Back mode: tapping the header finishes with a result; a missing BACK_BUTTON_TEXT extra
     * leaves the text null.
     */
    fun setupBackToolbar() {
        binding.toolbarDone.visibility = View.GONE
        binding.toolbarBack.visibility = View.VISIBLE
        binding.backText.text = intent?.extras?.getString(BACK_BUTTON_TEXT)
        binding.headerBack.setDebouncedClickListener { finishWithResult() }
    }

    fun setupDoneToolbar() {
        setSupportActionBar(binding.toolbarTop)

        // If selection background has been customized, we update the Done accordingly
        if (selectionColorResId > 0) {
            binding.doneText.setTextColor(
                resources.getColor(
                    selectionColorResId,
                    getTheme()
                )
            )
        }

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayUseLogoEnabled(false)
            // Home-as-up makes the toolbar arrow arrive as android.R.id.home in
            // onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
        binding.toolbarBack.visibility = View.GONE
        binding.toolbarDone.visibility = View.VISIBLE
        binding.doneText.setDebouncedClickListener { finishWithResult() }
        // Done starts in its no-selection state, disabled or hidden.
        disableDoneButton()
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK, getResultIntent())
        finish()
    }

    abstract fun getResultIntent(): Intent
    abstract fun getItems(): List<T>

    fun getSelectedList() = selectedList

    /**
     * In Done mode, back uses the default finish without setting a result, so the caller sees
     * RESULT_CANCELED. In back mode it returns RESULT_OK with the subclass intent.
     */
    override fun onBackPressed() {
        when (showDone) {
            true -> super.onBackPressed()
            else -> finishWithResult()
        }

        // Runs in both branches, after finishing has been requested, to slide the screen down on
        // exit.
        overridePendingTransition(R.anim.swipe_static, R.anim.slide_out_down)
    }

    fun populateAdapter() =
        adapter.populate(getItems(), selectedList)

    fun applyThemeType(themeType: String) {
        val screenName = ScreenNameResolver.resolveScreenName(themeType)

        when {
            // Only this one resolved screen name changes the theme; any other type keeps the
            // default.
            screenName == "CaptureDenominationsFragment" -> setTheme(R.style.CaptureTheme)
            else -> Unit
        }
    }

    fun setupToolbar(showDone: Boolean) = when (showDone) {
        true -> setupDoneToolbar()
        else -> setupBackToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before the binding inflates the content view.
        intent?.extras?.getString(THEME_TYPE)?.let(::applyThemeType)
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.pickerRecyclerView.layoutManager = LinearLayoutManager(this)

        // Without extras every setting keeps its default and showDone stays false, so the back
        // toolbar is used.
        intent?.extras?.let { args ->
            maxSelections = args.getInt(MAX_SELECTIONS, MAX_SELECTIONS_DEFAULT)
            minSelections = args.getInt(MIN_SELECTIONS, MIN_SELECTIONS_DEFAULT)
            selectionColorResId = args.getInt(SELECTION_COLOR_RES_ID, 0)

            // The theme type was already applied before inflation; here it is only stored
            theme = args.getString(THEME_TYPE)

            // A missing list becomes empty, so the adapter receives an empty selection.
            selectedList = args.getStringArrayList(SELECTED_LIST) ?: emptyList()
            showDone = args.getBoolean(SHOW_DONE)
            hideDoneWhenNoSelection = args.getBoolean(HIDE_DONE_WHEN_NO_SELECTION, false)
            boldWhenSelected = args.getBoolean(BOLD_WHEN_SELECTED, false)
            args.getString(SUBHEADER)?.let {
                binding.subheader.text = it
            }
            args.getString(HEADER)?.let {
                // The header goes to whichever toolbar setupToolbar will show for the same
                // showDone value.
                when (showDone) {
                    true -> binding.toolbarDoneHeader.text = it
                    else -> binding.toolbarBackHeader.text = it
                }
            }
        }

        // The adapter is first created here, after the extras are read.
        binding.pickerRecyclerView.adapter = adapter
        setupToolbar(showDone)

        populateAdapter()
    }

    /**
     * Home is routed through onBackPressed, and the superclass result is still returned instead of
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Extra keys that callers use to configure the picker; the two defaults stay private.
     */
    companion object {
        const val MAX_SELECTIONS = "MAX_SELECTIONS"
        const val MIN_SELECTIONS = "MIN_SELECTIONS"
        const val SELECTED_LIST = "SELECTED_LIST"
        const val SHOW_DONE = "SHOW_DONE"
        const val HIDE_DONE_WHEN_NO_SELECTION = "HIDE_DONE_WHEN_NO_SELECTION"
        const val SUBHEADER = "SUBHEADER"
        const val BOLD_WHEN_SELECTED = "BOLD_WHEN_SELECTED"
        private const val MAX_SELECTIONS_DEFAULT = 0
        private const val MIN_SELECTIONS_DEFAULT = 0
        const val HEADER = "HEADER"
        const val BACK_BUTTON_TEXT = "BACK_BUTTON_TEXT"
        const val SELECTION_COLOR_RES_ID = "SELECTION_COLOR_RES_ID"
        const val THEME_TYPE = "THEME_TYPE"
        const val PICKER_LIST = "PICKER_LIST"
    }

    /**
     * Declares no view models for the base activity.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()
}
