package com.evvitia.iousave.www.repository

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's executors: database work runs one task at a time on its own thread.
 */
class AppExecutors(private val diskIO: Executor = Executors.newSingleThreadExecutor()) {

    fun diskIO() = diskIO
}
