/*
 * Toast callback that finishes the activity held by the given subscriber's listener.
 */
package com.evvitia.iousave.www.activity

internal class RepaymentRequestSuccessFinish(
    private val subscriber: RepaymentRequestSubscriber
) : (() -> Unit) {
    override fun invoke() {
        subscriber.listener.activity.finish()
    }
}
