/*
 * Spring Data repository for Pregunta entities, adding a lookup by encuestaId.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Pregunta
import org.jetbrains.annotations.Nullable
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface PreguntaRepository : CrudRepository<Pregunta, Int> {
    /**
     * Query derived from the method name; when no rows match, it returns an empty list.
     */
    @Nullable
    fun findAllByEncuestaId(id: Int): List<Pregunta>?
}
