/*
 * Carries a single TipoPregunta entity as a Response subclass, compared by value as a data class.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.TipoPregunta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class TipoPreguntaResponse(@NonNull val tipoPregunta: TipoPregunta) : Response()
