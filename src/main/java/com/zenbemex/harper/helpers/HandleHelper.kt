/*
 * Builds the ResponseEntity values that callers return. Each handle method wraps a Result in HTTP
 * 200, so success or failure travels only in the Result's numeric code and message, not in the
 * HTTP status. The codes used are 0 for success, -1 for a generic error, -3 for a database
 * connection error, -4 for not authenticated, -50 for already exists and -51 for not exists.
 * handleBoolResult wraps a BoolResponse payload instead of a code and message. Everything lives in
 * the companion object and holds no state, so the calls need no order.
 */
package com.zenbemex.harper.helpers

import com.zenbemex.harper.retrofit.models.Response
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.custom.BoolResponse
import com.zenbemex.harper.utils.LogUtils
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.lang.NonNull
import org.springframework.web.bind.annotation.RequestHeader

class HandleHelper {

    companion object {
        /**
         * Logs each header name and value on its own line, hiding the values of authorization and
         * cookie; an empty map logs nothing.
         */
        fun printHeaders(@RequestHeader headers: Map<String, String>) {
            for (entry in headers.entries) {
                val key = entry.key
                // The name is lowercased before the check, so Authorization, COOKIE and other
                // spellings are all masked; for example, Cookie=abc logs Header Cookie: (hidden).
                val value = if (key.lowercase() in listOf("authorization", "cookie")) "(hidden)" else entry.value
                LogUtils.print("Header $key: $value")
            }
        }

        @NonNull
        fun handleSuccess(): ResponseEntity<Result> {
            val result = Result(0, "success")
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleBoolResult(@NonNull exists: Boolean): ResponseEntity<Result> {
            // Uses the Response-based Result constructor rather than a code and message, so the
            // payload carries the boolean.
            val response: Response = BoolResponse(exists)
            val result = Result(response)
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleError(): ResponseEntity<Result> {
            val result = Result(-1, "error")
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleErrorConnection(@NonNull ex: Exception): ResponseEntity<Result> {
            // Appends the exception's string form, usually its class name followed by its message,
            // to the message text.
            val result = Result(
                -3,
                "error_connection_database: " + ex
            )
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleExists(): ResponseEntity<Result> {
            val result = Result(
                -50,
                "error_exists"
            )
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleNotExists(): ResponseEntity<Result> {
            val result = Result(
                -51,
                "error_not_exists"
            )
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleNotExists(@NonNull column: String): ResponseEntity<Result> {
            val result = Result(
                -51,
                "error_not_exists: " + column
            )
            return ResponseEntity(result, HttpStatus.OK)
        }

        /**
         * Produces the same -51 result and message as handleNotExists(column).
         */
        @NonNull
        fun handleListNotExists(@NonNull column: String): ResponseEntity<Result> {
            val result = Result(
                -51,
                "error_not_exists: " + column
            )
            return ResponseEntity(result, HttpStatus.OK)
        }

        @NonNull
        fun handleNotAuthenticated(): ResponseEntity<Result> {
            val result = Result(
                -4,
                "error_not_authenticated"
            )
            return ResponseEntity(result, HttpStatus.OK)
        }
    }
}
