/*
 * Shows the user's bank card in a list. It fetches one `Bankcard` through `VMUser` after a login
 * check and places it in a list shared with `BankcardAdapter`. Because the adapter holds the same
 * `bankCards` instance, the success callback only rewrites the list and calls
 * `notifyDataSetChanged`. Pull-to-refresh is disabled, so the list is loaded once per `initView`.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.adapter.BankcardAdapter
import com.evvitia.iousave.www.binding.FriendsFragmentBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Bankcard
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.SpacingItemDecoration
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.ArrayList
import javax.inject.Inject

class ActivityBankCard : BaseActivity<FriendsFragmentBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var viewModel: VMUser? = null

    /**
     * Holds at most one card, since each success clears the list before adding.
     */
    private val bankCards = ArrayList<Bankcard>()

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setContentLayout(R.layout.activity_splash, "银行卡")

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VMUser::class.java)

        // The refresh layout is turned off because nothing here reloads the data.
        binding?.refreshLayout?.isEnabled = false
        binding?.recyclerView?.adapter = BankcardAdapter(bankCards)
        binding?.recyclerView?.addItemDecoration(SpacingItemDecoration())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        var authorization : String? = null
        // This `return` exits `initView` through the inline `let`, so no request is made when the
        // login check fails. The lambda passed to `ensureLoggedIn` clears the stored user.
        UtilToken.getInstance()?.let { if (!it.ensureLoggedIn(this@ActivityBankCard, { viewModel?.clearUser() })) return }

        // A null token, or a missing `UtilToken` instance, is sent as an empty string.
        authorization = UtilToken.getInstance()?.authorization(this)

        viewModel?.getBankcard(authorization?:"")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object: DefaultResultCallback<Response<ApiResponse2<Bankcard>>>(){
                    override fun onSuccess(result: Response<ApiResponse2<Bankcard>>) {
                        val card = result.body()?.payload
                        bankCards.clear()
                        // A null payload leaves the list empty, so the adapter shows no cards.
                        card?.let {bankCards.add(it) }
                        binding?.recyclerView?.adapter?.notifyDataSetChanged()
                    }
                }))
    }

    override fun setupStatusBarView(container: View?, rl_root: RelativeLayout?) {
        super.setupStatusBarView(container, rl_root)
        rl_root?.visibility = View.VISIBLE
    }
}
