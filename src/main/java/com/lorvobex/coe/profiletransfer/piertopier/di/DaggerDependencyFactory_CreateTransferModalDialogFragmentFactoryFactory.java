/*
 * Supplies TransferModalDialogFragmentFactory objects built by the module's
 * createTransferModalDialogFragmentFactory. The factory has no dependencies or fields, so create
 * returns one shared object.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferModalDialogFragmentFactoryFactory implements Factory<TransferModalDialogFragmentFactory> {
  @Override
  public TransferModalDialogFragmentFactory get() {
    // Delegates to the static method, so get() and direct callers go through the same null check.
    return createTransferModalDialogFragmentFactory();
  }

  public static DaggerDependencyFactory_CreateTransferModalDialogFragmentFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferModalDialogFragmentFactory createTransferModalDialogFragmentFactory() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferModalDialogFragmentFactory());
  }

  /**
   * Created on first access through create. JVM class initialization makes it visible to all
   * threads.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateTransferModalDialogFragmentFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateTransferModalDialogFragmentFactoryFactory();
  }
}
