package com.evvitia.iousave.www.repository

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's executors: database work runs one task at a time on its own thread, network work on a
 * small pool, and mainThread posts to the UI thread. Repositories read diskIO both as a property
 * and as diskIO().
 */
class AppExecutors(val diskIO: Executor = Executors.newSingleThreadExecutor(),
                   val networkIO: Executor = Executors.newFixedThreadPool(3),
                   val mainThread: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }) {

    fun diskIO() = diskIO
}
