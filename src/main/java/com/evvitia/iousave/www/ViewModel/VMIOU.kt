/*
 * Gives the IOU screens one entry point to IouRepository2 and to the stored user. The methods that
 * return a Flowable each make a single repository call and hand back its stream unchanged.
 * Subscribing, threading and reading the ApiResponse2 body are left to the caller. saveIOU and
 * clearIOUCache return nothing, and getUser reads UserDao directly. The ViewModel keeps no state,
 * so the screens decide the order of calls.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.activity.ActivityIOUDetails
import com.evvitia.iousave.www.activity.ActivityInputTransactionPassword
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.ResNetwork
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.IouRepository2
import com.evvitia.iousave.www.repository.data.local.UserDao
import io.reactivex.Flowable

class VMIOU(private val iouRepository: IouRepository2, private val userDao: UserDao) : ViewModel() {

    /**
     * Reads the user from the local UserDao, not from the repository, so this needs no token.
     */
    fun getUser() = userDao.getUserLiveData()

    fun getIOUConfig(token: String?): Flowable<retrofit2.Response<ApiResponse2<IOUConfig>>> {
        return iouRepository.fetchIouConfig(token)
    }

    fun submitNetwork(token: String?, body: ReqNetwork): Flowable<retrofit2.Response<ApiResponse2<ResNetwork>>> {
        // A null token becomes an empty string before the call. The other token-taking methods in
        // this class pass a null token on as it is.
        return iouRepository.sendNetworkRequest(token ?: "", body)
    }

    fun editIOU(token: String?, iou: ReqBodyEditIOU?): Flowable<retrofit2.Response<ApiResponse2<IOU>>> {
        return iouRepository.createIou(token, iou);
    }

    fun getIOU(token: String?, iouId: String): Flowable<retrofit2.Response<ApiResponse2<IOU>>> {
        return iouRepository.fetchIou(token, iouId);
    }

    fun editIOUWithType(
        token: String?,
        iouId: String,
        reqBodyEditIou: ReqBodyEditIOU,
        password: String?,
        editType: ActivityIOUDetails.EditType
    ): Flowable<retrofit2.Response<ApiResponse2<IOU>>> {
        // password and editType go out with the edit body. Nothing here checks that a password is
        // present for any edit type.
        return iouRepository.updateIou(token, iouId, reqBodyEditIou, password, editType);
    }

    fun verifyPassword(
        token: String?,
        pwd: String,
        pwdToken: String
    ): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        return iouRepository.verifyPassword(token, pwd, pwdToken)
    }

    fun confirmIOUWithPassword(
        token: String,
        iouId: String,
        psw: String,
        type: ActivityInputTransactionPassword.Type
    ): Flowable<retrofit2.Response<ApiResponse2<IOU>>> {
        // Unlike most calls in this class, token is non-null here, so the caller must already hold
        // one before confirming.
        return iouRepository.confirmIouWithPassword(token, iouId, psw, type);
    }

    fun repayIOU(
        token: String?,
        iouId: String,
        iouRepaymentId: String,
        req: ReqBodyEditIOU
    ): Flowable<retrofit2.Response<ApiResponse2<IOU>>> {
        // The repayment is addressed by both iouId and iouRepaymentId, with req carrying the same
        // body type used for edits.
        return iouRepository.createRepayment(token, iouId, iouRepaymentId, req)
    }

    fun saveIOU(iou: IOU) {
        iouRepository.saveIou(iou)
    }

    fun observeIOU(iouId: String) = iouRepository.observeIou(iouId)

    /**
     * asVerifyToken defaults to null, so callers without a verification token can leave it out.
     */
    fun getIOUWithToken(
        token: String?,
        iouId: String,
        asVerifyToken: String? = null
    ): Flowable<retrofit2.Response<ApiResponse2<IOU>>> {
        return iouRepository.deleteIou(token, iouId, asVerifyToken)
    }

    fun clearIOUCache() {
        iouRepository.clearIous()
    }

    fun getUserInfo(token: String): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        return iouRepository.fetchUser(token)
    }

    fun sendCommonRequest(
        token: String?,
        type: String,
        refId: String
    ): Flowable<retrofit2.Response<ApiResponse2<CommonRes>>> {
        return iouRepository.submitReference(token, type, refId)
    }
}
