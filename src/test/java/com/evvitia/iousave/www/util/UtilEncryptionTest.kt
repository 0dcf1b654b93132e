package com.evvitia.iousave.www.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The transaction password travels as the lowercase MD5 hex that UtilEncryption makes. */
class UtilEncryptionTest {

    @Test
    fun passwordIsSentAsLowercaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", UtilEncryption.instance!!["123456"])
    }
}
