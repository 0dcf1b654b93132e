package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.IouRepository
import com.evvitia.iousave.www.util.UtilDate
import io.reactivex.Flowable
import retrofit2.Response
import java.util.Date

/**
 * Extensions of one IOU. The screen keeps the IOU and the server's IOU settings here; from them
 * come the first day a new end date may take and the end date offered at first.
 */
class VMExtension(private val extensionRepository: IouRepository) : ViewModel() {

    var iou: IOU? = null

    var iouConfig: IOUConfig? = null

    /**
     * The day after the IOU's current end date, or null while the IOU or its end date is unknown.
     */
    val startDate: Date?
        get() = UtilDate.afterNDays(UtilDate.string2Date(iou?.endDate, UtilDate.MATCH1), 1)

    /**
     * The current end date moved on by the default number of extension days from iouConfig.
     */
    val endDate: Date?
        get() = UtilDate.afterNDays(UtilDate.string2Date(iou?.endDate, UtilDate.MATCH1), iouConfig?.extendDays?.default ?: 0)

    fun fetchIouConfig(token: String?): Flowable<Response<ApiResponse2<IOUConfig>>> {
        return extensionRepository.fetchIouConfig(token)
    }

    fun getExtensions(token: String, iouId: String): Flowable<Response<ApiResponse2<List<Extension>>>> {
        return extensionRepository.fetchExtensions(token, iouId)
    }

    fun fetchExtension(token: String, iouId: String, iouExtensionId: String): Flowable<Response<ApiResponse2<Extension>>> {
        return extensionRepository.fetchExtension(token, iouId, iouExtensionId)
    }

    /**
     * Asks the other party to move the end date to newEndDate ("yyyy-MM-dd") at interestRate.
     */
    fun extendIou(token: String, iouId: String, password: String, interestRate: String, newEndDate: String): Flowable<Response<ApiResponse2<Extension>>> {
        return extensionRepository.extendIou(token, iouId, password, interestRate, newEndDate)
    }

    /**
     * Answers a pending extension: the body carries the action (accept, refuse, cancel) and the
     * hashed password.
     */
    fun updateExtension(token: String, iouId: String, iouExtensionId: String, reqBody: ReqBodyEditIOU?): Flowable<Response<ApiResponse2<Extension>>> {
        return extensionRepository.updateExtension(token, iouId, iouExtensionId, reqBody)
    }

    fun clear() {
        extensionRepository.clearCache()
    }
}
