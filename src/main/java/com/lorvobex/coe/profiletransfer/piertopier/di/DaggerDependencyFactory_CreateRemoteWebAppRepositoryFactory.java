/*
 * Builds a RemoteWebAppRepository from a zip converter, a file unzipper and a web service, each
 * held behind a provider. create stores the three providers in a new factory. Each get call reads
 * every provider and hands the values to the static createRemoteWebAppRepository. That static
 * method forwards them to DaggerDependencyFactory.INSTANCE and rejects a null result. The order is
 * zip converter, file unzipper, web service, and it stays the same in the constructor, in create,
 * in get and in the static method.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp.RemoteWebAppWebService;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteWebAppRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.FileUnzipper;
import com.lorvobex.coe.profiletransfer.piertopier.utils.ZipConverter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateRemoteWebAppRepositoryFactory implements Factory {
  /**
   * Providers are stored instead of their values, so each get call asks them again. Whether that
   * yields a new object or a shared one depends on how each provider was built.
   */
  private final javax.inject.Provider<ZipConverter> zipConverterProvider;

  private final javax.inject.Provider<FileUnzipper> fileUnzipperProvider;

  private final javax.inject.Provider<RemoteWebAppWebService> webServiceProvider;

  public DaggerDependencyFactory_CreateRemoteWebAppRepositoryFactory(
      javax.inject.Provider<ZipConverter> zipConverterProvider,
      javax.inject.Provider<FileUnzipper> fileUnzipperProvider,
      javax.inject.Provider<RemoteWebAppWebService> webServiceProvider) {
    this.zipConverterProvider = zipConverterProvider;
    this.fileUnzipperProvider = fileUnzipperProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RemoteWebAppRepository get() {
    // Java evaluates arguments left to right, so the zip converter provider is read first. A
    // provider that throws stops the later providers from being read, and no repository is built.
    return createRemoteWebAppRepository(zipConverterProvider.get(), fileUnzipperProvider.get(), webServiceProvider.get());
  }

  public static DaggerDependencyFactory_CreateRemoteWebAppRepositoryFactory create(
      javax.inject.Provider<ZipConverter> zipConverterProvider,
      javax.inject.Provider<FileUnzipper> fileUnzipperProvider,
      javax.inject.Provider<RemoteWebAppWebService> webServiceProvider) {
    // Each call builds a new factory, because every factory carries its own providers.
    return new DaggerDependencyFactory_CreateRemoteWebAppRepositoryFactory(zipConverterProvider, fileUnzipperProvider, webServiceProvider);
  }

  /**
   * Static path for callers that already hold all three objects, with no holders involved. The
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RemoteWebAppRepository createRemoteWebAppRepository(ZipConverter zipConverter,
      FileUnzipper fileUnzipper, RemoteWebAppWebService webService) {
    // A NullPointerException from this line means DaggerDependencyFactory returned null. The check
    // looks only at that result.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRemoteWebAppRepository(zipConverter, fileUnzipper, webService));
  }
}
