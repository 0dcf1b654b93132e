package com.evvitia.iousave.www.activity

import io.reactivex.functions.Consumer

/**
 * Swallows every throwable, so errors routed here produce no toast or log.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable) {
  }
}
