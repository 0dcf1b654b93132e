/*
 * Checks UtilCfg.shouldUpdate and compareVersionName for an app installed as version 1.2.3 on the
 * channel "official". Before each test both values are written into Robolectric's package info and
 * the UMENG_CHANNEL meta-data. The version and cfg helpers build a Cfg whose Android device lists
 * the given entries, and each case asserts the Should verdict and, where it matters, which entry
 * comes back.
 */
package com.evvitia.iousave.www.util

import android.os.Bundle
import com.evvitia.iousave.www.entity.Cfg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Whether the app offers, forces or skips an update, from the server's config for its channel. */
@RunWith(RobolectricTestRunner::class)
class UtilCfgTest {

    private val ctx = RuntimeEnvironment.getApplication()
    private val util = UtilCfg.getInstance()!!

    @Before
    fun installedAs_official_1_2_3() {
        // Changes the package manager's own record, so later reads of this package's versionName
        // and meta-data return these values.
        val info = shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName)
        info.versionName = "1.2.3"
        info.applicationInfo!!.metaData = Bundle().apply { putString("UMENG_CHANNEL", "official") }
    }

    private fun version(channel: String?, current: String?, force: Boolean? = null, checking: String? = null) =
            Cfg.Version().apply {
                channelId = channel
                this.current = current
                forceUpdate = force
                this.checking = checking
            }

    private fun cfg(vararg versions: Cfg.Version) = Cfg().apply {
        android = Cfg.Device().apply { version = versions.toList() }
    }

    @Test
    fun theEntryOfTheAppsChannelDecides() {
        // Numbers compare as numbers: 1.2.10 is newer than 1.2.3.
        val yes = version("official", "1.2.10")
        // Only the official entry counts; assertSame checks that the very entry is returned, not a
        // copy.
        val offered = util.shouldUpdate(ctx, cfg(version("huawei", "1.0.0"), yes))
        assertEquals(UtilCfg.Should.YES, offered.should)
        assertSame(yes, offered.version)

        // A newer version with forceUpdate true is forced; the same version with false is only
        // offered.
        assertEquals(UtilCfg.Should.Force, util.shouldUpdate(ctx, cfg(version("official", "2.0.0", true))).should)
        assertEquals(UtilCfg.Should.YES, util.shouldUpdate(ctx, cfg(version("official", "2.0.0", false))).should)
        // An entry equal to the installed version gives NO even when forced, and returns no
        // version.
        val same = util.shouldUpdate(ctx, cfg(version("official", "1.2.3", true)))
        assertEquals(UtilCfg.Should.NO, same.should)
        assertNull(same.version)
        assertEquals(UtilCfg.Should.NO, util.shouldUpdate(ctx, cfg(version("official", "1.1.9", true))).should)
        // Only another channel's entry, or no config: nothing to offer.
        assertEquals(UtilCfg.Should.NO, util.shouldUpdate(ctx, cfg(version("huawei", "9.0.0", true))).should)
        assertEquals(UtilCfg.Should.NO, util.shouldUpdate(ctx, null).should)
        // While this version is in the store's review, no update is offered.
        assertEquals(UtilCfg.Should.NO, util.shouldUpdate(ctx, cfg(version("official", "2.0.0", true, "1.2.3"))).should)
    }

    @Test
    fun versionNamesMustHaveTheSameNumberOfParts() {
        // "1.2" has two parts and "1.2.0" has three, so this call must throw. AssertionError is an
        // Error, not an Exception, so the catch does not swallow it, and the test fails when
        // nothing is thrown.
        try {
            util.compareVersionName("1.2", "1.2.0")
            throw AssertionError("part counts differ")
        } catch (e: Exception) {
        }
    }
}
