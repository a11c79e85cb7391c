/*
 * Carries a list of EstadoRepublica as a Response; two instances are equal when their
 * estadosRepublica lists are equal element by element.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.EstadoRepublica
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class EstadoRepublicaListResponse(
    @NonNull val estadosRepublica: List<EstadoRepublica>
) : Response()
