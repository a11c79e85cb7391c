/*
 * Content carrying two catalog lists, the roles and the states of the republic, returned together
 * in one reply.
 */
package com.zenbemex.harper.retrofit.models.custom

import com.zenbemex.harper.models.entity.EstadoRepublica
import com.zenbemex.harper.models.entity.Rol
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class CatalogoResponse(
    @NonNull val roles: List<Rol>,
    @NonNull val estadosRepublica: List<EstadoRepublica>
) : Response()
