/*
 * Declares an empty abstract Hilt ViewModel component that also exposes the view-model factory
 * entry point.
 */
package com.aa.swipe.core;

public abstract class OfferStateBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
