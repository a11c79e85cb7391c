/*
 * Binds the generic service contract to Opcion entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Opcion

interface OpcionServiceAPI : GenericServiceAPI<Opcion, Int>
