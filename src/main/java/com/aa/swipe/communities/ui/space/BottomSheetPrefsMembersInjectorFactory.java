/*
 * Dagger members injector for GroupSpaceFragment. It reuses BottomSheetMembersInjectorFactory's
 * static setters for the six shared fields and then sets prefs. Those setters take a
 * BaseGroupSpaceFragment, so GroupSpaceFragment must be a subtype of it for this to compile. The
 * providers are held from construction, and each is queried once per injectMembers call.
 */
package com.aa.swipe.communities.ui.space;

import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.communities.repositories.MentionSuggestionProvider;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.analytics.util.UserPreferenceStore;

import java.text.NumberFormat;

import uikit.facade.UIKitFacade;

public final class BottomSheetPrefsMembersInjectorFactory implements dagger.MembersInjector<GroupSpaceFragment> {
    private final javax.inject.Provider<MentionSuggestionProvider> mentionSearchRepositoryProvider;
    private final javax.inject.Provider<MessageStatusRepository> messageRepositoryProvider;
    private final javax.inject.Provider<NumberFormat> numberFormatProvider;
    /**
     * Supplies the one field that BottomSheetMembersInjectorFactory does not set.
     */
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;
    private final javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider;
    private final javax.inject.Provider<ReportUserRepository> sendBirdReportUserRepositoryProvider;
    private final javax.inject.Provider<ChatMessageRepository2> threadedMessageRepositoryProvider;

    @Override
    public void injectMembers(GroupSpaceFragment instance) {
        // The six shared fields are set in the same order as in
        // BottomSheetMembersInjectorFactory.injectMembers, so both paths query the common
        // providers alike; prefs comes last.
        BottomSheetMembersInjectorFactory.injectNumberFormat(instance, numberFormatProvider.get());
        BottomSheetMembersInjectorFactory.injectThreadedMessageRepository(instance, threadedMessageRepositoryProvider.get());
        BottomSheetMembersInjectorFactory.injectSendBirdReportUserRepository(instance, sendBirdReportUserRepositoryProvider.get());
        BottomSheetMembersInjectorFactory.injectMessageRepository(instance, messageRepositoryProvider.get());
        BottomSheetMembersInjectorFactory.injectMentionSearchRepository(instance, mentionSearchRepositoryProvider.get());
        BottomSheetMembersInjectorFactory.injectSendBirdAdapter(instance, sendBirdAdapterProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Direct write to the fragment's prefs field with no check, so a null store is kept as null.
     * The field must be reachable from this package.
     */
    public static void injectPrefs(GroupSpaceFragment groupSpaceFragment, UserPreferenceStore userPreferenceStore) {
        groupSpaceFragment.prefs = userPreferenceStore;
    }

    /**
     * The first six arguments follow the shared factory's constructor order, with prefsProvider
     * appended. Because the Provider types are all distinct, a misplaced argument is a compile
     * error.
     */
    public BottomSheetPrefsMembersInjectorFactory(javax.inject.Provider<NumberFormat> numberFormatProvider, javax.inject.Provider<ChatMessageRepository2> threadedMessageRepositoryProvider, javax.inject.Provider<ReportUserRepository> sendBirdReportUserRepositoryProvider, javax.inject.Provider<MessageStatusRepository> messageRepositoryProvider, javax.inject.Provider<MentionSuggestionProvider> mentionSearchRepositoryProvider, javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider, javax.inject.Provider<UserPreferenceStore> prefsProvider) {
        this.numberFormatProvider = numberFormatProvider;
        this.threadedMessageRepositoryProvider = threadedMessageRepositoryProvider;
        this.sendBirdReportUserRepositoryProvider = sendBirdReportUserRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.mentionSearchRepositoryProvider = mentionSearchRepositoryProvider;
        this.sendBirdAdapterProvider = sendBirdAdapterProvider;
        this.prefsProvider = prefsProvider;
    }
}
