/*
 * Declares, as Retrofit annotations, the HTTP endpoints of the IOU service: loan agreements and
 * their repayments, extensions and complaints, plus sign-in, the user profile, verification codes,
 * agents, credit, notices, suggestions and configuration. Retrofit builds the implementation from
 * these method signatures at runtime. Nearly all calls return a Flowable of the raw Response,
 * usually with an ApiResponse2 envelope as the body, so an HTTP error status arrives as a value
 * rather than as a stream error and callers have to check it. uploadImage instead returns a plain
 * Call, which can be enqueued with a Callback such as ApiCallback.
 */
package com.evvitia.iousave.www.repository.data.remote;

import com.evvitia.iousave.www.entity.Agent;
import com.evvitia.iousave.www.entity.ApiResponse2;
import com.evvitia.iousave.www.entity.Bankcard;
import com.evvitia.iousave.www.entity.Cfg;
import com.evvitia.iousave.www.entity.CommonRes;
import com.evvitia.iousave.www.entity.Complaint;
import com.evvitia.iousave.www.entity.ComplaintCfg;
import com.evvitia.iousave.www.entity.CreditIt;
import com.evvitia.iousave.www.entity.CreditMe;
import com.evvitia.iousave.www.entity.Extension;
import com.evvitia.iousave.www.entity.Friend;
import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.entity.IOUConfig;
import com.evvitia.iousave.www.entity.IOUList;
import com.evvitia.iousave.www.entity.Id;
import com.evvitia.iousave.www.entity.Notice;
import com.evvitia.iousave.www.entity.NoticeReq;
import com.evvitia.iousave.www.entity.Page;
import com.evvitia.iousave.www.entity.Record;
import com.evvitia.iousave.www.entity.ReqNetwork;
import com.evvitia.iousave.www.entity.ResNetwork;
import com.evvitia.iousave.www.entity.SuggestionList;
import com.evvitia.iousave.www.entity.User;
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IouApi {


    /**
     * 创建借贷请求
     */
    @HTTP(method = "PUT", path = "/api/ious", hasBody = true)
    @Headers({"Content-Type:application/json"})
    Flowable<Response<ApiResponse2<ResNetwork>>> createIouRequest(@Header("authorization") String authorization,
                                                                  @Body ReqNetwork reqNetwork);


    /**
     * 查找借贷协议
     */
    @GET("/api/ious")
    Flowable<Response<ApiResponse2<IOUList>>> searchIous(@Header("authorization") String authorization,
                                                         @Query("searchType") String searchType,
                                                         @Query("offset") int offset,
                                                         @Query("limit") int limit,
                                                         @Query("searchContent") String searchContent);


    /**
     * 获取解决投诉的方式
     */
    @GET("/api/common/complaintConfig")
    Flowable<Response<ApiResponse2<ComplaintCfg>>> fetchComplaintConfig(@Header("authorization") String authorization);


    /**
     * 检索联系人
     */
    @GET("/api/users/me/friends")
    Flowable<Response<ApiResponse2<List<Friend>>>> searchFriends(@Header("authorization") String authorization,
                                                                 @Query("searchContent") String searchContent);


    /**
     * 编辑还款
     */
    @Headers({"Content-Type:application/json"})
    @PUT("/api/ious/{iouId}/repayments/{iouRepaymentId}")
    Flowable<Response<ApiResponse2<IOU>>> editRepayment(@Header("authorization") String authorization,
                                                        @Path("iouId") String iouId,
                                                        @Path("iouRepaymentId") String iouRepaymentId,
                                                        @Body ReqBodyEditIOU body);


    /**
     * 编辑延长协议
     */
    @Headers({"Content-Type:application/json"})
    @PUT("/api/ious/{iouId}/extensions/{iouExtensionId}")
    Flowable<Response<ApiResponse2<Extension>>> editExtension(@Header("authorization") String authorization,
                                                              @Path("iouId") String iouId,
                                                              @Path("iouExtensionId") String iouExtensionId,
                                                              @Body ReqBodyEditIOU body);


    /**
     * 检索用户的信用
     */
    @GET("/api/credits")
    Flowable<Response<ApiResponse2<CreditIt>>> fetchCredit(@Header("authorization") String authorization,
                                                           @Query("idCardNo") String idCardNo,
                                                           @Query("creditToken") String creditToken);


    /**
     * 获取详情
     */
    @GET("/api/ious/{iouId}")
    Flowable<Response<ApiResponse2<IOU>>> fetchIouDetails(@Header("authorization") String authorization,
                                                          @Path("iouId") String iouId,
                                                          @Query("iouToken") String iouToken);


    /**
     * 创建代理
     */
    @FormUrlEncoded
    @POST("/api/users/me/agent")
    Flowable<Response<ApiResponse2<Agent>>> bindAgent(@Header("authorization") String authorization,
                                                      @Field("agentNo") String agentNo);


    /**
     * 查看投诉
     */
    @GET("/api/ious/{iouId}/complaints/{complaintId}")
    Flowable<Response<ApiResponse2<Complaint>>> fetchComplaint(@Header("authorization") String authorization,
                                                               @Path("iouId") String iouId,
                                                               @Path("complaintId") String complaintId);


    /**
     * 查询身份
     */
    @GET("/api/users")
    Flowable<Response<ApiResponse2<List<Id>>>> findUsersByIdentity(@Header("authorization") String authorization,
                                                                   @Query("realName") String realName, @Query("idCardNo") String idCardNo,
                                                                   @Query("creditToken") String creditToken);


    /**
     * 获取代理商
     */
    @GET("/api/users/me/agent")
    Flowable<Response<ApiResponse2<Agent>>> fetchAgent(@Header("authorization") String authorization);


    /**
     * 获取银行卡
     */
    @GET("/api/users/me/reals")
    Flowable<Response<ApiResponse2<Bankcard>>> fetchBankcard(@Header("authorization") String authorization);


    /**
     * 创建借贷
     */
    @FormUrlEncoded
    @POST("/api/ious")
    Flowable<Response<ApiResponse2<IOU>>> createIou(@Header("authorization") String authorization,
                                                    @Field("password") String password,
                                                    @Field("lenderName") String lenderName, @Field("borrowerName") String borrowerName,
                                                    @Field("beginDate") String beginDate,
                                                    @Field("endDate") String endDate,
                                                    @Field("amount") String amount, @Field("interestRate") String interestRate,
                                                    @Field("usageTypeId") String usageTypeId, @Field("remark") String remark);


    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("/api/common/verificationCode/check")
    Flowable<Response<ApiResponse2<CommonRes>>> checkVerificationCode(@Header("authorization") String authorization,
                                                                      @Field("usageType") String usageType,
                                                                      @Field("verificationCode") String verificationCode);


    /**
     * 图片上传
     */
    @POST("/api/common/upload/image")
    Call<ApiResponse2<CommonRes>> uploadImage(@Header("authorization") String authorization, @Body RequestBody file);


    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("/api/auth/signin/mobile")
    Flowable<Response<ApiResponse2<User>>> signInWithMobile(@Field("mobile") String mobile,
                                                            @Field("verificationCode") String verificationCode,
                                                            @Field("imei") String imei);


    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("/api/users/me/mobile")
    Flowable<Response<ApiResponse2<User>>> bindMobile(@Header("authorization") String authorization,
                                                      @Field("mobile") String mobile,
                                                      @Field("verificationCode") String verificationCode);


    /**
     * 获取公共的配置
     */
    @GET("/api/common/iouConfig")
    Flowable<Response<ApiResponse2<IOUConfig>>> fetchIouConfig(@Header("authorization") String authorization);


    /**
     * 查看贷款协议的延长
     */
    @GET("/api/ious/{iouId}/extensions")
    Flowable<Response<ApiResponse2<List<Extension>>>> fetchExtensions(@Header("authorization") String authorization,
                                                                      @Path("iouId") String iouId);


    /**
     * 查看单个延长协议
     */
    @GET("/api/ious/{iouId}/extensions/{iouExtensionId}")
    Flowable<Response<ApiResponse2<Extension>>> fetchExtension(@Header("authorization") String authorization,
                                                               @Path("iouId") String iouId,
                                                               @Path("iouExtensionId") String iouExtensionId);


    /**
     * 提交意见
     */
    @FormUrlEncoded
    @POST("/api/common/suggestions")
    Flowable<Response<CommonRes>> submitSuggestion(@Header("authorization") String authorization,
                                                   @Field("typeId") String typeId,
                                                   @Field("content") String content,
                                                   @Field("contact") String contact);


    /**
     * 获取意见配置
     */
    @GET("/api/common/suggestions/config")
    Flowable<Response<ApiResponse2<SuggestionList>>> fetchSuggestionConfig(@Header("authorization") String authorization);


    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/api/auth/signin/wechat")
    Flowable<Response<ApiResponse2<User>>> signInWithWechat(@Field("code") String code, @Field("imei") String imei);


    /**
     * 延长借贷协议
     */
    @FormUrlEncoded
    @POST("/api/ious/{iouId}/extensions")
    Flowable<Response<ApiResponse2<Extension>>> extendIou(@Header("authorization") String authorization, @Path("iouId") String iouId,
                                                          @Field("password") String password,
                                                          @Field("interestRate") String interestRate,
                                                          @Field("newEndDate") String newEndDate);


    /**
     * 编辑
     */
    @Headers({"Content-Type:application/json"})
    @PUT("/api/ious/{iouId}")
    Flowable<Response<ApiResponse2<IOU>>> editIou(@Header("authorization") String authorization, @Path("iouId") String iouId,
                                                  @Body ReqBodyEditIOU body);


    /**
     * 改变密码
     */
    @FormUrlEncoded
    @POST("/api/users/me/pwd")
    Flowable<Response<ApiResponse2<User>>> changePassword(@Header("authorization") String authorization,
                                                          @Field("password") String password,
                                                          @Field("passwordToken") String passwordToken);


    /**
     * 更新通知状态
     */
    @PUT("/api/users/me/notices")
    Flowable<Response<ApiResponse2<CommonRes>>> updateNotices(@Header("authorization") String authorization,
                                                              @Body NoticeReq noticeReq);


    /**
     * 还款
     */
    @FormUrlEncoded
    @POST("/api/ious/{iouId}/repayments")
    Flowable<Response<ApiResponse2<IOU>>> repayIou(@Header("authorization") String authorization, @Path("iouId") String iouId,
                                                   @Field("password") String password);


    /**
     * 通过token获取借贷协议
     */
    @GET("/api/ious/{iouId}")
    Flowable<Response<ApiResponse2<IOU>>> fetchIouByToken(@Header("authorization") String authorization, @Path("iouId") String iouId,
                                                          @Query("iouToken") String iouToken);


    /**
     * 获取当前用户的信息
     */
    @GET("/api/users/me")
    Flowable<Response<ApiResponse2<User>>> fetchCurrentUser(@Header("authorization") String authorization);


    /**
     * 更新投诉
     */
    @PUT("/api/ious/{iouId}/complaints/{complaintId}")
    @Headers({"Content-Type:application/json"})
    Flowable<Response<CommonRes>> updateComplaint(@Header("authorization") String authorization, @Path("iouId") String iouId,
                                                  @Path("complaintId") String complaintId,
                                                  @Body ReqNetwork networkReq);


    /**
     * 验证
     */
    @FormUrlEncoded
    @POST("/api/common/gt/validates/click")
    Flowable<Response<CommonRes>> validateGeetest(@Field("geetest_challenge") String geetestChallenge,
                                                  @Field("geetest_seccode") String geetestSeccode,
                                                  @Field("geetest_validate") String geetestValidate);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/api/common/verificationCode")
    Flowable<Response<ApiResponse2<CommonRes>>> sendVerificationCode(@Header("authorization") String authorization,
                                                                     @Field("mobile") String mobile,
                                                                     @Field("usageType") String usageType);


    /**
     * 获取信用信息
     */
    @GET("/api/users/me/credit")
    Flowable<Response<ApiResponse2<CreditMe>>> fetchCreditMe(@Header("authorization") String authorization);


    /**
     * 增添投诉
     */
    @HTTP(method = "POST", path = "/api/ious/{iouId}/complaints", hasBody = true)
    @Headers({"Content-Type:application/json"})
    Flowable<Response<ApiResponse2<Complaint>>> createComplaint(@Header("authorization") String authorization,
                                                                @Path("iouId") String iouId,
                                                                @Body ReqNetwork reqNetwork);


    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @PUT("/api/users/me/mobile")
    Flowable<Response<ApiResponse2<User>>> updateMobile(@Header("authorization") String authorization,
                                                        @Field("mobile") String mobile,
                                                        @Field("verificationCode") String verificationCode, @Field("mobileToken") String mobileToken);


    /**
     * 解除代理
     */
    @DELETE("/api/users/me/agent")
    Flowable<Response<ApiResponse2<CommonRes>>> unbindAgent(@Header("authorization") String authorization);


    /**
     * 回复投诉
     */
    @HTTP(method = "POST", path = "/api/ious/{iouId}/complaints/{complaintId}/replies", hasBody = true)
    @Headers({"Content-Type:application/json"})
    Flowable<Response<ApiResponse2<Complaint>>> replyToComplaint(@Header("authorization") String authorization,
                                                                 @Path("iouId") String iouId,
                                                                 @Path("complaintId") String complaintId,
                                                                 @Body ReqNetwork networkReq);


    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("/api/users/me/reals")
    Flowable<Response<ApiResponse2<User>>> verifyRealName(@Header("authorization") String authorization,
                                                          @Field("realName") String realName, @Field("bankNo") String bankNo,
                                                          @Field("idCardNo") String idCardNo,
                                                          @Field("reservedMobile") String reservedMobile,
                                                          @Field("verificationCode") String verificationCode);


    /**
     * 获取通知
     */
    @GET("/api/users/me/notices")
    Flowable<Response<ApiResponse2<List<Notice>>>> fetchNotices(@Header("authorization") String authorization);


    /**
     * 检测密码
     */
    @FormUrlEncoded
    @POST("/api/users/me/pwd/check")
    Flowable<Response<ApiResponse2<CommonRes>>> checkPassword(@Header("authorization") String authorization,
                                                              @Field("password") String password,
                                                              @Field("usageType") String usageType);


    /**
     * Payment prepay.
     */
    @GET("/api/common/payments/prepay")
    Flowable<Response<ApiResponse2<CommonRes>>> prepayPayment(@Header("authorization") String authorization, @Query("type") String type,
                                                              @Query("refId") String refId);


    /**
     * 获取公共配置
     */
    @GET("/api/common/config")
    Flowable<Response<ApiResponse2<Cfg>>> fetchConfig();


    /**
     * 查看信用详情
     */
    @GET("/api/credits/detail")
    Flowable<Response<ApiResponse2<Page<Record>>>> fetchCreditDetail(@Header("authorization") String authorization,
                                                                     @Query("idCardNo") String idCardNo, @Query("creditToken") String creditToken,
                                                                     @Query("searchType") String searchType,
                                                                     @Query("offset") int offset,
                                                                     @Query("limit") int limit);


}
