/*
 * Shows the extension records of one IOU, which arrives in the launching intent, as a vertical
 * RecyclerView list. initView injects dependencies, builds the view model and reads the IOU from
 * the extras. It then hands the shared extensions list to the adapter and, if the user is logged
 * in and the IOU has an id, requests the records on an IO thread and handles the reply on the main
 * thread. The success callback refills the list the adapter already holds and switches between the
 * list and an empty-state view, so the adapter must exist before the request is made.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMExtension
import com.evvitia.iousave.www.adapter.ExtensionAdapter
import com.evvitia.iousave.www.binding.IouListBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.IouItemDecoration
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

class ActivityExtensionList : BaseActivity<IouListBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var extensionViewModel: VMExtension? = null
    private var extensionAdapter: ExtensionAdapter? = null
    /**
     * Stays null when the extra is missing or is not an IOU, and the adapter then receives null.
     */
    private var iou: IOU? = null
    /**
     * The adapter keeps this same list instance, so onSuccess clears and refills it instead of
     * assigning a new list.
     */
    private val extensions = arrayListOf<Extension>()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before viewModelFactory is read below, because that field is lateinit and only
        // set by injection.
        AndroidInjection.inject(this)

        setContentLayout(R.layout.activity_loan_extension_recording, "展期记录")
        extensionViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMExtension::class.java)
        if (this.intent != null &&
            this.intent.extras != null &&
            this.intent.extras!!.containsKey(KEY_BUNDLE_IOU)
        ) {

            val data = this.intent.extras!!.get(KEY_BUNDLE_IOU)
            if (data is IOU) {
                iou = data
            }
        }

        extensionAdapter = ExtensionAdapter(extensions, iou)
        binding?.recyclerView?.adapter = extensionAdapter
        binding?.recyclerView?.addItemDecoration(IouItemDecoration())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        // Compared with true, so a null UtilToken instance or a false result skips the request;
        // the lambda handed to ensureLoggedIn clears the view model.
        if (UtilToken.getInstance()?.ensureLoggedIn(this, {
                extensionViewModel?.clear()
            }) == true) {

            val authorization = UtilToken.getInstance()?.authorization(this)
            // Covers both a null IOU and a null or empty id; the toast appears and the progress
            // bar is never shown.
            if (iou?.id.isNullOrEmpty()) {
                showToast("iouId is null or empty")
                return
            }

            iou?.id?.let { iouId ->
                extensionViewModel?.getExtensions(authorization?:"", iouId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnSubscribe {
                        // The progress bar becomes visible on subscription and is hidden only
                        // inside onSuccess.
                        binding?.progressBar?.visibility = View.VISIBLE
                    }
                    ?.doOnError {
                        // errors are ignored here
                    }
                    ?.subscribe(SubscriberWrapper(this,
                        object : DefaultResultCallback<Response<ApiResponse2<List<Extension>>>>() {
                            override fun onSuccess(t: Response<ApiResponse2<List<Extension>>>) {
                                binding?.progressBar?.visibility = View.GONE
                                // Cleared before the payload is read, so a null body leaves the
                                // list empty after the notify call, while the visibility of the
                                // list and the empty-state view is left unchanged.
                                extensions.clear()
                                val payload = t.body()?.payload
                                if (payload != null) {
                                    // An empty payload hides the list and fills the empty-state
                                    // view with its icon and label before showing it.
                                    if(payload.isEmpty()){
                                        binding?.recyclerView?.visibility = View.GONE
                                        binding?.listEmptyBinding?.iconView?.setImageResource(R.mipmap.empty_extension_2x)
                                        binding?.listEmptyBinding?.labelView?.text = "没有展期记录"
                                        binding?.listEmptyBinding?.rootLayout?.visibility = View.VISIBLE
                                    }else{
                                        binding?.recyclerView?.visibility = View.VISIBLE
                                        binding?.listEmptyBinding?.rootLayout?.visibility = View.GONE
                                    }
                                    // Items are added after the visibility switch, and the notify
                                    // call below redraws the list with them.
                                    extensions.addAll(payload)
                                }
                                extensionAdapter?.notifyDataSetChanged()
                            }
                        }))
            }
        }
    }

    companion object {
        /**
         * Key under which a caller must put the IOU extra for this screen to find it.
         */
        private val KEY_BUNDLE_IOU = "KEY_BUNDLE_IOU"
    }

    override fun setupStatusBarView(statusBarView: View?, mTitleView: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, mTitleView)
        // Makes the title bar visible after the base class has set up the status bar.
        mTitleView?.visibility = View.VISIBLE
    }
}
