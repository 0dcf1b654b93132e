/*
 * Groups the loan option settings, each created by default; only fee may be null.
 */
package com.evvitia.iousave.www.entity

class IOUConfig {

    var usageTypes = ArrayList<UsageTypes>()
    var interestRate = InterestRate()
    var lendDays = LendDays()
    var extendDays = ExtendDays()
    var fee: Fee? = Fee()
}
