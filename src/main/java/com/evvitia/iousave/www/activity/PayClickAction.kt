/*
 * Starts IOU payment when invoked as a no-argument function. Once login is ensured, it fetches the
 * user's info with the auth token on an IO thread and shows the progress bar on subscribe. The
 * result goes to PayPromptSubscriber, which hides the bar.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayClickAction(private val activity: ActivityIOUDetails) : () -> Unit{
    override fun invoke() {
        requestPayment()
    }

    fun requestPayment() {
        // If login isn't confirmed yet, requestPayment is handed to ensureLoggedIn as a callback
        // to rerun the flow, and this call stops here.
        if(UtilToken.getInstance()?.ensureLoggedIn(activity, {requestPayment()}) != true) return

        val token = UtilToken.getInstance()?.authorization(activity)

        ActivityIOUDetails.getIouViewModel(activity)?.getUserInfo(token ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { activity.binding?.progressBar?.visibility = View.VISIBLE }
                ?.subscribe(SubscriberWrapper(activity,PayPromptSubscriber(activity,token)))
    }
}
