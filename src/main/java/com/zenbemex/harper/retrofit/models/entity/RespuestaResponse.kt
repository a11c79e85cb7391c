/*
 * Carries a single Respuesta entity as a Response subclass, compared by value as a data class.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Respuesta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class RespuestaResponse(@NonNull val respuesta: Respuesta) : Response()
