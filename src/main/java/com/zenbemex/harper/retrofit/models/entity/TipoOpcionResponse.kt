/*
 * Carries a single TipoOpcion entity as a Response subclass, compared by value as a data class.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.TipoOpcion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class TipoOpcionResponse(@NonNull val tipoOpcion: TipoOpcion) : Response()
