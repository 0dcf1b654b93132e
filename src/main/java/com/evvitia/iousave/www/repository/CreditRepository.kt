/*
 * Fetches credit reports for the signed-in user and for an identity card number from the web
 * service, and can wipe the locally stored users. Requests go straight to IouApi; only clearCache
 * touches the database.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CreditIt
import com.evvitia.iousave.www.entity.CreditMe
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class CreditRepository(private val db: AppDatabase,
                       private val appExecutors: AppExecutors,
                       private val webservice: IouApi) {

    fun fetchCreditMe(token: String): Flowable<Response<ApiResponse2<CreditMe>>> {
        return webservice.fetchCreditMe(token)
    }

    fun fetchCreditIt(token: String, idCardNo: String, creditToken: String): Flowable<Response<ApiResponse2<CreditIt>>> {
        // An empty credit token is sent as absent
        return webservice.fetchCredit(token, idCardNo, if (creditToken.isEmpty()) null else creditToken)
    }

    /**
     * Deletes every row in the user table on the disk-IO executor, so it returns before the delete
     * has run.
     */
    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }
}
