/*
 * Loads the user's notices and submits notice changes through IouApi, and can wipe the locally
 * stored users; only clearCache touches the database.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Notice
import com.evvitia.iousave.www.entity.NoticeReq
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class NoticeRepository(val db: AppDatabase,
                       private val appExecutors: AppExecutors,
                       private val webservice: IouApi) {

    fun fetchNotices(token: String): Flowable<Response<ApiResponse2<List<Notice>>>> {
        return webservice.fetchNotices(token)
    }

    /**
     * A null request is passed on to the API's updateNotices call as it is.
     */
    fun submitNotice(token: String, req: NoticeReq?): Flowable<Response<ApiResponse2<CommonRes>>> {
        return webservice.updateNotices(token, req)
    }

    /**
     * Returns at once; the delete of all user rows runs on the disk-IO executor.
     */
    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }
}
