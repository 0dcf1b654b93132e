package com.evvitia.iousave.www.widget

/**
 * The states of an IOU, by the names the server gives IOU.status.
 */
enum class IOUStatus {
    CREATED,
    CONFIRMED,
    REFUSED,
    LENDING,
    REPAID,
    CANCELED
}
