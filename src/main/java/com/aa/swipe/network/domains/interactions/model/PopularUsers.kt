package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.model.User

/** The users who liked the signed-in user, as the popular-users call lists them. */
typealias PopularUsers = List<User>
