/*
 * Drives a screen where the user enters a mobile number and a verification code to sign in by
 * mobile, change the account's number, or bind a number to the account. The mode comes from the
 * launch intent. initView gets the view models from the injected factory, wires two text watchers
 * and two click listeners, and sets the labels for the mode. The send-code listener asks for
 * confirmation and requests a code; on success it starts a Timer chain that ticks once a second
 * and posts through CountdownHandler to relabel and disable the send button. The submit listener
 * checks both fields, calls the view model for the mode, stores the returned user and finishes.
 */
package com.evvitia.iousave.www.activity

import android.Manifest
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMLogin
import com.evvitia.iousave.www.ViewModel.VMMobile
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.DebtEditBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Installation
import com.evvitia.iousave.www.util.UtilActivity
import com.evvitia.iousave.www.util.UtilToken
import com.umeng.analytics.MobclickAgent
import dagger.android.AndroidInjection
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ActUpdateMobile : BaseActivity<DebtEditBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var mobileViewModel: VMMobile? = null
    private var authViewModel: VMAu? = null
    private var userViewModel: VMUser? = null
    private var loginViewModel: VMLogin? = null
    private var networkViewModel: VMNetwork? = null
    /**
     * Always holds the latest scheduled tick, because each tick replaces it with its successor.
     * Cancelling it therefore stops the chain before the next second.
     */
    private var countdownTask: TimerTask? = null
    /**
     * Written from the Timer thread on every tick and only used to carry that tick's text to
     * handler2.
     */
    private var message: Message? = null
    /**
     * Stays null when the intent has no valid Type. In that case submit clicks do nothing and the
     * mode-specific labels are not applied.
     */
    private var type: Type? = null
    /**
     * Created during construction, so its Handler() binds to the main looper and tick messages
     * from the Timer thread are handled on the UI thread.
     */
    private val handler2 = CountdownHandler(this)
    /**
     * Counts down from 60 through 0. One extra tick at -1 ends the countdown and resets it to 60.
     */
    private var countdownSeconds: Int = 60
    /**
     * One background Timer thread serves the whole activity. Once onDestroy cancels it, schedule
     * throws IllegalStateException.
     */
    private val timer = Timer()

    /**
     * Read from the intent as a Serializable extra, which enums support. It selects the labels,
     * the verify type and the request made on submit.
     */
    enum class Type {
        Login,
        Modify,
        Bind
    }

    enum class Req {
        Q1,
        BindMobile
    }

    /**
     * Injection must come first. viewModelFactory is lateinit, and reading it before inject throws
     * UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setContentLayout(R.layout.act_mobile, "更换手机号码")
        // Must run before the when (type) below, which picks labels and the verify type from the
        // mode.
        readLoginType()
        mobileViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMMobile::class.java)
        authViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMAu::class.java)
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMUser::class.java)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMLogin::class.java)
        networkViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMNetwork::class.java)
        var validateToken: String? = null
        // Only a String value is taken. Any other value leaves the token null, and the Modify
        // request then sends an empty string in its place.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("KEY_BUNDLE_VALIDATE_TOKEN")) {
            val obj = intent.extras!!.get("KEY_BUNDLE_VALIDATE_TOKEN")
            if (obj is String) {
                validateToken = obj
            }
        }
        // This watcher and the next mirror each other: each reads the other field, so confirm is
        // enabled only while both are non-empty. For example, a number typed with an empty code
        // field leaves confirm disabled.
        binding?.amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                val name = binding?.nameInput?.text.toString()
                binding?.confirmButton?.isEnabled = s.isNotEmpty() && name.isNotEmpty()
                binding?.executePendingBindings()
            }
        })
        binding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val amount = binding?.amountInput?.text.toString()
                val s = editable.toString()
                binding?.confirmButton?.isEnabled = amount.isNotEmpty() && s.isNotEmpty()
                binding?.executePendingBindings()
            }
        })
        // The listener captures validateToken once here; later changes to the intent are not seen.
        binding?.confirmButton?.setOnClickListener(SubmitClickListener(validateToken))
        var verifyType = ""
        // Login sends SIGNIN_BY_MOBILE, while Modify and Bind both send SET_MOBILE. The chosen
        // name is passed to the send-code request.
        when (type) {
            Type.Login -> {
                findViewById<TextView>(R.id.title)?.setText("登录")
                binding?.confirmButton?.text = "登录"
                verifyType = ActivityBeReal.VerifyType.SIGNIN_BY_MOBILE.name
            }
            Type.Modify -> {
                binding?.confirmButton?.text = "修改"
                verifyType = ActivityBeReal.VerifyType.SET_MOBILE.name
            }
            Type.Bind -> {
                findViewById<TextView>(R.id.title)?.setText("绑定")
                binding?.confirmButton?.text = "绑定"
                verifyType = ActivityBeReal.VerifyType.SET_MOBILE.name
            }
            // A missing mode keeps the layout's default title and button texts.
            null -> {}
        }
        binding?.cancelButton?.setOnClickListener(SendCodeClickListener(verifyType))
    }

    /**
     * Returns true when the number field is empty, after showing a toast, so callers stop on true
     * rather than on false.
     */
    private fun validateMobile(): Boolean {
        val mobile = binding?.amountInput?.text
        if (mobile.toString().isEmpty()) {
            showToast(getString(R.string.settings_10))
            return true
        }
        return false
    }

    /**
     * Returns true only if write access is already granted. Otherwise it asks, showing a rationale
     * dialog first when the system suggests one, and returns false.
     */
    private fun requestWritePermission(requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder(this).setTitle(R.string.notice).setMessage(R.string.permission_request_write_external_storage).setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    ActivityCompat.requestPermissions(this@ActUpdateMobile,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            requestCode)
                }.setCancelable(false).show()
            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        requestCode)
            }
            // The request is still pending here. Its answer arrives in onRequestPermissionsResult
            // with the same request code.
            return false
        }
        return true
    }

    override fun setupStatusBarView(statusBarView: View?, toolbarLayout: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, toolbarLayout)
        toolbarLayout?.visibility = View.VISIBLE
    }

    /**
     * Same contract as validateMobile: true means the code field is empty and the caller should
     * return.
     */
    private fun validateCode(): Boolean {
        val code = binding?.nameInput?.text
        if (code.toString().isEmpty()) {
            showToast(getString(R.string.authentication_toast_5))
            return true
        }
        return false
    }

    /**
     * Each tick posts the current label and decrements the counter. Starting at 60, ticks show 60
     * down to 0. The next tick sees -1, resets to 60 and posts what 1, so about 61 seconds pass
     * before the button is usable again.
     */
    private fun createCountdownTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                if (countdownSeconds >= 0) {
                    message = handler2.obtainMessage()
                    message?.what = 0
                    message?.obj = "重新发送(" + countdownSeconds-- + ")"
                    handler2.sendMessage(message!!)
                    // A new TimerTask is built for every tick because Timer rejects a task that
                    // has already been scheduled.
                    countdownTask = createCountdownTask()
                    try {
                        timer.schedule(countdownTask, 1000/*ms*/)
                    } catch (e: IllegalStateException) {
                        // The timer was cancelled while this tick ran; the chain ends here.
                    }
                } else {
                    // Resetting here means the next send starts again from 60.
                    countdownSeconds = 60
                    message = handler2.obtainMessage()
                    message?.what = 1
                    message?.obj = "重新发送"
                    handler2.sendMessage(message!!)
                }
            }
        }
    }

    /**
     * Cancelling the pending tick first keeps two chains from counting at once. countdownSeconds
     * is not reset here, so a restart during a running countdown continues from the current value.
     */
    private fun restartCountdown() {
        countdownTask?.cancel()
        countdownTask = null
        countdownTask = createCountdownTask()
        timer.schedule(countdownTask, 0/*ms*/)
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this).setTitle(R.string.notice).setMessage(R.string.permission_denied_write_external_storage).setPositiveButton(R.string.yes) { dialog, _ ->
            dialog.dismiss()
        }.setCancelable(false).show()

    }

    /**
     * In Bind mode, leaving needs confirmation. The positive button only closes the dialog and
     * stays; the negative button logs out and then leaves.
     */
    override fun onBackPressed() {
        when (type) {
            Type.Bind -> {
                android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage("不绑定手机无法使用该程序，是否退出？")
                        .setPositiveButton("绑定") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setNegativeButton("退出") { dialog, _ ->
                            UtilToken.getInstance()?.logout(this) {
                            }
                            dialog.dismiss()
                            // This calls the activity's own super implementation from inside the
                            // dialog callback, so the screen closes after logout is requested.
                            super.onBackPressed()
                        }
                        .show()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancelling the pending task and the timer stops any further ticks from being posted
        // after the screen is gone.
        countdownTask?.cancel()
        timer.cancel()
        super.onDestroy()
    }

    /**
     * The request code is an ActivityRequestCode ordinal. A value past the enum's range returns
     * before super is called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode >= ActivityRequestCode.values().size) {
            return
        }
        // Only one permission is ever requested, so the first result decides. Denial of any
        // request in range shows the denied dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (ActivityRequestCode.values()[requestCode]) {
                ActivityRequestCode.WeChat -> submitLogin()
                else -> {}
            }
        } else {
            showPermissionDeniedDialog()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Checks run in a fixed order: number, then code, then mode. Each failure returns before any
     * request is made.
     */
    inner class SubmitClickListener(private val validateToken: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (validateMobile()) {
                return
            }
            if (validateCode()) {
                return
            }
            if (type == null) {
                return
            }
            when (type) {
                Type.Login -> {
                    // Runtime permission prompts apply from API 23. Below that the login goes
                    // straight through.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (!requestWritePermission(ActivityRequestCode.WeChat.ordinal)) {
                            return
                        }
                    }
                    submitLogin()
                }
                Type.Modify -> {
                    // A false result stops the submit. A null instance makes the comparison false,
                    // so the submit then continues.
                    if (UtilToken.getInstance()?.ensureLoggedIn(this@ActUpdateMobile) {
                                mobileViewModel?.reset()
                            } == false) {
                        return
                    }
                    val authorization = UtilToken.getInstance()?.authorization(this@ActUpdateMobile)
                    val user = binding?.amountInput?.text.toString()
                    val code = binding?.nameInput?.text.toString()
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread. Only Modify passes validateToken.
                    mobileViewModel?.bindMobile(authorization ?: "", user, code, validateToken ?: "")?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this@ActUpdateMobile, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<User>>>() {
                        override fun onSuccess(t: retrofit2.Response<ApiResponse2<User>>) {
                            val response = t.body()
                            val user = response?.payload
                            if (user != null) {
                                userViewModel?.setUser(user)
                            }
                            // Navigation and finish run in the toast's callback, after the success
                            // message.
                            showToast("修改手机号码成功") {
                                navigateTo(ActivityUpdateMobileSuccess::class.java, null, -1)
                                finish()
                            }
                        }
                    }))
                }
                Type.Bind -> {
                    if (UtilToken.getInstance()?.ensureLoggedIn(this@ActUpdateMobile) {
                                mobileViewModel?.reset()
                            } == false) {
                        return
                    }
                    val authorization = UtilToken.getInstance()?.authorization(this@ActUpdateMobile)
                    val user = binding?.amountInput?.text.toString()
                    val code = binding?.nameInput?.text.toString()
                    // Bind looks the user up through networkViewModel with the number and code.
                    // validateToken is not sent.
                    networkViewModel?.getUserByCredentials(authorization ?: "", user, code)?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this@ActUpdateMobile, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<User>>>() {
                        override fun onSuccess(t: retrofit2.Response<ApiResponse2<User>>) {
                            val response = t.body()
                            val user = response?.payload
                            if (user != null) {
                                userViewModel?.setUser(user)
                            }
                            showToast("绑定手机成功") {
                                // The caller receives the ordinal of ActivityLogin.Res.S1 as its
                                // result code.
                                setResult(ActivityLogin.Res.S1.ordinal)
                                finish()
                            }
                        }
                    }))
                }
                null -> {}
            }
        }
    }

    /**
     * Sends a code for the number after the user confirms it in a dialog. The verify type is fixed
     * when the listener is created in initView.
     */
    inner class SendCodeClickListener(private val verifyType: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Login mode skips the session check, since no user is signed in
            // yet.
            if (validateMobile()) {
                return
            }
            if (type != Type.Login) {
                if (UtilToken.getInstance()?.ensureLoggedIn(this@ActUpdateMobile) {
                            mobileViewModel?.reset()
                        } == false) {
                    return
                }
            }
            // The button is disabled before the confirm dialog to block repeated sends. It is
            // enabled again when the dialog is cancelled or the request ends, and while the
            // countdown runs every tick disables it.
            v?.isEnabled = false
            // The authorization and the number are read at click time, before the dialog, so edits
            // made while it is open are not used.
            val authorization = UtilToken.getInstance()?.authorization(this@ActUpdateMobile)
            val user = binding?.amountInput?.text.toString()
            AlertDialog.Builder(this@ActUpdateMobile).setTitle(R.string.notice).setMessage(java.lang.String.format(getString(R.string.verification_code_send), user)).setPositiveButton(R.string.verification_code_yes) { dialog, _ ->
                dialog.dismiss()
                authViewModel?.sendVerificationCode(authorization ?: "", user, verifyType)?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this@ActUpdateMobile, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<CommonRes>>>() {
                    override fun onSuccess(t: retrofit2.Response<ApiResponse2<CommonRes>>) {
                        // The countdown starts only after the server accepts the send.
                        restartCountdown()
                    }

                    override fun onError(e: Throwable) {
                        v?.isEnabled = true
                    }

                    override fun onDataLoaded(t: retrofit2.Response<ApiResponse2<CommonRes>>, success: Boolean) {
                        v?.isEnabled = true
                    }
                }))
            }.setNegativeButton(R.string.verification_code_no) { dialog, _ ->
                dialog.dismiss()
                v?.isEnabled = true
            }.show()
        }
    }

    // what 0: countdown running, send button disabled; what 1: countdown over, button enabled again
    private class CountdownHandler(ctx: ActUpdateMobile) : Handler() {
        /**
         * A weak reference lets the activity be collected while messages are still queued. After
         * that, each update is skipped.
         */
        private val activityRef: WeakReference<ActUpdateMobile> = WeakReference(ctx)
        override fun handleMessage(msg: Message) {
            if (msg == null) {
                return
            }
            // Any other what value is ignored.
            when (msg.what) {
                0 -> {
                    if (msg.obj is String) {
                        activityRef.get()?.binding?.cancelButton?.text = msg.obj as String
                    }
                    activityRef.get()?.binding?.cancelButton?.isEnabled = false
                }
                1 -> {
                    if (msg.obj is String) {
                        activityRef.get()?.binding?.cancelButton?.text = msg.obj as String
                    }
                    activityRef.get()?.binding?.cancelButton?.isEnabled = true
                }
            }
        }
    }

    /**
     * Reached either directly from the submit listener or after the write permission is granted.
     */
    private fun submitLogin() {
        loginViewModel?.let {
            val mobile = binding?.amountInput?.text.toString()
            val code = binding?.nameInput?.text.toString()
            it.loginByMobile(mobile, code, Installation.id(this@ActUpdateMobile))?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<User>>>() {
                override fun onSuccess(t: retrofit2.Response<ApiResponse2<User>>) {
                    val response = t.body()
                    val user = response?.payload
                    // An empty id is used when the response has no payload.
                    MobclickAgent.onProfileSignIn(ActivityLogin.LoginType.Mobile.name, user?.userId
                            ?: "")
                    loginViewModel?.saveUser(user)
                    // The main screen is opened only if it is not already running, which avoids a
                    // duplicate on top of an existing one.
                    if (!UtilActivity.isExistMainActivity(this@ActUpdateMobile, ActivityMain::class.java)) {
                        navigateTo(ActivityMain::class.java, null, -1)
                    }
                    // Login and Bind report the same result code to the caller.
                    setResult(ActivityLogin.Res.S1.ordinal)
                    finish()
                }
            }))
        }
    }

    /**
     * Only a value that is a Type is accepted. Anything else leaves type null.
     */
    private fun readLoginType() {
        if (intent != null
                && intent.extras != null
                && intent.extras!!.containsKey("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE")) {
            val type = intent?.extras?.getSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE")
            if (type is Type) {
                this.type = type
            }
        }
    }
}
