/*
 * Spring Data repository giving CRUD access to Rol entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Rol
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface RolRepository : CrudRepository<Rol, Int>
