/*
 * Collects a mobile number, asks the user to confirm sending a verification code, then requests it
 * through the injected view model and opens ActivityVerificationCode. The intent extra sets the
 * mode, which chooses the screen title and what the confirm button does. The enabled property
 * links the request lifecycle to the progress view and the button: it turns false before the call
 * and true again in onResult. When the verification screen returns S1, the activity passes a
 * success code back to its caller and finishes.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.binding.LoadingBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

class ActivityLoginByMobile : BaseActivity<LoadingBinding>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Null until initView obtains it from the factory, so every use goes through a safe call.
     */
    private var viewModel: VMAu? = null

    /**
     * Stays Login unless the intent carries a LoginByMobileType under the expected key.
     */
    private var loginType = LoginByMobileType.Login

    // Toggles the progress indicator and the confirm button while a request is running
    private var enabled = true
        set(value) {
            // The button follows the flag in both branches, and the check avoids writing isEnabled
            // when it already matches.
            field = value
            if (enabled) {
                binding?.progress?.visibility = View.GONE
                if (binding?.negativeButton?.isEnabled != enabled)
                    binding?.negativeButton?.isEnabled = enabled
            } else {
                binding?.progress?.visibility = View.VISIBLE
                if (binding?.negativeButton?.isEnabled != enabled)
                    binding?.negativeButton?.isEnabled = enabled
            }
        }

    override fun initView(bundle: Bundle?) {
        // Must run before the factory is read, since reading the lateinit property earlier would
        // throw.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, factory)
                .get(VMAu::class.java)
        // Runs before the layout is set, because the title depends on the mode.
        readLoginTypeExtra()
        when (loginType) {
            LoginByMobileType.Login -> {
                setContentLayout(R.layout.activity_login_by_mobile, "登录")
            }
            LoginByMobileType.Bind -> {
                setContentLayout(R.layout.activity_login_by_mobile, "绑定手机号码")
            }
        }
        setupListeners()
    }

    private fun readLoginTypeExtra() {
        intent?.run {
            // A value of any other type is ignored by the when below, leaving the default mode.
            if (extras?.containsKey("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE") == true) {
                val type = intent?.extras?.getSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE")
                when (type) {
                    is LoginByMobileType -> loginType = type
                }
            }
        }
    }

    override fun setupStatusBarView(lBase: View?, facade: RelativeLayout?) {
        super.setupStatusBarView(lBase, facade)
        // Runs after the base setup, so the facade is visible whatever the base class set.
        facade?.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        binding?.negativeButton?.setOnClickListener {
            val mobile = binding?.inputText?.text.toString()
            // Empty input shows a toast and sends no request.
            if (mobile.isEmpty()) {
                showToast("请输入手机号码")
                return@setOnClickListener
            }
            when (loginType) {
                LoginByMobileType.Login -> {
                    AlertDialog.Builder(this)
                            .setTitle(R.string.notice)
                            .setMessage(String.format(getString(R.string.verification_code_send), mobile))
                            .setPositiveButton(R.string.verification_code_yes) { dialog, which ->
                                dialog.dismiss()
                                // Disabling first blocks repeat taps while the code request is in
                                // flight.
                                enabled = false
                                viewModel?.sendVerificationCode(UtilToken.getInstance()?.authorization(this) ?: "",
                                        mobile,
                                        ActivityBeReal.VerifyType.SIGNIN_BY_MOBILE.name)
                                        ?.subscribeOn(Schedulers.io())
                                        ?.observeOn(AndroidSchedulers.mainThread())
                                        ?.subscribe(SubscriberWrapper<Response<ApiResponse2<CommonRes>>>(this, object : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {
                                            override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                                                val bundle = Bundle().apply {
                                                    // The same keys and values are what the verification
                                                    // screen reads to know which number and flow it is
                                                    // verifying.
                                                    putSerializable("KEY_BUNDLE_CODE_OBJ", mobile)
                                                    putSerializable("KEY_BUNDLE_CODE_TYPE", ActivityBeReal.VerifyType.SIGNIN_BY_MOBILE)
                                                }
                                                // Passes Q1's ordinal as the request code, which
                                                // onActivityResult matches below.
                                                this@ActivityLoginByMobile.navigateTo(ActivityVerificationCode::class.java, bundle, ActivityVerificationCode.Req.Q1.ordinal)
                                            }

                                            override fun onResult(res: SubscriberWrapper.Res) {
                                                // Turns the progress view off and the button back on
                                                // through the setter when the wrapper delivers its
                                                // result.
                                                enabled = true
                                            }
                                        }))
                            }
                            .setNegativeButton(R.string.verification_code_no) { dialog, which -> dialog.dismiss() }
                            .show()
                }
                LoginByMobileType.Bind -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityVerificationCode.Req.Q1.ordinal) {
            // Result codes are enum ordinals: Useless takes 0, which is Activity.RESULT_CANCELED,
            // so S1 is 1. A back press that cancels the screen does not count as success.
            if (resultCode == Res.S1.ordinal) {
                // Reports success to the caller as ActivityLogin.Res.S1's ordinal.
                setResult(ActivityLogin.Res.S1.ordinal)
                finish()
            }
        }
    }

    /**
     * Serializable as an enum, so callers can put it directly in the intent extra.
     */
    enum class LoginByMobileType {
        Login,
        Bind
    }

    /**
     * The order of entries sets the result codes, so reordering them changes what callers receive.
     */
    enum class Res {
        Useless,
        S1
        ;
    }
}
