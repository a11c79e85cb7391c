/*
 * Carries a single Pregunta entity as a Response subclass, compared by value as a data class.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Pregunta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class PreguntaResponse(@NonNull val pregunta: Pregunta) : Response()
