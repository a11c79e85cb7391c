/*
 * Binds the generic service contract to Encuesta entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Encuesta

interface EncuestaServiceAPI : GenericServiceAPI<Encuesta, Int>
