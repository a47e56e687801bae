/*
 * Base activity that injects a MembershipDetailsActivity through MembershipDetailsComponent as
 * soon as the activity's context becomes available.
 */
package com.aa.swipe.membership;

public abstract class BaseMembershipDetailsActivity extends com.aa.swipe.core.BaseSwipeActivity {
  public BaseMembershipDetailsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so inject runs during activity creation, when the context
    // first becomes available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(android.content.Context context) {
          inject();
        }
      });
  }

  private boolean injected = false;

  @Override
  public void inject() {
    // The flag turns repeat calls into no-ops, so members are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((MembershipDetailsComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembershipDetails((com.aa.swipe.membership.MembershipDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
