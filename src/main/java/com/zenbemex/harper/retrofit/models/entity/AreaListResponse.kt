/*
 * Wraps a list of Area in a Response subtype; generated equals and copy use only areas.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Area
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class AreaListResponse(
    @NonNull val areas: List<Area>
) : Response()
