/*
 * Declares five argument-free provision functions that an implementer must supply: the adapter,
 * the notification and configuration repositories, the TosRepository storage and the connection
 * state handler.
 */
package app.communities.di

import app.chat.connection.ChatConnectionManager
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.NotificationRepository
import com.aa.swipe.communities.repositories.TosRepository
import uikit.facade.SendBirdAdapter

interface CommunitiesDependencies2 {
    fun provideSendBirdAdapter(): SendBirdAdapter
    fun provideNotificationChannel(): NotificationRepository
    fun provideCommunitiesConfigRepository(): MutableChannelStatus
    fun provideCommunitiesStorage(): TosRepository
    fun provideConnectionStateHandler(): ChatConnectionManager
}
