/*
 * Base for data-bound screens. onCreate locks portrait unless overridden, registers with EventBus,
 * sets the shared activity_base layout and then calls the subclass initView, which puts its own
 * layout into the content frame through setContentLayout. Every Event on the bus reaches each live
 * subclass on the main thread. There handleEvent reacts first, and then the subclass onEvent runs.
 * A counter lets nested showLoading/hideLoading pairs share one dialog, and the lifecycle
 * overrides pair Umeng page and session tracking and cancel pending toasts.
 */
package com.evvitia.iousave.www.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.StatusBarLayoutBinding
import com.evvitia.iousave.www.entity.Event
import com.evvitia.iousave.www.entity.Type
import com.evvitia.iousave.www.util.MyLog
import com.evvitia.iousave.www.util.StatusBarUtils
import com.evvitia.iousave.www.util.UtilActivity
import com.evvitia.iousave.www.util.UtilDialog
import com.evvitia.iousave.www.util.UtilToken
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A base activity that receives and handles events from [EventBus].
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    companion object {
        /**
         * Builds the tag FragmentPagerAdapter gives its pages, so a pager fragment can be looked
         * up; makeFragmentTag(5, 2) gives android:switcher:5:2.
         */
        fun makeFragmentTag(id: Int, itemId: Long) = "android:switcher:$id:$itemId"
    }

    /**
     * Binding of activity_base, holding the status bar view, content frame and back text; null
     * until onCreate sets it.
     */
    private var rootBinding: StatusBarLayoutBinding? = null
    var binding: T? = null
        private set
    /**
     * Number of showLoading calls not yet matched by hideLoading; the dialog stays up while this
     * is above zero.
     */
    private var loadingCount = 0
    private var loadingDialog: UtilDialog? = null
    private val handler = Handler()

    /**
     * Runs before the subclass onEvent. On Logout every registered activity except ActivityLogin
     * finishes, so one post closes the open screens, while ActivityMain or ActivityLogin also
     * starts the token logout with its own callback.
     */
    private fun handleEvent(evt: Event<*>) {
        when (evt.type) {
            Type.OnIsNotSuccessful -> showToast(evt.jsonMsg)
            Type.SaveToken -> UtilToken.getInstance()?.saveToken(this, evt.jsonMsg)
            Type.Logout -> {
                if (this is ActivityMain || this is ActivityLogin) {
                    if (!UtilActivity.isExistMainActivity(this, ActivityLogin::class.java)) {
                        // A negative request code makes startActivityForResult act like
                        // startActivity, so no result comes back.
                        navigateTo(ActivityLogin::class.java, null, -1)
                    }
                    MobclickAgent.onProfileSignOff()
                    if (this is ActivityMain) {
                        UtilToken.getInstance()?.logout(this) { login() }
                    }
                    if (this is ActivityLogin) {
                        UtilToken.getInstance()?.logout(this) { reloadLogin() }
                    }
                }
                if (this is ActivityLogin) return             // keep current activity

                finish()
            }
            else -> {
            }
        }
    }

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected open fun onEvent(evt: Event<*>) = Unit  // listen to event from EventBus

    /**
     * Sets the placeholder to the real status bar height and hides it below API 19; onCreate calls
     * it after initView.
     */
    protected open fun setupStatusBarView(statusBar: View?, rootView: RelativeLayout?) {
        statusBar?.apply {
            layoutParams?.height = StatusBarUtils.getStatusBarHeight(this@BaseActivity)
        }
        // Only show it in API 19+
        statusBar?.visibility = if (Build.VERSION.SDK_INT < 19) View.GONE else View.VISIBLE
    }

    /**
     * Copies bundle's extras only when given; pass -1 as requestCode when no result is wanted.
     */
    fun navigateTo(newActivity: Class<out BaseActivity<*>>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, newActivity)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    protected fun finishIfDuplicateLauncher() {
        // A launcher intent that reaches an activity which is not the task root is a duplicate
        // launch; finish it so the existing task is shown instead.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (Intent.ACTION_MAIN.compareTo(action!!) == 0) {
                    finish()
                }
            }
        }
    }

    protected open fun isPortraitOnly() = true

    /**
     * Display a [UtilDialog]. Show it just once even if nested loading happens. This means you
     * need to make sure call [hideLoading] the same times as this method being called.
     */
    @Synchronized fun showLoading() {
        // Only the outermost call shows the dialog. Calls made from initView find loadingDialog
        // still null, so nothing shows but the count still rises.
        if (loadingCount == 0) {
            loadingDialog?.show(this)
        }
        loadingCount++
    }

    /**
     * See also: [showLoading]
     */
    @Synchronized fun hideLoading() {
        // After two showLoading calls, the first hideLoading leaves 1 and keeps the dialog, and
        // the second reaches 0 and dismisses it. An extra call would reach -1, so the count resets
        // to 0.
        loadingCount--
        if (loadingCount <= 0) {
            loadingDialog?.dismiss()
            loadingCount = 0
        }
    }

    /**
     * Posts a logout event through [EventBus].
     */
    protected fun postLogoutEvent() = EventBus.getDefault().post(Event<Any>(Type.Logout, "", 0))

    /**
     * The root layout must be set before initView so setContentLayout has a content frame, and
     * registration comes first so events posted during initView are delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isPortraitOnly()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBar(window, true)
        rootBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        initView(savedInstanceState)
        setupStatusBarView(rootBinding?.statusBarView, rootBinding?.rootLayout)
        rootBinding?.executePendingBindings()
        loadingDialog = UtilDialog()
    }

    override fun onDestroy() {
        // Unregistering stops the bus from calling a destroyed activity.
        EventBus.getDefault().unregister(this)
        MyLog.cancelToast()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(evt: Event<*>) {
        handleEvent(evt)
        onEvent(evt)
    }

    /**
     * Needs rootBinding, so call it from initView or later; the new binding becomes the public
     * binding and title goes into the back text.
     */
    protected fun setContentLayout(layoutId: Int, title: String) {
        val inflater = LayoutInflater.from(this)
        binding = DataBindingUtil.inflate(inflater, layoutId, rootBinding?.contentFrame, true)
        rootBinding?.backText?.text = title
    }

    /**
     * Show a toast, then call [dismissCallback] 1 second later.
     */
    fun showToast(text: String, dismissCallback: () -> Unit = {}) {
        MyLog.toast(this, text)
        // The delay counts from showing the toast, on the thread that created the activity.
        handler.postDelayed(DismissRunnable(dismissCallback), 1000L)
    }

    private class DismissRunnable(val dismissCallback: () -> Unit) : Runnable {
        override fun run() {
            dismissCallback()
        }
    }

    override fun onPause() {
        super.onPause()
        // The same two screens are excluded in onResume, so page starts and ends stay paired.
        if (this !is ActivityDebt && this !is ActivityCreditDetailsList) {
            MobclickAgent.onPageEnd(javaClass.name)
        }
        MyLog.cancelToast()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (this !is ActivityDebt && this !is ActivityCreditDetailsList) {
            MobclickAgent.onPageStart(javaClass.name)
        }
        MobclickAgent.onResume(this)
    }

    override fun onStop() {
        MyLog.cancelToast()
        super.onStop()
    }

}
