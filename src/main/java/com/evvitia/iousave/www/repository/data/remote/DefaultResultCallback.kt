/*
 * Implements every ApiSubscriber callback as a no-op and always reports itself active, so
 * subclasses override only the callbacks they need.
 */
package com.evvitia.iousave.www.repository.data.remote

import org.json.JSONException

open class DefaultResultCallback<T> : ApiSubscriber<T> {
    override fun onResult(res: SubscriberWrapper.Res) {}

    override fun isActive(): Boolean = true

    @Throws(JSONException::class)
    override fun onSuccess(data: T) {}

    override fun onDataLoaded(data: T, errorShown: Boolean) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
