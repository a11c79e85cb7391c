/*
 * Binds the generic service contract to EstadoRepublica entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.EstadoRepublica

interface EstadoRepublicaServiceAPI : GenericServiceAPI<EstadoRepublica, Int>
