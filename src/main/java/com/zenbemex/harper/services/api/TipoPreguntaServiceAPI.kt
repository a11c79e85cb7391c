/*
 * Binds the generic service contract to TipoPregunta entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.TipoPregunta

interface TipoPreguntaServiceAPI : GenericServiceAPI<TipoPregunta, Int>
