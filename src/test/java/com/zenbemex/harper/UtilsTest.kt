/*
 * Checks that one call to the random string generator yields exactly fifteen lowercase letters or
 * digits.
 */
package com.zenbemex.harper

import com.zenbemex.harper.utils.Utils
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UtilsTest {

    @Test
    fun randomStringHasFifteenLettersOrDigits() {
        val text = Utils.getRandomString()
        assertTrue(Regex("[a-z0-9]{15}").matches(text), text)
    }
}
