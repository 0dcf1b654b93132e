/*
 * Shows one complaint filed against an IOU that arrives in the intent, and lets the user reply to
 * it or cancel it. initView injects the ViewModel, reads the IOU and its active complaint id, then
 * fetchData starts three independent requests: the complaint, the current user and the complaint
 * config. Each success stores its result, sets its slot in loaded and calls updateUi, which does
 * nothing until all three have arrived. The reply action opens ActivityComplaintSet with a request
 * code, and a ReplyYes result starts fetchData again. The cancel action asks for confirmation and
 * closes the screen once the server accepts.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.adapter.ComplaintReplyAdapter
import com.evvitia.iousave.www.binding.ComplaintListBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Complaint
import com.evvitia.iousave.www.entity.ComplaintCfg
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.IouItemDecoration
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class ActivityComplaintDetails : BaseActivity<ComplaintListBinding>() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned in initView. Until then every network?.run block is skipped without error.
     */
    private var network: VMNetwork? = null

    private var iou: IOU? = null

    private var complaintId: String? = null

    private var complaint: Complaint? = null

    private var user: User? = null

    private var complaintCfg: ComplaintCfg? = null

    /**
     * updateUi can run many times, because loaded is never reset and every response after a
     * refetch redraws. This flag makes sure the item decoration is added to the list only once, so
     * spacing does not pile up.
     */
    private var decorationAdded = false

    /**
     * The ordinal, 0, is the request code passed to navigateTo and matched again in
     * onActivityResult.
     */
    enum class Req {
        Reply
    }

    // Set once the complaint, the user and the complaint config have loaded
    private val loaded = arrayOfNulls<Boolean>(3).apply {
        // Filled with false so that the it!! check in updateUi never meets a null.
        forEachIndexed { index, _ -> this[index] = false }
    }

    private val replyAction: () -> Unit = {
        navigateTo(ActivityComplaintSet::class.java,
                Bundle().apply {
                    putSerializable("KEY_BUNDLE_IOU", iou)
                    putSerializable("KEY_BUNDLE_COMPLAINT_TYPE", ActivityComplaintSet.Type.Reply)
                    putSerializable("KEY_BUNDLE_COMPLAINT_ID", complaintId)
                }, Req.Reply.ordinal)
    }

    /**
     * Stops only when ensureLoggedIn returns false. If UtilToken.getInstance() is null, the
     * comparison is null == false, which is false, so the dialog still opens. The token is read
     * once, before the dialog is shown.
     */
    private val cancelAction: () -> Unit = cancel@{
        if (UtilToken.getInstance()?.ensureLoggedIn(this, {}) == false) return@cancel

        val token = UtilToken.getInstance()?.authorization(this)

        AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage("确定取消该投诉吗？")
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()

                    network?.run {
                        // Missing token, IOU id or complaint id are sent as empty strings. On
                        // success the screen finishes from the toast callback, so it does not
                        // close before the toast.
                        cancelComplaint(
                                token ?: "",
                                iou?.id ?: "",
                                complaintId ?: "",
                                ReqNetwork(null, "CANCEL")
                        )
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(SubscriberWrapper(this@ActivityComplaintDetails, object : DefaultResultCallback<Response<CommonRes>>() {
                                    override fun onSuccess(t: Response<CommonRes>) {
                                        showToast("取消投诉成功") {
                                            finish()
                                        }
                                    }
                                }))
                    }
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    private fun updateUi() {
        // Returns until the complaint, the user and the config have all arrived, whatever order
        // they come in.
        if (!loaded.all { it!! }) return

        // compareTo returning 0 means the two ids are equal. If the user or their userId is null,
        // the result is null, null == 0 is false, and the button is shown in its non-creator form.
        val isCreator = user?.userId?.compareTo(complaint?.complaint?.creatorId ?: "") == 0

        binding?.complaintButton?.setCallbacks(replyAction, cancelAction)
        binding?.complaintButton?.show(isCreator)

        // The action area is shown only while the complaint is still CREATED.
        binding?.rootLayout?.visibility = if (complaint?.complaint?.status == Complaint.Status.CREATED.name) View.VISIBLE else View.GONE

        // True when the lender filed the complaint. The name shown is then the other party: if the
        // lender is the creator, the borrower's name appears.
        val isLender = complaint?.complaint?.creatorId?.compareTo(complaint?.lender?.userId ?: "") == 0
        binding?.emptyText?.text = if (isLender) complaint?.borrower?.name else complaint?.lender?.name

        // The type list is chosen by the creator's role. Every entry whose id matches typeId
        // writes priceText, so with duplicates the last one wins, and with no match the text is
        // left unchanged.
        val arrayList = (if (isLender) complaintCfg?.types?.asLender else complaintCfg?.types?.asBorrower) ?: ArrayList()
        arrayList
                .filter { it.id != null && it.id == complaint?.complaint?.typeId ?: "" }
                .forEach { binding?.priceText?.text = it.type }

        // Known status names map to their display text. Any other value is shown raw.
        binding?.statusText?.text = when (complaint?.complaint?.status) {
            Complaint.Status.CREATED.name -> Complaint.Status.CREATED.text
            Complaint.Status.CANCELED.name -> Complaint.Status.CANCELED.text
            Complaint.Status.FINISHED.name -> Complaint.Status.FINISHED.text
            else -> complaint?.complaint?.status
        }


        // A new adapter is built on every redraw, so replies loaded by a refetch replace the old
        // list.
        val list = complaint?.complaint?.replies ?: ArrayList<Complaint.Reply>()
        val adapter = ComplaintReplyAdapter(list)
        binding?.recyclerView?.adapter = adapter

        if (!decorationAdded && binding?.recyclerView != null) {
            binding?.recyclerView?.addItemDecoration(IouItemDecoration())
            decorationAdded = true
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    private fun fetchData() {
        // The three requests run in parallel. Each one only fills its own field and flag, so they
        // do not depend on one another.
        if (UtilToken.getInstance()?.ensureLoggedIn(this, {}) == false) return

        val tk = UtilToken.getInstance()?.authorization(this)

        network?.run {
            getComplaint(tk, iou?.id ?: "", complaintId ?: "")
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this@ActivityComplaintDetails, object : DefaultResultCallback<Response<ApiResponse2<Complaint>>>() {
                        override fun onSuccess(t: Response<ApiResponse2<Complaint>>) {
                            complaint = t.body()?.payload
                            // Each reply gets the party who wrote it
                            complaint?.complaint?.replies?.forEach {
                                // A reply with a null creatorId, or with any id other than the
                                // lender's, is credited to the borrower.
                                it.u = if (it.creatorId != null && it.creatorId == complaint?.lender?.userId) complaint?.lender else complaint?.borrower
                            }
                            // After a refetch this flag is already true, so the first response to
                            // arrive redraws using its new data together with the earlier values
                            // of the other two.
                            loaded[0] = true
                            updateUi()
                        }
                    }))
        }

        network?.run {
            getUser(tk ?: "")
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this@ActivityComplaintDetails, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                        override fun onSuccess(t: Response<ApiResponse2<User>>) {
                            user = t.body()?.payload
                            loaded[1] = true
                            updateUi()
                        }
                    }))
        }

        network?.run {
            getComplaintCfg(tk)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(SubscriberWrapper(this@ActivityComplaintDetails, object : DefaultResultCallback<Response<ApiResponse2<ComplaintCfg>>>() {
                        override fun onSuccess(t: Response<ApiResponse2<ComplaintCfg>>) {
                            complaintCfg = t.body()?.payload
                            loaded[2] = true
                            updateUi()
                        }
                    }))
        }
    }

    private fun readIntentExtras(savedInstanceState: Bundle?) {
        // savedInstanceState is not read. If the IOU extra is missing or is not an IOU, iou and
        // complaintId stay null and every request sends empty ids.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("KEY_BUNDLE_IOU")) {
            val localIou = intent?.extras?.getSerializable("KEY_BUNDLE_IOU")
            if (localIou is IOU) {
                iou = localIou
                complaintId = iou?.activeComplaintId
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection on the line above must run first, because factory is a lateinit field.
        network = ViewModelProviders.of(this, factory).get(VMNetwork::class.java)

        setContentLayout(R.layout.activity_complaint_details, "投诉详情")

        // network is assigned before this line, so the requests in fetchData are actually sent.
        readIntentExtras(savedInstanceState)
        fetchData()
    }

    override fun setupStatusBarView(dummyView: View?, toolbarLayout: RelativeLayout?) {
        super.setupStatusBarView(dummyView, toolbarLayout)
        toolbarLayout?.visibility = View.VISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Req.Reply.ordinal -> {
                // Only the ReplyYes result reloads the complaint. Any other result leaves the
                // screen as it is.
                if (resultCode == ActivityComplaintSet.Res.ReplyYes.ordinal) {
                    fetchData()
                }
            }
        }
    }
}
