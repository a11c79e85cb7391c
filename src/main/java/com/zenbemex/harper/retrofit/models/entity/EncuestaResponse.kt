/*
 * Wraps one Encuesta in a Response; copy(encuesta = ...) gives a variant with the other fields
 * inherited unchanged.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Encuesta
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class EncuestaResponse(
    @NonNull val encuesta: Encuesta
) : Response()
