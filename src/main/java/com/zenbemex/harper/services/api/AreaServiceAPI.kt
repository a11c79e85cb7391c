/*
 * Binds the generic service contract to Area entities keyed by Int.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Area

interface AreaServiceAPI : GenericServiceAPI<Area, Int>
