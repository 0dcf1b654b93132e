/*
 * Wraps the remote IOU search and a local table wipe. fetchIouList hands its arguments to the web
 * service and returns the service's Flowable unchanged, while clearIouList queues a delete on the
 * disk I/O executor.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOUList
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

/**
 * Repository for IOU lists, backed by the local database and the web service.
 */
class IouListRepository(val database: AppDatabase,
                      private val appExecutors: AppExecutors,
                      private val webservice: IouApi) {

    fun fetchIouList(token: String, searchType: String, queryToken: Int, pageSize: Int, queryString: String?): Flowable<Response<ApiResponse2<IOUList>>> {
        // A null or empty queryString is sent as null, so "" and null reach the service the same
        // way, while "abc" passes through unchanged.
        return webservice.searchIous(token,searchType, queryToken, pageSize, when(queryString.isNullOrEmpty()){ true -> null else -> queryString})
    }

    fun clearIouList(){
        // The delete is queued and not awaited, so the method returns before any rows are removed.
        appExecutors.diskIO().execute {
            database.runInTransaction {
                database.userDao.deleteAll()
            }
        }

    }

}
