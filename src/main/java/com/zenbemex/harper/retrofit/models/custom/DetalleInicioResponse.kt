/*
 * Content carrying three flat lists, instituciones, areas and encuestas, that one reply returns
 * together for the inicio detail.
 */
package com.zenbemex.harper.retrofit.models.custom

import com.zenbemex.harper.models.entity.Area
import com.zenbemex.harper.models.entity.Encuesta
import com.zenbemex.harper.models.entity.Institucion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class DetalleInicioResponse(
    @NonNull val instituciones: List<Institucion>,
    @NonNull val areas: List<Area>,
    @NonNull val encuestas: List<Encuesta>
) : Response()
