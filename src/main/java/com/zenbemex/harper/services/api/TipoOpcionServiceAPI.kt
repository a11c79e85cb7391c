/*
 * Binds the generic service contract to TipoOpcion entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.TipoOpcion

interface TipoOpcionServiceAPI : GenericServiceAPI<TipoOpcion, Int>
