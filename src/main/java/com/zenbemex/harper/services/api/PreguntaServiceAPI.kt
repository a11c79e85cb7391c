/*
 * Binds the generic service contract to Pregunta entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Pregunta

interface PreguntaServiceAPI : GenericServiceAPI<Pregunta, Int>
