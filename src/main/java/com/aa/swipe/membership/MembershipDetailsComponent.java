/*
 * Injection entry point that fills a MembershipDetailsActivity's dependencies when
 * BaseMembershipDetailsActivity.inject calls it.
 */
package com.aa.swipe.membership;

public interface MembershipDetailsComponent {
  void injectMembershipDetails(com.aa.swipe.membership.MembershipDetailsActivity activity);
}
