/*
 * Shows the user's friends as a searchable list. initView injects dependencies, gets VMFriend from
 * the factory, wires the views and starts a first load with no search key. Pull-to-refresh, the
 * IME Go action and an Enter key press each call loadFriends with the search box text. loadFriends
 * checks login and token, then fetches on the io scheduler and handles results on the main thread.
 * Results replace the contents of the shared friends list in place, and onResult sets the empty
 * view and stops the spinner.
 */
package com.evvitia.iousave.www.activity

import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMFriend
import com.evvitia.iousave.www.adapter.AdapterFriend
import com.evvitia.iousave.www.binding.FriendsFragmentBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Friend
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.KeyboardUtils
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.IouItemDecoration
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class ActivityFriendList : BaseActivity<FriendsFragmentBinding>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var friendViewModel: VMFriend? = null
    /**
     * The same instance is handed to AdapterFriend and only ever mutated, never reassigned, so
     * notifyDataSetChanged is enough for the adapter to see new rows.
     */
    private val friends = ArrayList<Friend>()

    override fun setupStatusBarView(statusBarView: View?, statusBarTextColorView: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, statusBarTextColorView)
        statusBarTextColorView?.visibility = View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this as Activity)

        friendViewModel = ViewModelProviders.of(this as FragmentActivity, factory).get(VMFriend::class.java)
        setContentLayout(R.layout.activity_splash, "好友")
        initViews()
        // Set by hand because a load started in code does not go through the refresh listener;
        // onResult or loadFriends' early returns clear it.
        binding?.refreshLayout?.isRefreshing = true
        // A null key loads friends with no search filter.
        loadFriends(null)
    }

    private fun initViews() {
        // Refreshing keeps the current filter, because it reloads with whatever text is in the
        // search box.
        binding?.refreshLayout?.setOnRefreshListener { loadFriends(binding?.friendItemBinding?.etInput?.text?.toString()) }
        binding?.recyclerView?.adapter = AdapterFriend(friends)
        binding?.recyclerView?.addItemDecoration(IouItemDecoration())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this as Context)
        binding?.friendItemBinding?.root?.visibility = View.VISIBLE
        binding?.friendItemBinding?.etInput?.hint = "输入姓名或手机搜索"
        // Returning true consumes the Go action; other actions return false and keep their default
        // handling.
        binding?.friendItemBinding?.etInput?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                KeyboardUtils.hideKeyboard(this as Activity)
                binding?.refreshLayout?.isRefreshing = true
                loadFriends(binding?.friendItemBinding?.etInput?.text?.toString())
                true
            } else false
        }
        binding?.friendItemBinding?.etInput?.setOnKeyListener { v, keyCode, event -> //键盘事件监听时候走两遍,按下和抬起
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(this as Activity)
                binding?.refreshLayout?.isRefreshing = true
                loadFriends(binding?.friendItemBinding?.etInput?.text?.toString())
                true
            } else false
        }
    }

    private fun loadFriends(key: String?) {
        // If UtilToken.getInstance() is null, the call yields null, and null == false is false, so
        // loading continues to the token check.
        if (UtilToken.getInstance()?.ensureLoggedIn(this, { friendViewModel?.clear() }) == false) {
            binding?.refreshLayout?.isRefreshing = false
            return
        }

        val token = UtilToken.getInstance()?.authorization(this)
        // A null or empty token stops the spinner without a request and leaves the current list as
        // it is.
        if (token.isNullOrEmpty()) {
            binding?.refreshLayout?.isRefreshing = false
            return
        }

        // The ?: "" only satisfies the type, since a null or empty token has already returned
        // above.
        friendViewModel?.getFriends(token ?: "", key)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<List<Friend>>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<List<Friend>>>) {
                        // Clearing before adding replaces the whole list, so a narrower search
                        // drops rows from an earlier result.
                        friends.clear()
                        friends.addAll(t.body()?.payload as Iterable<Friend>)
                        binding?.recyclerView?.adapter?.notifyDataSetChanged()
                        binding?.executePendingBindings()
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        // This reads friends as they stand, so if onSuccess did not replace them,
                        // the previous list decides whether the empty view shows.
                        showEmptyState(friends.isEmpty())
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }))
    }

    private fun showEmptyState(isEmptyList: Boolean) {
        // An empty list shows the placeholder icon and label; any other list hides the
        // placeholder.
        if (isEmptyList) {
            binding?.emptyListBinding?.rootLayout?.visibility = View.VISIBLE
            binding?.emptyListBinding?.iconView?.setImageResource(R.mipmap.empty_friend_2x)
            binding?.emptyListBinding?.labelView?.text = "暂无好友"
        } else {
            binding?.emptyListBinding?.rootLayout?.visibility = View.GONE
        }
    }
}
