/*
 * Carries a list of Encuestado as a Response; Spring's NonNull only marks nullness and adds no
 * runtime check.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Encuestado
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class EncuestadoListResponse(
    @NonNull val encuestados: List<Encuestado>
) : Response()
