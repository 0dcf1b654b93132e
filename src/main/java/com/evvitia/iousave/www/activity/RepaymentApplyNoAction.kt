package com.evvitia.iousave.www.activity

/**
 * Stateless no-op callback, safe to share as a single instance.
 */
object RepaymentApplyNoAction : () -> Unit {
  // Intentionally does nothing
  override fun invoke() {
  }
}
