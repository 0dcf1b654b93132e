/*
 * Passes paged IOU list queries to IouListRepository and exposes its cache reset. No paging state
 * is kept here, so the caller tracks page and pageSize.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOUList
import com.evvitia.iousave.www.repository.IouListRepository
import io.reactivex.Flowable

class VMIOUList(private val iouListRepository: IouListRepository) : ViewModel() {

    /**
     * The returned stream is nullable, and condition may be left out as null.
     */
    fun getIOUList(token: String, searchType: String, page: Int, pageSize: Int, condition: String? = null): Flowable<retrofit2.Response<ApiResponse2<IOUList>>>? {
        return iouListRepository.fetchIouList(token, searchType, page, pageSize, condition)
    }

    fun clearCache() {
        iouListRepository.clearIouList()
    }
}
