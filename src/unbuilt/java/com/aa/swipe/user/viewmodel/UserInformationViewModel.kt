/*
 * Keeps a user information screen's photo, page and attribute states, each starting at its Initial
 * value. Each state is held in a private ObservableValue and exposed read-only as LiveData, so
 * only this class can write it.
 */
package com.aa.swipe.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.core.AppConfig
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.model.game.GamePrompt
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import livedata.ObservableValue
import userinformation.UserAttributesState
import userinformation.UserInformationPage
import userinformation.UserInformationPageState
import userinformation.UserPhotoState

class UserInformationViewModel constructor(
    private val appConfiguration: AppConfiguration
) : ViewModel() {
    /**
     * This assignment compiles only because ObservableValue is a subtype of LiveData.
     */
    private val mUserPhotoState = ObservableValue<UserPhotoState>(UserPhotoState.Initial())
    val userPhotoState: LiveData<UserPhotoState> = mUserPhotoState

    private val mUserInformationPageState =
        ObservableValue<UserInformationPageState>(UserInformationPageState.Initial())
    val userInformationPageState: LiveData<UserInformationPageState> = mUserInformationPageState

    private val mUserAttributesState =
        ObservableValue<UserAttributesState>(UserAttributesState.Initial())
    val userAttributesInfoState: LiveData<UserAttributesState> = mUserAttributesState

    private val userInformationPages = ArrayList<UserInformationPage>()
    /**
     * Both user and config are lateinit, so reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    /**
     * Unlike user and config, the game prompt and sticker are nullable and start as null.
     */
    private var gamePrompt: GamePrompt? = null
    private var sticker: Sticker? = null
    private lateinit var config: AppConfig
}
