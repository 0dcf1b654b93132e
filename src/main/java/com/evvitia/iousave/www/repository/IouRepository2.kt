/*
 * Routes IOU operations to the web service and caches single IOUs in the local database. Every
 * network method turns a null token into "" and returns the service's Flowable without subscribing
 * to it. Passwords go through UtilEncryption before sending, and "" is used if either the instance
 * or its result is null. Local writes are queued on the disk I/O executor, while observeIou reads
 * through the DAO as LiveData, so observers of an id see a saveIou only after the queued insert
 * has run.
 */
package com.evvitia.iousave.www.repository

import android.arch.lifecycle.LiveData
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
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import com.evvitia.iousave.www.util.UtilEncryption
import io.reactivex.Flowable
import retrofit2.Response

/**
 * Repository for IOUs, backed by the local database and the web service.
 */
class IouRepository2(val database: AppDatabase,
                     private val appExecutors: AppExecutors,
                     private val webservice: IouApi) {

    fun fetchIouConfig(token: String?): Flowable<Response<ApiResponse2<IOUConfig>>> {
        return webservice.fetchIouConfig(token ?:"")
    }

    fun sendNetworkRequest(token: String?, body: ReqNetwork): Flowable<Response<ApiResponse2<ResNetwork>>> {
        return webservice.createIouRequest(token ?:"", body)
    }

    fun createIou(token: String?, iou: ReqBodyEditIOU?): Flowable<Response<ApiResponse2<IOU>>> {
        // A null iou, or any null field on it, is sent as "", so every form argument is non-null.
        // Only the password is encrypted.
        return webservice.createIou(token ?:"",
                UtilEncryption.getInstance()?.get(iou?.password?:"") ?: "",
                iou?.lenderName?:"", iou?.borrowerName?:"", iou?.beginDate ?:"",
                iou?.endDate ?:"", iou?.amount?:"", iou?.interestRate?:"", iou?.usageTypeId?:"", iou?.remark?:""
        )
    }

    fun fetchIou(token: String?, iouId: String): Flowable<Response<ApiResponse2<IOU>>> {
        return webservice.fetchIouDetails(token ?:"",iouId, null)
    }

    fun updateIou(token: String?, iouId: String, reqBodyEditIou: ReqBodyEditIOU, password: String?, editType: ActivityIOUDetails.EditType): Flowable<Response<ApiResponse2<IOU>>> {
        // This mutates the caller's reqBodyEditIou. action is set to the enum constant's name. The
        // password is replaced with its encrypted form only when one is given; otherwise whatever
        // password the body already holds is sent as it is.
        reqBodyEditIou.action = editType.name
        if(null != password){
            reqBodyEditIou.password = UtilEncryption.getInstance()?.get(password) ?: ""
        }
        return webservice.editIou(token ?:"",iouId, reqBodyEditIou)
    }

    fun verifyPassword(token: String?, psw: String, pswToken: String): Flowable<Response<ApiResponse2<User>>>{
        // psw is encrypted, while pswToken is sent unchanged.
        return webservice.changePassword(token ?: "", UtilEncryption.getInstance()?.get(psw) ?: "", pswToken)
    }

    fun confirmIouWithPassword(token: String?, iouId: String, psw: String, type: ActivityInputTransactionPassword.Type): Flowable<Response<ApiResponse2<IOU>>>{
        // Only the encrypted psw and iouId are sent with the token.
        return webservice.repayIou(token ?: "", iouId, UtilEncryption.getInstance()?.get(psw) ?: "")
    }

    fun createRepayment(token: String?, iouId: String, iouRepaymentId: String, req: ReqBodyEditIOU): Flowable<Response<ApiResponse2<IOU>>>{
        return webservice.editRepayment(token ?: "", iouId, iouRepaymentId, req)
    }

    fun clearIous(){
        // The delete runs in a transaction on the disk executor, and the method returns before it
        // finishes.
        appExecutors.diskIO().execute {
            database.runInTransaction {
                database.iouDao.deleteAll()
            }
        }

    }

    fun saveIou(iou: IOU){
        appExecutors.diskIO().execute {
            // The insert is queued off the calling thread without a transaction, so observeIou
            // reflects it only later.
            database.iouDao.insert(iou)
        }
    }

    fun observeIou(iouId: String): LiveData<IOU>{
        // The LiveData comes straight from the DAO, so it updates whenever the stored row for this
        // id changes.
        return database.iouDao.getIou(iouId)
    }

    fun deleteIou(token: String?, iouId: String, extraToken: String?): Flowable<Response<ApiResponse2<IOU>>>{
        // extraToken is forwarded as given, including null.
        return webservice.fetchIouByToken(token ?: "", iouId, extraToken)
    }

    fun fetchUser(token: String?): Flowable<Response<ApiResponse2<User>>> {
        return webservice.fetchCurrentUser(token ?:"")
    }

    fun submitReference(token: String?, type: String, refId: String): Flowable<Response<ApiResponse2<CommonRes>>>{
        // type and refId go to the service untouched; only the token gets the null-to-empty
        // fallback.
        return webservice.prepayPayment(token ?: "", type, refId)
    }

}
