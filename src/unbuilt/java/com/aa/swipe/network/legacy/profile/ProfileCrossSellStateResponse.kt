/*
 * Response wrapper whose only field, successState, is null when its key is absent.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import crosssell.CrossSellSuccessState

data class ProfileCrossSellStateResponse(

    @Json(name = "successState")
    val successState: CrossSellSuccessState?)
