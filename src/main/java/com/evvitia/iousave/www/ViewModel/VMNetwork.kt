/*
 * Exposes complaint, agent, feedback, upload and ID lookups from ComplaintRepository. Each method
 * makes one repository call and returns its result unchanged, with no subscription or caching, so
 * threading and errors fall to the caller. Most results wrap the body in ApiResponse2, but
 * submitFeedback and cancelComplaint return a bare CommonRes response.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.Agent
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Complaint
import com.evvitia.iousave.www.entity.ComplaintCfg
import com.evvitia.iousave.www.entity.Id
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.SuggestionList
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.ComplaintRepository
import io.reactivex.Flowable
import okhttp3.RequestBody

class VMNetwork(private val networkRepository: ComplaintRepository) : ViewModel() {

    fun getSuggestionList(token: String?): Flowable<retrofit2.Response<ApiResponse2<SuggestionList>>> {
        return networkRepository.fetchSuggestions(token)
    }

    fun getAgent(token: String?, agentNo: String): Flowable<retrofit2.Response<ApiResponse2<Agent>>> {
        return networkRepository.fetchAgent(token ?: "", agentNo)
    }

    fun submitComplaint(token: String?, iouId: String, body: ReqNetwork): Flowable<retrofit2.Response<ApiResponse2<Complaint>>> {
        // The complaint is tied to the IOU given by iouId. body uses the same ReqNetwork type that
        // VMIOU sends for network requests.
        return networkRepository.createComplaint(token, iouId, body)
    }

    /**
     * token is required, while idCardNumber and verifyCreditToken may be null and are passed on
     * unchecked.
     */
    fun getUserByCredentials(
        token: String,
        idCardNumber: String?,
        verifyCreditToken: String?
    ): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        return networkRepository.fetchUser(token, idCardNumber, verifyCreditToken)
    }

    fun updateComplaint(
        token: String?,
        iouId: String,
        complaintId: String,
        body: ReqNetwork
    ): Flowable<retrofit2.Response<ApiResponse2<Complaint>>> {
        // Addresses the complaint by its IOU and its own id, the same pair used by getComplaint
        // and cancelComplaint.
        return networkRepository.updateComplaint(token, iouId, complaintId, body)
    }

    fun submitFeedback(
        token: String?,
        typeId: String,
        content: String,
        iouId: String?
    ): Flowable<retrofit2.Response<CommonRes>> {
        // iouId is optional, so feedback can be sent without tying it to an IOU.
        return networkRepository.submitFeedback(token, typeId, content, iouId)
    }

    /**
     * Unlike the other methods, this returns a retrofit2.Call rather than an f stream.
     */
    fun uploadFile(token: String?, body: RequestBody): retrofit2.Call<ApiResponse2<CommonRes>> {
        // body is an okhttp3 RequestBody built by the caller, so its content type and bytes are
        // fixed before this call.
        return networkRepository.uploadImage(token, body)
    }

    fun getComplaintCfg(token: String?): Flowable<retrofit2.Response<ApiResponse2<ComplaintCfg>>> {
        return networkRepository.fetchComplaintCfg(token)
    }

    fun getComplaint(
        token: String?,
        iouId: String,
        complaintId: String
    ): Flowable<retrofit2.Response<ApiResponse2<Complaint>>> {
        return networkRepository.fetchComplaint(token, iouId, complaintId)
    }

    fun cancelComplaint(
        token: String,
        iouId: String,
        complaintId: String,
        network: ReqNetwork?
    ): Flowable<retrofit2.Response<CommonRes>> {
        // network may be null and is forwarded unchanged, while token must be non-null here.
        return networkRepository.replyComplaint(token, iouId, complaintId, network)
    }

    fun getIdList(
        token: String?,
        identityCardNum: String?,
        verifyIdToken: String?,
        searchType: String?
    ): Flowable<retrofit2.Response<ApiResponse2<List<Id>>>>? {
        // The stream may be null, while the list inside ApiResponse2 is non-null by type.
        return networkRepository.fetchIdList(token, verifyIdToken, identityCardNum, searchType);
    }

    fun getUser(token: String): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        // Sends only the token, unlike getUserByCredentials, which also sends ID card data.
        return networkRepository.fetchUserInfo(token);
    }

    fun getAgentDetail(agentId: String?): Flowable<retrofit2.Response<ApiResponse2<Agent>>> {
        // A null agentId becomes an empty string, and no token goes with this lookup.
        return networkRepository.fetchAgentDetail(agentId ?: "")
    }

    fun getCommonResult(token: String?): Flowable<retrofit2.Response<ApiResponse2<CommonRes>>> {
        return networkRepository.fetchCommonInfo(token ?: "");
    }

}
