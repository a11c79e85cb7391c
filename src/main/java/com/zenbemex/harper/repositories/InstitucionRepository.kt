/*
 * Spring Data repository giving CRUD access to Institucion entities keyed by Int.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Institucion
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface InstitucionRepository : CrudRepository<Institucion, Int>
