/*
 * Spring Data repository giving CRUD access to EstadoRepublica entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.EstadoRepublica
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface EstadoRepublicaRepository : CrudRepository<EstadoRepublica, Int>
