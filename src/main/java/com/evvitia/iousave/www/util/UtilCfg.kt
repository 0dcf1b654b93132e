/*
 * Decides, from a remote configuration object, whether the installed app is under review and
 * whether it should offer or force an update. Both decisions look up the Android version entry for
 * the channel that ChannelReader reports, then compare it with the running version name.
 * shouldUpdate calls isReviewing first, so an app under review is never prompted, and it relies on
 * compareVersionName, which throws on malformed version strings.
 */
package com.evvitia.iousave.www.util

import android.content.Context
import com.evvitia.iousave.www.entity.Cfg
import com.appchannel.ChannelReader

class UtilCfg private constructor() {
    
    enum class Should{
        YES,
        NO,
        Force
    }

    class UpdateObj{
        var should: Should? = null
        var version: Cfg.Version? = null
    }

    companion object {
        private var heart: UtilCfg? = null

        @JvmStatic
        fun getInstance(): UtilCfg? {
            if (heart == null) {
                synchronized(UtilCfg::class.java) {
                    if (heart == null) {
                        heart = UtilCfg()
                    }
                }
            }

            return heart
        }
    }

    @Throws(Exception::class)
    fun compareVersionName(version1: String, version2: String): Int {
        val strings1 = version1.split(".")
        val strings2 = version2.split(".")


        if(strings1.size != strings2.size)
            throw Exception()

        var i = 0
        for (string1 in strings1) {
            val v1 = string1.toInt()
            val v2 = strings2[i++].toInt()
            if (v1 > v2)
                return 1
            else if (v1 == v2)
                continue
            return -1
        }

        return 0
    }

    fun isReviewing(ctx: Context, cfg: Cfg?): Boolean {
        val versions = cfg?.android?.version
        if (versions != null) {
            for (version in versions) {
                val channel = version.channelId
                // Only the first entry whose channelId matches the app's channel is used.
                if (channel == null || channel != ChannelReader.getChannel(ctx))
                    continue
                // Reviewing means the entry's checking string equals the running version name; a
                // null checking counts as not reviewing.
                return if (version.checking != null) version.checking == UtilVersion.getAppVersionName(
                        ctx) else false
            }
        }

        return false
    }

    @Throws(Exception::class)
    fun shouldUpdate(ctx: Context, cfg: Cfg?): UpdateObj{
        val obj = UpdateObj()

        if (isReviewing(ctx, cfg) || cfg == null || cfg!!.android?.version == null) {
            obj.should = Should.NO
            return obj
        }


        var version: Cfg.Version? = null
        val versions = cfg!!.android!!.version!!
        for (version1 in versions) {
            val channel = version1.channelId
            if (channel == null || channel != ChannelReader.getChannel(ctx))
                continue
            version = version1
            break
        }

        if (version == null) {
            obj.should = Should.NO
            return obj
        }

        // Only a configured version strictly newer than the installed one yields YES or Force;
        // equal or older gives NO.
        if (compareVersionName(if (version.current != null) version.current!! else "", UtilVersion.getAppVersionName(ctx)) == 1) {
            obj.should = if (version!!.forceUpdate != null && version!!.forceUpdate == true) Should.Force else Should.YES
            obj.version = version
        } else
            obj.should = Should.NO
        return obj
    }
}
