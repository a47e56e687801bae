/*
 * Assembles an EmojiRepository from a Context, a DispatcherProvider, an EmojiDao, a
 * SettingsManager, a UserIdProvider and a set of emoji names to exclude. All six are resolved from
 * providers on each get() call and forwarded to AppModule.INSTANCE.provideEmojiRepo. The static
 * method gives the same construction to callers that already hold the values.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.emoji.repository.EmojiDao;
import com.aa.swipe.emoji.repository.EmojiRepository;
import com.aa.swipe.network.id.UserIdProvider;
import java.util.Set;

public final class EmojiRepoFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<EmojiDao> emojiDaoProvider;
    /**
     * The exclusion set comes through its own provider, so the binding for Set<String> decides its
     * contents. An empty set is passed on unchanged.
     */
    private final javax.inject.Provider<Set<String>> excludeEmojiNamesProvider;
    private final javax.inject.Provider<SettingsManager> settingsManagerProvider;
    private final javax.inject.Provider<DispatcherProvider> scopeProvider;
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * get() and the static method follow this parameter order, not the field order: the dispatcher
     * provider comes second and the exclusion set last.
     */
    public EmojiRepoFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DispatcherProvider> scopeProvider, javax.inject.Provider<EmojiDao> emojiDaoProvider, javax.inject.Provider<SettingsManager> settingsManagerProvider, javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<Set<String>> excludeEmojiNamesProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.emojiDaoProvider = emojiDaoProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.userIdProvider = userIdProvider;
        this.excludeEmojiNamesProvider = excludeEmojiNamesProvider;
    }

    public static EmojiRepository provideEmojiRepo(Context context, DispatcherProvider scope, EmojiDao emojiDao, SettingsManager settingsManager, UserIdProvider userIdProvider, Set<String> excludeEmojiNames) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmojiRepo(context, scope, emojiDao, settingsManager, userIdProvider, excludeEmojiNames));
    }

    @Override
    public EmojiRepository get() {
        return provideEmojiRepo(this.contextProvider.get(), this.scopeProvider.get(), this.emojiDaoProvider.get(), this.settingsManagerProvider.get(), this.userIdProvider.get(), this.excludeEmojiNamesProvider.get());
    }
}
