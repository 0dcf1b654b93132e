/*
 * An RxJava consumer that shows the password screen's progress bar each time an extension response
 * passes through it. The response, which may be null, is never read.
 */
package com.evvitia.iousave.www.activity

import android.view.View
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Extension
import io.reactivex.functions.Consumer
import retrofit2.Response

class ProgressShowConsumer<T>(
    private val listener: PasswordInputListener
) : Consumer<Response<ApiResponse2<Extension>>> {

    override fun accept(t: Response<ApiResponse2<Extension>>?) {
        listener.activity.binding?.progressBar?.visibility = View.VISIBLE
    }
}
