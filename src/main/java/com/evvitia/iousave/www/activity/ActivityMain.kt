package com.evvitia.iousave.www.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.MyApplication
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMCfg
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.UserAccountBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Cfg
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilCfg
import com.evvitia.iousave.www.util.UtilQRCode
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.CreateTypeDialogFragment
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

/**
 * Home screen: the current user's balance and the amounts to repay and to collect, with the
 * entries to the IOU lists, notices, scan, credit inquiry, the personal center and IOU creation.
 */
class ActivityMain : BaseActivity<UserAccountBinding>() {

    /**
     * Result codes are these ordinals. Useless takes 0, the value of Activity.RESULT_CANCELED, so
     * Ok is told apart from a cancelled screen.
     */
    enum class Result {
        Useless, Ok
    }

    enum class Req {
        Scan
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var userViewModel: VMUser? = null
    private var cfgViewModel: VMCfg? = null

    override fun initView(savedInstanceState: Bundle?) {
        finishIfDuplicateLauncher()
        // Injection must run before the view models are created below.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_main, getString(R.string.app_name))
        MyApplication.activityMain = this

        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMUser::class.java)
        cfgViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMCfg::class.java)

        userViewModel?.observeUser()?.observe(this, Observer { user ->
            binding?.setUser(user)
        })
        // While the installed version is under review, the two toggle entries are hidden.
        cfgViewModel?.cfg?.observe(this, Observer { cfg ->
            binding?.setHavaReal(UtilCfg.getInstance()?.isReviewing(this@ActivityMain, cfg))
        })

        binding?.btn1?.setOnClickListener { navigateTo(ActivityDebt::class.java, null, -1) }
        binding?.firstToggleLayout?.setOnClickListener { navigateTo(ActivityCreditInquiry::class.java, null, -1) }
        binding?.secondToggleLayout?.setOnClickListener { navigateTo(ActivityAuthenticationCenter::class.java, null, -1) }
        binding?.firstItemLayout?.setOnClickListener { navigateTo(ActivityNoticeList::class.java, null, -1) }
        binding?.secondItemLayout?.setOnClickListener { navigateTo(ActivityScan::class.java, null, Req.Scan.ordinal) }
        binding?.thirdItemLayout?.setOnClickListener { navigateTo(ActivityMe::class.java, null, -1) }
        binding?.actionButton?.setOnClickListener {
            CreateTypeDialogFragment().show(supportFragmentManager, CreateTypeDialogFragment::class.java.name)
        }
        binding?.repayAmountLayout?.setOnClickListener { openIouList(JueSe.borrow) }
        binding?.collectAmountLayout?.setOnClickListener { openIouList(JueSe.lend) }
    }

    /**
     * The borrower's side lists the IOUs to repay, the lender's side those to collect.
     */
    private fun openIouList(role: JueSe) {
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_JUE_SE", role)
        navigateTo(ActivityIOUList::class.java, bundle, -1)
    }

    /**
     * Called once the token is cleared on logout; the stored user goes with it.
     */
    fun login() {
        userViewModel?.clearUser()
    }

    override fun setupStatusBarView(statusBar: View?, rootView: RelativeLayout?) {
        // This screen draws its own status bar strip above its own title bar.
        super.setupStatusBarView(binding?.statusBarMain, rootView)
        statusBar?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The amounts change on the other screens, so the user is fetched on every return.
        if (UtilToken.instance?.ensureLoggedIn(this, {}) != true) return
        userViewModel?.fetchUserInfo(UtilToken.instance?.authorization(this) ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<User>>) {
                        t.body()?.payload?.let {
                            userViewModel?.setUser(it)
                        }
                    }
                }))
        cfgViewModel?.fetchCfg()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<Cfg>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<Cfg>>) {
                        t.body()?.payload?.let {
                            cfgViewModel?.setCfg(it)
                        }
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != Req.Scan.ordinal) return
        // A live scan answers RESULT_OK, a scanned picture Result.Ok; result_type 1 carries the
        // decoded text.
        if (resultCode != Activity.RESULT_OK && resultCode != Result.Ok.ordinal) return
        val extras = data?.extras ?: return
        val text = if (extras.getInt("result_type") == 1) extras.getString("result_string") else null
        val idAndToken = UtilQRCode.instance?.getIdAndToken(text ?: "")
        val iouId = idAndToken?.get(0)
        val token = idAndToken?.get(1)
        if (iouId == null || token == null) {
            showToast("未识别到借条二维码")
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_IOU_ID", iouId)
        bundle.putSerializable("KEY_BUNDLE_IOU_TOKEN", token)
        navigateTo(ActivityIOUDetails::class.java, bundle, -1)
    }

    override fun onDestroy() {
        if (MyApplication.activityMain == this) {
            MyApplication.activityMain = null
        }
        super.onDestroy()
    }
}
