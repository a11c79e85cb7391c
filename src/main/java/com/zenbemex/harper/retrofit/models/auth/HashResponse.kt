/*
 * Content that pairs a plain password with its hash in one reply.
 */
package com.zenbemex.harper.retrofit.models.auth

import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class HashResponse(
    @NonNull val password: String,
    @NonNull val hash: String
) : Response()
