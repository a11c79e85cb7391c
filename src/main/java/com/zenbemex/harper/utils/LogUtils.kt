/*
 * Wraps an SLF4J logger to log text or a tagged exception at info level, ignoring null or empty
 * input.
 */
package com.zenbemex.harper.utils

import org.slf4j.LoggerFactory

class LogUtils {
    companion object {
        private val logger = LoggerFactory.getLogger(LogUtils::class.java)

        fun print(text: String?) {
            if (text == null) return
            if (text.isEmpty()) return
            logger.info(text)
        }

        fun print() {
            return
        }

        /**
         * Logs only the exception's string form, not its stack trace.
         */
        fun print(TAG: String, ex: Exception?) {
            if (ex == null) return
            logger.info("$TAG -> $ex")
        }
    }
}
