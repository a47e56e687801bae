/*
 * Resolves a Context, a DispatcherProvider and a PhotoCacheRepository in get(). It hands them,
 * with the stored module, to a static helper that builds the GroupSpaceListProvider and
 * null-checks it.
 */
package app.communities.di;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.GroupSpaceListProvider;
import com.aa.swipe.communities.repositories.PhotoCacheRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GroupSpaceListProvider from CommunitiesModule2.providePhotosUseCase. It is built from
 * a Context, a DispatcherProvider and a PhotoCacheRepository.
 */
public final class PhotosUseCaseFactory implements Factory<GroupSpaceListProvider> {
  private final CommunitiesModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<PhotoCacheRepository> photosRepositoryProvider;

  /**
   * Stores the module and three providers; nothing is resolved until get().
   */
  public PhotosUseCaseFactory(CommunitiesModule2 module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> scopeProvider,
      Provider<PhotoCacheRepository> photosRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.photosRepositoryProvider = photosRepositoryProvider;
  }

  @Override
  public GroupSpaceListProvider get() {
    // Arguments are fetched in constructor order: context, dispatcher, then photo cache
    // repository.
    return providePhotosUseCase(module, contextProvider.get(), scopeProvider.get(), photosRepositoryProvider.get());
  }

  public static GroupSpaceListProvider providePhotosUseCase(CommunitiesModule2 instance,
      Context context, DispatcherProvider scope, PhotoCacheRepository photosRepository) {
    // The module method invoked is photosUseCase, not a method named like this helper; a null
    // result from it becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.photosUseCase(context, scope, photosRepository));
  }
}
