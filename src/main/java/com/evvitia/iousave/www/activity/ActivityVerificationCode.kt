/*
 * Runs the screen where the user types a verification code sent to a mobile number, then acts on
 * it according to the verify type passed in the intent. initView reads the extras, gets the view
 * models, wires both buttons and starts the resend countdown. The countdown is a chain of one-shot
 * TimerTasks on one shared Timer thread; each tick posts a Message to CountdownHandler, which
 * updates the resend button on the main thread. The submit button either logs in by mobile,
 * verifies a code before setting a password, or sends an Authentication, and each path leaves
 * through navigation or finish.
 */
package com.evvitia.iousave.www.activity

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMLogin
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.activity.ActivityBeReal.VerifyType
import com.evvitia.iousave.www.binding.SubmitFormBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.entity.bean.Authentication
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Installation
import com.evvitia.iousave.www.util.UtilMobile
import com.evvitia.iousave.www.util.UtilToken
import com.umeng.analytics.MobclickAgent
import dagger.android.AndroidInjection
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * 验证码
 */
class ActivityVerificationCode : BaseActivity<SubmitFormBinding>() {
	
	enum class Req {
		Q1
	}
	
	/**
	 * Filled by AndroidInjection.inject at the top of initView, so it must be injected before the
	 * ViewModelProviders calls there use it.
	 */
	@Inject
	internal lateinit var factory: ViewModelProvider.Factory
	
	private var authViewModel: VMAu? = null
	private var userViewModel: VMUser? = null
	private var loginViewModel: VMLogin? = null
	
	/**
	 * Taken from the KEY_BUNDLE_CODE_TYPE extra. It stays null when the extra is missing or of
	 * another type, and then the default title is shown and submit does nothing.
	 */
	var verifyType: VerifyType? = null
		private set
	/**
	 * The next pending tick. Each tick replaces it with a fresh task, because a TimerTask can be
	 * scheduled only once.
	 */
	private var countdownTask: TimerTask? = null
	private var countdownMessage: Message? = null
	
	/**
	 * Filled from the same extra key as mobile, so at most one of the two is set.
	 */
	private var authentication: Authentication? = null
	
	private var mobile: String? = null
	
	@SuppressLint("HandlerLeak")
	private val handler5 = CountdownHandler(this)
	
	/**
	 * Seconds left. It is read and decremented on the Timer thread, and the final tick resets it
	 * to 60.
	 */
	private var countdown = 60
	/**
	 * One Timer serves every tick. After onDestroy cancels it, schedule throws
	 * IllegalStateException.
	 */
	private val timer = Timer()
	
	override fun initView(savedInstanceState: Bundle?) {
		AndroidInjection.inject(this)
		
		val intent = intent
		// extras!! throws when the intent carries no extras at all.
		if (intent.extras!!.containsKey("KEY_BUNDLE_CODE_TYPE")) {
			val obj = intent.extras!!.get("KEY_BUNDLE_CODE_TYPE")
			if (obj is ActivityBeReal.VerifyType) {
				verifyType = obj
			}
		}
		// codeTypeTitle depends on verifyType, so the type has to be read before this call.
		setContentLayout(R.layout.activity_verification_code, codeTypeTitle)
		
		authViewModel = ViewModelProviders.of(this, factory).get(VMAu::class.java)
		userViewModel = ViewModelProviders.of(this, factory).get(VMUser::class.java)
		loginViewModel = ViewModelProviders.of(this, factory).get(VMLogin::class.java)
		
		val intentCode = intent
		if (intentCode.extras!!.containsKey("KEY_BUNDLE_CODE_OBJ")) {
			val obj = intentCode.extras!!.get("KEY_BUNDLE_CODE_OBJ")
			if (obj is Authentication) {
				authentication = obj
			} else if (obj is String) {
				mobile = obj
			}
		}
		
		binding?.secondaryButton?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// The resend target defaults to the mobile extra. For CHECK_USER_REAL it is the
				// authentication's reserved mobile, and it falls back to an empty string when
				// neither is present.
				var mobile: String = this@ActivityVerificationCode.mobile ?: ""
				if (verifyType != null) {
					when (verifyType!!) {
						VerifyType.CHECK_USER_REAL -> {
							mobile = authentication?.reservedMobile ?: ""
						}
						else -> {
						}
					}
				}
				sendVerificationCode(mobile)
			}
		})
		
		// Only one of mobile and authentication can be set, so at most one of these two hint texts
		// applies.
		if (mobile != null) {
			binding?.hintText?.text = "验证码已成功发送至\n" + UtilMobile.instance?.change(mobile!!)
		}
		if (authentication != null) {
			val reservedMobile = authentication!!.reservedMobile
			if (reservedMobile != null) {
				binding?.hintText?.text = "验证码已成功发送至\n" + UtilMobile.instance?.change(reservedMobile)
			}
		}
		
		binding?.primaryButton?.setOnClickListener(SubmitClickListener())
		// Starting the countdown at once keeps the resend button disabled until the first run
		// ends.
		startCountdown()
	}
	
	private fun sendVerificationCode(mobile: String) {
		// Continues only when ensureLoggedIn returns true. A null UtilToken instance gives null,
		// which skips the resend.
		if (UtilToken.getInstance()?.ensureLoggedIn(this) {
                authViewModel?.clear()
			} == true) {
			if (binding != null) {
				// Disabled while the dialog and the request are pending. It is enabled again on
				// cancel, on error or on data loaded, and the next countdown tick disables it
				// again.
				binding!!.secondaryButton?.isEnabled = false
			}
			AlertDialog.Builder(this)
					.setTitle(R.string.notice)
					.setMessage(String.format(getString(R.string.verification_code_send), mobile))
					.setPositiveButton(R.string.verification_code_yes) { dialog, which ->
						dialog.dismiss()
						
						if (authViewModel != null) {
							val token = UtilToken.getInstance()?.authorization(this@ActivityVerificationCode)
									?: ""
							// The verify type's enum name is sent as the code type, or an empty
							// string when there is none.
							authViewModel!!.sendVerificationCode(token, mobile, if (verifyType != null) verifyType!!.name else "")
									?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
									?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
									?.subscribe(SubscriberWrapper<retrofit2.Response<ApiResponse2<CommonRes>>>(
											this@ActivityVerificationCode, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<CommonRes>>>() {
										override fun onSuccess(response: retrofit2.Response<ApiResponse2<CommonRes>>) {
											startCountdown()
										}
										
										override fun onError(e: Throwable) {
											if (binding != null) {
												binding!!.secondaryButton?.isEnabled = true
											}
										}
										
										override fun onDataLoaded(response: retrofit2.Response<ApiResponse2<CommonRes>>, success: Boolean) {
											if (binding != null) {
												binding!!.secondaryButton?.isEnabled = true
											}
										}
									}))
						}
					}
					.setNegativeButton(R.string.verification_code_no) { dialog, which ->
						dialog.dismiss()
						binding?.secondaryButton?.isEnabled = true
					}
					.show()
		}
	}
	
	override fun setupStatusBarView(statusBarView: View?, statusBarBg: RelativeLayout?) {
		super.setupStatusBarView(statusBarView, statusBarBg)
		
		statusBarBg?.visibility = View.VISIBLE
	}
	
	/**
	 * Cancels the pending tick first, then the Timer. A tick that is already running and tries to
	 * reschedule hits the IllegalStateException caught in createCountdownTask.
	 */
	override fun onDestroy() {
		if (countdownTask != null) {
			countdownTask!!.cancel()
		}
		timer.cancel()
		
		super.onDestroy()
	}
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// requestCode is used as an ordinal index into ActivityRequestCode, so codes past its end
		// are ignored.
		if (requestCode >= ActivityRequestCode.values().size) {
			return
		}
		// An empty grantResults array, as when a request is interrupted, is treated as a denial.
		if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			val req = ActivityRequestCode.values()[requestCode]
			when (req) {
				// checkStoragePermission is called with WeChat.ordinal, so a grant here continues
				// the deferred mobile login.
				ActivityRequestCode.WeChat -> loginByMobile()
				else -> {
				}
			}
		} else {
			showPermissionDenied()
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}
	
	/**
	 * Returns true only when the permission is already held. Otherwise it starts the request,
	 * after a rationale dialog if Android asks for one, and returns false; the result arrives in
	 * onRequestPermissionsResult.
	 */
	private fun checkStoragePermission(requestCode: Int): Boolean {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				AlertDialog.Builder(this)
						.setTitle(R.string.notice)
						.setMessage(R.string.permission_request_write_external_storage)
						.setPositiveButton(R.string.yes) { dialog, which ->
							dialog.dismiss()
							ActivityCompat.requestPermissions(this@ActivityVerificationCode,
									arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
									requestCode)
						}
						.setCancelable(false)
						.show()
			} else {
				ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
			}
			return false
		}
		return true
	}
	
	/**
	 * Each tick posts the current count and then decrements it. Starting from 60, ticks post 60
	 * down to 0, leaving countdown at -1, and the next tick takes the else branch. That gives 62
	 * ticks about one second apart before the button is enabled again.
	 */
	private fun createCountdownTask(): TimerTask {
		return object : TimerTask() {
			override fun run() {
				if (countdown >= 0) {
					countdownMessage = handler5.obtainMessage()
					countdownMessage?.what = 0
					countdownMessage?.obj = "重新发送" + "(" + countdown-- + ")"
					handler5.sendMessage(countdownMessage!!)
					
					// Chains the next tick 1000 ms later instead of using a fixed-rate schedule.
					countdownTask = this@ActivityVerificationCode.createCountdownTask()
					try {
						timer.schedule(countdownTask, 1000)
					} catch (e: IllegalStateException) {
						// The timer was cancelled while this tick ran; the chain ends here.
					}
				} else {
					// Reset here so the next startCountdown begins again from 60.
					countdown = 60
					
					countdownMessage = handler5.obtainMessage()
					countdownMessage?.what = 1
					countdownMessage?.obj = "重新发送"
					handler5.sendMessage(countdownMessage!!)
				}
			}
		}
	}
	
	/**
	 * Cancels any pending tick and schedules a new one at once. It does not reset countdown, so a
	 * restart in the middle of a run continues from the current value.
	 */
	private fun startCountdown() {
		if (countdownTask != null) {
			countdownTask!!.cancel()
		}
		countdownTask = null
		
		countdownTask = createCountdownTask()
		timer.schedule(countdownTask, 0)
	}
	
	private fun showPermissionDenied() {
		AlertDialog.Builder(this)
				.setTitle(R.string.notice)
				.setMessage(R.string.permission_denied_write_external_storage)
				.setPositiveButton(R.string.yes, PermissionDeniedClickListener)
				.setCancelable(false)
				.show()
	}
	
	/**
	 * SIGNIN_BY_MOBILE gets the login title; every other type and null get the default title.
	 */
	private val codeTypeTitle: String
		get() {
			if (verifyType == null) {
				return "验证码"
			}
			when (verifyType!!) {
				VerifyType.SIGNIN_BY_MOBILE -> return "登录"
				else -> return "验证码"
			}
		}
	
	/**
	 * Logs in with the mobile extra, the typed code and the installation id. On success it records
	 * the sign-in with the user id (or an empty string), saves the user and finishes with
	 * ActivityLoginByMobile's S1 ordinal as the result.
	 */
	private fun loginByMobile() {
		loginViewModel
				?.loginByMobile(mobile ?: "", binding?.inputField?.text.toString(), Installation.id(this))
				?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				?.subscribe(SubscriberWrapper<retrofit2.Response<ApiResponse2<User>>>(
						this@ActivityVerificationCode, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<User>>>() {
					override fun onSuccess(response: retrofit2.Response<ApiResponse2<User>>) {
						val user = if (response.body() != null) response.body()!!.payload else null
						
						MobclickAgent.onProfileSignIn(ActivityLogin.LoginType.Mobile.name, if (user?.userId != null) user!!.userId else "")
						
						loginViewModel?.saveUser(user)
						setResult(ActivityLoginByMobile.Res.S1.ordinal)
						finish()
					}
				}))
	}
	
	private inner class SubmitClickListener : View.OnClickListener {
		override fun onClick(v: View?) {
			val verifyCode = binding?.inputField?.text.toString()
			// A blank code only shows a toast and sends nothing.
			if (verifyCode.isEmpty()) {
				showToast(getString(R.string.authentication_toast_5)) {}
				return
			}
			
			if (verifyType == null) {
				return
			}
			
			when (verifyType!!) {
				VerifyType.SIGNIN_BY_MOBILE -> {
					// On API 23 and above the runtime storage permission must be held. When it is
					// not, the empty branch waits, and onRequestPermissionsResult calls
					// loginByMobile after a grant.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !checkStoragePermission(ActivityRequestCode.WeChat.ordinal)) {
					} else {
						loginByMobile()
					}
				}
				VerifyType.SET_PASSWORD -> {
					// Only an explicit false stops here. A null UtilToken instance gives null and
					// continues to the token check.
					if (UtilToken.getInstance()?.ensureLoggedIn(this@ActivityVerificationCode) {
                            authViewModel?.clear()
						} == false) {
						return
					}
					
					val token = UtilToken.getInstance()?.authorization(this@ActivityVerificationCode)
					if (token.isNullOrEmpty()) {
						return
					}
					authViewModel
							?.verifyCode(token, if (verifyType != null) verifyType!!.name else "", verifyCode)
							?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
							?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							?.subscribe(SubscriberWrapper<retrofit2.Response<ApiResponse2<CommonRes>>>(
									this@ActivityVerificationCode, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<CommonRes>>>() {
								override fun onSuccess(response: retrofit2.Response<ApiResponse2<CommonRes>>) {
									val bundle = Bundle()
									bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.SET_PSW)
									// The token in the verify response becomes the request value
									// for the password screen.
									bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", response.body()?.payload?.token)
									navigateTo(ActivityInputTransactionPassword::class.java, bundle, -1)
									finish()
								}
							}))
				}
				VerifyType.CHECK_USER_REAL -> {
					if (UtilToken.getInstance()?.ensureLoggedIn(this@ActivityVerificationCode) {
                            authViewModel?.clear()
						} == false) {
						return
					}
					
					val token = UtilToken.getInstance()?.authorization(this@ActivityVerificationCode)
					if (token.isNullOrEmpty()) {
						return
					}
					binding?.progressBar?.setVisibility(View.VISIBLE)
					// The typed code is stored on the Authentication object before it is sent.
					authentication?.verificationCode = verifyCode
					if (authentication == null) {
						return
					}
					authViewModel
							?.authenticate(token, authentication!!)
							?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
							?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							?.subscribe(SubscriberWrapper<retrofit2.Response<ApiResponse2<User>>>(
									this@ActivityVerificationCode, object : DefaultResultCallback<retrofit2.Response<ApiResponse2<User>>>() {
								// Hides the progress bar that was shown before the request
								// started.
								override fun onResult(res: SubscriberWrapper.Res) {
									if (binding != null) {
										binding!!.progressBar?.setVisibility(View.GONE)
									}
								}
								
								override fun onSuccess(response: retrofit2.Response<ApiResponse2<User>>) {
									val user = if (response.body() != null) response.body()!!.payload else null
									if (user == null) {
										return
									}
									userViewModel?.setUser(user)
									
									// The token returned with the authenticated user is passed on
									// to set the transaction password.
									val token = user.token
									
									val bundle = Bundle()
									bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.SET_PSW)
									bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", token)
									navigateTo(ActivityInputTransactionPassword::class.java, bundle, -1)
									
									// The result is set before finish so that the calling screen
									// receives it.
									setResult(ActivityBeReal.Res._1.ordinal)
									finish()
								}
								
								// A response reported as unsuccessful closes the screen. onError
								// and onComplete also finish, so the screen closes on every
								// outcome.
								override fun onDataLoaded(response: retrofit2.Response<ApiResponse2<User>>, success: Boolean) {
									if (!success) {
										finish()
									}
								}
								
								override fun onError(e: Throwable) {
									finish()
								}
								
								override fun onComplete() {
									finish()
								}
							}))
				}
				else -> return
			}
		}
	}
	
	
	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there, where
	 * the views may be changed. The WeakReference means queued tick messages do not hold the
	 * activity after it is gone.
	 */
	private class CountdownHandler(ctx: ActivityVerificationCode) : Handler() {
		
		private val contextRef: WeakReference<ActivityVerificationCode> = WeakReference(ctx)
		
		override fun handleMessage(msg: Message) {
			// what 0 carries the counting label and disables the button. what 1 carries the final
			// label and enables it.
			when (if (msg != null) msg.what else null) {
				// 0表示正在倒计时
				0 -> {
					val countdownStr = msg?.obj
					if (countdownStr is String) {
						val context = contextRef.get()
						context?.binding?.secondaryButton?.setText(countdownStr as String)
					}
					contextRef.get()?.binding?.secondaryButton?.isEnabled = false
				}
				
				// 1表示结束倒计时
				1 -> {
					val str = msg?.obj
					if (str is String) {
						contextRef.get()?.binding?.secondaryButton?.setText(str as String)
					}
					contextRef.get()?.binding?.secondaryButton?.isEnabled = true
				}
			}
		}
	}
	
	
	/**
	 * A shared, stateless listener: confirming the permission-denied dialog only dismisses it.
	 */
	private object PermissionDeniedClickListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.dismiss()
		}
	}
}
