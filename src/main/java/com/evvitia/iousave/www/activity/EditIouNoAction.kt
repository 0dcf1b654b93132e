package com.evvitia.iousave.www.activity

/**
 * Stateless singleton, so a single instance can serve as a shared no-op callback.
 */
object EditIouNoAction : () -> Unit {
  // Intentionally does nothing
  override fun invoke() {
  }
}
