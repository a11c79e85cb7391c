/*
 * Carries a list of Seccion entities as a Response, with data-class equality and copy support.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Seccion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class SeccionListResponse(@NonNull val secciones: List<Seccion>) : Response()
