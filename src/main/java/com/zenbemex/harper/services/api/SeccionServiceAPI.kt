/*
 * Binds the generic service contract to Seccion entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Seccion

interface SeccionServiceAPI : GenericServiceAPI<Seccion, Int>
