/*
 * Carries a list of TipoOpcion entities as a Response, with data-class equality and copy support.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.TipoOpcion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class TipoOpcionListResponse(@NonNull val tipoOpciones: List<TipoOpcion>) : Response()
