/*
 * Passes complaint, suggestion, agent, user and identity requests straight through to the IouApi
 * web service and returns each response unchanged, mostly as a Flowable of the HTTP Response
 * wrapper. None of the methods reads or writes the database or uses the executors, so subscribing,
 * threading and error handling are left to the caller. Some methods turn a null token into an
 * empty string before calling the API, while the rest pass it on as given.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.Agent
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Complaint
import com.evvitia.iousave.www.entity.ComplaintCfg
import com.evvitia.iousave.www.entity.Id
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.SuggestionList
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

class ComplaintRepository(private val db: AppDatabase,
                          private val appExecutors: AppExecutors,
                          private val webservice: IouApi) {

    fun fetchSuggestions(token: String?): Flowable<Response<ApiResponse2<SuggestionList>>> {
        return webservice.fetchSuggestionConfig(token)
    }

    /**
     * Sends agentNo through the API's bindAgent call; a null token becomes an empty string.
     */
    fun fetchAgent(token: String?, agentNo: String): Flowable<Response<ApiResponse2<Agent>>> {
        return webservice.bindAgent(token?:"", agentNo)
    }

    fun createComplaint(token: String?, iouId: String, body: ReqNetwork): Flowable<Response<ApiResponse2<Complaint>>> {
        return webservice.createComplaint(token, iouId,body)
    }

    fun fetchUser(token: String, mobile: String?, verificationCode: String?): Flowable<Response<ApiResponse2<User>>> {
        return webservice.bindMobile(token, mobile, verificationCode)
    }

    /**
     * Calls the API's replyToComplaint, whereas replyComplaint below calls the API's
     * updateComplaint, so check which endpoint a caller needs before switching between the two.
     */
    fun updateComplaint(token: String?, iouId: String, complaintId: String, body: ReqNetwork)
            : Flowable<Response<ApiResponse2<Complaint>>> {
        return webservice.replyToComplaint(token, iouId, complaintId,body)
    }

    fun submitFeedback(token: String?, typeId: String, content: String, contact: String?): Flowable<Response<CommonRes>> {
        return webservice.submitSuggestion(token, typeId, content, contact)
    }

    /**
     * Unlike the other methods this returns a Retrofit Call, which sends nothing until the caller
     * executes or enqueues it.
     */
    fun uploadImage(token: String?, body: RequestBody): Call<ApiResponse2<CommonRes>> {
        return webservice.uploadImage(token, body)
    }

    fun fetchComplaintCfg(token: String?): Flowable<Response<ApiResponse2<ComplaintCfg>>> {
        return webservice.fetchComplaintConfig(token)
    }

    fun fetchComplaint(token: String?, iouId: String, complaintId: String): Flowable<Response<ApiResponse2<Complaint>>>  {
        return webservice.fetchComplaint(token, iouId, complaintId)
    }

    fun replyComplaint(token: String, iouId: String, complaintId: String, network: ReqNetwork?): Flowable<Response<CommonRes>> {
        return webservice.updateComplaint(token, iouId, complaintId,network)
    }

    fun fetchIdList(token: String?, name: String?, idCardNo: String?, mobile: String?): Flowable<Response<ApiResponse2<List<Id>>>>  {
        return webservice.findUsersByIdentity(token, name, idCardNo, mobile)
    }

    fun fetchUserInfo(token: String?): Flowable<Response<ApiResponse2<User>>>  {
        return webservice.fetchCurrentUser(token?:"")
    }

    fun fetchAgentDetail(token: String?): Flowable<Response<ApiResponse2<Agent>>>  {
        return webservice.fetchAgent(token?:"")
    }

    /**
     * Calls the API's unbindAgent and gives back its CommonRes result; a null token is sent as an
     * empty string.
     */
    fun fetchCommonInfo(token: String?): Flowable<Response<ApiResponse2<CommonRes>>>  {
        return webservice.unbindAgent(token?:"")
    }

}
