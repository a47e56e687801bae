package com.aa.swipe.swiper.view.pager

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatchers.DispatcherProvider
import app.notes.ConnectionNotesHelper
import app.survey.screen.SwiperSurveyViewFactory
import app.attribute.AttributeImageAdapter
import cards.CardController
import cards.UserSwiperItem
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.SurveyTemplate
import com.aa.swipe.model.User
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.swiper.view.SwiperProfileViewModel

/**
 * The swiper's stack of cards: the first card is the primary one, on top; [primaryUser] is its user (null
 * while the primary card is no user's, or the stack is empty).
 */
class SwiperPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectedFrameLayout(context, attrs, defStyleAttr) {

    lateinit var scopeManager: DispatcherProvider

    lateinit var appConfiguration: AppConfiguration

    lateinit var imageLoader: BaseImageLoader

    internal lateinit var surveyTemplates: Map<SurveyTemplate, SwiperSurveyViewFactory>

    lateinit var userIdProvider: UserIdProvider

    lateinit var attributeImageAdapter: AttributeImageAdapter

    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    lateinit var swiperUserUtilFactory: SwiperProfileViewModel.Factory

    lateinit var notesHelper: ConnectionNotesHelper

    lateinit var getPowerBoostSwiperModel: PowerBoostSwiperModel

    lateinit var powerBoostSwiperCardVisibleFacade: PowerBoostSwiperCardVisibleFacade

    private val items = ArrayList<CardController>()

    private val primaryUserData = MutableLiveData<User?>(null)

    val primaryUser: LiveData<User?> get() = primaryUserData

    val currentUser: User? get() = (items.firstOrNull() as? UserSwiperItem)?.user

    fun addItems(swiperItems: List<CardController>) {
        val wasEmpty = items.isEmpty()
        items.addAll(swiperItems)
        if (wasEmpty) presentPrimary()
    }

    fun clear() {
        items.clear()
        presentPrimary()
    }

    private fun presentPrimary() {
        val primary = items.firstOrNull()
        primary?.show()
        primaryUserData.value = (primary as? UserSwiperItem)?.user
    }
}
