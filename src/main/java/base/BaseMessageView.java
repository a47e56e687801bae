/*
 * Injects SpotlightMessageView's dependencies from a lazily built ViewComponentManager.
 * injectIfNecessary injects at most once, and only when the view's context chain reaches a Hilt
 * component holder. componentManager() creates a single manager on first use, which
 * generatedComponent() then reuses.
 */
package base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageViewComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base of {@link SpotlightMessageView}: each constructor injects, so injected fields are set before
 * any subclass initializer runs.
 */
public abstract class BaseMessageView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs, then kept for the view's lifetime.
   */
  private ViewComponentManager componentManager;

  /**
   * injectIfNecessary is public and may run again; once this is true, later calls do nothing.
   */
  private boolean injected;

  public BaseMessageView(Context context) {
    super(context);
    injectIfNecessary();
  }

  public BaseMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectIfNecessary();
  }

  public BaseMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNecessary();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // false means no fragment bindings, so the component is derived from the hosting activity
    // rather than a fragment.
    return new ViewComponentManager(this, false);
  }

  public void injectIfNecessary() {
    // A view inflated outside the app's screens (a plain context holding no component, as in a layout
    // preview) stays uninjected.
    if (!injected && holdsComponent(getContext())) {
      // Set before the inject call, so re-entry during injection cannot inject twice; if injection
      // throws, the flag stays set.
      injected = true;
      ((SpotlightMessageViewComponent) generatedComponent()).injectSpotlightMessageView((SpotlightMessageView) UnsafeCasts.unsafeCast(this));
    }
  }

  private static boolean holdsComponent(Context context) {
    // Walks the wrapper chain inward. For example, a ContextThemeWrapper around a Hilt activity
    // fails the first check, but its base context is the activity, which passes. The walk ends at
    // a context that is not a wrapper.
    while (context instanceof android.content.ContextWrapper) {
      if (context instanceof dagger.hilt.internal.GeneratedComponentManager) {
        return true;
      }
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return false;
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager() so the manager exists even when this is called before
    // injection.
    return componentManager().generatedComponent();
  }
}
