/*
 * Toast callback used by UserRefreshSubscriber: it sets the TYPE_PSW_SECOND_END ordinal as the
 * result code and then closes the password activity.
 */
package com.evvitia.iousave.www.activity

internal class PasswordSecondEndFinish(
    private val subscriber: UserRefreshSubscriber
) : (() -> Unit) {
    override operator fun invoke() {
        val listener = subscriber.listener
        val activity = listener.activity
        activity.setResult(ActivityInputTransactionPassword.Res.TYPE_PSW_SECOND_END.ordinal)
        activity.finish()
    }
}
