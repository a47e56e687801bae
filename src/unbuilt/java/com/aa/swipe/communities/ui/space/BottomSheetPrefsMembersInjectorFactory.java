package com.aa.swipe.communities.ui.space;

import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.communities.repositories.MentionSuggestionProvider;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.analytics.util.UserPreferenceStore;

import java.text.NumberFormat;

import uikit.facade.UIKitFacade;

/**
 * Same six providers as BottomSheetMembersInjectorFactory plus prefs; only the prefs setter is
 * declared here.
 */
public final class BottomSheetPrefsMembersInjectorFactory implements hi.a_2<GroupSpaceFragment> {
    private final Pi.a_2<MentionSuggestionProvider> mentionSearchRepositoryProvider;
    private final Pi.a_2<MessageStatusRepository> messageRepositoryProvider;
    private final Pi.a_2<NumberFormat> numberFormatProvider;
    private final Pi.a_2<UserPreferenceStore> prefsProvider;
    private final Pi.a_2<UIKitFacade> sendBirdAdapterProvider;
    private final Pi.a_2<ReportUserRepository> sendBirdReportUserRepositoryProvider;
    private final Pi.a_2<ChatMessageRepository2> threadedMessageRepositoryProvider;

    /**
     * Plain assignment: null is stored as given, and the field must stay visible in this package.
     */
    public static void injectPrefs(GroupSpaceFragment groupSpaceFragment, UserPreferenceStore userPreferenceStore) {
        groupSpaceFragment.prefs = userPreferenceStore;
    }

    /**
     * The first six parameters follow BottomSheetMembersInjectorFactory's order, with prefs
     * appended last.
     */
    public BottomSheetPrefsMembersInjectorFactory(Pi.a_2<NumberFormat> numberFormatProvider, Pi.a_2<ChatMessageRepository2> threadedMessageRepositoryProvider, Pi.a_2<ReportUserRepository> sendBirdReportUserRepositoryProvider, Pi.a_2<MessageStatusRepository> messageRepositoryProvider, Pi.a_2<MentionSuggestionProvider> mentionSearchRepositoryProvider, Pi.a_2<UIKitFacade> sendBirdAdapterProvider, Pi.a_2<UserPreferenceStore> prefsProvider) {
        this.numberFormatProvider = numberFormatProvider;
        this.threadedMessageRepositoryProvider = threadedMessageRepositoryProvider;
        this.sendBirdReportUserRepositoryProvider = sendBirdReportUserRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.mentionSearchRepositoryProvider = mentionSearchRepositoryProvider;
        this.sendBirdAdapterProvider = sendBirdAdapterProvider;
        this.prefsProvider = prefsProvider;
    }
}
