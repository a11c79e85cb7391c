/*
 * Spring Data repository for Respuesta rows keyed by the composite RespuestaId, with queries
 * derived from method names. The five-field lookups leave out respuestaId, so they cover every row
 * sharing the other five values. The single-result finder therefore throws if more than one row
 * matches.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Respuesta
import com.zenbemex.harper.models.id.RespuestaId
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable
import org.springframework.stereotype.Repository
import org.springframework.transaction.annotation.Transactional

@Repository
interface RespuestaRepository : CrudRepository<Respuesta, RespuestaId> {
    /**
     * When no rows match, this returns an empty list rather than null.
     */
    @Nullable
    fun findAllByEncuestadoIdAndEncuestaId(@NonNull encuestadoId: Long, @NonNull encuestaId: Int): List<Respuesta>?

    @Nullable
    fun findAllByEncuestaId(@NonNull encuestaId: Int): List<Respuesta>?

    @Nullable
    fun findAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
        @NonNull dispositivoId: String,
        @NonNull encuestadoId: Long,
        @NonNull encuestaId: Int,
        @NonNull preguntaId: Int,
        @NonNull opcionId: Int,
    ): Respuesta?

    @NonNull
    @Transactional
    fun existsAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
        @NonNull dispositivoId: String,
        @NonNull encuestadoId: Long,
        @NonNull encuestaId: Int,
        @NonNull preguntaId: Int,
        @NonNull opcionId: Int,
    ): Boolean

    /**
     * Derived deletes load each matching row and remove it one at a time, so they need the
     * transaction this annotation opens when the caller has none.
     */
    @NonNull
    @Transactional
    fun deleteAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
        @NonNull dispositivoId: String,
        @NonNull encuestadoId: Long,
        @NonNull encuestaId: Int,
        @NonNull preguntaId: Int,
        @NonNull opcionId: Int,
    )
}
