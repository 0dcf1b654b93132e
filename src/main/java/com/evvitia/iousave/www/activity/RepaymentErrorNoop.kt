/*
 * Empty toast callback, so nothing follows the failure toast for data loaded.
 */
package com.evvitia.iousave.www.activity

internal object RepaymentErrorNoop : (() -> Unit) {
    override operator fun invoke() {
    }
}
