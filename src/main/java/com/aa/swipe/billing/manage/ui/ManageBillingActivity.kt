/*
 * Hosts the manage-billing Compose screen. createIntent stores the subscription type's key as an
 * extra only when a type is given. onCreate reads it back with -1 as the fallback and hands the
 * resolved type to the view model before setting content. The activity finishes with RESULT_OK
 * when the screen sends ClosePage.
 */
package com.aa.swipe.billing.manage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import app.mvi.lazy.TaggedViewModelLazy
import com.aa.swipe.billing.manage.model.ManageBillingCommand
import com.aa.swipe.billing.manage.vm.ManageBillingViewModel
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.compose.theme.AppTheme
import subscriptions.SubscriptionType

class ManageBillingActivity : BaseSwipeActivity() {
    companion object {
        private const val SUB_TYPE_KEY = "subscriptionTypeKey"

        fun createIntent(
            context: Context,
            subscriptionType: SubscriptionType?,
        ): Intent {
            return Intent(context, ManageBillingActivity::class.java).apply {
                subscriptionType?.let {
                    putExtra(SUB_TYPE_KEY, subscriptionType.key)
                }
            }
        }
    }

    override val TAG = "ManageBillingActivity"
    private val viewModel: ManageBillingViewModel by TaggedViewModelLazy(TAG, viewModels<ManageBillingViewModel>())

    /**
     * Registers no view models with the base activity; this one is obtained through
     * TaggedViewModelLazy.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra present, getIntExtra yields -1, and that value is passed to fromKey.
        viewModel.setSubscriptionType(SubscriptionType.fromKey(intent?.getIntExtra(SUB_TYPE_KEY, -1)))
        setContent {
            AppTheme {
                ManageBillingScreen(viewModel = hiltViewModel(), commandHandler = { command ->
                    if (command is ManageBillingCommand.ClosePage) {
                        setResult(RESULT_OK)
                        finish()
                    }
                })
            }
        }
    }
}
