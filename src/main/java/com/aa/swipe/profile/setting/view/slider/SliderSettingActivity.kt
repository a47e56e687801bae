/*
 * Hosts one slider editor for a ProfileSetting passed in the launching intent, and reports the
 * outcome to the caller. onCreate reads the setting, titles the header and places either the
 * range-slider or the height-slider fragment in the layout container. RangeSliderSettingFragment
 * writes into this activity's ProfileVisibilityViewModel, and this activity reads that view model
 * when it closes. Back press, the header back button and the home item all go through
 * finishWithResult, so each exit returns the same kind of result.
 */
package com.aa.swipe.profile.setting.view.slider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.BaseCardLayoutBinding
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.profile.setting.view.slider.fragment.HeightSliderSettingFragment
import com.aa.swipe.profile.setting.view.slider.fragment.RangeSliderSettingFragment
import com.aa.swipe.analytics.util.setDebouncedClickListener
import app.profile.settings2.InputType
import app.profile.settings.ProfileVisibilityViewModel

class SliderSettingActivity : BaseSliderActivity() {

    override val TAG: String = "SliderSettingActivity"

    private val viewModel: ProfileVisibilityViewModel by viewModels()
    /**
     * Lazy, and createBinding calls setContentView, so the first read of binding inflates and
     * attaches the layout. onCreate reads it right after super.onCreate, so the container exists
     * before a fragment is placed in it.
     */
    val binding: BaseCardLayoutBinding by lazy { createBinding(this) }

    /**
     * When changesMade is true the result is RESULT_OK, carrying hasChanges() and the view model's
     * DTO; otherwise it is RESULT_CANCELED with no data. Callers pass hasSelections(), so
     * RESULT_OK can carry a false CHANGES_WERE_MADE.
     */
    private fun finishWithResult(changesMade: Boolean) {
        if (changesMade) {
            val profileSettingIntent = Intent()
            profileSettingIntent.putExtra(CHANGES_WERE_MADE, viewModel.hasChanges())
            profileSettingIntent.putExtra(PROFILE_SETTING_DTO, viewModel.profileSettingDTO)
            setResult(RESULT_OK, profileSettingIntent)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun finish() {
        super.finish()
        // Every exit, including finishWithResult, ends here, so each one slides out to the right
        // with no enter animation.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        finishWithResult(viewModel.hasSelections())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // Without extras or a PROFILE_SETTING entry, no fragment is shown; a value of another type
        // throws ClassCastException at the cast.
        intent.extras?.let { bundle ->
            bundle[PROFILE_SETTING]?.let { setting ->
                val profileSetting = setting as ProfileSetting
                // The header back click listener is installed only when the setting has text.
                profileSetting.text?.let { setupToolbar(it) }
                showSettingFragment(profileSetting)
            }
        }
    }

    /**
     * replace swaps out any fragment already in view4, including after recreation reruns onCreate,
     * instead of stacking a second one.
     */
    fun showSettingFragment(profileSetting: ProfileSetting) {
        if (profileSetting.inputType == InputType.MultiRangeSlider) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.view4.id,
                    RangeSliderSettingFragment.create(profileSetting),
                    RangeSliderSettingFragment.FRAG_TAG
                )
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.view4.id,
                    HeightSliderSettingFragment.newInstance(profileSetting),
                    "SliderSettingFragment"
                )
                .commit()
        }
    }

    fun setupToolbar(text: String) {
        binding.toolbarHeader.text = text
        binding.headerBack.setDebouncedClickListener { finishWithResult(viewModel.hasSelections()) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishWithResult(viewModel.hasSelections())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf()

    companion object {
        const val PROFILE_SETTING_REQUEST_CODE = 93

        const val PROFILE_SETTING = "PROFILE_SETTING"
        const val PROFILE_SETTING_DTO = "PROFILE_SETTING_DTO"
        const val CHANGES_WERE_MADE = "WERE_CHANGES_MADE"

        // These are the same values RangeSliderSettingFragment uses as literal fallbacks when a
        // bound option has no value.
        const val MIN_SLIDER_VALUE = 48F
        const val MAX_SLIDER_VALUE = 95F

        private fun createBinding(activity: SliderSettingActivity) =
            DataBindingUtil.setContentView<BaseCardLayoutBinding>(
                activity,
                R.layout.activity_component_host
            )

        // The setting is stored under PROFILE_SETTING, which onCreate reads back.
        fun createIntent(context: Context, profileSetting: ProfileSetting): Intent {
            val intent = Intent(context, SliderSettingActivity::class.java)
            intent.putExtra(PROFILE_SETTING, profileSetting)
            return intent
        }
    }
}
