/*
 * Shows a paged list of records for one search type, fetched through the record view model and
 * shown in a RecyclerView. Arguments are read in onAttach. onActivityCreated then builds the view
 * models, waits for the first user value to set up the adapter and scroll listener, and starts a
 * refresh. A refresh resets the offset and replaces the contents of the shared records list, while
 * a scroll-triggered load more appends to it. Both paths stop early unless the UtilToken login
 * check returns true.
 */
package com.evvitia.iousave.www.fragment

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMRecord
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.activity.ActivityDebt
import com.evvitia.iousave.www.adapter.AdapterRecord
import com.evvitia.iousave.www.binding.FriendsFragmentBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Page
import com.evvitia.iousave.www.entity.Record
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.RecyclerViewOnScrollListener
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.RecordItemDecoration
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.Response

class FragmentRecordList : Fragment(), Marker {

    /**
     * Chooses which list is requested: its name is sent as the query type, and bindUser maps it to
     * an adapter tab.
     */
    enum class SearchType {
        AS_BORROWER,    // 借款
        AS_LENDER,      // 出借
        BE_OVERDUE      // 逾期
    }

    /**
     * Stays AS_BORROWER when the arguments hold no SearchType value.
     */
    private var searchType: SearchType = SearchType.AS_BORROWER

    /** RecyclerView 列表 **/
    private val records = ArrayList<Record>()

    /** 查询使用的身份证号码 **/
    private var idCardNo: String? = null

    /** 查询使用的信用token **/
    private var creditToken: String? = null

    /**
     * Must be injected before onActivityCreated, because initViewModels reads it and an unset
     * lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // 列表
    private var binding: FriendsFragmentBinding? = null

    // viewModels
    private var userViewModel: VMUser? = null
    private var recordViewModel: VMRecord? = null

    // 列表Adapter
    private var adapter: AdapterRecord? = null

    // 列表分页索引
    private var pageOffset = 0


    /**
     * Hides the refresh spinner and shows the empty layout only when records is empty, so it has
     * to run after the list has been updated.
     */
    private val endCallback: () -> Unit = {
        // refreshLayout
        binding?.refreshLayout?.isRefreshing = false

        // emptyListLayout
        binding?.emptyListBinding?.rootLayout?.visibility = if (records.isNotEmpty()) View.GONE else View.VISIBLE
    }
    /**
     * Clears and refills the same list instance, because the adapter holds a reference to it.
     */
    private val refreshCallback: (List<Record>) -> Unit = {
        records.clear()
        records.addAll(it)
        adapter?.notifyDataSetChanged()
    }
    /**
     * Moves pageOffset forward by the page size of 20 before appending. For example, after a
     * refresh the offset is 0, load more asks for offset 20, and on success the offset becomes 20,
     * so the next request asks for 40.
     */
    private val loadMoreCallback: (List<Record>) -> Unit = {
        pageOffset += 20
        records.addAll(it)
        adapter?.notifyDataSetChanged()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading arguments at attach time sets searchType, idCardNo and creditToken before the
        // first request in onActivityCreated.
        loadArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_splash, container, false)

        // Pull-to-refresh starts the same reload as the initial load.
        binding?.refreshLayout?.setOnRefreshListener{
            refresh()
        }

        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come before observeUser and refresh, otherwise the safe calls below skip the user
        // binding and the request without any error.
        initViewModels()

        // 绑定用户
        val liveData = userViewModel?.observeUser()
        liveData?.observe(this, object : android.arch.lifecycle.Observer<User> {
            override fun onChanged(t: User?) {
                // Removes itself on the first change, so bindUser runs once per observation and
                // does not stack extra item decorations and scroll listeners on later user
                // updates.
                liveData.removeObserver(this)
                bindUser(t)
            }
        })

        // Runs without waiting for the user observer. If rows arrive before the adapter exists,
        // records is still filled and the null adapter simply skips notifyDataSetChanged.
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when ActivityDebt returns S1 for request Q1, with both codes compared by
        // enum ordinal.
        if (requestCode == ActivityDebt.Req.Q1.ordinal
                && resultCode == ActivityDebt.Res.S1.ordinal) {

            refresh()
        }
    }


    override fun onPause() {
        super.onPause()
        // Ends the Umeng page timing started in onResume, keyed by the class name.
        MobclickAgent.onPageEnd(this::class.java.name)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this::class.java.name)
    }

    private fun loadArguments() {
        // Only a real SearchType instance is accepted; any other value leaves the default in
        // place.
        if (arguments?.containsKey("KEY_BUNDLE_SEARCH_TYPE") == true) arguments?.get("KEY_BUNDLE_SEARCH_TYPE").apply {
            if (this is SearchType) searchType = this
        }
        // 身份证号
        if (arguments?.containsKey("KEY_BUNDLE_CREDIT_ID_CARD_NO") == true)
            idCardNo = arguments?.getString("KEY_BUNDLE_CREDIT_ID_CARD_NO")

        // 信用token
        if (arguments?.containsKey("KEY_BUNDLE_CREDIT_TOKEN") == true)
            creditToken = arguments?.getString("KEY_BUNDLE_CREDIT_TOKEN")
    }

    private fun bindUser(user: User?) {
        // 1. adapter
        adapter = AdapterRecord(records, when (searchType) {
            SearchType.AS_BORROWER -> AdapterRecord.Tab.Tab1
            SearchType.AS_LENDER -> AdapterRecord.Tab.Tab2
            SearchType.BE_OVERDUE -> AdapterRecord.Tab.Tab3
        })

        // 设置emptyListView提示
        binding?.emptyListBinding?.labelView?.text = "没有记录"

        // 1. 2. 连接
        binding?.recyclerView?.adapter = adapter

        // 2. itemDecoration, 滚动加载, layoutManager
        binding?.recyclerView?.addItemDecoration(RecordItemDecoration())
        // The scroll listener decides when to call onLoadMore, which triggers the next page
        // request.
        binding?.recyclerView?.addOnScrollListener(RecyclerViewOnScrollListener(object : RecyclerViewOnScrollListener.I {
            override fun onLoadMore() {
                loadMore()
            }
        }))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    // 加载更多
    private fun loadMore() {
        // A null UtilToken instance or any result other than true stops here. Null token, idCardNo
        // or creditToken values are sent as empty strings.
        if (UtilToken.getInstance()?.ensureLoggedIn(activity, {
            recordViewModel?.clearRecord()
        }) != true) return

        // 登录人的token
        val token = UtilToken.getInstance()?.authorization(activity)

        // 从网络获取记录列表
        recordViewModel
                ?.getRecordPage(
                        token ?: "",
                        idCardNo ?: "",
                        creditToken ?: "",
                        searchType.name,
                        pageOffset + 20, 20)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(activity as Context, object : DefaultResultCallback<Response<ApiResponse2<Page<Record>>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<Page<Record>>>) {
                        // loadMoreCallback runs only when the body, payload and rows are all
                        // non-null, so an empty response leaves pageOffset unchanged.
                        t.body()?.payload?.rows?.also(loadMoreCallback)
                    }
                }))
    }

    // 刷新列表
    private fun refresh() {
        // 展示刷新
        binding?.refreshLayout?.isRefreshing = true
        // 偏移
        pageOffset = 0
        // 登陆状态
        if (UtilToken.getInstance()?.ensureLoggedIn(activity, {
            recordViewModel?.clearRecord()
        }) != true) {
            // No request is made when the login check fails, so this stops the spinner and shows
            // the empty state right away.
            endCallback()
            return
        }

        // 登录人的token
        val token = UtilToken.getInstance()?.authorization(activity)

        // 从网络获取记录列表
        recordViewModel
                ?.getRecordPage(
                        token ?: "",
                        idCardNo ?: "",
                        creditToken ?: "",
                        searchType.name,
                        pageOffset, 20)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(activity as Context, object : DefaultResultCallback<Response<ApiResponse2<Page<Record>>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<Page<Record>>>) {
                        // The list is replaced only when non-null rows arrive.
                        t.body()?.payload?.rows?.also(refreshCallback)
                    }

                    // The spinner and empty view are updated through the wrapper's onResult hook,
                    // not in onSuccess.
                    override fun onResult(res: SubscriberWrapper.Res) {
                        endCallback()
                    }
                }))
    }


    private fun initViewModels() {
        // Both view models come from the injected factory and are scoped to this fragment.
        recordViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMRecord::class.java)
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMUser::class.java)
    }

}
