/*
 * Signs users in through the API's signInWithWechat call or by mobile number and verification
 * code, and stores or clears user records locally. The sign-in calls only return the server's
 * stream; the caller must hand the returned User to saveUser for it to be kept.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class LoginRepository(val db: AppDatabase,
                      private val appExecutors: AppExecutors,
                      private val webservice: IouApi) {

    fun loginByCode(code: String, iMei: String): Flowable<Response<ApiResponse2<User>>> {
        return webservice.signInWithWechat(code, iMei)
    }

    fun loginByMobile(mobile: String, verificationCode: String, imei: String): Flowable<Response<ApiResponse2<User>>> {
        return webservice.signInWithMobile(mobile, verificationCode, imei)
    }

    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }

    /**
     * A null user is ignored. Otherwise the lookup by userId and the insert or update run in one
     * transaction on the disk-IO executor, so an existing row is updated rather than inserted
     * again.
     */
    fun saveUser(user: User?) {
        if (user == null) return
        appExecutors.diskIO().execute {
            db.runInTransaction {
                val u = db.userDao.findById(user.userId)
                if (u == null) db.userDao.insert(user) else db.userDao.update(user)
            }
        }
    }
}
