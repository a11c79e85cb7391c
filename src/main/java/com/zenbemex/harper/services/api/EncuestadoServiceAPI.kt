/*
 * Binds the generic service contract to Encuestado entities keyed by Long.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Encuestado

interface EncuestadoServiceAPI : GenericServiceAPI<Encuestado, Long>
