package com.aa.swipe.mvi.view

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState

/**
 * An MVI View define a surface/view which is powered by an logic unit/logic container.
 * @see MviFragment2
 * @see MviHostFragment
 */
public interface MviView {
  /**
   * Handle the new command sent by the VM
   */
  public fun handleCommand(command: MviCommand) {}
  
  /**
   * Handle the new state sent by the VM
   */
  public fun handleState(state: MviState) {}
}
