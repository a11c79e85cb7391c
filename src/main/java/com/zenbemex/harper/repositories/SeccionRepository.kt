/*
 * Spring Data repository for Seccion entities, adding a lookup by encuestaId.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Seccion
import org.jetbrains.annotations.Nullable
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface SeccionRepository : CrudRepository<Seccion, Int> {
    /**
     * Query derived from the method name; when no rows match, it returns an empty list.
     */
    @Nullable
    fun findAllByEncuestaId(id: Int): List<Seccion>?
}
