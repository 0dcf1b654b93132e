/*
 * Lists the user's IOUs for one role, read from the extras: to repay as borrower, to collect as
 * lender. The role also sets the title, the search type and the binding's role. refresh loads the
 * first 20 IOUs, replaces the list, shows the empty label when nothing came back, and fetches the
 * user again. loadMore, called by the scroll listener, appends the next 20. Both go through load,
 * which checks the login, sends the search box's text, and stops the refresh indicator. The
 * adapter is built from the first user the observer delivers. Rows loaded before that are kept in
 * iouList and appear once the adapter is attached.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMIOUList
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.adapter.AdapterIOU
import com.evvitia.iousave.www.binding.FriendListBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUList
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.fragment.FragmentIOUList
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.KeyboardUtils
import com.evvitia.iousave.www.util.RecyclerViewOnScrollListener
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.IouItemDecoration
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

/**
 * The IOUs the user has to repay (role borrow) or to collect (role lend), under a summary of the
 * amounts; rows open the details.
 */
class ActivityIOUList : BaseActivity<FriendListBinding>() {
    /**
     * Filled by AndroidInjection.inject in initView, which must run before the view models are
     * obtained with it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var iouListViewModel: VMIOUList? = null
    private var userViewModel: VMUser? = null
    private var adapter: AdapterIOU? = null
    /**
     * Shared with the adapter by reference, so it is cleared and filled in place.
     */
    private val iouList = ArrayList<IOU>()
    private var role = JueSe.borrow
    /**
     * Start of the last page loaded, in pages of 20, as FragmentIOUList counts it.
     */
    private var offset = 0

    /**
     * Its name is sent to the server as the search type: NEED_REPAY for borrow, NEED_COLLECT
     * otherwise.
     */
    private val searchType
        get() = if (role == JueSe.borrow) FragmentIOUList.SearchType.NEED_REPAY else FragmentIOUList.SearchType.NEED_COLLECT

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val o = intent?.extras?.get("KEY_BUNDLE_JUE_SE")
        // An extra that is missing or not a JueSe leaves the role as borrow.
        if (o is JueSe) role = o
        setContentLayout(R.layout.activity_iou_list_2, if (role == JueSe.borrow) "待还借条" else "待收借条")

        iouListViewModel = ViewModelProviders.of(this, factory).get(VMIOUList::class.java)
        userViewModel = ViewModelProviders.of(this, factory).get(VMUser::class.java)

        binding?.setRole(role)
        userViewModel?.observeUser()?.observe(this, Observer { user ->
            binding?.setUser(user)
            // The adapter needs the user to tell the lender's rows; it is built with the first one.
            if (adapter == null) setupRecyclerView(user)
        })
        // Pull to refresh reloads from the first page.
        binding?.swipeRefreshLayout?.setOnRefreshListener { refresh() }
        // The keyboard's action key loads the list again with the typed text; an empty text lists all.
        binding?.include?.etInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                KeyboardUtils.hideKeyboard(this)
                refresh()
                true
            } else false
        }
        // This first load can finish before any user arrives; its rows stay in iouList until
        // setupRecyclerView attaches the adapter.
        refresh()
    }

    private fun setupRecyclerView(user: User?) {
        // The adapter is built with no second argument and with the user passed in.
        adapter = AdapterIOU(iouList, null, user)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(IouItemDecoration())
        // The listener decides when the end is reached and calls loadMore.
        binding?.recyclerView?.addOnScrollListener(RecyclerViewOnScrollListener(object : RecyclerViewOnScrollListener.I {
            override fun onLoadMore() {
                loadMore()
            }
        }))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The root view is made visible after the base setup.
     */
    override fun setupStatusBarView(statusBar: View?, rootView: RelativeLayout?) {
        super.setupStatusBarView(statusBar, rootView)
        rootView?.visibility = View.VISIBLE
    }

    /**
     * Rows open the details with ActivityDebt.Req.Q1; whatever was done there, the list is loaded
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for Q1 reloads, whatever its result code.
        if (requestCode == ActivityDebt.Req.Q1.ordinal) refresh()
    }

    private fun refresh() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        // The offset goes back to 0 only when the first page arrives.
        load(0) { list ->
            offset = 0
            iouList.clear()
            list?.let { iouList.addAll(it) }
            adapter?.notifyDataSetChanged()
            binding?.emptyListBinding?.labelView?.text = "暂无借条"
            binding?.emptyListBinding?.rootLayout?.visibility = if (iouList.isEmpty()) View.VISIBLE else View.GONE
            fetchUser()
        }
    }

    /**
     * The amounts above the list come from the user, which a repayment in the details changes: it
     * is fetched again with every refresh of the list.
     */
    private fun fetchUser() {
        userViewModel?.fetchUserInfo(UtilToken.instance?.authorization(this) ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<User>>) {
                        t.body()?.payload?.let { userViewModel?.setUser(it) }
                    }
                }))
    }

    private fun loadMore() {
        // Each page starts 20 past the last one, e.g. after pages at 0 and 20 the next starts at
        // 40; the offset moves only on success, so a failed page is asked for again on the next
        // scroll.
        load(offset + 20) { list ->
            offset += 20
            // A null list adds no rows, but the offset still advances.
            list?.let { iouList.addAll(it) }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun load(from: Int, callback: (List<IOU>?) -> Unit) {
        // Without a login no request is sent and the refresh indicator is stopped here.
        if (UtilToken.instance?.ensureLoggedIn(this, { iouListViewModel?.clearCache() }) != true) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            return
        }
        // 20 is the page size; the search box's text, possibly empty, goes with every page as the
        // filter.
        iouListViewModel?.getIOUList(UtilToken.instance?.authorization(this) ?: "", searchType.name, from, 20, binding?.include?.etInput?.text?.toString())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOUList>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<IOUList>>) {
                        // A missing body or payload skips the callback, so the rows and the offset
                        // stay unchanged.
                        t.body()?.payload?.let { callback(it.ious) }
                    }

                    // Stops the indicator started by refresh.
                    override fun onResult(res: SubscriberWrapper.Res) {
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }))
    }
}
