/*
 * Binds the generic service contract to Institucion entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Institucion

interface InstitucionServiceAPI : GenericServiceAPI<Institucion, Int>
