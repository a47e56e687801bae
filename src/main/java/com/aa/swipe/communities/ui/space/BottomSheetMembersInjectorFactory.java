/*
 * Dagger members injector that fills six fields of a BaseGroupSpaceFragment from six providers.
 * The constructor stores the providers. On each injectMembers call, every provider is asked for a
 * value once, and the value goes to a public static setter that writes the fragment field
 * directly. Because the setters are static, they are reused elsewhere:
 * BottomSheetPrefsMembersInjectorFactory calls all six for a GroupSpaceFragment before it sets its
 * own extra field.
 */
package com.aa.swipe.communities.ui.space;

import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.communities.repositories.MentionSuggestionProvider;
import com.aa.swipe.communities.repositories.MessageStatusRepository;
import com.aa.swipe.communities.repositories.ReportUserRepository;

import java.text.NumberFormat;

import uikit.facade.UIKitFacade;

public final class BottomSheetMembersInjectorFactory implements dagger.MembersInjector<BaseGroupSpaceFragment> {
    /**
     * Providers are kept, not their values, so each injectMembers call fetches again. Whether that
     * returns a new or a shared object depends on how the provider's binding is scoped.
     */
    private final javax.inject.Provider<MentionSuggestionProvider> mentionSearchRepositoryProvider;
    private final javax.inject.Provider<MessageStatusRepository> messageRepositoryProvider;
    private final javax.inject.Provider<NumberFormat> numberFormatProvider;
    private final javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider;
    private final javax.inject.Provider<ReportUserRepository> sendBirdReportUserRepositoryProvider;
    private final javax.inject.Provider<ChatMessageRepository2> threadedMessageRepositoryProvider;

    @Override
    public void injectMembers(BaseGroupSpaceFragment instance) {
        // Each get() runs at injection time, one after another. If a provider throws, the fields
        // set before it stay set and the later ones are left untouched.
        injectNumberFormat(instance, numberFormatProvider.get());
        injectThreadedMessageRepository(instance, threadedMessageRepositoryProvider.get());
        injectSendBirdReportUserRepository(instance, sendBirdReportUserRepositoryProvider.get());
        injectMessageRepository(instance, messageRepositoryProvider.get());
        injectMentionSearchRepository(instance, mentionSearchRepositoryProvider.get());
        injectSendBirdAdapter(instance, sendBirdAdapterProvider.get());
    }

    /**
     * Plain field write with no null check, so a null argument stores null. The fragment's fields
     * must be visible from this package for these writes to compile.
     */
    public static void injectMentionSearchRepository(BaseGroupSpaceFragment baseGroupSpaceFragment, MentionSuggestionProvider mentionSuggestionProvider) {
        baseGroupSpaceFragment.mentionSearchRepository = mentionSuggestionProvider;
    }

    public static void injectMessageRepository(BaseGroupSpaceFragment baseGroupSpaceFragment, MessageStatusRepository messageStatusRepository) {
        baseGroupSpaceFragment.messageRepository = messageStatusRepository;
    }

    public static void injectNumberFormat(BaseGroupSpaceFragment baseGroupSpaceFragment, NumberFormat numberFormat) {
        baseGroupSpaceFragment.numberFormat = numberFormat;
    }

    public static void injectSendBirdAdapter(BaseGroupSpaceFragment baseGroupSpaceFragment, UIKitFacade sendBirdAdapter) {
        baseGroupSpaceFragment.sendBirdAdapter = sendBirdAdapter;
    }

    public static void injectSendBirdReportUserRepository(BaseGroupSpaceFragment baseGroupSpaceFragment, ReportUserRepository reportUserRepository) {
        baseGroupSpaceFragment.sendBirdReportUserRepository = reportUserRepository;
    }

    public static void injectThreadedMessageRepository(BaseGroupSpaceFragment baseGroupSpaceFragment, ChatMessageRepository2 threadedMessageRepository) {
        baseGroupSpaceFragment.threadedMessageRepository = threadedMessageRepository;
    }

    /**
     * Argument order differs from field declaration order and matches the order in which
     * injectMembers sets the fields. Every parameter is a Provider of a different type, so an
     * argument in the wrong slot fails to compile.
     */
    public BottomSheetMembersInjectorFactory(javax.inject.Provider<NumberFormat> numberFormatProvider, javax.inject.Provider<ChatMessageRepository2> threadedMessageRepositoryProvider, javax.inject.Provider<ReportUserRepository> sendBirdReportUserRepositoryProvider, javax.inject.Provider<MessageStatusRepository> messageRepositoryProvider, javax.inject.Provider<MentionSuggestionProvider> mentionSearchRepositoryProvider, javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider) {
        this.numberFormatProvider = numberFormatProvider;
        this.threadedMessageRepositoryProvider = threadedMessageRepositoryProvider;
        this.sendBirdReportUserRepositoryProvider = sendBirdReportUserRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.mentionSearchRepositoryProvider = mentionSearchRepositoryProvider;
        this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    }
}
