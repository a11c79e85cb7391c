/*
 * Carries a single Rol entity as a Response subclass, compared by value as a data class.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Rol
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class RolResponse(@NonNull val rol: Rol) : Response()
