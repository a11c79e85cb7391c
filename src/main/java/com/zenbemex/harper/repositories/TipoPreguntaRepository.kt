/*
 * Spring Data repository giving CRUD access to TipoPregunta entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.TipoPregunta
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface TipoPreguntaRepository : CrudRepository<TipoPregunta, Int>
