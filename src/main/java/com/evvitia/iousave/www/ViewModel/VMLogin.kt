/*
 * Routes two logins to LoginRepository, by code or by mobile plus verification code, each sent
 * with the device identifier. It also exposes saving the user and clearing the cache.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.LoginRepository
import io.reactivex.Flowable

class VMLogin(private val loginRepository: LoginRepository) : ViewModel() {
    fun loginByCode(code: String, iMei: String): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        return loginRepository.loginByCode(code,iMei)
    }

    fun loginByMobile(
        mobile: String,
        verificationCode: String,
        iMei: String
    ): Flowable<retrofit2.Response<ApiResponse2<User>>>? {
        // Only this login returns a nullable stream, so its result needs a null check before
        // subscribing.
        return loginRepository.loginByMobile(mobile, verificationCode,iMei)
    }

    fun logout() {
        loginRepository.clearCache()
    }

    fun saveUser(user: User?) {
        loginRepository.saveUser(user)
    }
}
