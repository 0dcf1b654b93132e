/*
 * Forwards binding a mobile number to the signed-in account to MobileRepository. The binding is
 * checked by verificationCode and mobileToken. Callers can also clear that repository's cache.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.MobileRepository
import io.reactivex.Flowable

class VMMobile(private val mobileRepository: MobileRepository) : ViewModel() {
    fun bindMobile(token: String, mobile: String, verificationCode: String, mobileToken: String): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        return mobileRepository.verifyMobile(token, mobile, verificationCode, mobileToken)
    }

    fun reset() {
        mobileRepository.clearCache()
    }
}
