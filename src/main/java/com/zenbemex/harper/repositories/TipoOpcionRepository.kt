/*
 * Spring Data repository giving CRUD access to TipoOpcion entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.TipoOpcion
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface TipoOpcionRepository : CrudRepository<TipoOpcion, Int>
