/*
 * Binds the generic service contract to Rol entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Rol

interface RolServiceAPI : GenericServiceAPI<Rol, Int>
