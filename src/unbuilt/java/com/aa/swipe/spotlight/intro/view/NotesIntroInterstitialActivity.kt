/*
 * Hosts the notes intro screen. Callers build its Intent with createIntent, which stores the User
 * under KEY_USER, and the activity binds its view model to the layout. On a
 * NotesIntroCommand.Finish command it sets RESULT_OK with the User extra it was started with and
 * closes. Any other command is ignored.
 */
package com.aa.swipe.spotlight.intro.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.databinding.NotesIntroBinding
import com.aa.swipe.model.User
import com.aa.swipe.mvi.view.BaseActivity
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel
import com.affinityapps.yuzu.R
import qg.NotesIntroCommand

class NotesIntroInterstitialActivity : BaseActivity() {
    companion object {
        const val KEY_USER = "user"

        fun createIntent(context: Context, user: User): Intent {
            return Intent(context, NotesIntroInterstitialActivity::class.java).apply {
                // The User is read back with getParcelableExtra on finish, so it travels as a
                // Parcelable extra.
                putExtra(KEY_USER, user)
            }
        }
    }

    private val binding: NotesIntroBinding by lazy {
        // Because this is lazy, setContentView runs on first access, which happens in onCreate
        // after super.onCreate.
        DataBindingUtil.setContentView(this, R.layout.activity_notes_intro)
    }

    private val viewModel by viewModels<NotesIntroInterstitialViewModel>()

    /**
     *   Register all VMs you need in this Activity.
     **/
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lifecycle owner lets lifecycle-aware observables in the layout update the views.
        binding.lifecycleOwner = this
        binding.vm = viewModel
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            NotesIntroCommand.Finish -> {
                val returnIntent =
                    Intent().apply {
                        // If the activity was started without the extra, null is put into the
                        // result.
                        putExtra(KEY_USER, intent.getParcelableExtra<User>(KEY_USER))
                    }

                // The result is set before finish so the caller receives RESULT_OK with the
                // returned User.
                setResult(RESULT_OK, returnIntent)
                finish()
            }

            else -> {
            }
        }
    }
}
