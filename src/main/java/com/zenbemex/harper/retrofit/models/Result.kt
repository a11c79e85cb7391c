package com.zenbemex.harper.retrofit.models

import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

/**
 * The reply of every handler. code 0 is success; the others are listed in HandleHelper.
 */
data class Result(
    @NonNull val code: Int,
    @NonNull val message: String,
    @Nullable val content: Response?
) {
    constructor(@NonNull code: Int, @NonNull message: String) : this(code, message, null)

    constructor(@NonNull content: Response) : this(0, "success", content)
}
