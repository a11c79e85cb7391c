/*
 * Carries a list of Encuesta as a Response; an empty list is still a valid value.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Encuesta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class EncuestaListResponse(
    @NonNull val encuestas: List<Encuesta>
) : Response()
