/*
 * Shows a credit record with the person's header (avatar, name, mobile, real-name state), reading
 * an ID card number, a token and an optional ready-made CreditIt from the launching intent. When
 * the intent already carries the credit, it is bound directly and no network call is made.
 * Otherwise the user must be logged in, and VMCredit fetches the record on the io scheduler, then
 * renders it on the main thread. Three header labels open ActivityCreditDetailsList on tab 0, 1 or
 * 2, passing the same ID number and token.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMCredit
import com.evvitia.iousave.www.binding.CreditItemBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CreditIt
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Img
import com.evvitia.iousave.www.util.UtilToken

import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class ActivityCreditDetailsIt : BaseActivity<CreditItemBinding>() {

    /**
     * Lateinit, so it is only usable after AndroidInjection.inject in initView; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var viewModel: VMCredit? = null
    /**
     * Set from intent extras in initView; if it stays null or empty, setup stops before clicks,
     * view model or query are set up.
     */
    private var idCardNo: String? = null
    private var token: String? = null
    /**
     * Present only when the launcher passed a CreditIt; its presence skips the login check and the
     * query.
     */
    private var credit: CreditIt? = null

    /**
     * The three listeners differ only in the KEY_BUNDLE_RECORD_TAB value (title 0, status 1,
     * remark 2). They read idCardNo and token at click time, so they pass whatever initView
     * stored.
     */
    private fun bindTabClicks() {
        binding?.let { b ->
            b.tvTitle?.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("KEY_BUNDLE_CREDIT_ID_CARD_NO", idCardNo)
                    putString("KEY_BUNDLE_CREDIT_TOKEN", token)
                    putInt("KEY_BUNDLE_RECORD_TAB", 0)
                }
                navigateTo(ActivityCreditDetailsList::class.java, bundle, -1)
            }
        }
        binding?.let { b ->
            b.tvStatus?.setOnClickListener {
                val b = Bundle().apply {
                    putString("KEY_BUNDLE_CREDIT_ID_CARD_NO", idCardNo)
                    putString("KEY_BUNDLE_CREDIT_TOKEN", token)
                    putInt("KEY_BUNDLE_RECORD_TAB", 1)
                }
                navigateTo(ActivityCreditDetailsList::class.java, b, -1)
            }
        }
        binding?.let { b ->
            b.tvRemark?.setOnClickListener {
                val b = Bundle().apply {
                    putString("KEY_BUNDLE_CREDIT_ID_CARD_NO", idCardNo)
                    putString("KEY_BUNDLE_CREDIT_TOKEN", token)
                    putInt("KEY_BUNDLE_RECORD_TAB", 2)
                }
                navigateTo(ActivityCreditDetailsList::class.java, b, -1)
            }
        }
    }

    override fun setupStatusBarView(statusBarView: View?, statusBarLayout: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, statusBarLayout)
        // Runs after the base setup so the status bar layout ends up shown whatever the base set.
        statusBarLayout?.visibility = View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_credit_details_it, "信用查询")
        // A value of another type under the key is ignored by the is-check, leaving the field
        // null.
        if (intent?.extras?.containsKey("KEY_BUNDLE_CREDIT_ID_CARD_NO") == true) {
            intent?.extras?.get("KEY_BUNDLE_CREDIT_ID_CARD_NO")?.let {
                if (it is String) idCardNo = it
            }
        }
        if (intent?.extras?.containsKey("KEY_BUNDLE_CREDIT_TOKEN") == true) {
            intent?.extras?.get("KEY_BUNDLE_CREDIT_TOKEN")?.let {
                if (it is String) token = it
            }
        }
        if (intent?.extras?.containsKey("KEY_BUNDLE_CREDIT") == true) {
            intent?.extras?.get("KEY_BUNDLE_CREDIT")?.let {
                if (it is CreditIt) credit = it
            }
        }
        if (idCardNo.isNullOrEmpty()) return
        bindTabClicks()
        viewModel = ViewModelProviders.of(this, factory).get(VMCredit::class.java)
        // Binding and then executePendingBindings applies the data at once. The early return keeps
        // the query below from overwriting the passed record.
        credit?.let {
            binding?.setCredit(it)
            binding?.executePendingBindings()
            it.user?.avatarUrl?.let {
                Img.setImg(binding?.personalHead?.avatarView, it, R.mipmap.default_avatar, R.mipmap.default_avatar, null)
            }
            binding?.personalHead?.nameView?.text = it.user?.userName
            binding?.personalHead?.mobileView?.text = it.user?.mobile
            // The real-name label is only written when haveReal is non-null; otherwise the
            // layout's own text stays.
            it.user?.haveReal?.let {
                binding?.personalHead?.realNameView?.text = if (it) "已实名" else "未实名"
            }
            return
        }
        //check token
        val u = UtilToken.getInstance()
        if (u?.ensureLoggedIn(this, { viewModel?.clear() }) == false) return
        val authorization = UtilToken.getInstance()?.authorization(this) ?: return
        //do credit query with authorization
        viewModel?.getCreditIt(authorization, idCardNo ?: "", token ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<CreditIt>>>(){
                    // A null body gives a null payload: setCredit(null) is bound and the name and
                    // mobile views are set to null.
                    override fun onSuccess(t: Response<ApiResponse2<CreditIt>>) {
                        val res = t.body()
                        val payload = res?.payload
                        binding?.setCredit(payload)
                        binding?.executePendingBindings()
                        payload?.user?.avatarUrl?.let {
                            Img.setImg(binding?.personalHead?.avatarView, it, R.mipmap.default_avatar, R.mipmap.default_avatar, null)
                        }
                        binding?.personalHead?.nameView?.text = payload?.user?.userName
                        binding?.personalHead?.mobileView?.text = payload?.user?.mobile
                        payload?.user?.haveReal?.let {
                            binding?.personalHead?.realNameView?.text = if (it) "已实名" else "未实名"
                        }
                    }
                    // Shows the failure toast only when isFinished is false.
                    override fun onDataLoaded(t: Response<ApiResponse2<CreditIt>>, isFinished: Boolean) {
                        if (!isFinished) showToast("查询失败")
                    }
                    override fun onError(e: Throwable) {
                        showToast("查询失败")
                    }
                    override fun onComplete() {
                        finish()
                    }

                } ))
    }
}
