/*
 * Wraps one Institucion in a Response; copy() keeps the same Institucion reference unless a new
 * one is passed.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Institucion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class InstitucionResponse(
    @NonNull val institucion: Institucion
) : Response()
