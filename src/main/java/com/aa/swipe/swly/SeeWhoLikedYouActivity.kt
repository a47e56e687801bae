/*
 * Hosts SeeWhoLikedYouFragment in the container view of the c_who_liked_you layout and sets up a
 * titled toolbar whose up button finishes the activity; other screens start it through
 * createIntent.
 */
package com.aa.swipe.swly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviViewModel

class SeeWhoLikedYouActivity : HiltWhoLikedYouActivity() {
    override val TAG: String = "SeeWhoLikedYouActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c_who_liked_you)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = SeeWhoLikedYouFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
        setupToolbar()
    }

    /**
     * The activity registers no view models of its own.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(R.string.interest_intent_label_liked_you)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // Zeroing the content insets lets the title start right after the navigation icon with no
        // default gap.
        toolbar.setContentInsetStartWithNavigation(0)
        toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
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
