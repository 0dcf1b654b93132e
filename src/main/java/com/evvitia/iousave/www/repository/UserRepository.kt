/*
 * Handles real-name verification, verification codes, password checks and a Geetest check by
 * forwarding each call to IouApi, and can wipe the locally stored users. Only clearCache uses the
 * database and executors; every other method returns the API's stream for the caller to subscribe
 * to.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.entity.bean.Authentication
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class UserRepository(val db: AppDatabase,
                     private val appExecutors: AppExecutors,
                     private val webservice: IouApi) {

    /**
     * The token and each field of authentication are sent as an empty string when null, so the API
     * always receives six non-null strings.
     */
    fun authenticate(token: String?, authentication: Authentication): Flowable<Response<ApiResponse2<User>>> {
        return webservice.verifyRealName(
                token?:"",
                authentication?.realName?:"",
                authentication.bankNo?:"",
                authentication.idCardNo?:"",
                authentication.reservedMobile?:"",
                authentication.verificationCode?:"")
    }

    fun requestVerificationCode(
            token: String, mobile: String, usageType: String): Flowable<Response<ApiResponse2<CommonRes>>> {
        return webservice.sendVerificationCode(token, mobile, usageType)
    }

    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }

    fun verifyCode(token: String, usageType: String, verificationCode: String): Flowable<Response<ApiResponse2<CommonRes>>> {
        return webservice.checkVerificationCode(token, usageType, verificationCode)
    }

    /**
     * Forwards psw and usageType to the API's checkPassword call.
     */
    fun changePassword(token: String, psw: String, usageType: String): Flowable<Response<ApiResponse2<CommonRes>>> {
        return webservice.checkPassword(token, psw, usageType)
    }

    /**
     * challenge and validate go to the API's validateGeetest call, whose reply is a bare CommonRes
     * rather than one wrapped in ApiResponse2.
     */
    fun fetchCommonResult(
            token: String,
            challenge: String,
            validate: String): Flowable<Response<CommonRes>> {
        return webservice.validateGeetest(token, challenge, validate)
    }

}
