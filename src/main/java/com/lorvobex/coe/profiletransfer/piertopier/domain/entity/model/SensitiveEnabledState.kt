/*
 * A three-way setting: NotSet tells an unset value apart from an explicit Enabled or Disabled.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

public sealed interface SensitiveEnabledState {
    public object Enabled : SensitiveEnabledState
    public object Disabled : SensitiveEnabledState
    public object NotSet : SensitiveEnabledState
}
