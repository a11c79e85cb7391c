/*
 * Carries a single Seccion entity as a Response subclass, compared by value as a data class.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Seccion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class SeccionResponse(@NonNull val seccion: Seccion) : Response()
