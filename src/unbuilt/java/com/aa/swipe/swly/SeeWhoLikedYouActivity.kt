package com.aa.swipe.swly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviViewModel

class SeeWhoLikedYouActivity : HiltWhoLikedYouActivity() {
    private val TAG: String = "SeeWhoLikedYouActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c_who_liked_you)
        // The fragment is created without arguments and placed in R.id.container.
        val fragment = SeeWhoLikedYouFragment.newInstance()
        supportFragmentManager.r()
            .b(R.id.container, fragment)
            .i()
        // The toolbar is set up after setContentView, because findViewById needs the inflated
        // layout.
        setupToolbar()
    }

    /**
     * This activity registers no view models.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()
    override fun getTAG() = TAG

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.interest_intent_label_liked_you)
        setSupportActionBar(toolbar)
        // The `!!` cannot fail here, because setSupportActionBar has just installed the toolbar as
        // the action bar.
        supportActionBar!!.w(true)
        supportActionBar!!.s(true)
        supportActionBar!!.t(true)

        // A zero inset keeps the title flush with the navigation icon.
        toolbar.setContentInsetStartWithNavigation(0)
        toolbar.J(0, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The home button closes this activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SeeWhoLikedYouActivity::class.java)
        }
    }
}
