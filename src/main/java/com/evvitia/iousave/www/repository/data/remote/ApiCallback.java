package com.evvitia.iousave.www.repository.data.remote;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit Callback which calls 'onSuccess' when a successful HTTP code is received.
 *
 * <p>
 * `onFailure` is invoked with the response message when a non-successful HTTP code is received.
 *
 * @param <T> The type of data in the response body.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onProgress(long bytesRead, long contentLength);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            // Non-2xx codes go to onFailure with a Throwable holding only the HTTP status message,
            // so the error body is dropped here.
            onFailure(call, new Throwable(response.message()));
        }
    }

}
