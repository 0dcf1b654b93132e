package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.entity.bean.Authentication
import com.evvitia.iousave.www.repository.UserRepository
import io.reactivex.Flowable
import retrofit2.Response

/**
 * Verification codes, the real-name check, the password check and the captcha result, all through
 * UserRepository.
 */
class VMAu(private val auRepository: UserRepository) : ViewModel() {

    fun sendVerificationCode(token: String, mobile: String, verifyType: String): Flowable<Response<ApiResponse2<CommonRes>>> {
        return auRepository.requestVerificationCode(token, mobile, verifyType)
    }

    fun verifyCode(token: String, usageType: String, verificationCode: String): Flowable<Response<ApiResponse2<CommonRes>>> {
        return auRepository.verifyCode(token, usageType, verificationCode)
    }

    fun authenticate(token: String?, authentication: Authentication): Flowable<Response<ApiResponse2<User>>> {
        return auRepository.authenticate(token, authentication)
    }

    /**
     * Checks the transaction password (already hashed) for a usage type; the payload's token
     * allows the next step of that usage.
     */
    fun changePassword(token: String, psw: String, usageType: String): Flowable<Response<ApiResponse2<CommonRes>>> {
        return auRepository.changePassword(token, psw, usageType)
    }

    /**
     * Sends the captcha's three results; the bare CommonRes carries the credit token.
     */
    fun checkPassword(challenge: String, seccode: String, validate: String): Flowable<Response<CommonRes>> {
        return auRepository.fetchCommonResult(challenge, seccode, validate)
    }

    fun clear() {
        auRepository.clearCache()
    }
}
