/*
 * Wraps one Encuestado in a Response; the Kotlin non-null type already rejects null from Kotlin
 * callers.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Encuestado
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class EncuestadoResponse(
    @NonNull val encuestado: Encuestado
) : Response()
