/*
 * Carries a list of Respuesta entities as a Response, with data-class equality and copy support.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Respuesta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class RespuestaListResponse(@NonNull val respuestas: List<Respuesta>) : Response()
