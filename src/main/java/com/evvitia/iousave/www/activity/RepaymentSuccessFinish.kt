/*
 * Toast callback that finishes the activity held by the given subscriber's listener.
 */
package com.evvitia.iousave.www.activity

internal class RepaymentSuccessFinish(
    private val subscriber: CreateRepaymentSubscriber
) : (() -> Unit) {
    override operator fun invoke() {
        subscriber.listener.activity.finish()
    }
}
