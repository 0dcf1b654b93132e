/*
 * Pairs a count with an IOU list, defaulting to zero and an empty list.
 */
package com.evvitia.iousave.www.entity

class IOUList {
    var count: Int? = 0
    var ious: List<IOU> = ArrayList<IOU>()
}
