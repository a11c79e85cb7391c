/*
 * Binds the generic service contract to Respuesta entities, keyed by the composite RespuestaId
 * rather than a single number.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Respuesta
import com.zenbemex.harper.models.id.RespuestaId

interface RespuestaServiceAPI : GenericServiceAPI<Respuesta, RespuestaId>
