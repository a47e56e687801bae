/*
 * Builds the LocalEventRepository from five collaborators: an AndroidDirectoryIo, a
 * DomainToPersistedEventTranslator, an AtomicFileWriter, a NowFactory and a PathUtil. get resolves
 * all five providers in that order and passes them to the static createLocalEventRepository. That
 * method delegates construction to DaggerDependencyFactory.INSTANCE and turns a null result into a
 * NullPointerException.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.device.DomainToPersistedEventTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository;
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil;
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo;
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AtomicFileWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDependencyFactory_CreateLocalEventRepositoryFactory implements Factory {
  /**
   * Provides the AndroidDirectoryIo, the first argument of the creation call.
   */
  private final Provider<AndroidDirectoryIo> directoryIoProvider;

  /**
   * Provides the DomainToPersistedEventTranslator, passed second.
   */
  private final Provider<DomainToPersistedEventTranslator> mediumTranslatorProvider;

  /**
   * Provides the AtomicFileWriter, passed third.
   */
  private final Provider<AtomicFileWriter> atomicFileWriterProvider;

  /**
   * Provides the NowFactory, passed fourth.
   */
  private final Provider<NowFactory> nowFactoryProvider;

  /**
   * Provides the PathUtil, always passed last.
   */
  private final Provider<PathUtil> pathUtilProvider;

  /**
   * Parameter order matches the static creation method exactly; the five types all differ, so a
   * mismatched argument is rejected at compile time.
   */
  public DaggerDependencyFactory_CreateLocalEventRepositoryFactory(
      Provider<AndroidDirectoryIo> directoryIoProvider,
      Provider<DomainToPersistedEventTranslator> mediumTranslatorProvider,
      Provider<AtomicFileWriter> atomicFileWriterProvider, Provider<NowFactory> nowFactoryProvider,
      Provider<PathUtil> pathUtilProvider) {
    this.directoryIoProvider = directoryIoProvider;
    this.mediumTranslatorProvider = mediumTranslatorProvider;
    this.atomicFileWriterProvider = atomicFileWriterProvider;
    this.nowFactoryProvider = nowFactoryProvider;
    this.pathUtilProvider = pathUtilProvider;
  }

  @Override
  public LocalEventRepository get() {
    // The five providers are resolved left to right before the delegate runs, so an exception from
    // any of them aborts construction; this class keeps no repository between calls.
    return createLocalEventRepository(directoryIoProvider.get(), mediumTranslatorProvider.get(), atomicFileWriterProvider.get(), nowFactoryProvider.get(), pathUtilProvider.get());
  }

  public static DaggerDependencyFactory_CreateLocalEventRepositoryFactory create(
      Provider<AndroidDirectoryIo> directoryIoProvider,
      Provider<DomainToPersistedEventTranslator> mediumTranslatorProvider,
      Provider<AtomicFileWriter> atomicFileWriterProvider, Provider<NowFactory> nowFactoryProvider,
      Provider<PathUtil> pathUtilProvider) {
    // Each call returns a new factory over the same providers, with no caching.
    return new DaggerDependencyFactory_CreateLocalEventRepositoryFactory(directoryIoProvider, mediumTranslatorProvider, atomicFileWriterProvider, nowFactoryProvider, pathUtilProvider);
  }

  public static LocalEventRepository createLocalEventRepository(AndroidDirectoryIo directoryIo,
      DomainToPersistedEventTranslator mediumTranslator, AtomicFileWriter atomicFileWriter,
      NowFactory nowFactory, PathUtil pathUtil) {
    // Rejects a null repository from the delegate with a NullPointerException, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createLocalEventRepository(directoryIo, mediumTranslator, atomicFileWriter, nowFactory, pathUtil));
  }
}
