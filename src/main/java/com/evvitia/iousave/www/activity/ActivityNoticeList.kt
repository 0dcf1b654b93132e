/*
 * Shows the notices list of the logged-in user. initView injects the factory, builds both view
 * models and binds an adapter to the shared notices list, then loadNotices fetches on an IO thread
 * and updates views on the main thread. Each successful load sends a VIEW notice request.
 * openIouDetails fetches an IOU before opening its details screen, and onActivityResult reloads
 * the list when that screen returns.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.ViewModel.VMNotice
import com.evvitia.iousave.www.adapter.NoticeAdapter
import com.evvitia.iousave.www.binding.FriendsFragmentBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.Notice
import com.evvitia.iousave.www.entity.NoticeReq
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.SpacingItemDecoration
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

class ActivityNoticeList : BaseActivity<FriendsFragmentBinding>() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Stays null until initView runs; every call goes through ?. so earlier calls do nothing.
     */
    private var noticeViewModel: VMNotice? = null
    private var iouViewModel: VMIOU? = null

    /**
     * The adapter keeps this same list object, so it is refilled in place and never reassigned.
     */
    private val notices = ArrayList<Notice>()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the view models are built, since factory is injected here.
        AndroidInjection.inject(this)

        setContentLayout(R.layout.activity_splash, "消息列表")

        noticeViewModel = ViewModelProviders.of(this, factory).get(VMNotice::class.java)
        iouViewModel = ViewModelProviders.of(this, factory).get(VMIOU::class.java)

        // Pull-to-refresh is off; reloads happen only in initView and after the details screen
        // returns.
        binding?.refreshLayout?.isEnabled = false

        binding?.recyclerView?.adapter = NoticeAdapter(notices)
        binding?.recyclerView?.addItemDecoration(SpacingItemDecoration())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        loadNotices()
    }

    override fun setupStatusBarView(statusBarTintView: View?, statusBar: RelativeLayout?) {
        super.setupStatusBarView(statusBarTintView, statusBar)
        statusBar?.visibility = View.VISIBLE
    }

    private fun loadNotices() {
        // Only an explicit false stops the load; a null UtilToken instance yields null, which is
        // not false, so the request still goes out.
        if (UtilToken.instance?.ensureLoggedIn(this, {
            noticeViewModel?.clearNotice()
        }) == false) return

        // A missing token is sent as an empty authorization string.
        noticeViewModel?.getNoticeList(UtilToken.instance?.authorization(this) ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<List<Notice>>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<List<Notice>>>) {
                        notices.clear()
                        // Clearing then adding keeps the adapter's list reference valid for
                        // notifyDataSetChanged.
                        notices.addAll(t.body()?.payload as Iterable<Notice>)
                        binding?.recyclerView?.adapter?.notifyDataSetChanged()

                        // Called with null, so the request has no noticeIds and only the VIEW
                        // action.
                        sendNoticeViewed(null)

                        // An empty result shows the placeholder with its own text and icon instead
                        // of a blank list.
                        if (notices.isEmpty()) {
                            binding?.emptyListBinding?.labelView?.text = "暂无消息"
                            binding?.emptyListBinding?.iconView?.setImageResource(R.mipmap.empty_msg_2x)
                            binding?.emptyListBinding?.rootLayout?.visibility = View.VISIBLE
                        } else {
                            binding?.emptyListBinding?.rootLayout?.visibility = View.GONE
                        }
                        binding?.executePendingBindings()
                    }
                }))
    }

    private fun sendNoticeViewed(notice: Notice?) {
        if (UtilToken.instance?.ensureLoggedIn(this, {
            noticeViewModel?.clearNotice()
        }) == false) return

        val authorization = UtilToken.instance?.authorization(this)
        val req = NoticeReq()
        // noticeIds stays unset when notice or its id is null; otherwise it holds that single id.
        notice?.id?.also {
            req.noticeIds = ArrayList()
            req.noticeIds?.add(it)
        }
        req.action = "VIEW"
        noticeViewModel?.submitNotice(authorization ?: "", req)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, ViewNoticeCallback()))
    }

    fun openIouDetails(iouId: String) {
        if (UtilToken.instance?.ensureLoggedIn(this, {
            // Unlike the notice calls, this lambda finishes the activity and passes true as a
            // third argument.
            finish()
        }, true) == false) return

        iouViewModel?.getIOU(UtilToken.instance?.authorization(this), iouId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
                    // The fetched IOU body is not read; success alone gates navigation, and only
                    // iouId is passed on.
                    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_BUNDLE_IOU_ID", iouId)
                        navigateTo(ActivityIOUDetails::class.java, bundle, ActivityIOUDetails.Req.Normal.ordinal)
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads for this request code whatever resultCode is.
        if (requestCode == ActivityIOUDetails.Req.Normal.ordinal) {
            loadNotices()
        }
    }
}
