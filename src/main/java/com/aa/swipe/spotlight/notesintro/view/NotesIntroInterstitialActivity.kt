/*
 * Shows an intro screen that hands a User back to its caller. newIntent stores the User under
 * KEY_USER, and the view model's commands reach handleCommand. There, Finish returns RESULT_OK
 * with that same User read back from the launching intent, and Close finishes with no result. The
 * binding is inflated lazily, so its first access in onCreate is what sets the content view.
 */
package com.aa.swipe.spotlight.notesintro.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.NotesIntroBinding
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialCommand
import com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import javax.inject.Inject

class NotesIntroInterstitialActivity : NotesIntroInterstitialActivityBase() {
    @Inject
    lateinit var userIdProvider: UserIdProvider

    private val viewModel by viewModels<NotesIntroInterstitialViewModel>()

    private val binding: NotesIntroBinding by lazy { inflateBinding(this) }
    private fun inflateBinding(activity: NotesIntroInterstitialActivity) =
        DataBindingUtil.setContentView<NotesIntroBinding>(activity, R.layout.activity_notes_intro)

    override fun onRegisterViewModels() =
        listOf(
            viewModel,
        )

    override fun handleCommand(command: MviCommand) {
        when (command) {
            NotesIntroInterstitialCommand.Finish -> {
                val result =
                    Intent().apply {
                        // If the extra is missing, this yields null, and null is passed back in
                        // the result.
                        putExtra(KEY_USER, intent.getParcelableExtra(KEY_USER) as User?)
                    }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            // With no setResult call, the caller receives RESULT_CANCELED and no data.
            NotesIntroInterstitialCommand.Close -> finish()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        val user = intent.getParcelableExtra(KEY_USER) as User?
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the background is tracked as another screen
        // view.
        AnalyticsTracker.trackScreenView(
            userIdProvider.userId,
            "NotesIntroInterstitialActivity",
        )
    }

    companion object {
        const val KEY_USER: String = "user"

        fun newIntent(
            context: Context,
            connectionAboutToAccept: User,
        ) = Intent(context, NotesIntroInterstitialActivity::class.java).apply {
            // Read back under the same key when Finish sets the result.
            putExtra(KEY_USER, connectionAboutToAccept)
        }
    }
}
