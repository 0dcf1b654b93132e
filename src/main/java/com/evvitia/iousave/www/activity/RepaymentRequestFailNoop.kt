/*
 * Empty toast callback, so nothing follows the failure toast for an error.
 */
package com.evvitia.iousave.www.activity

internal object RepaymentRequestFailNoop : (() -> Unit) {
    override fun invoke() {
    }
}
