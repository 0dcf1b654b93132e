/*
 * Wraps NoticeRepository for loading the notice list, submitting a notice request and clearing the
 * notice cache. The ViewModel keeps no state of its own.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Notice
import com.evvitia.iousave.www.entity.NoticeReq
import com.evvitia.iousave.www.repository.NoticeRepository
import io.reactivex.Flowable

class VMNotice(private val noticeRepository: NoticeRepository) : ViewModel() {

    /**
     * The stream is nullable, so callers must check it before subscribing.
     */
    fun getNoticeList(token: String): Flowable<retrofit2.Response<ApiResponse2<List<Notice>>>>? {
        return noticeRepository.fetchNotices(token)
    }

    fun submitNotice(token: String, req: NoticeReq?): Flowable<retrofit2.Response<ApiResponse2<CommonRes>>>? {
        // req may be null, and like the list call, the returned stream can be null.
        return noticeRepository.submitNotice(token, req)
    }

    fun clearNotice() {
        noticeRepository.clearCache()
    }
}
