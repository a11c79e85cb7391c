/*
 * Wraps one EstadoRepublica in a Response; component1() returns estadoRepublica for destructuring,
 * and equality compares it alone.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.EstadoRepublica
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class EstadoRepublicaResponse(
    @NonNull val estadoRepublica: EstadoRepublica
) : Response()
