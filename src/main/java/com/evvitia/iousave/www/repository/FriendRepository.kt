/*
 * Searches friends and pages through credit detail records via the web service, and can wipe the
 * locally stored users. The network methods return the API's stream as is; only clearCache uses
 * the database and executors.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Friend
import com.evvitia.iousave.www.entity.Page
import com.evvitia.iousave.www.entity.Record
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class FriendRepository(val db: AppDatabase,
                       private val appExecutors: AppExecutors,
                       private val webservice: IouApi) {

    fun fetchFriends(token: String, keyword: String?): Flowable<Response<ApiResponse2<List<Friend>>>> {
        return webservice.searchFriends(token, keyword)
    }

    /**
     * page and pageSize are passed to the API unchanged; the repository does not check their
     * range.
     */
    fun searchRecords(token: String, idCardNo: String, creditToken: String, searchType: String, page: Int, pageSize: Int)
        : Flowable<Response<ApiResponse2<Page<Record>>>> {
        // An empty credit token is sent as absent
        return webservice.fetchCreditDetail(token, idCardNo, if (creditToken.isEmpty()) null else creditToken, searchType, page, pageSize)
    }

    /**
     * Runs asynchronously on the disk-IO executor and clears the whole user table.
     */
    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }

}
