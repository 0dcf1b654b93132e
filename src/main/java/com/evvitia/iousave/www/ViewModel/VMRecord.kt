package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Page
import com.evvitia.iousave.www.entity.Record
import com.evvitia.iousave.www.repository.FriendRepository
import io.reactivex.Flowable

class VMRecord(private val recordRepository: FriendRepository) : ViewModel() {

    /**
     * idCardNo and creditToken go with every page request. page and pageSize are passed on without
     * a range check. The stream may be null.
     */
    fun getRecordPage(
        token: String,
        idCardNo: String,
        creditToken: String,
        searchType: String,
        page: Int,
        pageSize: Int
    ): Flowable<retrofit2.Response<ApiResponse2<Page<Record>>>>? {
        return recordRepository.searchRecords(token, idCardNo, creditToken, searchType, page, pageSize)
    }

    fun clearRecord() {
        recordRepository.clearCache()
    }

}
