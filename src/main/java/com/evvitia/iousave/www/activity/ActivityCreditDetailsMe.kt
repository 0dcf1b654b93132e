/*
 * Shows the logged-in user's credit summary together with a profile header. initView injects
 * dependencies, sets the layout and gets two view models, then stops early when the login check
 * reports false. It then starts two independent requests with the same authorization, each
 * subscribed on the io scheduler and observed on the main thread through SubscriberWrapper. The
 * credit payload is pushed into data binding, while the user payload fills the header views
 * directly. The two responses may arrive in either order, since each one updates separate views.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMCredit
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.CreditDetailBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CreditMe
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Img
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class ActivityCreditDetailsMe : BaseActivity<CreditDetailBinding>() {
    @set:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var creditViewModel: VMCredit? = null
    private var userViewModel: VMUser? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Injection has to happen before viewModelFactory is used below.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_credit_details_me, "我的征信")

        creditViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMCredit::class.java)
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMUser::class.java)

        // The result is a nullable Boolean; only an explicit false returns early. A null result
        // falls through, but then authorization is also null and no request is made.
        val isLoggedIn = UtilToken.getInstance()?.ensureLoggedIn(this, {
            creditViewModel?.clear()
        })
        if (isLoggedIn == false) return
        val authorization = UtilToken.getInstance()?.authorization(this)

        if (authorization != null) {
            creditViewModel?.getCreditMe(authorization)?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<CreditMe>>>() {
                        // The override only defers to the default error handling.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onSuccess(t: Response<ApiResponse2<CreditMe>>) {
                            // A missing body or payload leaves the bound views unchanged.
                            val responseBody = t.body()
                            val payload = responseBody?.payload
                            if (payload != null) {
                                binding?.setCreditMe(payload)
                                // Applies the bound values right away instead of waiting for the
                                // next frame.
                                binding?.executePendingBindings()
                            }
                        }
                    }))

            userViewModel?.fetchUserInfo(authorization)?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                        override fun onSuccess(t: Response<ApiResponse2<User>>) {
                            val responseBody = t.body()
                            val user = responseBody?.payload
                            val avatarUrl = user?.avatarUrl
                            // The avatar is loaded only when a URL exists; the default avatar
                            // resource is passed for both fallback image arguments.
                            if (avatarUrl != null) {
                                Img.setImg(binding?.personalHead?.avatarView, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar, null)
                            }
                            // Name and mobile are set even when the user is null, which leaves
                            // these views empty.
                            binding?.personalHead?.nameView?.text = user?.userName
                            binding?.personalHead?.mobileView?.text = user?.mobile
                            val haveReal = user?.haveReal
                            if (haveReal != null) {
                                // When haveReal is null, the label keeps whatever text it already
                                // had.
                                binding?.personalHead?.realNameView?.text = if (haveReal) "已实名" else "未实名"
                            }
                        }
                    }))
        }

    }

    override fun setupStatusBarView(container: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(container, layout)
        // As in the list screen, the status bar layout is made visible after the base setup.
        layout?.visibility = View.VISIBLE
    }

}
