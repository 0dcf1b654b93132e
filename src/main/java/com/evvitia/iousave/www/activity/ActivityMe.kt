/*
 * Shows the user's personal center. initView gets three view models from the injected factory and
 * binds the observed user to the layout. It then fetches the user (only when a token exists) and
 * the config on the io scheduler, with results delivered on the main thread. The config supplies
 * the hotline that nameText shows and dials when tapped, after a CALL_PHONE check. When that check
 * has to ask the user, onRequestPermissionsResult finishes the dial once the permission is
 * granted. The other rows open settings, credit details, the friend list, the proxy screen (after
 * an agent request), or bank card or verification screens depending on haveReal.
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
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMCfg
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.binding.PersonalCenterBinding
import com.evvitia.iousave.www.entity.Agent
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Cfg
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilCfg
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.io.Serializable
import javax.inject.Inject

/**
 * Custom activity that extends BaseActivity with DataBinding
 */
class ActivityMe : BaseActivity<PersonalCenterBinding>() {

    /**
     * Set by AndroidInjection.inject in initView and used to create every view model, so it must
     * be injected before any ViewModelProviders.of call.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Activity-scoped view models that stay null until initView assigns them, which is why every
     * use goes through safe calls.
     */
    private var userViewModel: VMUser? = null
    private var cfgViewModel: VMCfg? = null
    private var networkViewModel: VMNetwork? = null

    /**
     * Assigned only from the config response; while it is null, dialHotline returns at once, so
     * taps before the config arrives do nothing.
     */
    private var customerHotline: String? = null

    /**
     * Only its ordinal is used, as the request code passed when opening ActivityBeReal.
     */
    internal enum class Req {
        BE_REAL
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE; a SecurityException thrown when
     * the permission is missing is printed rather than crashing the activity.
     */
    private fun dialHotline() {
        if (customerHotline == null) return
        try {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerHotline)))
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.permission_denied_phone_call)
                .setPositiveButton(R.string.yes, DismissOnClickListener)
                .setCancelable(false)
                .show()
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts a request, after
     * a rationale dialog when the system asks for one, and returns false. The outcome then arrives
     * in onRequestPermissionsResult under the same requestCode.
     */
    private fun checkOrRequestPermission(requestCode: Int,
                                         permission: String): Boolean {
        val context = this

        if (ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED) return true

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                permission)) {

            AlertDialog.Builder(context)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.permission_request_phone_call)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        // The request is sent only after the user confirms the rationale; the
                        // dialog cannot be cancelled, so back cannot skip it.
                        ActivityCompat.requestPermissions(this,
                                arrayOf(permission), requestCode)
                    }
                    .setCancelable(false)
                    .show()

        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(permission), requestCode)
        }
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the view models are requested below, since they are built from the
        // injected factory.
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_personal, "个人")

        userViewModel = ViewModelProviders.of(this@ActivityMe,
                factory)
                .get(VMUser::class.java)
        cfgViewModel = ViewModelProviders.of(this@ActivityMe,
                factory)
                .get(VMCfg::class.java)
        networkViewModel = ViewModelProviders.of(this@ActivityMe,
                factory)
                .get(VMNetwork::class.java)

        // Uses this activity as lifecycle owner, so binding updates arrive only while the activity
        // is active.
        userViewModel?.observeUser()
                ?.observe(this, Observer { user ->
                    binding?.setUser(user)
                })

        val authorBearer = UtilToken.getInstance()?.authorization(this@ActivityMe)
        // Without a token no user request is made; after this check the ?: "" fallback cannot
        // apply.
        if (!authorBearer.isNullOrEmpty()) {
            userViewModel?.fetchUserInfo(authorBearer ?: "")
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this@ActivityMe,
                            object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                                override fun onSuccess(t: Response<ApiResponse2<User>>) {
                                    // A response with no body or no payload leaves the current
                                    // user unchanged.
                                    t.body()?.payload?.let {
                                        userViewModel?.setUser(it)
                                    }
                                }
                            }))
        }

        cfgViewModel?.fetchCfg()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this@ActivityMe,
                        object : DefaultResultCallback<retrofit2.Response<ApiResponse2<Cfg>>>() {
                            override fun onSuccess(t: retrofit2.Response<ApiResponse2<Cfg>>) {
                                t.body()?.payload?.let {
                                    customerHotline = it.customerHotline

                                    binding?.nameText?.text = ("投诉及客服电话：" + customerHotline)
                                }
                            }
                        }))

        // UtilCfg decides from the config whether details are shown; executePendingBindings
        // applies the change right away instead of on the next frame.
        cfgViewModel?.getCfg()
                ?.observe(this@ActivityMe, Observer { cfg ->
                    binding?.setShowDetails(UtilCfg.getInstance()?.isReviewing(this@ActivityMe,
                            cfg
                    ))
                    binding?.executePendingBindings()
                })

        binding?.itemLayout2?.setOnClickListener { v ->
            navigateTo(ActivitySettings::class.java, null,
                    -1)
        }

        binding?.contentLayout?.setOnClickListener { v ->
            navigateTo(ActivityCreditDetailsMe::class.java, null,
                    -1)
        }

        binding?.avatarLayout?.setOnClickListener { v ->
            navigateTo(ActivityFriendList::class.java, null,
                    -1)
        }

        binding?.itemLayout1?.setOnClickListener {
            // A new request runs on every tap, using the token read once at the start of initView.
            networkViewModel?.getAgentDetail(authorBearer)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this@ActivityMe,
                            object : DefaultResultCallback<retrofit2.Response<ApiResponse2<Agent>>>() {
                                override fun onSuccess(t: retrofit2.Response<ApiResponse2<Agent>>) {
                                    val b = Bundle()
                                    // The flag lets ActivityProxy tell whether an agent exists,
                                    // since the serialized payload may be null.
                                    b.putBoolean("KEY_BUNDLE_PROXY_BOUND",
                                            t.body()?.payload != null)
                                    b.putSerializable("KEY_BUNDLE_PROXY",
                                            t.body()?.payload as Serializable?)

                                    navigateTo(ActivityProxy::class.java,
                                            b, -1)
                                }
                            }))
        }

        // A one-shot observer removes itself on the first value, so each tap reads the user once.
        // If no user has been set yet, it waits for the first one. A user with haveReal true goes
        // to the bank card screen; false or a null user goes to verification.
        binding?.headerLayout?.setOnClickListener { v ->
            userViewModel?.observeUser()?.let { observableUser ->
                observableUser.observe(this@ActivityMe, object : Observer<User> {
                    override fun onChanged(user: User?) {
                        observableUser.removeObserver(this)
                        if (user?.haveReal == true) {
                            navigateTo(ActivityBankCard::class.java, null,
                                    -1)
                        } else {
                            navigateTo(ActivityBeReal::class.java, null,
                                    Req.BE_REAL.ordinal)
                        }
                    }
                })
            }
        }

        binding?.nameText?.setOnClickListener {
            // On API 22 and lower, permissions are granted at install, so the call goes straight
            // through. On API 23 and higher it dials only if the permission is already held.
            // Otherwise the permission result handler dials later.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                    || checkOrRequestPermission(
                            ActivityRequestCode.MakeAPhoneCall.ordinal,
                            Manifest.permission.CALL_PHONE)) dialHotline()
        }
    }

    override fun setupStatusBarView(statusBarSkeleton: View?,
                                    statusBarView: RelativeLayout?) {
        super.setupStatusBarView(statusBarSkeleton, statusBarView)
        // Applied after the base setup so this screen always shows the status bar view.
        statusBarView?.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Request codes outside ActivityRequestCode are ignored, and super is not called for them
        // either.
        if (requestCode >= ActivityRequestCode.values().size) return
        // Each request here asks for one permission, so only the first result is checked; an empty
        // array, from an interrupted request, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val source = ActivityRequestCode.values()[requestCode]
            if (source == ActivityRequestCode.MakeAPhoneCall) {
                dialHotline()
            }
        } else {
            showPermissionDeniedDialog()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
