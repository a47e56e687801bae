package com.aa.swipe.model

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import registration.AccountRegistrationType

/** Profile setting holding what the member uses the app for (values: [AccountRegistrationType.id]). */
private const val APP_USE_INTENT_ATTRIBUTE_ID = 414

private fun appUseIntent(user: User?): Int? =
    user?.userProfileAttributes?.firstOrNull { it.id == APP_USE_INTENT_ATTRIBUTE_ID }?.responses?.firstOrNull()?.value

fun hasAppUseIntentAttribute(user: User?): Boolean = appUseIntent(user) != null

fun isSocialOnly(user: User?): Boolean = appUseIntent(user) == AccountRegistrationType.Social.id

fun isSocialAndDating(user: User?): Boolean = appUseIntent(user) == AccountRegistrationType.SocialAndDating.id

/** The member's answers to the denominations setting [denominationType]; null when the profile has no such setting. */
fun getDenominations(user: User, denominationType: Int): List<ProfileAttributeSelectionView>? =
    user.userProfileAttributes.firstOrNull { it.id == denominationType }?.responses
