/*
 * Wraps a single Area in a Response; the generated equals, hashCode and toString consider only
 * area.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Area
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class AreaResponse(
    @NonNull val area: Area
) : Response()
