/*
 * Lets Retrofit service methods return LiveData<Resource<X>> by building a LiveDataCallAdapter
 * whose response type is X; for example, LiveData<Resource<User>> gives User.
 */
package com.evvitia.iousave.www.util

import android.arch.lifecycle.LiveData
import com.evvitia.iousave.www.repository.data.remote.Resource
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for return types that are
        // not LiveData.
        if (getRawType(type) != LiveData::class.java) {
            return null
        }

        val observableType: Type = getParameterUpperBound(0, type as ParameterizedType)
        val rawObservableType: Type = getRawType(observableType)
        // Any other LiveData element type, or a Resource with no type argument, throws
        // IllegalArgumentException.
        if (rawObservableType != Resource::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        val bodyType: Type = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
