/*
 * Turns a Retrofit Call into LiveData that runs the request once, when it first gains an active
 * observer, and posts the response or the failure wrapped in a Resource.
 */
package com.evvitia.iousave.www.util

import android.arch.lifecycle.LiveData
import com.evvitia.iousave.www.repository.data.remote.Resource
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(val responseType: Type) : CallAdapter<R, LiveData<Resource<R>>> {
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>?): LiveData<Resource<R>> {
        return object : LiveData<Resource<R>>() {

            val started = AtomicBoolean(false)
            override fun onActive() {
                // compareAndSet lets only the first activation enqueue; later activations get the
                // stored value and start no new request.
                if (started.compareAndSet(false, true)) {
                    call?.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>?, response: Response<R>?) {
                            val resource: Resource<R> = Resource(response)
                            // postValue is used because it may be called from any thread.
                            postValue(resource)
                        }

                        override fun onFailure(call: Call<R>?, throwable: Throwable?) {
                            val resource: Resource<R> = Resource(throwable)
                            postValue(resource)
                        }
                    })
                }
            }
        }
    }
}
