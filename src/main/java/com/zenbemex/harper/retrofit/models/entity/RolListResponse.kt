/*
 * Carries a list of Rol entities as a Response, with data-class equality and copy support.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Rol
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class RolListResponse(@NonNull val roles: List<Rol>) : Response()
