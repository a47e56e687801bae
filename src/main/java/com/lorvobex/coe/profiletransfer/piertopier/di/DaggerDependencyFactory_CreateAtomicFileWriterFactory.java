/*
 * Supplies AtomicFileWriter objects from DaggerDependencyFactory.INSTANCE.createAtomicFileWriter,
 * which takes no inputs, through one shared, stateless factory instance.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AtomicFileWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateAtomicFileWriterFactory implements Factory<AtomicFileWriter> {
  @Override
  public AtomicFileWriter get() {
    return createAtomicFileWriter();
  }

  /**
   * Hands out the lazily created holder instance instead of a new factory per call.
   */
  public static DaggerDependencyFactory_CreateAtomicFileWriterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each get() calls through here again, so any reuse of a writer is up to the graph's scoping. A
   * null result raises NullPointerException.
   */
  public static AtomicFileWriter createAtomicFileWriter() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createAtomicFileWriter());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateAtomicFileWriterFactory INSTANCE = new DaggerDependencyFactory_CreateAtomicFileWriterFactory();
  }
}
