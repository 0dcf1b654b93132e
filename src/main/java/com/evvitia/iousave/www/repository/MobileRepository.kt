/*
 * Sends a new mobile number with its verification code and mobile token through the API's
 * updateMobile call, and can wipe the locally stored users.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class MobileRepository(val db: AppDatabase,
                       private val appExecutors: AppExecutors,
                       private val webservice: IouApi) {

    fun verifyMobile(token: String, mobile: String, verificationCode: String, mobileToken: String)
            : Flowable<Response<ApiResponse2<User>>> {
        return webservice.updateMobile(token, mobile, verificationCode, mobileToken)
    }

    /**
     * The delete of all users runs later on the disk-IO executor.
     */
    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }

}
