/*
 * Collects a real name, ID card number, bank card number and mobile number, then starts a
 * verification-code step before opening the code-entry screen. A click on the submit button checks
 * the four fields in order, locks editing, and confirms the number in a dialog. On confirmation it
 * asks the view model to send a code and, on success, packs the details into a bundle for
 * ActivityVerificationCode. That screen is opened for a result, and onActivityResult closes this
 * one when the matching request and result codes come back.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.binding.SubmitFormBinding2
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.bean.Authentication
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

class ActivityBeReal : BaseActivity<SubmitFormBinding2>() {

    /**
     * Only CHECK_USER_REAL is used here: its name is sent as the verification type string, and the
     * enum value itself goes into the bundle.
     */
    enum class VerifyType {
        SIGNIN_BY_MOBILE, RESET_PASSWORD, SET_PASSWORD, CHECK_USER_REAL, SET_MOBILE
    }

    enum class Req {
        _1
    }

    /**
     * Useless takes ordinal 0, so _1 has ordinal 1, the result code onActivityResult waits for.
     */
    enum class Res {
        Useless, _1
    }

    /**
     * Filled by AndroidInjection.inject in initView, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var viewModel: VMAu? = null

    /**
     * These four hold the last accepted input; they are set during validation and read later in
     * onSuccess when building the Authentication.
     */
    var realName: String = ""
    var idCardNumber: String = ""
    var bankCardNumber: String = ""
    var mobileNumber: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs first because the factory used two lines below is a lateinit property and
        // would throw if read uninitialized.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_authentication, "实名")
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VMAu::class.java)
        binding?.submitButton?.setOnClickListener(SubmitClickListener())
    }

    override fun setupStatusBarView(statusbarview: View?, statusBarRL: RelativeLayout?) {
        super.setupStatusBarView(statusbarview, statusBarRL)
        // After the base setup, the status bar container is always made visible on this screen.
        statusBarRL?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code 0 (Req._1) passed to navigateTo and the result code 1 (Res._1),
        // so only that return closes this activity.
        if (requestCode == Req._1.ordinal && resultCode == Res._1.ordinal) {
            finish()
        }
    }

    private inner class SubmitClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // Editing is locked at once, and every exit path below unlocks it again, either
            // directly or through the dialog and callback.
            applyInputType(false)
            val a = binding?.input1Edit?.text.toString()
            val b = binding?.input2Edit?.text.toString()
            val c = binding?.input3Edit?.text.toString()
            val d = binding?.input4Edit?.text.toString()
            val t: String
            // Checks stop at the first empty field, and each passing field is stored before the
            // next check. For example, a name and ID with an empty bank card store realName and
            // idCardNumber, then show toast 3.
            if (a.isEmpty()) {
                t = getString(R.string.authentication_toast_1)
            } else {
                realName = a
                if (b.isEmpty()) {
                    t = getString(R.string.authentication_toast_2)
                } else {
                    idCardNumber = b
                    if (c.isEmpty()) {
                        t = getString(R.string.authentication_toast_3)
                    } else {
                        bankCardNumber = c
                        if (d.isEmpty()) {
                            t = getString(R.string.authentication_toast_4)
                        } else {
                            mobileNumber = d
                            val tokenUtil = UtilToken.getInstance()

                            // The request goes ahead only when a token instance exists and
                            // ensureLoggedIn returns true; the lambda it receives clears the view
                            // model.
                            if (tokenUtil != null && tokenUtil.ensureLoggedIn(
                                            this@ActivityBeReal,
                                            { viewModel?.clear() }
                                    )
                            ) {
                                // The progress indicator appears before the dialog opens, so both
                                // dialog buttons and the request callback hide it again.
                                binding?.loadingProgress?.visibility = View.VISIBLE
                                AlertDialog.Builder(this@ActivityBeReal)
                                        .setTitle(R.string.notice)
                                        .setMessage(getString(R.string.verification_code_send).format(d))
                                        .setPositiveButton(R.string.verification_code_yes) { dialog, _ ->
                                            dialog.dismiss()
                                            val tokenUtil0 = UtilToken.getInstance()
                                            // When no token instance exists, an empty string is
                                            // sent as the authorization.
                                            val authorization = tokenUtil0?.authorization(this@ActivityBeReal)
                                                    ?: ""
                                            viewModel
                                                    ?.sendVerificationCode(
                                                            authorization,
                                                            d,
                                                            VerifyType.CHECK_USER_REAL.name
                                                    )
                                                    ?.subscribeOn(Schedulers.io())
                                                    ?.observeOn(AndroidSchedulers.mainThread())
                                                    ?.subscribe(
                                                            SubscriberWrapper(
                                                                    this@ActivityBeReal,
                                                                    object :
                                                                            DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {

                                                                        // Hides the progress indicator and restores the
                                                                        // input types, so the form becomes editable again
                                                                        // after the request.
                                                                        override fun onResult(res: SubscriberWrapper.Res) {
                                                                            applyInputType(true)
                                                                            binding?.loadingProgress?.visibility =
                                                                                    View.GONE
                                                                        }

                                                                        override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                                                                            // The arguments go in the order name, bank card, ID
                                                                            // card, mobile, so bank comes before ID here.
                                                                            val authentication = Authentication(
                                                                                    realName,
                                                                                    bankCardNumber,
                                                                                    idCardNumber,
                                                                                    mobileNumber,
                                                                                    ""
                                                                            )
                                                                            val bundle = Bundle()
                                                                            bundle.putSerializable(
                                                                                    "KEY_BUNDLE_CODE_OBJ",
                                                                                    authentication
                                                                            )
                                                                            bundle.putSerializable(
                                                                                    "KEY_BUNDLE_CODE_TYPE",
                                                                                    VerifyType.CHECK_USER_REAL
                                                                            )
                                                                            // Opens the code screen for a result with request
                                                                            // code Req._1.ordinal, which is 0, the value
                                                                            // onActivityResult checks.
                                                                            navigateTo(
                                                                                    ActivityVerificationCode::class.java,
                                                                                    bundle,
                                                                                    Req._1.ordinal
                                                                            )
                                                                        }
                                                                    })
                                                    )
                                        }
                                        .setNegativeButton(R.string.verification_code_no) { dialog, _ ->
                                            binding?.loadingProgress?.visibility = View.GONE
                                            applyInputType(true)
                                            dialog.dismiss()
                                        }
                                        .show()
                            } else {
                                // When the login check fails, only the fields are unlocked; no
                                // toast is shown.
                                applyInputType(true)
                            }
                            // Returning here skips the toast below, which is meant only for the
                            // empty-field branches.
                            return
                        }
                    }
                }
            }
            // Here t holds the message for the first empty field found.
            showToast(t)
            applyInputType(true)
        }
    }

    // TYPE_NULL blocks editing while the form is being submitted
    private fun applyInputType(enable: Boolean) {
        val n = InputType.TYPE_NULL
        val a = InputType.TYPE_CLASS_TEXT
        val b = InputType.TYPE_CLASS_NUMBER
        // The name field is restored as text and the other three as numbers; passing false gives
        // all four the null type.
        binding?.input1Edit?.inputType = if (enable) a else n
        binding?.input2Edit?.inputType = if (enable) b else n
        binding?.input3Edit?.inputType = if (enable) b else n
        binding?.input4Edit?.inputType = if (enable) b else n
    }
}
