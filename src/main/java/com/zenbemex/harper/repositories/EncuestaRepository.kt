/*
 * Spring Data repository giving CRUD access to Encuesta entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Encuesta
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface EncuestaRepository : CrudRepository<Encuesta, Int>
