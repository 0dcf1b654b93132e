/*
 * Error consumer that drops every Throwable, so failures are neither logged nor shown.
 */
package com.evvitia.iousave.www.activity

import io.reactivex.functions.Consumer

object IgnoreErrorOnCancelConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable) {
  }
}
