/*
 * Spring Data repository giving CRUD access to Encuestado entities keyed by Long.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Encuestado
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface EncuestadoRepository : CrudRepository<Encuestado, Long>
