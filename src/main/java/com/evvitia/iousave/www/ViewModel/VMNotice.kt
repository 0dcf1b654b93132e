package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Notice
import com.evvitia.iousave.www.entity.NoticeReq
import com.evvitia.iousave.www.repository.NoticeRepository
import io.reactivex.f

class VMNotice(private val noticeRepository: NoticeRepository) : ViewModel() {

    /**
     * Every level of this result is nullable, down to each Notice, so callers must check at each
     * step.
     */
    fun getNoticeList(token: String): f<retrofit2.l<ApiResponse2<MutableList<Notice?>?>?>?>? {
        return noticeRepository.fetchNotices(token)
    }

    /**
     * req may be null and is passed on unchanged.
     */
    fun submitNotice(token: String, req: NoticeReq?): f<retrofit2.l<ApiResponse2<CommonRes?>?>?>? {
        return noticeRepository.submitNotice(token, req)
    }

    fun clearNotice() {
        noticeRepository.clearCache()
    }
}
