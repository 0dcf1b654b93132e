package com.evvitia.iousave.www.repository

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's executors: database work runs one task at a time on its own thread. Repositories read
 * diskIO both as a property and as diskIO().
 */
class AppExecutors(val diskIO: Executor = Executors.newSingleThreadExecutor()) {

    fun diskIO() = diskIO
}
