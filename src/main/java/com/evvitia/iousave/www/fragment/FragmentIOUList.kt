/*
 * Shows a paged list of IOUs with pull-to-refresh, filtered by a SearchType taken from the
 * fragment arguments in onAttach. Once the activity is created it builds both view models, waits
 * for the first User value to build the adapter, and calls refresh, which loads the first 20 items
 * and replaces the list; scrolling to the end calls loadMore, which appends the next page. Both
 * loads need a login through UtilToken, subscribe on the io scheduler and handle results on the
 * main thread, and share iouList and offset. A matching result from ActivityDebt also triggers
 * refresh.
 */
package com.evvitia.iousave.www.fragment

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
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
import com.evvitia.iousave.www.ViewModel.VMIOUList
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.activity.ActivityDebt
import com.evvitia.iousave.www.adapter.AdapterIOU
import com.evvitia.iousave.www.binding.FriendsFragmentBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUList
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.RecyclerViewOnScrollListener
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.DividerItemDecoration
import com.umeng.analytics.MobclickAgent

import javax.inject.Inject

import retrofit2.Response

class FragmentIOUList : Fragment(), Marker {
    //dataBinding
    var binding: FriendsFragmentBinding? = null
        /**
         * Only this fragment assigns binding, in onCreateView; other code can only read it.
         */
        private set
    //viewModel
    private var userViewModel: VMUser? = null
    private var viewModel: VMIOUList? = null
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    //data
    private var adapter: AdapterIOU? = null
    /**
     * Handed to AdapterIOU by reference, so replacing or appending here and notifying the adapter
     * is all that updates the rows.
     */
    val iouList = ArrayList<IOU>()
    /**
     * Start of the last loaded page: refresh resets it to 0 and each successful loadMore adds 20,
     * giving 0, then 20, then 40.
     */
    private var offset = 0
    /**
     * Stays ALL unless onAttach finds a SearchType in the arguments.
     */
    private var searchType = SearchType.ALL

    //region splash/view/logic/ui
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pulling down on the refresh layout reloads the first page through refresh.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_splash, container, false)
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
        return binding?.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request Q1 answered with S1, compared by enum ordinal, reloads the list; other
        // results are ignored.
        if (requestCode == ActivityDebt.Req.Q1.ordinal &&
            resultCode == ActivityDebt.Res.S1.ordinal
        ) {
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()

        MobclickAgent.onPageStart(javaClass.name)
    }

    override fun onPause() {
        super.onPause()

        MobclickAgent.onPageEnd(javaClass.name)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The stored value is used only if it is a SearchType; a missing key or another type
        // leaves searchType unchanged.
        if (arguments?.containsKey("KEY_BUNDLE_SEARCH_TYPE") == true) {
            val o = arguments?.get("KEY_BUNDLE_SEARCH_TYPE")
            if (o is SearchType) {
                searchType = o
            }
        }
    }

    private fun setupRecyclerView(user: User?) {
        adapter = AdapterIOU(iouList, this, user)
        // When hosted by ActivityDebt, the adapter takes that activity's offset as its scroll
        // position.
        if (activity is ActivityDebt) {
            adapter?.setScrollPosition((activity as ActivityDebt).offset)
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(DividerItemDecoration())
        // Reaching the end of the list calls onLoadMore, which is the only path into loadMore.
        binding?.recyclerView?.addOnScrollListener(
            RecyclerViewOnScrollListener(object : RecyclerViewOnScrollListener.I {
                override fun onLoadMore() {
                    loadMore()
                }
            })
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Stops the pull-to-refresh spinner; refresh calls it on its login exits and from onResult.
     */
    private val endCallback = {
        binding?.refreshLayout?.setRefreshing(false)
    }

    /**
     * Replaces all items with the first page; the empty-list layout shows for a null or empty
     * list, e.g. 0 items makes it VISIBLE and 3 items hides it.
     */
    private val refreshCallback = { list: List<IOU>? ->
        iouList.clear()
        list?.let { iouList.addAll(it) }
        adapter?.notifyDataSetChanged()
        binding?.emptyListBinding
            ?.rootLayout
            ?.visibility = if (list != null && list
                .isNotEmpty()
        )
            View.GONE
        else
            View.VISIBLE
    }

    /**
     * Adds 20 to offset before appending, so the next loadMore passes offset + 20; the empty-list
     * layout is not touched.
     */
    private val loadMoreCallback = { list: List<IOU>? ->
        offset += 20
        list?.let { iouList.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    //endregion
    //region view-model-observe
    private fun initViewModels() {
        // Both view models come from the injected factory, so factory must be set before
        // onActivityCreated runs.
        viewModel = ViewModelProviders.of(this, factory)
            .get(VMIOUList::class.java)
        userViewModel = ViewModelProviders.of(this, factory)
            .get(VMUser::class.java)
    }

    //endregion
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModels()

        //user
        val user: LiveData<User>? = userViewModel?.observeUser()
        // Removes itself on the first value, so the adapter and scroll listener are set up once;
        // items loaded earlier by refresh appear because the adapter shares iouList.
        user?.observe(this, (object : Observer<User> {
            override fun onChanged(it: User?) {
                user.removeObserver(this)
                setupRecyclerView(it)
            }
        }))

        //obligation-list
        refresh()
    }

    //region load
    fun refresh() {

        // Shows the spinner and restarts paging at 0 before any check, so each early return must
        // stop the spinner.
        binding?.refreshLayout?.isRefreshing = true
        offset = 0

        var auth = ""

        // A null UtilToken instance or null result also ends the refresh; the passed callback
        // clears the view model cache.
        val loggedIn = UtilToken
            .getInstance()
            ?.ensureLoggedIn(activity, {
                // on-result
                viewModel?.clearCache()
            }) ?: run { endCallback(); return }
        // nothing is loaded until the user is logged in
        if (!loggedIn) { endCallback(); return }

        // An absent authorization falls back to an empty string.
        auth = UtilToken.getInstance()?.authorization(activity) ?: ""

        // Always requests offset 0 with a page size of 20 for the current searchType.
        val read = viewModel?.getIOUList(
            auth,
            searchType.name, offset, 20
        ) ?: return

        read.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(SubscriberWrapper(activity as Context, object : DefaultResultCallback<Response<ApiResponse2<IOUList>>>() {
                // Only a body whose payload holds a non-null ious list replaces the items;
                // otherwise the list stays as it was.
                override fun onSuccess(res: Response<ApiResponse2<IOUList>>) {

                    val body = res.body()
                    if (body != null) {
                        val payload = body!!.payload
                        if (payload != null) {
                            val list = payload!!.ious
                            if (list != null) {
                                refreshCallback(list!!)
                            }
                        }
                    }
                }

                // Stops the spinner when SubscriberWrapper reports a result.
                override fun onResult(res: SubscriberWrapper.Res) {
                    endCallback()
                }
            }))
    }

    /**
     * Requests the page after the current offset, e.g. with offset 20 it passes 40 and 20; unlike
     * refresh it neither shows the spinner nor resets offset.
     */
    private fun loadMore() {

        var auth = ""

        val loggedIn = UtilToken
            .getInstance()
            ?.ensureLoggedIn(activity, {
                // on-result
                viewModel?.clearCache()
            }) ?: return
        // nothing is loaded until the user is logged in
        if (!loggedIn) return

        auth = UtilToken.getInstance()?.authorization(activity) ?: ""

        val read = viewModel?.getIOUList(
            auth,
            searchType.name, offset + 20, 20
        ) ?: return

        read.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(SubscriberWrapper(activity as Context, object : DefaultResultCallback<Response<ApiResponse2<IOUList>>>() {
                // Appends only when body, payload and ious are all non-null, so offset advances
                // only for a page actually received.
                override fun onSuccess(res: Response<ApiResponse2<IOUList>>) {

                    val body = res.body()
                    if (body != null) {
                        val payload = body!!.payload
                        if (payload != null) {
                            val list = payload!!.ious
                            if (list != null) {
                                loadMoreCallback(list!!)
                            }
                        }
                    }
                }

            }))
    }

    //endregion
    enum class SearchType {
        /**
         * The constant's name, not its ordinal, is sent to getIOUList, so renaming a constant
         * changes the request.
         */
        NEED_REPAY, NEED_COLLECT, ALL,NOT_IN_EFFECT,NEED_CONFIRM,IN_EFFECT,BE_OVERDUE,BE_REPAID

    }
}
