/*
 * Builds the settings screen, where each row starts a different account flow chosen from the
 * latest User emitted by VMUser. initView must run its injection first, then fetch VMUser and VMAu
 * through the injected factory, then wire the click listeners. The listeners read the shared
 * `user` field at click time rather than capturing it. When a transaction password is still unset,
 * both security rows do one of two things: send the user to real-name verification, or, after a
 * confirmation dialog, request a SET_PASSWORD code from VMAu and open ActivityVerificationCode on
 * success. Other rows open static pages, log out or show the app version.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.ItemDetailBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.util.UtilVersion
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

class ActivitySettings : BaseActivity<ItemDetailBinding>() {


    /**
     * Sets up the screen once per creation; every listener below relies on `user` having been
     * delivered by the observer, so clicks that arrive before the first emission see null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Fills `factory`; reading a lateinit field before it is set throws
        // UninitializedPropertyAccessException, so this must precede the ViewModelProviders
        // lookups.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_settings, "设置")
        vmUser = ViewModelProviders.of(this,factory).get(VMUser::class.java)
        vmAu = ViewModelProviders.of(this,factory).get(VMAu::class.java)



        // Keeps only the most recent User; the observer is tied to this activity's lifecycle, so
        // updates stop once it is destroyed.
        vmUser?.observeUser()?.let {  data->
            data.observe(this, object : Observer<User> {
                override fun onChanged(it: User?) {
                    user = it
                }
            })
        }

        // Logout is handed entirely to postLogoutEvent.
        binding?.actionButton?.setOnClickListener {
            postLogoutEvent()
        }

        // Row whose password-already-set branch opens the password-entry screen in UPDATE_MOBILE
        // mode.
        binding?.wrapperLayout?.setOnClickListener {
            // Comparing to false rather than negating means a null user or null havePwd takes the
            // else branch; e.g. with user still null, a tap goes straight to
            // ActivityInputTransactionPassword.
            if (user?.havePwd == false){//未设置过密码
                // Same rule: only an explicit haveReal == false leads to ActivityBeReal, while a
                // null value shows the code dialog instead.
                if (user?.haveReal == false){//实名过后才能设置交易密码
                    navigateTo(ActivityBeReal::class.java,null,-1)
                }else{
                    // The message is filled with the user's mobile, or an empty string when none
                    // is known, and the code request fires only from the positive button.
                    AlertDialog.Builder(this)
                            .setTitle(R.string.notice)
                            .setMessage(String.format(getString(R.string.verification_code_send),user?.mobile ?: ""))
                            .setPositiveButton(R.string.verification_code_yes, { dialog, which ->
                                dialog.dismiss()
                                // Skips the request when VMAu is absent; the token and mobile fall
                                // back to empty strings rather than stopping. The call runs on the
                                // io scheduler and results come back on the main thread, so
                                // navigation in onSuccess happens on the UI thread.
                                this.vmAu?.let {vm->
                                    vm.sendVerificationCode(UtilToken.instance?.authorization(this)?:"",user?.mobile ?: "",ActivityBeReal.VerifyType.SET_PASSWORD.name)
                                            ?.subscribeOn(Schedulers.io())
                                            ?.observeOn(AndroidSchedulers.mainThread())
                                            ?.subscribe(SubscriberWrapper(this,object: DefaultResultCallback<Response<ApiResponse2<CommonRes>>>(){
                                                // Passes the mobile and the SET_PASSWORD type to the
                                                // code screen in a bundle under the two keys it is
                                                // given.
                                                override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                                                    var bundle = Bundle()
                                                    bundle.putSerializable("KEY_BUNDLE_CODE_OBJ",user?.mobile)
                                                    bundle.putSerializable("KEY_BUNDLE_CODE_TYPE",ActivityBeReal.VerifyType.SET_PASSWORD)
                                                    navigateTo(ActivityVerificationCode::class.java,bundle,-1)
                                                }

                                            }))
                                }
                            })
                            .setNegativeButton(R.string.verification_code_no, { dialog, which ->
                                dialog.dismiss()
                            }).show()
                }

            }else{
                var bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE",ActivityInputTransactionPassword.Type.UPDATE_MOBILE)
                navigateTo(ActivityInputTransactionPassword::class.java,bundle,-1)
            }

        }

        // Unlike the row above, this row's password-already-set branch also requests a
        // SET_PASSWORD code, so a tap here never opens the password-entry screen.
        binding?.detailLayout?.setOnClickListener {
            if (user?.havePwd == false){//未设置过密码
                if (user?.haveReal == false){//实名过后才能设置交易密码
                    navigateTo(ActivityBeReal::class.java,null,-1)
                }else{
                    AlertDialog.Builder(this)
                            .setTitle(R.string.notice)
                            .setMessage(String.format(getString(R.string.verification_code_send),user?.mobile ?: ""))
                            .setPositiveButton(R.string.verification_code_yes, { dialog, which ->
                                dialog.dismiss()
                                this.vmAu?.let {vm->
                                    vm.sendVerificationCode(UtilToken.instance?.authorization(this)?:"",user?.mobile ?: "",ActivityBeReal.VerifyType.SET_PASSWORD.name)
                                            ?.subscribeOn(Schedulers.io())
                                            ?.observeOn(AndroidSchedulers.mainThread())
                                            ?.subscribe(SubscriberWrapper(this,object: DefaultResultCallback<Response<ApiResponse2<CommonRes>>>(){
                                                override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                                                    var bundle = Bundle()
                                                    bundle.putSerializable("KEY_BUNDLE_CODE_OBJ",user?.mobile)
                                                    bundle.putSerializable("KEY_BUNDLE_CODE_TYPE",ActivityBeReal.VerifyType.SET_PASSWORD)
                                                    navigateTo(ActivityVerificationCode::class.java,bundle,-1)
                                                }

                                            }))
                                }
                            })
                            .setNegativeButton(R.string.verification_code_no, { dialog, which ->
                                dialog.dismiss()
                            }).show()
                }

            }else{
                // Also reached when user or havePwd is null, since the check above compares to
                // false.
                AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage(String.format(getString(R.string.verification_code_send),user?.mobile ?: ""))
                        .setPositiveButton(R.string.verification_code_yes, { dialog, which ->
                            dialog.dismiss()
                            this.vmAu?.let {vm->
                                vm.sendVerificationCode(UtilToken.instance?.authorization(this)?:"",user?.mobile ?: "",ActivityBeReal.VerifyType.SET_PASSWORD.name)
                                        ?.subscribeOn(Schedulers.io())
                                        ?.observeOn(AndroidSchedulers.mainThread())
                                        ?.subscribe(SubscriberWrapper(this,object: DefaultResultCallback<Response<ApiResponse2<CommonRes>>>(){
                                            override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                                                var bundle = Bundle()
                                                bundle.putSerializable("KEY_BUNDLE_CODE_OBJ",user?.mobile)
                                                bundle.putSerializable("KEY_BUNDLE_CODE_TYPE",ActivityBeReal.VerifyType.SET_PASSWORD)
                                                navigateTo(ActivityVerificationCode::class.java,bundle,-1)
                                            }

                                        }))
                            }
                        })
                        .setNegativeButton(R.string.verification_code_no, { dialog, which ->
                            dialog.dismiss()
                        }).show()
            }
        }

        // The About and Q&A rows open their screens with no extra data.
        binding?.headerLayout?.setOnClickListener { navigateTo(ActivityAbout::class.java,null,-1) }

        binding?.summaryLayout?.setOnClickListener { navigateTo(ActivityQNA::class.java,null,-1) }

        // Shows the installed version name as reported by UtilVersion for this context.
        binding?.noteText?.text = UtilVersion.getAppVersionName(this)
    }

    /**
     * Calls super first so that the forced VISIBLE state on the top layout overrides whatever the
     * base setup chose.
     */
    override fun setupStatusBarView(waterMarkView: View?, topLayout: RelativeLayout?) {
        super.setupStatusBarView(waterMarkView, topLayout)
        topLayout?.visibility = View.VISIBLE
    }

    /**
     * Supplied by Dagger during AndroidInjection.inject and shared by both view model lookups.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var vmUser: VMUser? = null
    private var vmAu: VMAu? = null
    /**
     * Null until VMUser's LiveData first emits; replaced on every later emission.
     */
    private var user: User? = null
}
