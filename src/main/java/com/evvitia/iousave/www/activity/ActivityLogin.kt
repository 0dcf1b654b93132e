/*
 * Runs the login screen: the left panel starts WeChat sign-in and the right panel starts mobile
 * sign-in, and both require the agreement checkbox to be checked. initView injects dependencies,
 * builds the view models, wires the panels and the agreement links, and observes the config.
 * onResume then fetches the config, which can trigger an update prompt. WeChat login continues in
 * onEvent through a profile fetch. Results from the ActUpdateMobile screen come back through
 * onActivityResult.
 */
package com.evvitia.iousave.www.activity

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMCfg
import com.evvitia.iousave.www.ViewModel.VMLogin
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.CheckItemBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Cfg
import com.evvitia.iousave.www.entity.Event
import com.evvitia.iousave.www.entity.Type
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilCfg
import com.evvitia.iousave.www.util.UtilToken
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class ActivityLogin : BaseActivity<CheckItemBinding>() {

    /**
     * Set by AndroidInjection.inject in initView and read right after it to build all four view
     * models.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The view models stay null until initView assigns them, so every safe call on them is skipped
     * before then.
     */
    private var loginViewModel: VMLogin? = null
    private var authViewModel: VMAu? = null
    private var userViewModel: VMUser? = null
    private var cfgViewModel: VMCfg? = null

    enum class LoginType {
        Mobile,
        WeChat
    }

    /**
     * Ordinals are used as activity result codes (Useless 0, S1 1, S2 2), so onActivityResult
     * treats result code 1 as the successful outcome.
     */
    enum class Res {
        Useless,
        S1,
        S2
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it requests the
     * permission, first showing a non-cancelable rationale dialog if the system asks for one, and
     * returns false. The caller then continues in onRequestPermissionsResult, which receives the
     * same requestCode.
     */
    private fun ensureWriteStoragePermission(requestCode: Int): Boolean {
        val perm = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                val builder = AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.permission_request_write_external_storage)
                        .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            ActivityCompat.requestPermissions(this@ActivityLogin, arrayOf(perm), requestCode)
                        }
                        .setCancelable(false)
                builder.show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(perm), requestCode)
            }
            return false
        }

        return true
    }

    /**
     * The dialog cannot be cancelled, and its only button dismisses it through DismissListener.
     */
    private fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.permission_denied_write_external_storage)
                .setPositiveButton(R.string.yes, DismissListener)
                .setCancelable(false)
        builder.show()
    }

    /**
     * Checks the agreement, registers with the WeChat API and sends an auth request only if WeChat
     * is installed, showing a toast on each failure. Nothing is returned, and onEvent handles
     * Type.LoginByWeChatYes.
     */
    private fun loginByWeChat() {
        binding?.also {

            // Comparing with false blocks only a checkbox that exists and is unchecked; if binding
            // or checkBox is null, the login goes ahead.
            if (it.checkBox?.isChecked == false) {
                showToast(getString(R.string.create_IOU_27)) {}
                return
            }
        }

        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        if (!api.registerApp("YOUR_WECHAT_APP_ID")) {
            showToast(getString(R.string.loginByWeChatFailed))
            return
        }

        when (api.isWXAppInstalled) {
            true -> {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                if (!api.sendReq(req)) {
                    showToast(getString(R.string.loginByWeChatFailed))
                    return
                }
            }
            else -> showToast(getString(R.string.weChatAppNotFound))
        }
    }

    /**
     * Makes two ranges of the agreement text open ActivityTemp1, each with a different boolean
     * under KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE. It also wires the right panel to start mobile login.
     */
    private fun setupAgreementText() {

        val ss = SpannableString(getString(R.string.i_agree_2))
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE", false)
                navigateTo(ActivityTemp1::class.java, bundle, -1)
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE", true)
                navigateTo(ActivityTemp1::class.java, bundle, -1)
            }
        }
        // The offsets are character indexes into i_agree_2 with exclusive ends, covering
        // characters 4–9 and 11–16. Changing that string's wording means updating these numbers.
        ss.setSpan(clickableSpan1, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(clickableSpan2, 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding?.title?.text = ss
        binding?.title?.movementMethod = LinkMovementMethod.getInstance()

        // After the same agreement check, opens ActUpdateMobile in Login mode with request code
        // Q1.ordinal.
        binding?.rightPanel?.setOnClickListener {
            binding?.also {
                if (it.checkBox?.isChecked == false) {
                    showToast(getString(R.string.create_IOU_27)) {}
                    return@setOnClickListener
                } else Unit
            }

            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE", ActUpdateMobile.Type.Login)
            navigateTo(ActUpdateMobile::class.java, bundle, ActUpdateMobile.Req.Q1.ordinal)
        }
    }

    /**
     * Called together with postLogoutEvent after a failed profile fetch or a mobile bind that did
     * not succeed.
     */
    fun reloadLogin() {
        loginViewModel?.logout()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Must run first, because factory is lateinit and is read just below; reading it before
        // injection would throw.
        AndroidInjection.inject(this)

        setContentLayout(R.layout.activity_login_by_we_chat, getString(R.string.app_name))

        loginViewModel = ViewModelProviders.of(this, factory).get(VMLogin::class.java)
        authViewModel = ViewModelProviders.of(this, factory).get(VMAu::class.java)
        cfgViewModel = ViewModelProviders.of(this, factory).get(VMCfg::class.java)
        userViewModel = ViewModelProviders.of(this, factory).get(VMUser::class.java)

        binding?.leftPanel?.setOnClickListener {
            // Up to API 22 the storage permission is granted at install time
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ensureWriteStoragePermission(ActivityRequestCode.WeChat.ordinal)) {
                loginByWeChat()
            }
        }

        setupAgreementText()

        // Fires for every Cfg stored by onResume, so the update prompt can reappear each time the
        // user returns to this screen.
        cfgViewModel?.cfg?.observe(this, object : Observer<Cfg> {
            override fun onChanged(cfg: Cfg?) {
                var updateObj: UtilCfg.UpdateObj? = null
                // An exception from the update check, a null result or a null should value all end
                // the handler without a prompt.
                try {

                    updateObj = UtilCfg.getInstance()?.shouldUpdate(this@ActivityLogin, cfg)

                } catch (e: Exception) {
                    return
                }

                when (updateObj?.should ?: return) {
                    // YES and Force share one non-cancelable dialog and differ only in the
                    // negative button, where Force finishes this screen.
                    UtilCfg.Should.YES, UtilCfg.Should.Force -> {
                        AlertDialog.Builder(this@ActivityLogin)
                                .setTitle(R.string.notice)
                                .setMessage(R.string._4)
                                .setPositiveButton(R.string.yes) { dialog, _ ->
                                    dialog.dismiss()

                                    val uri: Uri? = Uri.parse(updateObj?.version?.download)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent)

                                }
                                .setCancelable(false)
                                .setNegativeButton(R.string.no) { dialog, _ ->
                                    when (updateObj?.should ?: return@setNegativeButton) {
                                        UtilCfg.Should.YES -> {
                                            dialog.dismiss()
                                        }
                                        UtilCfg.Should.Force -> {
                                            dialog.dismiss()
                                            finish()
                                        }
                                        UtilCfg.Should.NO -> {}
                                    }
                                }
                                .show()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    override fun setupStatusBarView(statusBarView: View?, titleParent: RelativeLayout?) {

        statusBarView?.visibility = View.GONE
    }

    /**
     * Handles only Type.LoginByWeChatYes: it fetches the user's profile on the IO scheduler and
     * delivers the result on the main thread. Other events are ignored.
     */
    override fun onEvent(event: Event<*>) {
        when (event.type) {
            Type.LoginByWeChatYes -> {
                // If getInstance returns null, the check is not false and the fetch proceeds,
                // sending an empty authorization.
                if (UtilToken.getInstance()?.ensureLoggedIn(this, {}, isRedirect = false) == false) return

                val auth = UtilToken.getInstance()?.authorization(this)
                userViewModel?.fetchUserInfo(auth ?: "")
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(SubscriberWrapper<Response<ApiResponse2<User>>>(this, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                            override fun isActive(): Boolean = false
                            // YES leaves the handling to onSuccess. Any other outcome logs out,
                            // resets the login view model and shows a toast asking the user to
                            // sign in again.
                            override fun onResult(res: SubscriberWrapper.Res) {
                                when (res) {
                                    SubscriberWrapper.Res.YES -> {
                                        return
                                    }
                                    else -> {

                                    }
                                }

                                postLogoutEvent()
                                reloadLogin()
                                showToast("获取个人信息失败，请重新登录！")
                            }

                            override fun onSuccess(t: Response<ApiResponse2<User>>) {
                                // A null body or payload ends here without navigation. If the
                                // account has no mobile number, Bind mode opens, and its result is
                                // handled under Req.BindMobile.
                                t.body()?.payload?.also {

                                    // Accounts without a mobile number must bind one first
                                    if (it.mobile.isNullOrEmpty()) {
                                        val bundle = Bundle()
                                        bundle.putSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE", ActUpdateMobile.Type.Bind)
                                        navigateTo(ActUpdateMobile::class.java, bundle, ActUpdateMobile.Req.BindMobile.ordinal)
                                        return
                                    }

                                    navigateTo(ActivityMain::class.java, null, -1)
                                    finish()
                                }
                            }
                        }))
            }
            else -> {
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result code 1 closes this screen. Any other result, including a cancel, keeps the
            // user here.
            ActUpdateMobile.Req.Q1.ordinal -> {
                when (resultCode) {
                    Res.S1.ordinal -> {
                        finish()
                    }
                    else -> {

                    }
                }

                return
            }
            // Result code 1 opens ActivityMain and anything else logs out. This screen finishes in
            // both cases.
            ActUpdateMobile.Req.BindMobile.ordinal -> {
                when (resultCode) {
                    Res.S1.ordinal -> {
                        navigateTo(ActivityMain::class.java, null, -1)
                    }
                    else -> {
                        postLogoutEvent()
                        reloadLogin()
                    }
                }
                finish()
                return
            }
            else -> {

            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request codes are ActivityRequestCode ordinals. Returning early for any code at or
        // beyond the size keeps values()[requestCode] in bounds.
        if (requestCode >= ActivityRequestCode.values().size) return

        // Only one permission is requested, so the first result decides. An empty array, which is
        // delivered when the request is interrupted, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (ActivityRequestCode.values()[requestCode]) {
                ActivityRequestCode.WeChat -> {
                    loginByWeChat()
                }
                else -> {

                }
            }
        } else {
            showPermissionDeniedDialog()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Fetches the config on every resume and stores a successful payload in cfgViewModel. This
        // feeds the observer registered in initView.
        cfgViewModel?.fetchCfg()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<Cfg>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<Cfg>>) {
                        t.body()?.payload?.also {

                            cfgViewModel?.setCfg(it)
                        }
                    }
                }))
    }
}
