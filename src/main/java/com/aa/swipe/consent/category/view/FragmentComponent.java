package com.aa.swipe.consent.category.view;

/**
 * HiltConsentCategoryFragment.inject() casts its generated component to this type and calls it.
 */
public interface FragmentComponent  {
  /** Injects the dependencies of annotated fields/methods in the given Fragment. */
  void injectFragment(ConsentCategoryFragment injectedField);
}
