/*
 * Pairs a numeric loan usage id with its name; neither field is nullable.
 */
package com.evvitia.iousave.www.entity

class UsageTypes {
    var id: Int = 0
    var usageType: String = ""
}
