/*
 * Bridges a Reactive Streams stream of Retrofit responses to an ApiSubscriber and adds app-wide
 * handling on the way. Each response may post a logout event on 401 and may save a refreshed token
 * header. Successful responses go to onSuccess. Failed ones may show the server's error text as a
 * toast and then go to onDataLoaded. The outcome is kept in result and passed to onResult at
 * completion, after the loading indicator is hidden.
 */
package com.evvitia.iousave.www.repository.data.remote

import android.content.Context
import com.evvitia.iousave.www.activity.BaseActivity
import com.evvitia.iousave.www.entity.Event
import com.evvitia.iousave.www.entity.Type
import com.evvitia.iousave.www.util.UtilToken
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Adapts a Reactive Streams Subscriber of Retrofit responses to an ApiSubscriber. The context is held weakly
 * so a pending request does not keep it alive.
 */
class SubscriberWrapper<T : Response<*>>(ctx: Context, val proxy: ApiSubscriber<T>) : Subscriber<T> {
    private val contextRef: WeakReference<Context> = WeakReference(ctx)

    private var result: Res = Res.YES

    private var errorShown: Boolean = false

    override fun onSubscribe(s: Subscription) {
        s.request(Long.MAX_VALUE)
    }

    override fun onNext(t: T) {
        if (t.code() == 401) {/** [401: Unauthorized] */
            EventBus.getDefault().post(Event(Type.Logout, "", 0))
        }

        /** [如果返回的响应头中有token，则 刷新token] */
        val token = t.headers()?.get("x-user-token")
        token?.let {
            // The token is saved only while the context is still alive; once the context has been
            // collected, the header is ignored.
            contextRef.get()?.run { UtilToken.getInstance()?.saveToken(this, token) }
        }

        if (t.isSuccessful) {
            result = Res.YES
            proxy.onSuccess(t)
        } else {
            result = Res.NO
            // A 401 also reaches this branch after its logout event. The error body is read only
            // while the proxy reports itself active.
            if (proxy.isActive()) {
                val body = t.errorBody()?.string()
                if (body != null) {
                    // A body that is not valid JSON becomes an empty object, so has("error") is
                    // false and no toast is shown.
                    val r = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }

                    if (r.has("error")) {
                        val result = r["error"]
                        if (result is String) {
                            contextRef.get()?.let {
                                if (it is BaseActivity<*>) {
                                    errorShown = true
                                    // proxy.onComplete runs from the toast's callback, apart from
                                    // the wrapper's own onComplete.
                                    it.showToast(result) {
                                        proxy.onComplete()
                                    }
                                }

                            }
                        }

                    }
                }
            }

            // Runs only for unsuccessful responses and tells the proxy whether a toast was already
            // shown.
            proxy.onDataLoaded(t, errorShown)

        }
    }

    override fun onError(e: Throwable?) {
        result = Res.ERR
        proxy.onError(e)
    }

    override fun onComplete() {

        if (contextRef.get() is BaseActivity<*>) {
            (contextRef.get() as BaseActivity<*>).hideLoading()
        }
        proxy.onResult(result)
    }

    /**
     * [定义三个常量，分别为 成功、响应失败、请求异常]
     */
    enum class Res {
        YES,
        NO,
        ERR
    }
}
