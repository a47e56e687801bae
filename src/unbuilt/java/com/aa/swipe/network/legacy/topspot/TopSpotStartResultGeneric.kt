package com.aa.swipe.network.legacy.topspot

import json.JsonName

class TopSpotStartResultGeneric {
    /**
     * The start response carries a TopSpotStatus under "payload"; null until set.
     */
    @JsonName(name = "payload")
    var topSpotStatus: TopSpotStatus? = null
}
