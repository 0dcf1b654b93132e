package com.evvitia.iousave.www.activity

import io.reactivex.functions.Consumer

/**
 * Shared singleton consumer that swallows any Throwable, including null.
 * Errors routed here produce no toast or log.
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Errors are deliberately ignored here.
    }
}
