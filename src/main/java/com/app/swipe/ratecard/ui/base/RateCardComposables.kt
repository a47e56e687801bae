package com.app.swipe.ratecard.ui.base

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources

/** Set of internally reusable composables and lambdas for reuse. */
internal object RateCardComposables {

    /** Draws close button/icon. */
    internal val closeButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ratecard_close),
            contentDescription = "Close button for the rate card page.",
            modifier = Modifier.size(15.dp),
            tint = LocalRateCardResources.current.closeIconTintColor(),
        )
    }
}
