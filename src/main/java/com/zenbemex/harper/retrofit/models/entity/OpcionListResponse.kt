/*
 * Carries a list of Opcion as a Response; toString prints opciones through each element's own
 * toString.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Opcion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class OpcionListResponse(
    @NonNull val opciones: List<Opcion>
) : Response()
