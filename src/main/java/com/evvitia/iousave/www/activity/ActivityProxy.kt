/*
 * Shows one of two screens chosen by a boolean intent extra: a form for entering a
 * service-provider number, or a card for an already bound agent with a button that opens a
 * confirmation dialog. initView reads the Agent extra, obtains VMNetwork and then inflates the
 * matching stub, whose inflate listener binds the view and wires its listeners. Both network calls
 * run on the io scheduler and deliver on the main thread. On success each call relaunches this
 * same activity with a fresh bundle and finishes the current one, so a change of state is shown by
 * restarting rather than by updating views in place.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.binding.AgentItemBinding
import com.evvitia.iousave.www.binding.FormBinding
import com.evvitia.iousave.www.binding.ViewStubBinding
import com.evvitia.iousave.www.entity.Agent
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class ActivityProxy : BaseActivity<ViewStubBinding>() {
  /**
   * Must be assigned before initView reaches the ViewModelProviders call, otherwise reading this
   * lateinit property throws.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  var network : VMNetwork? = null
    private set

  private var proxyBinding : FormBinding? = null
  private var resultBinding : AgentItemBinding? = null
  private var agent : Agent? = null

  /**
   * A null flag, which happens when the intent has no extras, matches neither branch, so no stub
   * is inflated and the screen stays empty.
   */
  private fun inflateStub(bound : Boolean?) {
    if (bound == false) {
      // The listener is registered before inflate() so that it is already in place when the stub
      // inflates and the binding gets created.
      binding?.proxyBinding?.setOnInflateListener { _, view ->
        proxyBinding = DataBindingUtil.bind(view)

        setupProxyListeners()
      }
      binding?.proxyBinding?.viewStub?.inflate()
    } else if (bound == true) {
      binding?.proxyBound?.setOnInflateListener { _, view ->
        resultBinding = DataBindingUtil.bind(view)

        setupResultViews()
      }
      binding?.proxyBound?.viewStub?.inflate()
    }
  }

  private fun setupProxyListeners() {
    proxyBinding?.inputField?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

      override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

      override fun afterTextChanged(editable: Editable?) {
        // Keeps the button disabled while the field is empty, for example after the user deletes
        // the last character.
        proxyBinding?.confirmButton?.isEnabled = !(editable == null || editable.isEmpty())
      }
    })
    proxyBinding?.confirmButton?.setOnClickListener {
      // Compared with != false, so the block also runs when getInstance() returns null, because
      // null != false is true.
      if (UtilToken.getInstance()?.ensureLoggedIn(this@ActivityProxy, {}) != false) {
        val sn = proxyBinding?.inputField?.text.toString()
        if (sn.isEmpty()) {
          showToast("请输入将要绑定的服务商号")
        } else {
          val authorization = UtilToken.getInstance()?.authorization(this@ActivityProxy)
          network?.getAgent(authorization, sn)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper<Response<ApiResponse2<Agent>>>(this@ActivityProxy, object : DefaultResultCallback<Response<ApiResponse2<Agent>>>() {
            override fun onSuccess(t: Response<ApiResponse2<Agent>>) {
              val bundle = Bundle()
              // The bound flag follows whether a payload came back, so a successful response with
              // no Agent relaunches the form instead of the card.
              bundle.putBoolean("KEY_BUNDLE_PROXY_BOUND", t.body()?.payload != null)
              bundle.putSerializable("KEY_BUNDLE_PROXY", t.body()?.payload)

              this@ActivityProxy.navigateTo(ActivityProxy::class.java, bundle, -1)
              this@ActivityProxy.finish()
            }
          }))
        }
      }
    }
  }

  private fun setupResultViews() {
    resultBinding?.agent = agent
    resultBinding?.actionButton?.setOnClickListener {
      AlertDialog.Builder(this@ActivityProxy)
          .setTitle(R.string.notice)
          .setMessage("解除绑定后，新增的凭证将不会和该服务商号发生关联。")
          .setPositiveButton(R.string.verification_code_yes) { di, _ ->
            di.dismiss()

            if (UtilToken.getInstance()?.ensureLoggedIn(this@ActivityProxy, {}) != false) {
              val authorization = UtilToken.getInstance()?.authorization(this@ActivityProxy)

              network?.getCommonResult(authorization)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper<Response<ApiResponse2<CommonRes>>>(this@ActivityProxy, object : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {
                override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                  val bundle = Bundle()
                  // Relaunches without any KEY_BUNDLE_PROXY entry, so the new instance has a null
                  // agent and shows the form.
                  bundle.putBoolean("KEY_BUNDLE_PROXY_BOUND", false)

                  this@ActivityProxy.navigateTo(ActivityProxy::class.java, bundle, -1)
                  this@ActivityProxy.finish()
                }
              }))
            }
          }
          .setNegativeButton(R.string.verification_code_no) { di, _ -> di.dismiss() }
          .show()
    }
    // Forces the binding to apply now, so ticketCountText already holds the bound text before it
    // is read below.
    resultBinding?.executePendingBindings()

    // Shrink the last two characters of the count text
    val text = resultBinding?.ticketCountText?.text?.toString()
    val spannableString = SpannableString(text)
    // For a 5-character text the span covers indices 3 to 5. A null text gives the range 0 to 0.
    spannableString.setSpan(RelativeSizeSpan(0.6f), (text?.length ?: 2) - 2, text?.length ?: 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    resultBinding?.ticketCountText?.text = spannableString
  }

  private fun readAgentFromIntent() {
    intent?.extras?.let {
      if (it.containsKey("KEY_BUNDLE_PROXY")) {
        // The `is Agent` check means a serializable value of any other type is ignored, and agent
        // stays null.
        when (intent?.extras?.getSerializable("KEY_BUNDLE_PROXY")) {
          is Agent -> agent = intent?.extras?.getSerializable("KEY_BUNDLE_PROXY") as Agent
        }
      }
    }
  }

  override fun initView(bundle: Bundle?) {
    AndroidInjection.inject(this@ActivityProxy)
    setContentLayout(R.layout.activity_proxy, "服务商")

    readAgentFromIntent()

    network = ViewModelProviders.of(this@ActivityProxy, viewModelFactory).get(VMNetwork::class.java)

    // When extras exist but the key is missing, getBoolean returns false, so the form is shown.
    val bound = intent?.extras?.getBoolean("KEY_BUNDLE_PROXY_BOUND")
    inflateStub(bound)
  }

  override fun setupStatusBarView(statusBarView: View?, actionBar: RelativeLayout?) {
    super.setupStatusBarView(statusBarView, actionBar)
    // Runs after the base setup, so the action bar ends up visible whatever the base class set.
    actionBar?.visibility = View.VISIBLE
  }

}
