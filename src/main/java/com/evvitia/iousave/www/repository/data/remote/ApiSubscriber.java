/*
 * Declares the callbacks an API consumer receives: wrapped result, parsed data, data with a cache
 * flag, errors, completion, liveness.
 */
package com.evvitia.iousave.www.repository.data.remote;

import org.json.JSONException;

public interface ApiSubscriber<T> {

    void onResult(SubscriberWrapper.Res result);

    void onSuccess(T data) throws JSONException;

    void onDataLoaded(T data, boolean fromCache);

    void onError(Throwable e);

    boolean isActive();

    void onComplete();

}
