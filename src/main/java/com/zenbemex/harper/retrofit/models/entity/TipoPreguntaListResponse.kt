/*
 * Carries a list of TipoPregunta entities as a Response, with data-class equality and copy
 * support.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.TipoPregunta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class TipoPreguntaListResponse(@NonNull val tipoPreguntas: List<TipoPregunta>) : Response()
