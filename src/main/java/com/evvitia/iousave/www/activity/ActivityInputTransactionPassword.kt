/*
 * Collects a transaction password on the keypad screen and hands it, together with the requested
 * action, to a PasswordInputListener. initView reads the action Type and its payload from the
 * launching Intent, then wraps each in a Ref for the listener. The listener reports back through
 * the companion helpers, which turn an edit kind into a toast and an Activity result. Tapping the
 * hint checks the current user, then either opens identity verification or offers to send a
 * verification code. Each time the screen resumes or a second entry is rejected, the keypad is
 * cleared.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMExtension
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.VerificationCodeBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class ActivityInputTransactionPassword: BaseActivity<VerificationCodeBinding>() {

	/**
	 * Its only ordinal, 0, is the request code that onActivityResult matches.
	 */
	enum class Req {
		TYPE_PSW_SECOND
	}

	/**
	 * Ordinals 0 and 1 are compared against the result code. Since RESULT_CANCELED is also 0, a
	 * child screen closed with back takes the TYPE_PSW_SECOND_END path.
	 */
	enum class Res {
		TYPE_PSW_SECOND_END,TYPE_PSW_SECOND_NO
	}

	/**
	 * Read from the KEY_BUNDLE_PSW_ACTION_TYPE extra, this value decides which payload class
	 * initView accepts under KEY_BUNDLE_PSW_ACTION_REQUEST_JSON.
	 */
	enum class Type {
		// 创建借条 或 二级密码
		CreateIOU,
		/** 设置密码 */
		SET_PSW,
		/** 修改借条信息 */
		EDIT_IOU_CHANGE,
		/** 删除借条 */
		EDIT_IOU_DELETE,
		/** 拒绝借条 */
		EDIT_IOU_REFUSED,
		/** 接受借条 */
		EDIT_IOU_AC,
		/** 还款申请：按借方申请还款 */
		EDIT_IOU_REPAYMENT_CREATE_BY_BORROW,
		/** 还款申请：按贷方申请还款 */
		EDIT_IOU_REPAYMENT_CREATE_BY_LEND,
		/** 还款操作：同意还款 */
		EDIT_IOU_OP_REPAYMENT_YES,
		/** 还款操作：驳回还款 */
		EDIT_IOU_OP_REPAYMENT_NO,
		/** 延期申请:发起延期申请 */
		EXTENSION_CREATE,
		/** 延期申请:取消延期申请 */
		EXTENSION_CANCEL,
		/** 延期申请:同意延期申请 */
		EXTENSION_AGREE,
		/** 延期申请:驳回延期申请 */
		EXTENSION_REFUSE,
		/** 修改手机号 */
		UPDATE_MOBILE,
		// 支付
		Pay,
		DeleteIOU
	}

	/**
	 * The when yields the toast text and sets the matching Res ordinal as a side effect. Any other
	 * EditType returns before the toast, so no result is set and the screen stays open. For
	 * example, CANCEL sets DeleteSuccess, shows its message, and calls finish once the toast's
	 * callback runs.
	 */
	private fun editIOUYes(type: ActivityIOUDetails.EditType) {
			when (type) {
				ActivityIOUDetails.EditType.CANCEL -> {
					"删除借条成功"
					.apply { setResult(ActivityIOUDetails.Res.DeleteSuccess.ordinal) }
				}
				ActivityIOUDetails.EditType.REFUSE -> {
					"驳回借条成功"
					.apply { setResult(ActivityIOUDetails.Res.RefuseSuccess.ordinal) }
				}
				ActivityIOUDetails.EditType.ACCEPT -> {
					"接受该借条成功"
					.apply { setResult(ActivityIOUDetails.Res.ACSuccess.ordinal) }
				}
				ActivityIOUDetails.EditType.CHANGE -> {
					"修改借条成功"
					.apply { setResult(ActivityIOUDetails.Res.ChangeIouSuccess.ordinal) }
				}
				else -> {
					return
				}
			}
			.run { showToast(this, {finish()}) }
	}

	/**
	 * The result is set and finish is passed for every input, so an unmatched type still closes
	 * the screen, but with an empty toast text.
	 */
	private fun opRepaymentApplyYes(type: String) =
			when (type) {
				ActivityIOUDetails.EditType.ACCEPT.name -> {
					"同意还款申请成功"
				}
				ActivityIOUDetails.EditType.REFUSE.name -> {
					"驳回还款申请成功"
				}
				else -> {
					""
				}
			}
			.run {
				setResult(ActivityIOUDetails.Res.OpRepaymentApplySuccess.ordinal)
				showToast(this, {finish()})
			}

	/**
	 * Each pair carries a no-op callback, so on failure the screen stays open and no result is
	 * set. Unmatched kinds return without any toast.
	 */
	private fun editIOUNo(type: ActivityIOUDetails.EditType) {
			when (type) {
				ActivityIOUDetails.EditType.CANCEL -> {
					Pair("删除借条失败", {})
				}
				ActivityIOUDetails.EditType.REFUSE -> {
					Pair("驳回借条失败", {})
				}
				ActivityIOUDetails.EditType.ACCEPT -> {
					Pair("接受该借条失败", {})
				}
				ActivityIOUDetails.EditType.CHANGE -> {
					Pair("修改借条失败", {})
				}
				else -> {
					return
				}
			}
			.run{
				showToast(this.first, this.second)
			}
	}

	/**
	 * No result is set and the callback does nothing, so the user can retry. Unmatched types show
	 * an empty text.
	 */
	private fun opRepaymentApplyNo(type: String) =
			when (type) {
				ActivityIOUDetails.EditType.ACCEPT.name -> {
					"同意还款申请失败"
				}
				ActivityIOUDetails.EditType.REFUSE.name -> {
					"驳回还款申请失败"
				}
				else -> {
					""
				}
			}
			.run{
				showToast(this, {})
			}

	/** What the listener and its callbacks reach in this screen. */
	companion object {
		/**
		 * These accessors let the listener reach private members. The overloads are chosen by
		 * argument type: an EditType goes to the IOU edit handlers, while a String goes to the
		 * repayment handlers, with null turned into "" and so falling through to the empty-text
		 * branch.
		 */
		fun getIouViewModel(activity: ActivityInputTransactionPassword) = activity.iouViewModel
		fun getUserViewModel(activity: ActivityInputTransactionPassword) = activity.userViewModel
		fun dispatchEditIouResult(activity: ActivityInputTransactionPassword, type: ActivityIOUDetails.EditType) = activity.editIOUYes(type)
		fun dispatchEditIouResult(activity: ActivityInputTransactionPassword, type: String?) = activity.opRepaymentApplyYes(type ?: "")
		fun dispatchEditIouError(activity: ActivityInputTransactionPassword, type: ActivityIOUDetails.EditType) = activity.editIOUNo(type)
		fun dispatchEditIouError(activity: ActivityInputTransactionPassword, type: String?) = activity.opRepaymentApplyNo(type ?: "")
		/** The listener holds each payload in a Ref, as a lambda capturing the local would. */
		private fun ref(element: Any?) = Ref.ObjectRef<Any?>().also { it.element = element }
	}

	/**
	 * This is filled by AndroidInjection.inject, so initView must inject before the first
	 * ViewModelProviders call reads it.
	 */
	@Inject lateinit var factory: ViewModelProvider.Factory
	/**
	 * Like the other view models, this stays null until initView runs, which is why every use goes
	 * through ?.
	 */
	var iouViewModel: VMIOU? = null
	var extensionViewModel: VMExtension? = null
	var auViewModel: VMAu? = null
	private var userViewModel: VMUser? = null

	override fun initView(savedInstanceState: Bundle?) {
		AndroidInjection.inject(this)
		setContentLayout(R.layout.activity_keyboard, "")
		iouViewModel = ViewModelProviders.of(this, factory).get(VMIOU::class.java)
		extensionViewModel = ViewModelProviders.of(this, factory).get(VMExtension::class.java)
		auViewModel = ViewModelProviders.of(this, factory).get(VMAu::class.java)
		userViewModel = ViewModelProviders.of(this, factory).get(VMUser::class.java)
		// If the extra is missing, the type stays CreateIOU and the payload defaults below remain
		// null or "".
		var type: Type = Type.CreateIOU
		var editRequestInst: ReqBodyEditIOU? = null
		var pwdSetRequestInst: String = ""
		var newPwd = ""
		var payRequestInst: IOU? = null
		var deleteIDs: ArrayList<*>? = null
    var extensionRequestInst: String = ""
		intent.extras?.also {
			if (it.containsKey("newPwd")) {
				newPwd = it["newPwd"] as String
			}
		}
		// return@also leaves only this lambda, so initView goes on even without an action type.
		intent?.extras?.also{ bundle: Bundle ->
			when {
				bundle.containsKey("KEY_BUNDLE_PSW_ACTION_TYPE") ->  {
					type = bundle["KEY_BUNDLE_PSW_ACTION_TYPE"] as Type
				}
				else -> return@also
			}
		}
		when (type) {
			ActivityInputTransactionPassword.Type.SET_PSW -> {
				if (newPwd.isNotEmpty()) {
					binding?.errorText?.text = "请重新输入"
				}
			}
			else -> {}
		}
		// Each branch checks the payload's class before casting. A payload of the wrong class is
		// ignored, so its variable keeps its null or "" default instead of throwing.
		intent.extras?.also{ bundle: Bundle ->
			when {
				bundle.containsKey("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON") -> {
          // UPDATE_MOBILE falls to else and gets no payload, and newPwd is the only input read for
          // it.
          when (type) {
            Type.CreateIOU -> {
              if (bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] is ReqBodyEditIOU) {
                editRequestInst = bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] as ReqBodyEditIOU
              }
            }
            Type.SET_PSW -> {
              if (bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] is String) {
                pwdSetRequestInst = bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] as String
              }
            }
            Type.EDIT_IOU_CHANGE -> {
              if (bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] is ReqBodyEditIOU) {
                editRequestInst = bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] as ReqBodyEditIOU
              }
            }
            // All of these actions take an IOU payload, which is stored in payRequestInst even
            // though only Pay is a payment.
            Type.EDIT_IOU_DELETE,
            Type.EDIT_IOU_REFUSED,
            Type.EDIT_IOU_AC,
						Type.EDIT_IOU_REPAYMENT_CREATE_BY_BORROW,
            Type.EDIT_IOU_REPAYMENT_CREATE_BY_LEND,
            Type.EDIT_IOU_OP_REPAYMENT_YES,
            Type.EDIT_IOU_OP_REPAYMENT_NO,
            Type.Pay -> {
              if (bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] is IOU) {
                payRequestInst = bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] as IOU
              }
            }
            // Extension actions carry their payload as a String.
            Type.EXTENSION_CREATE,
            Type.EXTENSION_REFUSE,
            Type.EXTENSION_AGREE,
            Type.EXTENSION_CANCEL -> {
              if (bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] is String) {
                extensionRequestInst = bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] as String
              }
            }
			      // DeleteIOU expects a list, but its elements are not checked.
			      Type.DeleteIOU -> {
				      if (bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] is ArrayList<*>) {
					      deleteIDs = bundle["KEY_BUNDLE_PSW_ACTION_REQUEST_JSON"] as ArrayList<*>
				      }
			      }
            else -> {}
          }
        }
				else -> return@also
			}
		}
		// Every value is wrapped in its own Ref, in the order the listener's constructor takes
		// them.
		binding?.codeInput?.setCallback(PasswordInputListener(this, ref(type), ref(editRequestInst), ref(newPwd), ref(pwdSetRequestInst),
				ref(payRequestInst), ref(extensionRequestInst), ref(deleteIDs)))
		binding?.hintText?.setOnClickListener {
			// The observer removes itself on the first emission, so each tap reads the user once.
			// Later updates do not open more dialogs.
			userViewModel?.observeUser()?.also { liveData ->
				liveData.observe(this, object : Observer<User> {
					override fun onChanged(t: User?) {
					liveData.removeObserver(this)
					val user: User? = t
					// A null user fails this test and goes to the else dialog. Only a user with
					// neither password nor real-name status is sent to ActivityBeReal.
					if (user?.havePwd == false) {
						if (user?.haveReal == false) {
							navigateTo(ActivityBeReal::class.java, null, -1)
							return
						}
						AlertDialog.Builder(this@ActivityInputTransactionPassword)
								.setTitle(R.string.notice)
								.setMessage(String.format(getString(R.string.verification_code_send), user?.mobile))
								.setPositiveButton(R.string.verification_code_yes, {di: DialogInterface, i: Int ->
									di.dismiss()
									// The token and the mobile fall back to "" when they are
									// missing. Only onSuccess is overridden, so the next screen
									// opens only after the code is sent.
									auViewModel?.sendVerificationCode(UtilToken.getInstance()?.authorization(this@ActivityInputTransactionPassword) ?: "", user?.mobile ?: "", ActivityBeReal.VerifyType.SET_PASSWORD.name)?.subscribeOn(Schedulers.io())
											?.observeOn(AndroidSchedulers.mainThread())
											?.subscribe(SubscriberWrapper<Response<ApiResponse2<CommonRes>>>(this@ActivityInputTransactionPassword, object : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {
												override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
													Bundle()
															.apply {
																// The verification screen gets the mobile number and
																// SET_PASSWORD as its verify type.
																putSerializable("KEY_BUNDLE_CODE_OBJ", user?.mobile)
																putSerializable("KEY_BUNDLE_CODE_TYPE", ActivityBeReal.VerifyType.SET_PASSWORD)
															}
															.also{
																navigateTo(ActivityVerificationCode::class.java, it, -1)
															}
												}
											}))
								})
								.setNegativeButton(R.string.verification_code_no, { di: DialogInterface, _: Int -> di.dismiss() })
								.show()
					} else {
						// This branch builds the same dialog and request as the branch above it.
						AlertDialog.Builder(this@ActivityInputTransactionPassword)
								.setTitle(R.string.notice)
								.setMessage(String.format(getString(R.string.verification_code_send), user?.mobile))
								.setPositiveButton(R.string.verification_code_yes, {di: DialogInterface, i: Int ->
									di.dismiss()
									auViewModel?.sendVerificationCode(UtilToken.getInstance()?.authorization(this@ActivityInputTransactionPassword) ?: "", user?.mobile ?: "", ActivityBeReal.VerifyType.SET_PASSWORD.name)?.subscribeOn(Schedulers.io())
											?.observeOn(AndroidSchedulers.mainThread())
											?.subscribe(SubscriberWrapper<Response<ApiResponse2<CommonRes>>>(this@ActivityInputTransactionPassword, object : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {
												override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
													Bundle()
															.apply {
																putSerializable("KEY_BUNDLE_CODE_OBJ", user?.mobile)
																putSerializable("KEY_BUNDLE_CODE_TYPE", ActivityBeReal.VerifyType.SET_PASSWORD)
															}
															.also{
																navigateTo(ActivityVerificationCode::class.java, it, -1)
															}
												}
											}))
								})
								.setNegativeButton(R.string.verification_code_no, { di: DialogInterface, _: Int -> di.dismiss() })
								.show()
					}
					}
				})
			}
		}
	}

	/**
	 * Only request code 0 is handled, with result 0 finishing and result 1 clearing the keypad.
	 * Any other pair is ignored.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			Req.TYPE_PSW_SECOND.ordinal -> {
				when (resultCode) {
					Res.TYPE_PSW_SECOND_END.ordinal -> finish()
					Res.TYPE_PSW_SECOND_NO.ordinal -> binding?.codeInput?.clear()
				}
			}
		}
	}

  /**
   * Clearing here means digits typed before leaving are never shown again when the screen returns.
   */
  override fun onResume() {
    super.onResume()

		binding?.codeInput?.clear()
  }
}
