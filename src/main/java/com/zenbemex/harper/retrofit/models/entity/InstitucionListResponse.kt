/*
 * Carries a list of Institucion as a Response; fields inherited from Response play no part in
 * equals or hashCode.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Institucion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class InstitucionListResponse(
    @NonNull val instituciones: List<Institucion>
) : Response()
