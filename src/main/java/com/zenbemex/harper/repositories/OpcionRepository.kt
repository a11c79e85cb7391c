/*
 * Spring Data repository for Opcion entities, adding a lookup by encuestaId.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Opcion
import org.jetbrains.annotations.Nullable
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface OpcionRepository : CrudRepository<Opcion, Int> {
    /**
     * Query derived from the method name; when no rows match, it returns an empty list.
     */
    @Nullable
    fun findAllByEncuestaId(id: Int): List<Opcion>?
}
