/*
 * Content carrying one yes-or-no answer to whether something exists.
 */
package com.zenbemex.harper.retrofit.models.custom

import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class BoolResponse(@NonNull val exists: Boolean) : Response()
