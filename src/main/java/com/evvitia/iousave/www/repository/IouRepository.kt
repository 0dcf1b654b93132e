/*
 * Reads the IOU configuration and the extension records of an IOU from the web service, and edits
 * or creates extensions. Each network method forwards its arguments to IouApi and returns the
 * resulting Flowable untouched; only clearCache uses the database and executors.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class IouRepository(val db: AppDatabase,
                    private val appExecutors: AppExecutors,
                    private val webservice: IouApi) {

    /**
     * Only this method in the class accepts a null token, which it sends as an empty string.
     */
    fun fetchIouConfig(token: String?): Flowable<Response<ApiResponse2<IOUConfig>>> {
        return webservice.fetchIouConfig(token?:"")
    }

    fun fetchExtensions(token: String, iouId: String): Flowable<Response<ApiResponse2<List<Extension>>>> {
        return webservice.fetchExtensions(token, iouId)
    }

    fun fetchExtension(token: String, iouId: String, iouExtensionId: String): Flowable<Response<ApiResponse2<Extension>>> {
        return webservice.fetchExtension(token, iouId, iouExtensionId)
    }

    /**
     * The edit body may be null and is forwarded as such.
     */
    fun updateExtension(token: String, iouId: String, iouExtensionId: String, iou: ReqBodyEditIOU?): Flowable<Response<ApiResponse2<Extension>>> {
        return webservice.editExtension(token, iouId, iouExtensionId, iou)
    }

    /**
     * password, interestRate and newEndDate are sent as plain strings; no parsing or validation
     * happens here.
     */
    fun extendIou(token: String, iouId: String, password: String, interestRate: String, newEndDate: String): Flowable<Response<ApiResponse2<Extension>>> {
        return webservice.extendIou(token, iouId, password, interestRate, newEndDate)
    }

    /**
     * Deletes all users asynchronously on the disk-IO executor.
     */
    fun clearCache() {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.userDao.deleteAll()
            }
        }
    }

}
