/*
 * Fetches credit reports through CreditRepository: the user's own with just the token, and another
 * person's by id card number plus a separate credit token, passed on unchanged; clear asks the
 * repository to drop its cache.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CreditIt
import com.evvitia.iousave.www.entity.CreditMe
import com.evvitia.iousave.www.repository.CreditRepository
import io.reactivex.Flowable
import retrofit2.Response

class VMCredit(private val creditRepository: CreditRepository) : ViewModel() {

    fun getCreditMe(token: String): Flowable<Response<ApiResponse2<CreditMe>>> {
        return creditRepository.fetchCreditMe(token)
    }

    fun getCreditIt(token: String, idCardNo: String, creditToken: String): Flowable<Response<ApiResponse2<CreditIt>>> {
        return creditRepository.fetchCreditIt(token, idCardNo, creditToken)
    }

    fun clear() {
        creditRepository.clearCache()
    }
}
