/*
 * Keeps the user's login token in the store reached through Saver under the key "x-user-token",
 * and treats a non-empty stored value as being logged in. A lazily built single instance is
 * reached through instance or getInstance(). ensureLoggedIn reads the token; when it is missing,
 * it calls logout, which writes an empty token and then runs the caller's callback, and it can
 * also open the login screen. authorization builds a Bearer header from the same stored value.
 */
package com.evvitia.iousave.www.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.evvitia.iousave.www.activity.ActivityLogin
import com.evvitia.iousave.www.activity.ActivityMain

class UtilToken private constructor() {

    companion object {
        @JvmStatic
        private var heart: UtilToken? = null

        @JvmStatic
        val instance: UtilToken?
            get() {
                // The value is checked once without the lock and again inside it, so that two
                // threads arriving together still construct only one UtilToken.
                if (null == heart) {
                    synchronized(UtilToken::class.java) {
                        if (null == heart) {
                            heart = UtilToken()
                        }
                    }
                }

                return heart
            }

        /** The same instance, for the callers that ask for it as a function. */
        @JvmName("instanceOf")
        fun getInstance(): UtilToken? = instance
    }

    /**
     * 检查是否登录
     * [f]:未登录时，清除令牌后执行的回调
     * [isRedirect]:false，直接任务处理；true，检查现在是否为登录页面，并且跳转到登录页面；
     * return：false：未登录；true：已经登录
     */
    fun ensureLoggedIn(context:Context?,f:() -> Unit,isRedirect:Boolean = false):Boolean {
        val t = Saver.getInstance()?.readString(context, "x-user-token", "")
        // A null result and an empty string both count as not logged in.
        if (t.isNullOrEmpty()) {
            // With a null context, logout returns before running f, so the callback is skipped in
            // that case.
            logout(context,f)
            if(isRedirect) {
                val intent = Intent(context, ActivityLogin::class.java)
                context?.startActivity(intent)

                // The current screen is closed unless it is ActivityMain, so ActivityMain stays
                // beneath the login screen.
                if (context is Activity) {
                    if (context !is ActivityMain) {
                        context.finish()
                    }
                }
            }
        }

        // This uses t as it was read before logout, so the result reflects the token at entry.
        return !t.isNullOrEmpty()
    }

    /** The same check without the redirect, for callers that pass [f] as a trailing lambda. */
    fun ensureLoggedIn(context: Context?, f: () -> Unit) = ensureLoggedIn(context, f, false)

    /**
     * [return]:获取用户信息头
     */
    fun authorization(context:Context?): String {
        return "Bearer ${Saver.getInstance()?.readString(context, "x-user-token", "")}"
    }

    fun saveToken(ctx: Context, token: String) {
        Log.v("Bearer", "token updated")
        Saver.getInstance()?.writeString(ctx, "x-user-token", token)
    }

    fun logout(context: Context?,f:() ->Unit) {
        if (context == null) { return }
        // Writing an empty token is how logging out is recorded, because ensureLoggedIn reads an
        // empty value as logged out.
        saveToken(context, "")
        f()
    }
}
