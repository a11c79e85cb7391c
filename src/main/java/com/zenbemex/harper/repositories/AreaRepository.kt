/*
 * Spring Data repository giving CRUD access to Area entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Area
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface AreaRepository : CrudRepository<Area, Int>
