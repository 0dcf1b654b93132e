/*
 * Discards any Throwable passed to it; nothing is logged, rethrown or shown.
 */
package com.evvitia.iousave.www.activity

import io.reactivex.functions.Consumer

object IgnoreErrorOnSubmitConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable) {
  }
}
