/*
 * Carries a list of Pregunta entities as a Response, with data-class equality and copy support.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Pregunta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class PreguntaListResponse(@NonNull val preguntas: List<Pregunta>) : Response()
