/*
 * Shows the RSO screen text with clickable links, and closes itself when started without a user id
 * extra.
 */
package com.aa.swipe.blocked

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.databinding.ConstraintBindingBase
import com.aa.swipe.mvi.vm.MviViewModel

class RSOActivity : BaseSwipeActivity() {

    companion object {
        private const val EXTRA_USER_ID = "extraUserId"
    }

    override val TAG: String
        get() = "RSOActivity"

    /**
     * Inflation is lazy, so setContentView runs the first time binding is read, which happens in
     * onCreate.
     */
    val binding by lazy { inflateBinding() }

    private var userId: String? = null

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra(EXTRA_USER_ID)

        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as empty.
        if (TextUtils.isEmpty(userId)) {
            finish()
        }
        // LinkMovementMethod makes the link spans in rsoText respond to taps.
        binding.rsoText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun inflateBinding(): ConstraintBindingBase =
        DataBindingUtil.setContentView(this, R.layout.activity_rso)
}
