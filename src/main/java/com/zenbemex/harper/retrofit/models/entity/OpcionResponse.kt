/*
 * Wraps one Opcion in a Response; destructuring via component1() yields opcion.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Opcion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class OpcionResponse(
    @NonNull val opcion: Opcion
) : Response()
