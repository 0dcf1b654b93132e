package com.evvitia.iousave.www.repository.data.remote

import retrofit2.Response

/**
 * What a LiveData call ended with: the Retrofit response, or the throwable when no response came.
 */
class Resource<R> private constructor(val response: Response<R>?, val error: Throwable?) {
    constructor(response: Response<R>?) : this(response, null)

    constructor(throwable: Throwable?) : this(null, throwable)
}
